/*
 * Dagger factory returning a new ToolbarController on each get(), each holding the navigator the
 * provider hands back at that moment; the null assert only fires when assertions are enabled.
 */
package com.welvarel.ui.activities;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ToolbarControllerFactory implements Factory<ToolbarController> {
  private final Provider<ActivityNavigator> navigatorProvider;

  public ToolbarControllerFactory(Provider<ActivityNavigator> navigatorProvider) {
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public ToolbarController get() {
    return new ToolbarController(navigatorProvider.get());
  }

  public static Factory<ToolbarController> create(Provider<ActivityNavigator> navigatorProvider) {
    return new ToolbarControllerFactory(navigatorProvider);
  }

}
