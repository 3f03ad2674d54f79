/*
 * Assigns a WebViewActivity's three injected fields from the providers it was created with,
 * pulling each value once per injectMembers call. Whether values are shared across calls depends
 * on those providers; DaggerWebViewComponent passes cached ones.
 */
package com.welvarel.ui.activities.webview;

import com.welvarel.ui.activities.ActivityExtras;
import com.welvarel.ui.activities.ToolbarController;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class WebViewActivityInjector implements MembersInjector<WebViewActivity> {
  private final Provider<ActivityExtras> baseProvider;

  private final Provider<ToolbarController> toolbarPresenterProvider;

  private final Provider<WebViewPresenter> webPresenterProvider;

  public WebViewActivityInjector(
      Provider<ActivityExtras> baseProvider,
      Provider<ToolbarController> toolbarPresenterProvider,
      Provider<WebViewPresenter> webPresenterProvider) {
    // These asserts run only with assertions enabled; otherwise a null provider is stored and
    // fails later in injectMembers.
    assert baseProvider != null;
    this.baseProvider = baseProvider;
    assert toolbarPresenterProvider != null;
    this.toolbarPresenterProvider = toolbarPresenterProvider;
    assert webPresenterProvider != null;
    this.webPresenterProvider = webPresenterProvider;
  }

  public static MembersInjector<WebViewActivity> create(
      Provider<ActivityExtras> baseProvider,
      Provider<ToolbarController> toolbarPresenterProvider,
      Provider<WebViewPresenter> webPresenterProvider) {
    return new WebViewActivityInjector(baseProvider, toolbarPresenterProvider, webPresenterProvider);
  }

  @Override
  public void injectMembers(WebViewActivity instance) {
    // A null activity is refused before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Order is extras, toolbar controller, then presenter. With cached providers, the presenter's
    // toolbar controller is the one just assigned.
    instance.bundleController = baseProvider.get();
    instance.toolbarPresenter = toolbarPresenterProvider.get();
    instance.webPresenter = webPresenterProvider.get();
  }
}
