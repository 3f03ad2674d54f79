package com.welvarel.ui.activities.a;

import android.content.Intent;

import com.welvarel.ui.activities.result.ActivityResultDispatcher;
import com.welvarel.ui.activities.result.ActivityResultListener;

/**
 * One per activity component: the activity hands its results here, and the presenters that asked
 * for a result listen while their view is attached.
 */
public final class ActivityState extends ActivityResultDispatcher {

    /**
     * attach and addResultListener do the same thing and register with the dispatcher under two
     * names.
     */
    public final void attach(ActivityResultListener listener) {
        addListener(listener);
    }

    /**
     * Pass the listener given to attach, so that results stop reaching a detached view.
     */
    public final void detach(ActivityResultListener listener) {
        removeListener(listener);
    }

    public final void addResultListener(ActivityResultListener listener) {
        addListener(listener);
    }

    public final void removeResultListener(ActivityResultListener listener) {
        removeListener(listener);
    }

    /**
     * Both names forward to the dispatcher's onActivityResult and return whatever it returns.
     */
    public final boolean handleResult(int requestCode, int resultCode, Intent data) {
        return onActivityResult(requestCode, resultCode, data);
    }

    public final boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return onActivityResult(requestCode, resultCode, data);
    }
}
