/*
 * Dagger factory for FeedbackPresenter. Each get pulls one value from every provider, passes them
 * to the constructor in its parameter order, then lets the members injector fill the new
 * instance's injected members. create builds the factory from the same providers without querying
 * any of them.
 */
package com.welvarel.ui.activities.feedback;

import android.app.Activity;

import com.welvarel.PermissionsRequestResult;
import com.welvarel.analytics.AnalyticsTracker;
import com.welvarel.io.feedback.FeedbackSubmitter;
import com.welvarel.io.feedback.UserDataSource;
import com.welvarel.ui.activities.ActivityNavigator;
import com.welvarel.ui.activities.ToolbarController;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FeedbackPresenterFactory implements Factory<FeedbackPresenter> {
  /**
   * Runs after construction, so members it injects are not yet set while the constructor runs.
   */
  private final MembersInjector<FeedbackPresenter> membersInjector;
  private final Provider<Activity> activityProvider;
  private final Provider<rx.subjects.PublishSubject<PermissionsRequestResult>> permissionsSubjectProvider;
  private final Provider<ToolbarController> toolbarControllerProvider;
  private final Provider<ActivityNavigator> navigationControllerProvider;
  private final Provider<FeedbackSubmitter> feedbackDataControllerProvider;
  private final Provider<UserDataSource> feedbackUserDataControllerProvider;
  /**
   * Boxed provider: its value is unboxed for the boolean constructor parameter, so a null from it
   * throws NullPointerException in get.
   */
  private final Provider<Boolean> cameraModeProvider;
  private final Provider<AnalyticsTracker> analyticsManagerProvider;

  public FeedbackPresenterFactory(
      MembersInjector<FeedbackPresenter> membersInjector,
      Provider<Activity> activityProvider,
      Provider<rx.subjects.PublishSubject<PermissionsRequestResult>> permissionsSubjectProvider,
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<ActivityNavigator> navigationControllerProvider,
      Provider<FeedbackSubmitter> feedbackDataControllerProvider,
      Provider<UserDataSource> feedbackUserDataControllerProvider,
      Provider<Boolean> cameraModeProvider,
      Provider<AnalyticsTracker> analyticsManagerProvider) {
    // These checks run only when Java assertions are enabled; without them a null provider is
    // stored and fails later, in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert permissionsSubjectProvider != null;
    this.permissionsSubjectProvider = permissionsSubjectProvider;
    assert toolbarControllerProvider != null;
    this.toolbarControllerProvider = toolbarControllerProvider;
    assert navigationControllerProvider != null;
    this.navigationControllerProvider = navigationControllerProvider;
    assert feedbackDataControllerProvider != null;
    this.feedbackDataControllerProvider = feedbackDataControllerProvider;
    assert feedbackUserDataControllerProvider != null;
    this.feedbackUserDataControllerProvider = feedbackUserDataControllerProvider;
    assert cameraModeProvider != null;
    this.cameraModeProvider = cameraModeProvider;
    assert analyticsManagerProvider != null;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public FeedbackPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new FeedbackPresenter(
            activityProvider.get(),
            permissionsSubjectProvider.get(),
            toolbarControllerProvider.get(),
            navigationControllerProvider.get(),
            feedbackDataControllerProvider.get(),
            feedbackUserDataControllerProvider.get(),
            cameraModeProvider.get(),
            analyticsManagerProvider.get()));
  }

  /**
   * Only builds the factory; no provider is queried until get is called.
   */
  public static Factory<FeedbackPresenter> create(
      MembersInjector<FeedbackPresenter> membersInjector,
      Provider<Activity> activityProvider,
      Provider<rx.subjects.PublishSubject<PermissionsRequestResult>> permissionsSubjectProvider,
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<ActivityNavigator> navigationControllerProvider,
      Provider<FeedbackSubmitter> feedbackDataControllerProvider,
      Provider<UserDataSource> feedbackUserDataControllerProvider,
      Provider<Boolean> cameraModeProvider,
      Provider<AnalyticsTracker> analyticsManagerProvider) {
    return new FeedbackPresenterFactory(
        membersInjector,
        activityProvider,
        permissionsSubjectProvider,
        toolbarControllerProvider,
        navigationControllerProvider,
        feedbackDataControllerProvider,
        feedbackUserDataControllerProvider,
        cameraModeProvider,
        analyticsManagerProvider);
  }
}
