package com.welvarel.ui.activities.home;

import com.welvarel.ui.activities.ActivityExtras;
import com.welvarel.ui.activities.ConnectivityPresenter;
import com.welvarel.ui.activities.ToolbarController;
import com.welvarel.ui.activities.a.ActivityState;

import a.b_2;

import javax.a.a_2;

/**
 * Fills the injected fields of HomeActivity from five providers; each provider is asked once per
 * injection call.
 */
public final class HomeActivityMembersInjector implements b_2<HomeActivity> {
  private final a_2<ActivityExtras> activityExtrasProvider;
  private final a_2<ToolbarController> toolbarControllerProvider;
  private final a_2<HomeTabFragment> controllerProvider;
  private final a_2<ActivityState> activityStateProvider;
  private final a_2<ConnectivityPresenter> connectivityPresenterProvider;

  public HomeActivityMembersInjector(a_2<ActivityExtras> activityExtrasProvider, a_2<ToolbarController> toolbarControllerProvider, a_2<HomeTabFragment> controllerProvider, a_2<ActivityState> activityStateProvider, a_2<ConnectivityPresenter> connectivityPresenterProvider) {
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
  public void a(HomeActivity instance) {
    // Injecting into a null activity is rejected up front, so no provider is queried in that case.
    if(instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      // Field names differ from provider names: extras go to bundleController, ActivityState to
      // activityResultController, ConnectivityPresenter to networkStateController, HomeTabFragment
      // to controller.
      instance.bundleController = this.activityExtrasProvider.b();
      instance.toolbarController = this.toolbarControllerProvider.b();
      instance.controller = this.controllerProvider.b();
      instance.activityResultController = this.activityStateProvider.b();
      instance.networkStateController = this.connectivityPresenterProvider.b();
    }
  }

  public static b_2<HomeActivity> create(a_2<ActivityExtras> activityExtrasProvider, a_2<ToolbarController> toolbarControllerProvider, a_2<HomeTabFragment> controllerProvider, a_2<ActivityState> activityStateProvider, a_2<ConnectivityPresenter> connectivityPresenterProvider) {
    return new HomeActivityMembersInjector(activityExtrasProvider, toolbarControllerProvider, controllerProvider, activityStateProvider, connectivityPresenterProvider);
  }
}
