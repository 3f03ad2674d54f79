/*
 * Fills the injectable fields of StoreViewActivity from four Dagger providers. create wraps the
 * providers in an injector. When injectMembers is called with a live activity, it assigns the
 * extras, toolbar controller, navigator and store controller fields in that order, and it asks
 * each provider for a value on every call.
 */
package com.welvarel.controller.ui.activities.store;

import com.welvarel.ui.activities.ActivityExtras;
import com.welvarel.ui.activities.ActivityNavigator;
import com.welvarel.ui.activities.ToolbarController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreViewActivityMembersInjector implements MembersInjector<StoreViewActivity> {
  private final Provider<ActivityExtras> baseControllerProvider;

  private final Provider<ToolbarController> toolbarControllerProvider;

  private final Provider<ActivityNavigator> navigationControllerProvider;

  private final Provider<StoreController> storeControllerProvider;

  public StoreViewActivityMembersInjector(
      Provider<ActivityExtras> baseControllerProvider,
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<ActivityNavigator> navigationControllerProvider,
      Provider<StoreController> storeControllerProvider) {
    // These null checks depend on assertions being enabled; without them a null provider is kept
    // and fails only when injectMembers calls it.
    assert baseControllerProvider != null;
    this.baseControllerProvider = baseControllerProvider;
    assert toolbarControllerProvider != null;
    this.toolbarControllerProvider = toolbarControllerProvider;
    assert navigationControllerProvider != null;
    this.navigationControllerProvider = navigationControllerProvider;
    assert storeControllerProvider != null;
    this.storeControllerProvider = storeControllerProvider;
  }

  public static MembersInjector<StoreViewActivity> create(
      Provider<ActivityExtras> baseControllerProvider,
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<ActivityNavigator> navigationControllerProvider,
      Provider<StoreController> storeControllerProvider) {
    return new StoreViewActivityMembersInjector(
        baseControllerProvider,
        toolbarControllerProvider,
        navigationControllerProvider,
        storeControllerProvider);
  }

  @Override
  public void injectMembers(StoreViewActivity instance) {
    // A null activity is rejected before any provider is queried, so no dependencies are created
    // for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field named bundleController receives the ActivityExtras value; the field names differ
    // from the provider names.
    instance.bundleController = baseControllerProvider.get();
    instance.toolbarController = toolbarControllerProvider.get();
    instance.navigationController = navigationControllerProvider.get();
    instance.controller = storeControllerProvider.get();
  }
}
