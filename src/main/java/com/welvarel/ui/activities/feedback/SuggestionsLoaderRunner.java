/*
 * Zero-argument function that runs the wrapped EmailSuggestionsLoader. The presenter hands it to
 * PermissionHelper.checkPermission as the action that loads suggestions without requesting the
 * permission, and invoke returns Unit as Kotlin callers expect.
 */
package com.welvarel.ui.activities.feedback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SuggestionsLoaderRunner extends Lambda implements Function0 {
    final EmailSuggestionsLoader loader;

    public final void invokeLoadSuggestions() {
        loader.loadSuggestions();
    }

    SuggestionsLoaderRunner(EmailSuggestionsLoader loader) {
        super(0);
        this.loader = loader;
    }

    @Override
    public Object invoke() {
        invokeLoadSuggestions();
        return Unit.INSTANCE;
    }
}
