// Stand-in for the cling (tutorial hint) library's ClingManager (com.majeur.cling.ClingManager):
// shows the added hints one at a time over the activity's content; a tap moves on to the next,
// and after the last one the overlay goes away. It keeps the member names the app calls (the
// library's own names are not known here).
package com.majeur.cling;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class ClingManager {
    private final Activity activity;
    private final List<Cling> clings = new ArrayList<>();
    private View shown;
    private boolean started;

    public ClingManager(Activity activity) {
        this.activity = activity;
    }

    /** Adds a hint after those already added. */
    public void a(Cling cling) {
        clings.add(cling);
    }

    /** Whether the hints are being shown. */
    public boolean a() {
        return started;
    }

    /** Shows the first hint. */
    public void b() {
        started = true;
        showNext();
    }

    private void showNext() {
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        if (shown != null) {
            content.removeView(shown);
            shown = null;
        }
        if (clings.isEmpty()) {
            started = false;
            return;
        }
        shown = clings.remove(0).createView(activity);
        shown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showNext();
            }
        });
        content.addView(shown, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
