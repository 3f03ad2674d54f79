/*
 * Creates WebViewPresenter instances from a toolbar controller provider and a navigator provider.
 * Each get() builds a new presenter and pulls fresh values from both providers. Caching is left to
 * the caller, as DaggerWebViewComponent does with DoubleCheck.
 */
package com.welvarel.ui.activities.webview;

import com.welvarel.ui.activities.ActivityNavigator;
import com.welvarel.ui.activities.ToolbarController;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class WebViewPresenterFactory implements Factory<WebViewPresenter> {
  private final Provider<ToolbarController> toolbarControllerProvider;

  private final Provider<ActivityNavigator> navigatorProvider;

  public WebViewPresenterFactory(
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<ActivityNavigator> navigatorProvider) {
    assert toolbarControllerProvider != null;
    this.toolbarControllerProvider = toolbarControllerProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public WebViewPresenter get() {
    return createPresenter();
  }

  /**
   * For example, two calls give two distinct presenters; with cached input providers, both still
   * hold the same toolbar controller and navigator.
   */
  public WebViewPresenter createPresenter() {
    return new WebViewPresenter(toolbarControllerProvider.get(), navigatorProvider.get());
  }

  public static Factory<WebViewPresenter> create(
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<ActivityNavigator> navigatorProvider) {
    return new WebViewPresenterFactory(toolbarControllerProvider, navigatorProvider);
  }
}
