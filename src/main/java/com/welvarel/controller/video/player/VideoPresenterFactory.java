/*
 * Builds a CameraPlayerController for dependency injection. Each get() call takes one value from
 * most of the stored providers and passes them to the controller's constructor. It then runs the
 * members injector on the new instance and returns it. Three dependencies, the push-to-talk
 * controller, the navigator and billing, are passed as lazy handles instead, so their providers
 * are asked only when the controller first uses them. The static create method is a shortcut for
 * the constructor.
 */
package com.welvarel.controller.video.player;

import android.app.Activity;

import com.welvarel.PermissionsRequestResult;
import com.welvarel.analytics.AnalyticsTracker;
import com.welvarel.app.preferences.UserPreferences;
import com.welvarel.controller.ui.activities.billing.SubscriptionBilling;
import com.welvarel.controller.video.brand.LazyPushToTalkController;
import com.welvarel.io.cameras.CameraScriptPlayer;
import com.welvarel.io.managers.CameraServiceApi;
import com.welvarel.io.managers.CameraSettingsRepository;
import com.welvarel.ui.activities.ActivityNavigator;
import com.welvarel.ui.activities.player.VideoPlayerOverlayController;
import com.welvarel.video.VideoViewProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

import rx.Observable;
import rx.subjects.PublishSubject;

public final class VideoPresenterFactory
    implements Factory<CameraPlayerController> {
  /**
   * This injector is applied after construction to fill the controller's injected fields, and it
   * runs on every instance that get() returns.
   */
  private final MembersInjector<CameraPlayerController> membersInjector;
  /**
   * This provider supplies the Observable itself; get() takes one Observable per controller and
   * passes that stream to the constructor.
   */
  private final Provider<Observable<CameraServiceApi.CameraAndFeaturesResult>> eventsProvider;
  private final Provider<CameraScriptPlayer> scriptPlayerProvider;
  private final Provider<LazyPushToTalkController> videoControllerProvider;
  private final Provider<ActivityNavigator> uiStateProvider;
  private final Provider<UserPreferences> appProvider;
  private final Provider<SubscriptionBilling> controllerActivityProvider;
  private final Provider<AnalyticsTracker> analyticsProvider;
  private final Provider<CameraSettingsRepository> cameraManagerProvider;
  private final Provider<VideoPlayerOverlayController> playerProvider;
  private final Provider<VideoViewProvider> videoProvider;
  private final Provider<Activity> activityProvider;
  private final Provider<PublishSubject<PermissionsRequestResult>> messagesProvider;

  /**
   * The parameter order here differs from the order in which get() passes values to the
   * controller; the fields are set once and only read afterwards.
   */
  public VideoPresenterFactory(MembersInjector<CameraPlayerController> membersInjector, Provider<Observable<CameraServiceApi.CameraAndFeaturesResult>> eventsProvider, Provider<CameraScriptPlayer> scriptPlayerProvider, Provider<LazyPushToTalkController> videoControllerProvider, Provider<ActivityNavigator> uiStateProvider, Provider<UserPreferences> appProvider, Provider<SubscriptionBilling> controllerActivityProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<CameraSettingsRepository> cameraManagerProvider, Provider<VideoPlayerOverlayController> playerProvider, Provider<VideoViewProvider> videoProvider, Provider<Activity> activityProvider, Provider<PublishSubject<PermissionsRequestResult>> messagesProvider) {
    // The null checks are asserts, so with assertions disabled a null provider is stored and fails
    // only when get() uses it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert eventsProvider != null;
    this.eventsProvider = eventsProvider;
    assert scriptPlayerProvider != null;
    this.scriptPlayerProvider = scriptPlayerProvider;
    assert videoControllerProvider != null;
    this.videoControllerProvider = videoControllerProvider;
    assert uiStateProvider != null;
    this.uiStateProvider = uiStateProvider;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert controllerActivityProvider != null;
    this.controllerActivityProvider = controllerActivityProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert cameraManagerProvider != null;
    this.cameraManagerProvider = cameraManagerProvider;
    assert playerProvider != null;
    this.playerProvider = playerProvider;
    assert videoProvider != null;
    this.videoProvider = videoProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert messagesProvider != null;
    this.messagesProvider = messagesProvider;
  }

  /**
   * Each call creates a new controller with its own lazy handles, and each handle resolves its
   * provider at most once, so two calls never return the same controller.
   */
  @Override
  public CameraPlayerController get() {
    // The push-to-talk controller, navigator and billing are wrapped with DoubleCheck.lazy instead of
    // resolved here, unlike the other dependencies that get() resolves at once; the remaining
    // arguments resolve immediately on every call.
    return MembersInjectors.injectMembers(
        membersInjector, new CameraPlayerController(eventsProvider.get(), scriptPlayerProvider.get(), dagger.internal.DoubleCheck.lazy(videoControllerProvider), dagger.internal.DoubleCheck.lazy(uiStateProvider), appProvider.get(), dagger.internal.DoubleCheck.lazy(controllerActivityProvider), analyticsProvider.get(), cameraManagerProvider.get(), playerProvider.get(), videoProvider.get(), activityProvider.get(), messagesProvider.get()));  }

  /**
   * A static entry point equivalent to the constructor, returning the factory typed as the Factory
   * interface.
   */
  public static Factory<CameraPlayerController> create(MembersInjector<CameraPlayerController> membersInjector, Provider<Observable<CameraServiceApi.CameraAndFeaturesResult>> eventsProvider, Provider<CameraScriptPlayer> scriptPlayerProvider, Provider<LazyPushToTalkController> videoControllerProvider, Provider<ActivityNavigator> uiStateProvider, Provider<UserPreferences> appProvider, Provider<SubscriptionBilling> controllerActivityProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<CameraSettingsRepository> cameraManagerProvider, Provider<VideoPlayerOverlayController> playerProvider, Provider<VideoViewProvider> videoProvider, Provider<Activity> activityProvider, Provider<PublishSubject<PermissionsRequestResult>> messagesProvider) {    return new VideoPresenterFactory(membersInjector, eventsProvider, scriptPlayerProvider, videoControllerProvider, uiStateProvider, appProvider, controllerActivityProvider, analyticsProvider, cameraManagerProvider, playerProvider, videoProvider, activityProvider, messagesProvider);
  }

}
