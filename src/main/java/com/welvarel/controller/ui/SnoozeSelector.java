/*
 * Shows a list dialog of six snooze durations on an anchor view and passes the picked duration, in
 * minutes, to a callback. Labels are looked up through the anchor's context and loaded into an
 * ArrayAdapter. The adapter and a selection handler then go to
 * ListDialogExt.showListDialog$default, and the handler turns the picked row index into minutes.
 * The adapter's row order and the handler's switch must stay in step, because the row position is
 * the only link between a label and its delay.
 */
package com.welvarel.controller.ui;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;

import com.welvarel.controller.amcrest.R;
import com.welvarel.ui.ListDialogExt;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** adds a snooze time selector dialog for the given anchor view, calls back with the snooze delay in minutes */
public final class SnoozeSelector {

    /** shows a list dialog for the given view with 15, 30, 60, 120, 480 and 1440 minute delays */
    public static void showSnoozeSelector(View anchor, Function1<? super Integer, Unit> muteTimeListener) {
        // A null listener makes this check throw before anything is shown. A null anchor or
        // context, by contrast, just returns without a dialog or a callback.
        Intrinsics.checkParameterIsNotNull(muteTimeListener, "muteTimeListener");
        if (anchor == null) return;
        Context context = anchor.getContext();
        if (context == null) return;
        // Local function object that captures the anchor's context, so every label comes from that
        // context's resources.
        final class ResourceStringGetter extends Lambda<String> implements Function1<Integer, String> {

            ResourceStringGetter() {
                // The 1 given to Lambda is the arity, matching the single argument of Function1.
                super(1);
            }

            public final String getString(int stringId) {
                return context.getString(stringId);
            }

            @Override
            public String invoke(Integer stringId) {
                return getString(stringId);
            }
        }
        ResourceStringGetter stringGetter = new ResourceStringGetter();
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.select_dialog_item,
                android.R.id.text1);
        // The order here fixes each label's row index: 15min is 0, 30min 1, 1hour 2, 2hours 3,
        // 8hours 4 and 24hours 5. onSnoozeSelected switches on exactly these indices.
        adapter.addAll(new String[]{
                stringGetter.getString(R.string.alert_snooze_selector_15min),
                stringGetter.getString(R.string.alert_snooze_selector_30min),
                stringGetter.getString(R.string.alert_snooze_selector_1hour),
                stringGetter.getString(R.string.alert_snooze_selector_2hours),
                stringGetter.getString(R.string.alert_snooze_selector_8hours),
                stringGetter.getString(R.string.alert_snooze_selector_24hours)
        });
        final class MuteTimeSelection extends Lambda<Unit> implements Function1<Integer, Unit> {

            MuteTimeSelection() {
                super(1);
            }

            /**
             * Maps a row index to minutes: index 3 gives 120 and index 5 gives 1440. Any index
             * outside 0..5 falls to the default and hands 0 to the listener.
             */
            public final void onSnoozeSelected(int selection) {
                int muteTime;
                switch (selection) {
                    case 0:
                        muteTime = 15;
                        break;
                    case 1:
                        muteTime = 30;
                        break;
                    case 2:
                        muteTime = 60;
                        break;
                    case 3:
                        muteTime = 120;
                        break;
                    case 4:
                        muteTime = 480;
                        break;
                    case 5:
                        muteTime = 1440;
                        break;
                    default:
                        muteTime = 0;
                }
                muteTimeListener.invoke(muteTime);
            }

            @Override
            public Unit invoke(Integer selection) {
                onSnoozeSelected(selection);
                // Returning Unit.INSTANCE lets the object satisfy Function1<Integer, Unit>.
                return Unit.INSTANCE;
            }
        }
        // 892 is the default-argument mask for the parameters left out
        ListDialogExt.showListDialog$default(anchor, R.string.alert_snooze_selector_title, null,
                null, null, null, null,
                R.string.alert_snooze_selector_cancel_button, null, null,
                adapter, new MuteTimeSelection(), 892, null);
    }
}
