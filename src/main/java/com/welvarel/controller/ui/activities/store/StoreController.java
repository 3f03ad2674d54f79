/*
 * Hosts a store page inside a WebView and keeps its loading and error panels in step with page
 * events. When the view attaches, the controller configures the WebView, installs
 * StoreWebViewClient and loads the store URL from resources. The client then toggles the loading
 * and error views, and after the first page finishes it hands links outside the store prefixes to
 * the custom tabs launcher. handleBackPress lets the host send back presses into WebView history
 * before leaving the screen.
 */
package com.welvarel.controller.ui.activities.store;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.ButterknifeKt;

import com.welvarel.controller.amcrest.R;
import com.welvarel.io.browser.CustomTabsLauncher;
import com.welvarel.ui.activities.ActivityNavigator;
import com.welvarel.ui.activities.ViewPresenter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public final class StoreController extends ViewPresenter {
  /**
   * The getters index this array 0 to 5, so its order must match the getter each entry serves.
   */
  static final KProperty[] viewBindings = {
      Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(StoreController.class),
          "webView", "getWebView()Landroid/webkit/WebView;")),
      Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(StoreController.class),
          "loadingView", "getLoadingView()Landroid/view/View;")),
      Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(StoreController.class),
          "errorView", "getErrorView()Landroid/view/View;")),
      Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(StoreController.class),
          "buttonTryAgain", "getButtonTryAgain()Landroid/view/View;")),
      Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(StoreController.class),
          "buttonGoBack", "getButtonGoBack()Landroid/view/View;")),
      Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(StoreController.class),
          "errorLogo", "getErrorLogo()Landroid/widget/ImageView;"))
  };

  /**
   * Passed unchanged to the custom tabs launcher with each external link it opens.
   */
  private final int index;
  private final ActivityNavigator navigationController;
  private final CustomTabsLauncher customTabsManager;

  private final ReadOnlyProperty webView = ButterknifeKt.bindView(this, R.id.webview);
  private final ReadOnlyProperty loadingView = ButterknifeKt.bindView(this, R.id.loading_view);
  private final ReadOnlyProperty errorView = ButterknifeKt.bindView(this, R.id.error_view);
  private final ReadOnlyProperty buttonTryAgain = ButterknifeKt.bindView(this, R.id.button_try_again);
  private final ReadOnlyProperty buttonGoBack = ButterknifeKt.bindView(this, R.id.button_go_back);
  private final ReadOnlyProperty errorLogo = ButterknifeKt.bindView(this, R.id.error_logo_image);

  private static final String[] storeUrls = new String[] {
      "http://storefront.example/"
  };

  public StoreController(int index,
      ActivityNavigator navigationController, CustomTabsLauncher customTabsManager) {
    this.index = index;
    this.navigationController = navigationController;
    this.customTabsManager = customTabsManager;
  }

  @Override protected void onViewAttached() {
    WebSettings settings = getWebView().getSettings();
    settings.setJavaScriptEnabled(true);
    // The client is set before loadUrl so that the first load already drives the loading and error
    // views through its callbacks.
    getWebView().setWebViewClient(new StoreWebViewClient());
    getWebView().loadUrl(getString(R.string.store_url));
    getButtonTryAgain().setOnClickListener(view -> {
      // Reloading fires onPageStarted again, which hides the error view and shows the loading
      // view.
      getWebView().reload();
    });
    getButtonGoBack().setOnClickListener(view -> {
      navigationController.goBack();
    });
    tintNavigationIcon();
  }

  @Override protected void onViewDetached() {
    // Destroys the WebView when the view detaches; after this the WebView must not be used.
    getWebView().destroy();
  }

  /**
   * @return true if the back press is handled by the WebView.
   */
  public boolean handleBackPress() {
    // canGoBack is checked first so goBack runs only when history has an earlier page; false
    // leaves the back press to the caller.
    boolean wasHandled = getWebView().canGoBack();
    if (wasHandled) {
      getWebView().goBack();
    }
    return wasHandled;
  }

  private void tintNavigationIcon() {
    // Wrapping and then mutating gives the tint its own drawable state, so other users of the same
    // drawable resource keep their color.
    Drawable buttonIcon = DrawableCompat.wrap(getErrorLogo().getDrawable());
    int buttonIconColor =
        ContextCompat.getColor(getErrorLogo().getContext(), R.color.primary);
    DrawableCompat.setTint(buttonIcon.mutate(), buttonIconColor);
  }

  private WebView getWebView() {
    return (WebView) webView.getValue(this, viewBindings[0]);
  }

  private View getLoadingView() {
    return (View) loadingView.getValue(this, viewBindings[1]);
  }

  private View getErrorView() {
    return (View) errorView.getValue(this, viewBindings[2]);
  }

  private View getButtonTryAgain() {
    return (View) buttonTryAgain.getValue(this, viewBindings[3]);
  }

  private View getButtonGoBack() {
    return (View) buttonGoBack.getValue(this, viewBindings[4]);
  }

  private ImageView getErrorLogo() {
    return (ImageView) errorLogo.getValue(this, viewBindings[5]);
  }

  public final class StoreWebViewClient extends WebViewClient {
    /**
     * Turns true on the first finished page and is never reset, so links and redirects before that
     * point always load inside the WebView.
     */
    private final AtomicBoolean pageFinished = new AtomicBoolean(false);

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
      // A null request or URL becomes a null string, which the string overload passes to the
      // default handling.
      Uri uri = request != null ? request.getUrl() : null;
      return shouldOverrideUrlLoading(view, uri != null ? uri.toString() : null);
    }

    // Once the first page has loaded, foreign links go to the custom tabs launcher.
    @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
      // All four conditions must hold. For example, after the first load, an outside link that a
      // custom tabs browser can open is launched externally, and returning true stops the WebView
      // from loading it. The same link before the first load falls through.
      if (url != null && pageFinished.get() && !isStoreUrl(url) && customTabsManager.hasCustomTabsBrowser(url)) {
        customTabsManager.launch(url, index, true);
        return true;
      } else {
        // The default returns false, so the WebView loads the URL itself.
        return super.shouldOverrideUrlLoading(view, url);
      }
    }

    private boolean isStoreUrl(String url) {
      String[] urls = Companion.getStoreUrls();
      Collection<String> matches = new ArrayList<>();
      for (String storeUrl : urls) {
        // This is a case-sensitive prefix test, since ignoreCase is false; a single matching
        // prefix is enough to make the URL a store URL.
        if (StringsKt.startsWith(url, storeUrl, false)) {
          matches.add(storeUrl);
        }
      }
      return !matches.isEmpty();
    }

    @Override public void onPageStarted(WebView view, String url, Bitmap favicon) {
      super.onPageStarted(view, url, favicon);
      // Hiding the error view here is what clears a previous failure when Try again reloads the
      // page.
      getErrorView().setVisibility(View.GONE);
      getLoadingView().setVisibility(View.VISIBLE);
    }

    @Override public void onPageFinished(WebView view, String url) {
      super.onPageFinished(view, url);
      pageFinished.set(true);
      // Only the loading view is hidden; an error view shown during this load stays visible.
      getLoadingView().setVisibility(View.GONE);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
      // Sub-resource failures are ignored; only a main-frame failure shows the error view.
      if (request.isForMainFrame()) {
        getErrorView().setVisibility(View.VISIBLE);
      }
    }

    @Override public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
      getErrorView().setVisibility(View.VISIBLE);
    }
  }

  public static final class Companion {
    /**
     * Returns the shared static array itself, so a caller writing into it changes what isStoreUrl
     * accepts.
     */
    public final String[] getStoreUrls() {
      return storeUrls;
    }

    private Companion() {
    }
  }

  public static final Companion Companion = new Companion();
}
