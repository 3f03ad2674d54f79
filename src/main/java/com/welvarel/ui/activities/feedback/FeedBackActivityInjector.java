/*
 * Copies three objects into a FeedBackActivity's fields, each taken from its own provider at
 * injection time: an ActivityExtras into bundleController, a ToolbarController into
 * toolbarController and a FeedbackPresenter into controller.
 */
package com.welvarel.ui.activities.feedback;

import com.welvarel.ui.activities.ActivityExtras;
import com.welvarel.ui.activities.ToolbarController;

import dagger.MembersInjector;

public final class FeedBackActivityInjector implements MembersInjector<FeedBackActivity> {
  private final javax.inject.Provider<ActivityExtras> presenterProvider;

  private final javax.inject.Provider<ToolbarController> holderProvider;

  private final javax.inject.Provider<FeedbackPresenter> factoryProvider;

  /**
   * Each provider's type, not its parameter name, decides the field it fills; the asserts run only
   * when assertions are enabled.
   */
  public FeedBackActivityInjector(
      javax.inject.Provider<ActivityExtras> presenterProvider,
      javax.inject.Provider<ToolbarController> holderProvider,
      javax.inject.Provider<FeedbackPresenter> factoryProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert holderProvider != null;
    this.holderProvider = holderProvider;
    assert factoryProvider != null;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<FeedBackActivity> create(
      javax.inject.Provider<ActivityExtras> presenterProvider,
      javax.inject.Provider<ToolbarController> holderProvider,
      javax.inject.Provider<FeedbackPresenter> factoryProvider) {
    return new FeedBackActivityInjector(presenterProvider, holderProvider, factoryProvider);
  }

  @Override
  public void injectMembers(FeedBackActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.bundleController = presenterProvider.get();
    instance.toolbarController = holderProvider.get();
    instance.controller = factoryProvider.get();
  }
}
