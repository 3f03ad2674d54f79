/*
 * Builds StoreController instances for Dagger. Each get call pulls a fresh index, navigator and
 * custom tabs launcher from the providers, constructs a controller with them, and then runs the
 * members injector on it before returning it. The static create method wires the four dependencies
 * into a factory.
 */
package com.welvarel.controller.ui.activities.store;

import com.welvarel.io.browser.CustomTabsLauncher;
import com.welvarel.ui.activities.ActivityNavigator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class StoreControllerFactory implements Factory<StoreController> {
  private final MembersInjector<StoreController> membersInjector;

  private final Provider<Integer> index;

  private final Provider<ActivityNavigator> navigationControllerProvider;

  private final Provider<CustomTabsLauncher> customTabsManagerProvider;

  public StoreControllerFactory(
      MembersInjector<StoreController> membersInjector,
      Provider<Integer> index,
      Provider<ActivityNavigator> navigationControllerProvider,
      Provider<CustomTabsLauncher> customTabsManagerProvider) {
    // These asserts run only when assertions are enabled; otherwise a null argument is stored and
    // fails when get calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert index != null;
    this.index = index;
    assert navigationControllerProvider != null;
    this.navigationControllerProvider = navigationControllerProvider;
    assert customTabsManagerProvider != null;
    this.customTabsManagerProvider = customTabsManagerProvider;
  }

  @Override
  public StoreController get() {
    return createController();
  }

  public StoreController createController() {
    // Constructor arguments are resolved first, then field injection runs on the new instance,
    // which is what get returns.
    return MembersInjectors.injectMembers(membersInjector, new StoreController(
        index.get(),
        navigationControllerProvider.get(),
        customTabsManagerProvider.get()));
  }

  public static Factory<StoreController> create(
      MembersInjector<StoreController> membersInjector,
      Provider<Integer> index,
      Provider<ActivityNavigator> navigationControllerProvider,
      Provider<CustomTabsLauncher> customTabsManagerProvider) {
    return new StoreControllerFactory(
        membersInjector,
        index,
        navigationControllerProvider,
        customTabsManagerProvider);
  }
}
