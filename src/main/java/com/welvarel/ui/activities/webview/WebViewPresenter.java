/*
 * Drives the page screen's web view and toolbar menu. attach finds the WebView, adds the about
 * menu and listens for its clicks. loadUrl and stopLoading act on that WebView, and the close item
 * finishes the screen through the navigator.
 */
package com.welvarel.ui.activities.webview;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;

import com.welvarel.R;
import com.welvarel.ui.activities.ActivityNavigator;
import com.welvarel.ui.activities.ToolbarController;

public class WebViewPresenter implements Toolbar.OnMenuItemClickListener
{
    private final ToolbarController toolbarPresenter;
    private final ActivityNavigator navigator;
    private WebView webView;

    public WebViewPresenter(ToolbarController toolbarPresenter, ActivityNavigator navigator) {
        this.toolbarPresenter = toolbarPresenter;
        this.navigator = navigator;
    }


    /**
     * Call before loadUrl: until then webView is null and loadUrl does nothing.
     */
    public void attach(View view) {
        webView = (WebView) view.findViewById(R.id.webview);

        toolbarPresenter.inflateMenu(R.menu.about_menu);
        toolbarPresenter.addMenuItemClickListener(this);
    }

    public void stopLoading() {
        webView.stopLoading();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch(item.getItemId()) {
            case R.id.action_close:
                navigator.finish();
                return true;
        }

        // Any other item returns false, reporting the click as not handled.
        return false;
    }

    public void loadUrl(String url) {
        if(webView != null)
            webView.loadUrl(url);
    }
}
