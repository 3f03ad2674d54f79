/*
 * Holds the WebViewActivity and hands it out as a plain Activity for ActivityFactory.
 */
package com.welvarel.ui.activities.webview;

import android.app.Activity;

public class WebViewModule
{

    private final WebViewActivity activity;

    public WebViewModule(WebViewActivity activity) {
        this.activity = activity;
    }

    Activity getActivity() {
        return activity;
    }
}
