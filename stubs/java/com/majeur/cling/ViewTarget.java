// Stand-in for the cling (tutorial hint) library's ViewTarget (com.majeur.cling.ViewTarget): the
// view of the activity, by id, that a hint points at.
package com.majeur.cling;

import android.app.Activity;
import android.view.View;

public class ViewTarget {
    private final Activity activity;
    private final int viewId;

    public ViewTarget(Activity activity, int viewId) {
        this.activity = activity;
        this.viewId = viewId;
    }

    public View getView() {
        return activity.findViewById(viewId);
    }
}
