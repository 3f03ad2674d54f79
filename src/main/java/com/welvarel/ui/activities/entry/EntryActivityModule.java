package com.welvarel.ui.activities.entry;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Module that holds the entry activity and provides that same object both as an Activity and as a
 * support fragment manager type.
 */
public final class EntryActivityModule {
    private final EntryActivity activity;

    public EntryActivityModule(EntryActivity entryActivity) {
        // A null activity is rejected when the module is constructed.
        Intrinsics.checkParameterIsNotNull(entryActivity, "entryActivity");
        this.activity = entryActivity;
    }

    public final Activity getActivity() {
        return (Activity) activity;
    }

    public final FragmentActivity getFragmentManager() {
        // This casts the activity itself rather than returning its fragment manager, so it
        // succeeds only if EntryActivity is an instance of FragmentActivity.
        return (FragmentActivity) activity;
    }
}
