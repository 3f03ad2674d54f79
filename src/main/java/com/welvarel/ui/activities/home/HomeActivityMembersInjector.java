/*
 * Fills five fields of an existing HomeActivity from five providers, one provider per field. The
 * constructor or create() stores the providers once; injectMembers then calls get() on each of
 * them for every injection, so whether the activity receives shared or fresh objects depends on
 * those providers. Field names differ from the provided types, as the assignments show:
 * ActivityExtras goes into bundleController, ActivityState into activityResultController and
 * ConnectivityPresenter into networkStateController.
 */
package com.welvarel.ui.activities.home;

import com.welvarel.ui.activities.ActivityExtras;
import com.welvarel.ui.activities.ConnectivityPresenter;
import com.welvarel.ui.activities.ToolbarController;
import com.welvarel.ui.activities.a.ActivityState;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivityMembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<ActivityExtras> activityExtrasProvider;
  private final Provider<ToolbarController> toolbarControllerProvider;
  private final Provider<HomeTabFragment> controllerProvider;
  private final Provider<ActivityState> activityStateProvider;
  private final Provider<ConnectivityPresenter> connectivityPresenterProvider;

  /**
   * The null checks are assert statements, so they run only when assertions are enabled in the
   * JVM; with them off a null provider is stored and injectMembers throws a NullPointerException
   * when it reaches it.
   */
  public HomeActivityMembersInjector(Provider<ActivityExtras> activityExtrasProvider, Provider<ToolbarController> toolbarControllerProvider, Provider<HomeTabFragment> controllerProvider, Provider<ActivityState> activityStateProvider, Provider<ConnectivityPresenter> connectivityPresenterProvider) {
    assert activityExtrasProvider != null;
    this.activityExtrasProvider = activityExtrasProvider;
    assert toolbarControllerProvider != null;
    this.toolbarControllerProvider = toolbarControllerProvider;
    assert controllerProvider != null;
    this.controllerProvider = controllerProvider;
    assert activityStateProvider != null;
    this.activityStateProvider = activityStateProvider;
    assert connectivityPresenterProvider != null;
    this.connectivityPresenterProvider = connectivityPresenterProvider;
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // A null instance throws at once, before any provider's get() runs.
    if(instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      instance.bundleController = this.activityExtrasProvider.get();
      instance.toolbarController = this.toolbarControllerProvider.get();
      instance.controller = this.controllerProvider.get();
      instance.activityResultController = this.activityStateProvider.get();
      instance.networkStateController = this.connectivityPresenterProvider.get();
    }
  }

  public static MembersInjector<HomeActivity> create(Provider<ActivityExtras> activityExtrasProvider, Provider<ToolbarController> toolbarControllerProvider, Provider<HomeTabFragment> controllerProvider, Provider<ActivityState> activityStateProvider, Provider<ConnectivityPresenter> connectivityPresenterProvider) {
    return new HomeActivityMembersInjector(activityExtrasProvider, toolbarControllerProvider, controllerProvider, activityStateProvider, connectivityPresenterProvider);
  }
}
