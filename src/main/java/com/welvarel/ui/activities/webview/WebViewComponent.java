/*
 * Joins the shared activity component contract with an injection hook for WebViewActivity;
 * DaggerWebViewComponent implements it.
 */
package com.welvarel.ui.activities.webview;

import com.welvarel.di.ActivityComponent;
import com.welvarel.di.ActivityListener;

public interface WebViewComponent extends ActivityComponent, ActivityListener<WebViewActivity> {}
