/*
 * Holds the store activity and a toolbar color chosen when it is built, and hands both out
 * unchanged to ActivityProvider and ToolbarColorProvider on every call.
 */
package com.welvarel.controller.ui.activities.store;

import android.app.Activity;

public final class StoreViewModule {
    private final StoreViewActivity activity;
    private final int toolbarColor;

    public StoreViewModule(StoreViewActivity activity, int toolbarColor) {
        this.activity = activity;
        this.toolbarColor = toolbarColor;
    }

    public final Activity provideActivity() {
        return activity;
    }

    public final int provideToolbarColor() {
        return toolbarColor;
    }
}
