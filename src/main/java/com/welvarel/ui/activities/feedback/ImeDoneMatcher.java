/*
 * Predicate over editor action ids that is true only for EditorInfo.IME_ACTION_SEND, so only the
 * keyboard's send key submits. It keeps no state, so one shared instance serves every caller.
 */
package com.welvarel.ui.activities.feedback;

import android.view.inputmethod.EditorInfo;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ImeDoneMatcher extends Lambda implements Function1 {
    public static final ImeDoneMatcher INSTANCE = new ImeDoneMatcher();

    @Override
    public Object invoke(Object actionId) {
        return isImeDoneAction(((Number) actionId).intValue());
    }

    public final boolean isImeDoneAction(int actionId) {
        return EditorInfo.IME_ACTION_SEND == actionId;
    }

    ImeDoneMatcher() {
        super(1);
    }
}
