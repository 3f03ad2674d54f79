/*
 * Shows a web page on its own screen. createIntent packs a title resource and a source string;
 * onCreate wires the toolbar and web view, sets the title and loads the source. The injected
 * presenter and toolbar controller come from the component made by buildWebViewComponent.
 * onDestroy stops any loading before teardown.
 */
package com.welvarel.ui.activities.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;

import com.welvarel.R;
import com.welvarel.di.AppComponent2;
import com.welvarel.di.AppExposedComponent;
import com.welvarel.ui.activities.InjectableActivity;
import com.welvarel.ui.activities.ToolbarController;

public class WebViewActivity extends InjectableActivity
{

    /**
     * Package-private so WebViewActivityInjector, in the same package, can assign it.
     */
    WebViewPresenter webPresenter;
    ToolbarController toolbarPresenter;

    /**
     * title is a string resource id. A null or empty source means onCreate loads nothing.
     */
    public static Intent createIntent(Context context, int title, String source) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("extra_title", title);
        intent.putExtra("extra_source", source);
        return intent;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.webview_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both injected fields must already be set when super.onCreate returns, because they are
        // used immediately.
        toolbarPresenter.setToolbar((Toolbar) findViewById(R.id.toolbar));
        webPresenter.attach(getWindow().getDecorView());

        if(getIntent() != null) {
            // Falls back to R.string.about when no title extra was set.
            int res = getIntent().getIntExtra("extra_title", R.string.about);
            String source = getIntent().getStringExtra("extra_source");

            toolbarPresenter.setTitleRes(res);

            if(!TextUtils.isEmpty(source))
                webPresenter.loadUrl(source);
        }
    }

    @Override
    protected void onStart()
    {
        super.onStart();
    }

    @Override protected void onDestroy() {
        // Stops loading first, while the activity and its views are still alive.
        webPresenter.stopLoading();
        super.onDestroy();
    }

    @Override
    protected AppExposedComponent createComponent(AppComponent2 base) {
        return buildWebViewComponent(base);
    }

    /**
     * Protected, so a subclass can supply a different component.
     */
    protected WebViewComponent buildWebViewComponent(AppComponent2 base)
    {
        return DaggerWebViewComponent.builder()
                .appComponent(base)
                .webViewModule(new WebViewModule(this))
                .build();
    }
}
