/*
 * Builds and holds the dependency graph for the camera password change screen, and injects
 * CameraPasswordChangeActivity through accept. Builder collects a CameraPasswordChangeModule and a
 * FullAppComponent, build checks both, and the constructor runs initialize once to create every
 * provider up front. Application-wide objects come from the app component on each get through
 * small delegating providers. Activity-bound objects (the Activity, extras, navigator, toolbar
 * controller and camera observable) are wrapped in DoubleCheck, so each is created once per
 * component. The getters hand out the app-level objects, and accept runs the members injector
 * assembled at the end of initialize.
 */
package com.welvarel.controller.ui.activities.camerasettings;

import android.app.Activity;
import android.app.Application;

import com.welvarel.analytics.AnalyticsTracker;
import com.welvarel.app.ApplicationMetadata;
import com.welvarel.app.FeatureFlags;
import com.welvarel.app.HttpClientConfigurer;
import com.welvarel.app.preferences.AppPreferences;
import com.welvarel.app.preferences.UserPreferences;
import com.welvarel.data.DiscoveredCamera;
import com.welvarel.di.FullAppComponent;
import com.welvarel.io.cameras.CameraScriptPlayer;
import com.welvarel.io.feedback.FeedbackSubmitter;
import com.welvarel.io.feedback.UserDataSource;
import com.welvarel.io.managers.CameraServiceApi;
import com.welvarel.io.managers.OwlrServiceManager;
import com.welvarel.ui.activities.ActivityExtras;
import com.welvarel.ui.activities.ActivityExtrasFactory;
import com.welvarel.ui.activities.ActivityNavigator;
import com.welvarel.ui.activities.ActivityNavigatorFactory;
import com.welvarel.ui.activities.ToolbarController;
import com.welvarel.ui.activities.ToolbarControllerFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import rx.Observable;

/**
 * The DoubleCheck providers created here keep their cached objects only as long as this instance
 * is kept, so one instance holds one activity's graph.
 */
public final class CameraSettingsComponentImpl implements CameraPasswordChangeComponent {
  private javax.inject.Provider<Application> applicationProvider;

  /**
   * Supplies FeatureFlags by calling the app component's getAppProvider on each get.
   */
  private javax.inject.Provider<FeatureFlags> appPreferencesProvider;

  private javax.inject.Provider<ApplicationMetadata> appUtilsProvider;

  private javax.inject.Provider<FeedbackSubmitter> cameraStoreProvider;

  private javax.inject.Provider<UserDataSource> cameraRepositoryProvider;

  private javax.inject.Provider<OwlrServiceManager> cameraManagerProvider;

  private javax.inject.Provider<UserPreferences> appTaskRunnerProvider;

  private javax.inject.Provider<AppPreferences> appNotificationManagerProvider;

  private javax.inject.Provider<HttpClientConfigurer> appServiceLocatorProvider;

  private javax.inject.Provider<Activity> activityProvider;

  private javax.inject.Provider<ActivityExtras> baseActivityModuleProvider;

  private javax.inject.Provider<ActivityNavigator> activityNavigatorProvider;

  private javax.inject.Provider<ToolbarController> activityPresenterProvider;

  /**
   * Supplies CameraServiceApi from the app component's getEventManager; the camera observable, the
   * controller factory and the activity injector all share this provider, and it caches nothing.
   */
  private javax.inject.Provider<CameraServiceApi> cameraManagerFactory;

  /**
   * Because this is wrapped in DoubleCheck, the controller and every other user receive the same
   * Observable instance for the life of the component.
   */
  private javax.inject.Provider<Observable<DiscoveredCamera>> cameraSettingsPresenterProvider;

  private javax.inject.Provider<CameraScriptPlayer> cameraScriptPlayerProvider;

  private javax.inject.Provider<AnalyticsTracker> analyticsProvider;

  /**
   * Not wrapped in DoubleCheck, so nothing at this level caches the controller; each get goes back
   * to the factory.
   */
  private javax.inject.Provider<ChangePasswordController> cameraSettingsPresenter;

  /**
   * Built last in initialize from the extras, controller, CameraServiceApi and analytics
   * providers; accept delegates to it.
   */
  private MembersInjector<CameraPasswordChangeActivity> cameraPasswordChangeInjector;

  /**
   * Only build calls this, after both builder fields have been checked; the assert runs only when
   * the JVM has assertions enabled.
   */
  private CameraSettingsComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory captures the provider objects passed to it at that moment, so a
   * field must be assigned before any line that reads it, or the dependant would hold null. For
   * example, activityProvider is set before the extras and navigator factories, the navigator
   * before the toolbar controller, and cameraManagerFactory before the camera observable.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // These app-level providers call the FullAppComponent anew on every get and keep no copy, so
    // the app component decides whether objects are shared.
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.appPreferencesProvider = new AppPreferencesProvider(builder.appComponent);
    this.appUtilsProvider = new AppUtilsProvider(builder.appComponent);
    this.cameraStoreProvider = new CameraStoreProvider(builder.appComponent);
    this.cameraRepositoryProvider = new CameraRepositoryProvider(builder.appComponent);
    this.cameraManagerProvider = new ServiceManagerInstanceProvider(builder.appComponent);
    this.appTaskRunnerProvider = new AppTaskProvider(builder.appComponent);
    this.appNotificationManagerProvider = new AppNotificationProvider(builder.appComponent);
    this.appServiceLocatorProvider = new AppServiceProvider(builder.appComponent);
    // DoubleCheck memoizes the first result, so every dependant of the Activity in this component
    // gets the same instance the module first returns.
    this.activityProvider = DoubleCheck.provider(ActivityProvider.create(builder.cameraSettingsModule));
    this.baseActivityModuleProvider = DoubleCheck.provider(ActivityExtrasFactory.create(activityProvider));
    this.activityNavigatorProvider = DoubleCheck.provider(ActivityNavigatorFactory.create(activityProvider));
    // Built on the cached navigator, so the toolbar controller and the controller factory share
    // one ActivityNavigator.
    this.activityPresenterProvider = DoubleCheck.provider(ToolbarControllerFactory.create(activityNavigatorProvider));
    this.cameraManagerFactory = new ServiceManagerProvider(builder.appComponent);
    this.cameraSettingsPresenterProvider = DoubleCheck.provider(CameraObservableProvider.create(builder.cameraSettingsModule, cameraManagerFactory));
    this.cameraScriptPlayerProvider = new CameraScriptPlayerProvider(builder.appComponent);
    this.analyticsProvider = new AnalyticsProvider(builder.appComponent);
    // The noOp members injector does nothing, so the controller gets no field injection after
    // creation; its dependencies are the six providers that follow.
    this.cameraSettingsPresenter = CameraPasswordChangeControllerFactory.create(
        MembersInjectors.<ChangePasswordController>noOp(), 
        activityPresenterProvider, 
        activityNavigatorProvider, 
        cameraSettingsPresenterProvider, 
        cameraManagerFactory, 
        cameraScriptPlayerProvider, 
        analyticsProvider);
    // Must come after the controller assignment above, since the injector captures
    // cameraSettingsPresenter as it stands at this point.
    this.cameraPasswordChangeInjector = CameraPasswordChangeActivity_MembersInjector.create(baseActivityModuleProvider, cameraSettingsPresenter, cameraManagerFactory, analyticsProvider);
  }

  /**
   * Each getter forwards to an app-level provider, so every call reaches the FullAppComponent and
   * throws NullPointerException if that component returns null.
   */
  @Override
  public Application getApplication() {
    return applicationProvider.get();
  }

  @Override
  public FeatureFlags getAppProvider() {
    return appPreferencesProvider.get();
  }

  @Override
  public ApplicationMetadata getAppService() {
    return appUtilsProvider.get();
  }

  @Override
  public FeedbackSubmitter getCameraSessions() {
    return cameraStoreProvider.get();
  }

  @Override
  public UserDataSource getCameraSession() {
    return cameraRepositoryProvider.get();
  }

  @Override
  public OwlrServiceManager getServiceManager() {
    return cameraManagerProvider.get();
  }

  @Override
  public UserPreferences getStore() {
    return appTaskRunnerProvider.get();
  }

  @Override
  public AppPreferences getActions() {
    return appNotificationManagerProvider.get();
  }

  @Override
  public HttpClientConfigurer getAppState() {
    return appServiceLocatorProvider.get();
  }

  /**
   * Fills the activity's injectable members using the providers captured by
   * cameraPasswordChangeInjector; the component keeps no reference to the activity.
   */
  @Override
  public void accept(CameraPasswordChangeActivity activity) {
    cameraPasswordChangeInjector.injectMembers(activity);
  }

  /**
   * Both fields must be set before build; the setters chain by returning this and reject null at
   * once with NullPointerException through Preconditions.checkNotNull.
   */
  public static final class Builder {
    private CameraPasswordChangeModule cameraSettingsModule;

    private FullAppComponent appComponent;

    private Builder() {
    }

    /**
     * The module is checked first, so when both are missing the message names
     * CameraPasswordChangeModule. The fields are not cleared, so each further call makes a new
     * component with fresh DoubleCheck caches.
     */
    public CameraPasswordChangeComponent build() {
      if (cameraSettingsModule == null) {
        throw new IllegalStateException(CameraPasswordChangeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(FullAppComponent.class.getCanonicalName() + " must be set");
      }
      return new CameraSettingsComponentImpl(this);
    }

    public Builder setCameraSettingsModule(CameraPasswordChangeModule cameraSettingsModule) {
      this.cameraSettingsModule = Preconditions.checkNotNull(cameraSettingsModule);
      return this;
    }

    public Builder setAppComponent(FullAppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  // Providers that delegate to the app component's provision methods.

  private static class AnalyticsProvider implements javax.inject.Provider<AnalyticsTracker> {
    /**
     * Held as the builder gave it; the tracker is looked up on each get and never stored.
     */
    private final FullAppComponent appComponent;

    AnalyticsProvider(FullAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AnalyticsTracker get() {
      // checkNotNull turns a null from getAnalytics into a NullPointerException with this message,
      // rather than letting null reach the controller or the activity.
      return Preconditions.checkNotNull(
          appComponent.getAnalytics(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapts getEventManager to Provider<CameraServiceApi>; initialize creates a single instance of
   * it and passes that to three consumers.
   */
  private static class ServiceManagerProvider implements javax.inject.Provider<CameraServiceApi> {
    private final FullAppComponent appComponent;

    ServiceManagerProvider(FullAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CameraServiceApi get() {
      return Preconditions.checkNotNull(
          appComponent.getEventManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CameraScriptPlayerProvider implements javax.inject.Provider<CameraScriptPlayer> {
    private final FullAppComponent appComponent;

    CameraScriptPlayerProvider(FullAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CameraScriptPlayer get() {
      return Preconditions.checkNotNull(
          appComponent.getScriptPlayer(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppServiceProvider implements javax.inject.Provider<HttpClientConfigurer> {
    private final FullAppComponent appComponent;

    AppServiceProvider(FullAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public HttpClientConfigurer get() {
      return Preconditions.checkNotNull(
          appComponent.getAppState(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppNotificationProvider implements javax.inject.Provider<AppPreferences> {
    private final FullAppComponent appComponent;

    AppNotificationProvider(FullAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppPreferences get() {
      return Preconditions.checkNotNull(
          appComponent.getActions(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppPreferencesProvider implements javax.inject.Provider<FeatureFlags> {
    private final FullAppComponent appComponent;

    AppPreferencesProvider(FullAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FeatureFlags get() {
      return Preconditions.checkNotNull(
          appComponent.getAppProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppUtilsProvider implements javax.inject.Provider<ApplicationMetadata> {
    private final FullAppComponent appComponent;

    AppUtilsProvider(FullAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ApplicationMetadata get() {
      return Preconditions.checkNotNull(
          appComponent.getAppService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppTaskProvider implements javax.inject.Provider<UserPreferences> {
    private final FullAppComponent appComponent;

    AppTaskProvider(FullAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserPreferences get() {
      return Preconditions.checkNotNull(
          appComponent.getStore(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Backs this component's getServiceManager by fetching OwlrServiceManager from the app
   * component's method of the same name.
   */
  private static class ServiceManagerInstanceProvider implements javax.inject.Provider<OwlrServiceManager> {
    private final FullAppComponent appComponent;

    ServiceManagerInstanceProvider(FullAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public OwlrServiceManager get() {
      return Preconditions.checkNotNull(
          appComponent.getServiceManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CameraStoreProvider implements javax.inject.Provider<FeedbackSubmitter> {
    private final FullAppComponent appComponent;

    CameraStoreProvider(FullAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FeedbackSubmitter get() {
      return Preconditions.checkNotNull(
          appComponent.getCameraSessions(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CameraRepositoryProvider implements javax.inject.Provider<UserDataSource> {
    private final FullAppComponent appComponent;

    CameraRepositoryProvider(FullAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserDataSource get() {
      return Preconditions.checkNotNull(
          appComponent.getCameraSession(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements javax.inject.Provider<Application> {
    private final FullAppComponent appComponent;

    ApplicationProvider(FullAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      // Backs getApplication; like the other delegating providers, it keeps no result, so each
      // call reaches the app component.
      return Preconditions.checkNotNull(
          appComponent.getApplication(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
