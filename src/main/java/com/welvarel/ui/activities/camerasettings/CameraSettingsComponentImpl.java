/*
 * Builds the dependency graph for the camera settings screen from an AppComponent2 and a
 * CameraSettingsModule. Application-wide objects are reached through small nested providers that
 * ask the app component again on every request. Screen objects such as the activity, navigator,
 * toolbar and the screen's controllers are created once per component through DoubleCheck.
 * initialize wires every provider in dependency order during construction, the getters expose
 * them, and accept injects a PublicCameraSettingsActivity through CameraSettingsActivityInjector.
 * Instances come only from builder(), which requires both inputs.
 */
package com.welvarel.ui.activities.camerasettings;

import android.app.Activity;
import android.app.Application;

import com.welvarel.analytics.AnalyticsTracker;
import com.welvarel.app.AppRating;
import com.welvarel.app.ApplicationMetadata;
import com.welvarel.app.FeatureFlags;
import com.welvarel.app.HttpClientConfigurer;
import com.welvarel.app.RemoteConfigManager;
import com.welvarel.app.preferences.AppPreferences;
import com.welvarel.app.preferences.UserPreferences;
import com.welvarel.di.AppComponent2;
import com.welvarel.data.WorldCamera;
import com.welvarel.firebase.FirebaseCameraRepository;
import com.welvarel.io.cameras.CameraFacade;
import com.welvarel.io.cameras.CameraScriptFinder;
import com.welvarel.io.cameras.CameraScriptPlayer;
import com.welvarel.io.cameras.ConfigureCameraQueue;
import com.welvarel.io.db.Database;
import com.welvarel.io.managers.CameraConfigLoader;
import com.welvarel.io.managers.CameraServiceApi;
import com.welvarel.io.managers.CameraSettingsRepository;
import com.welvarel.io.managers.OwlrServiceManager;
import com.welvarel.io.managers.WorldCameraManager;
import com.welvarel.io.feedback.FeedbackSubmitter;
import com.welvarel.io.feedback.UserDataSource;
import com.welvarel.discovery.NetworkMonitor;
import com.welvarel.ui.activities.ActivityExtras;
import com.welvarel.ui.activities.ActivityExtrasFactory;
import com.welvarel.ui.activities.ActivityNavigator;
import com.welvarel.ui.activities.ActivityNavigatorFactory;
import com.welvarel.ui.activities.ToolbarController;
import com.welvarel.ui.activities.ToolbarControllerFactory;
import com.welvarel.ui.activities.a.ActivityState;
import com.welvarel.ui.activities.a.ActivityStateFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CameraSettingsComponentImpl implements CameraSettingsComponent {
  /**
   * Each app-level provider field from here to cameraConfigLoaderProvider holds a nested class
   * that forwards to appComponent and is not cached by this component.
   */
  private Provider<Application> applicationProvider;

  private Provider<FeatureFlags> featureFlagsProvider;

  private Provider<ApplicationMetadata> applicationMetadataProvider;

  private Provider<FeedbackSubmitter> feedbackSubmitterProvider;

  private Provider<UserDataSource> userDataSourceProvider;

  private Provider<OwlrServiceManager> serviceManagerProvider;

  private Provider<UserPreferences> userPreferencesProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<HttpClientConfigurer> httpClientConfigurerProvider;

  /**
   * Holds the app component's BriteDatabase, which getRetrofit() returns.
   */
  private Provider<com.squareup.sqlbrite.BriteDatabase> busProvider;

  private Provider<Database> databaseProvider;

  private Provider<AnalyticsTracker> analyticsTrackerProvider;

  private Provider<WorldCameraManager> worldCameraManagerProvider;

  private Provider<NetworkMonitor> networkMonitorProvider;

  private Provider<CameraScriptPlayer> cameraScriptPlayerProvider;

  private Provider<CameraFacade> cameraFacadeProvider;

  private Provider<CameraScriptFinder> cameraScriptFinderProvider;

  private Provider<ConfigureCameraQueue> configureCameraQueueProvider;

  private Provider<CameraServiceApi> cameraServiceApiProvider;

  private Provider<CameraSettingsRepository> cameraSettingsRepositoryProvider;

  private Provider<AppRating> appRatingProvider;

  private Provider<RemoteConfigManager> remoteConfigManagerProvider;

  private Provider<FirebaseCameraRepository> firebaseCameraRepositoryProvider;

  private Provider<CameraConfigLoader> cameraConfigLoaderProvider;

  /**
   * Cached by DoubleCheck, so extrasProvider, navigatorProvider and getActivity() all share the
   * one Activity the module holds.
   */
  private Provider<Activity> activityProvider;

  /**
   * Built from activityProvider and cached, so the activity injected by accept and any later
   * request share one ActivityExtras.
   */
  private Provider<ActivityExtras> extrasProvider;

  private Provider<ActivityState> stateProvider;

  /**
   * Cached, so the toolbar and the main controller are built with the same navigator that
   * getDialogComponent() returns.
   */
  private Provider<ActivityNavigator> navigatorProvider;

  private Provider<ToolbarController> toolbarProvider;

  /**
   * Not wrapped in DoubleCheck; each get() rereads the module, whose camera field is final, so
   * callers still see one object.
   */
  private Provider<WorldCamera> cameraProvider;

  /**
   * Built with a no-op members injector, so construction alone sets it up; DoubleCheck keeps one
   * instance per component.
   */
  private Provider<CameraNameController> nameControllerProvider;

  /**
   * Also takes activityProvider at construction; cached like the other sub-controllers.
   */
  private Provider<VideoUrlController> videoUrlControllerProvider;

  /**
   * Created by LocationSettingsActivityProvider with a no-op injector and cached, so the main
   * controller receives one instance per component.
   */
  private Provider<LocationSettingsActivity> locationSettingsProvider;

  /**
   * The screen's main controller, built from the camera, navigator, toolbar, camera manager and
   * the three sub-controllers, and cached so the injected activity and any other consumer share
   * it.
   */
  private Provider<CameraSettingsController> controllerProvider;

  /**
   * Assigned last in initialize because it captures extrasProvider, toolbarProvider and
   * controllerProvider.
   */
  private MembersInjector<PublicCameraSettingsActivity> injector;

  /**
   * Private so instances come only from Builder.build(), which has already checked both inputs;
   * the assert runs only when assertions are enabled.
   */
  private CameraSettingsComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Returns a fresh Builder; both cameraSettingsModule and appComponent must be set before
   * build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns every provider field once; it runs only from the constructor, so the getters and
   * accept work as soon as build() returns.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Order matters because factories keep the Provider objects passed to them. activityProvider
    // must be assigned before extrasProvider and navigatorProvider, navigatorProvider before
    // toolbarProvider, and all their inputs before controllerProvider and injector. Moving a line
    // earlier would pass null instead of a provider. DoubleCheck.provider makes the first get()
    // create the instance and later calls return that same instance.
    this.applicationProvider =
        new ApplicationProvider(builder.appComponent);    this.featureFlagsProvider =
        new FeatureFlagsProvider(builder.appComponent);    this.applicationMetadataProvider =
        new ApplicationMetadataProvider(builder.appComponent);    this.feedbackSubmitterProvider =
        new FeedbackSubmitterProvider(builder.appComponent);    this.userDataSourceProvider =
        new UserDataSourceProvider(builder.appComponent);    this.serviceManagerProvider =
        new OwlrServiceManagerProvider(builder.appComponent);    this.userPreferencesProvider =
        new UserPreferencesProvider(builder.appComponent);    this.appPreferencesProvider =
        new AppPreferencesProvider(builder.appComponent);    this.httpClientConfigurerProvider =
        new HttpClientConfigurerProvider(builder.appComponent);    this.busProvider =
        new SquareBusProvider(builder.appComponent);    this.databaseProvider =
        new DatabaseProvider(builder.appComponent);    this.analyticsTrackerProvider =
        new AnalyticsTrackerProvider(builder.appComponent);    this.worldCameraManagerProvider =
        new WorldCameraManagerProvider(builder.appComponent);    this.networkMonitorProvider =
        new NetworkMonitorProvider(builder.appComponent);    this.cameraScriptPlayerProvider =
        new CameraScriptPlayerProvider(builder.appComponent);    this.cameraFacadeProvider =
        new CameraFacadeProvider(builder.appComponent);    this.cameraScriptFinderProvider =
        new CameraScriptFinderProvider(builder.appComponent);    this.configureCameraQueueProvider =
        new ConfigureCameraQueueProvider(builder.appComponent);    this.cameraServiceApiProvider =
        new CameraServiceApiProvider(builder.appComponent);    this.cameraSettingsRepositoryProvider =
        new CameraSettingsRepositoryProvider(builder.appComponent);    this.appRatingProvider =
        new AppRatingProvider(builder.appComponent);    this.remoteConfigManagerProvider =
        new RemoteConfigManagerProvider(builder.appComponent);    this.firebaseCameraRepositoryProvider =
        new FirebaseCameraRepositoryProvider(builder.appComponent);    this.cameraConfigLoaderProvider =
        new CameraConfigLoaderProvider(builder.appComponent);    this.activityProvider =
        DoubleCheck.provider(ActivityProvider.create(builder.cameraSettingsModule));    this.extrasProvider =
        DoubleCheck.provider(ActivityExtrasFactory.create(activityProvider));    this.stateProvider =
        DoubleCheck.provider(ActivityStateFactory.create());    this.navigatorProvider =
        DoubleCheck.provider(ActivityNavigatorFactory.create(activityProvider));    this.toolbarProvider =
        DoubleCheck.provider(ToolbarControllerFactory.create(navigatorProvider));    this.cameraProvider =
        CameraProvider.create(builder.cameraSettingsModule);    this.nameControllerProvider =
        DoubleCheck.provider(CameraSettingsPresenterFactory.create(MembersInjectors.<CameraNameController>noOp()));    this.videoUrlControllerProvider =
        DoubleCheck.provider(CameraSettingsScreenFactory.create(MembersInjectors.<VideoUrlController>noOp(), activityProvider));    this.locationSettingsProvider =
        DoubleCheck.provider(LocationSettingsActivityProvider.create(MembersInjectors.<LocationSettingsActivity>noOp()));    this.controllerProvider =
        DoubleCheck.provider(CameraSettingsModelFactory.create(MembersInjectors.<CameraSettingsController>noOp(), cameraProvider, navigatorProvider, toolbarProvider, worldCameraManagerProvider, nameControllerProvider, videoUrlControllerProvider, locationSettingsProvider));    this.injector =
        CameraSettingsActivityInjector.create(extrasProvider, toolbarProvider, controllerProvider);  }

  /**
   * Each getter returns its provider's get(); the app-level ones ask appComponent anew on every
   * call, so the result is whatever the app component returns, checked non-null.
   */
  @Override
  public Application getApplication() {
    return applicationProvider.get();
  }

  @Override
  public FeatureFlags getAppProvider() {
    return featureFlagsProvider.get();
  }

  @Override
  public ApplicationMetadata getAppService() {
    return applicationMetadataProvider.get();
  }

  @Override
  public FeedbackSubmitter getCameraSessions() {
    return feedbackSubmitterProvider.get();
  }

  @Override
  public UserDataSource getCameraSession() {
    return userDataSourceProvider.get();
  }

  @Override
  public OwlrServiceManager getServiceManager() {
    return serviceManagerProvider.get();
  }

  @Override
  public UserPreferences getStore() {
    return userPreferencesProvider.get();
  }

  @Override
  public AppPreferences getActions() {
    return appPreferencesProvider.get();
  }

  @Override
  public HttpClientConfigurer getAppState() {
    return httpClientConfigurerProvider.get();
  }

  /**
   * Returns the BriteDatabase obtained from appComponent.getRetrofit() through busProvider.
   */
  @Override
  public com.squareup.sqlbrite.BriteDatabase getRetrofit() {
    return busProvider.get();
  }

  @Override
  public Database getFileStore() {
    return databaseProvider.get();
  }

  @Override
  public AnalyticsTracker getAnalytics() {
    return analyticsTrackerProvider.get();
  }

  @Override
  public WorldCameraManager getConnectionManager() {
    // The same provider feeds controllerProvider, so the main controller holds the manager the app
    // component returned when that controller was first created.
    return worldCameraManagerProvider.get();
  }

  @Override
  public NetworkMonitor getNetworkState() {
    return networkMonitorProvider.get();
  }

  @Override
  public CameraScriptPlayer getScriptPlayer() {
    return cameraScriptPlayerProvider.get();
  }

  @Override
  public CameraFacade getCameraController() {
    return cameraFacadeProvider.get();
  }

  @Override
  public CameraScriptFinder getScriptFinder() {
    return cameraScriptFinderProvider.get();
  }

  @Override
  public ConfigureCameraQueue getCameraRepository() {
    return configureCameraQueueProvider.get();
  }

  @Override
  public CameraServiceApi getEventManager() {
    return cameraServiceApiProvider.get();
  }

  @Override
  public CameraSettingsRepository getDeviceManager() {
    return cameraSettingsRepositoryProvider.get();
  }

  @Override
  public AppRating getSessionManager() {
    return appRatingProvider.get();
  }

  @Override
  public RemoteConfigManager getAppSettings() {
    return remoteConfigManagerProvider.get();
  }

  @Override
  public FirebaseCameraRepository getFirebaseService() {
    return firebaseCameraRepositoryProvider.get();
  }

  @Override
  public CameraConfigLoader getCameraManager() {
    return cameraConfigLoaderProvider.get();
  }

  /**
   * Returns the module's activity, cached after the first call; throws NullPointerException if the
   * module was built with a null activity.
   */
  @Override
  public Activity getActivity() {
    return activityProvider.get();
  }

  /**
   * ActivityStateFactory takes no inputs and its result is cached, so repeated calls return one
   * instance for this component.
   */
  @Override
  public ActivityState getActivityModule() {
    return stateProvider.get();
  }

  /**
   * Returns the cached ToolbarController, the same instance accept injects into the activity.
   */
  @Override
  public ToolbarController getScreenComponent() {
    return toolbarProvider.get();
  }

  /**
   * Returns the cached navigator that the toolbar and the main controller were built with.
   */
  @Override
  public ActivityNavigator getDialogComponent() {
    return navigatorProvider.get();
  }

  /**
   * Sets the activity's bundleController, toolbarController and controller fields; it must run
   * before the activity reads them, and a null activity throws NullPointerException.
   */
  @Override
  public void accept(PublicCameraSettingsActivity activity) {
    injector.injectMembers(activity);
  }

  /**
   * Collects the two required inputs: the setters reject null at once via checkNotNull, and
   * build() rejects a missing input with IllegalStateException.
   */
  public static final class Builder {
    private CameraSettingsModule cameraSettingsModule;

    private AppComponent2 appComponent;

    private Builder() {
    }

    /**
     * Example: builder().appComponent(c).build() without a module throws IllegalStateException
     * naming CameraSettingsModule. Each successful build creates a new component with its own
     * cached screen objects.
     */
    public CameraSettingsComponent build() {
      if (cameraSettingsModule == null) {
        throw new IllegalStateException(CameraSettingsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent2.class.getCanonicalName() + " must be set");
      }
      return new CameraSettingsComponentImpl(this);
    }

    /**
     * Replaces any earlier value; a null argument throws NullPointerException before assignment,
     * leaving the builder unchanged.
     */
    public Builder cameraSettingsModule(CameraSettingsModule cameraSettingsModule) {
      this.cameraSettingsModule = Preconditions.checkNotNull(cameraSettingsModule);
      return this;
    }

    /**
     * Same rule as the module setter: null throws and any earlier value is kept.
     */
    public Builder appComponent(AppComponent2 appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts appComponent.getApplication() to Provider. Every nested provider below follows this
   * pattern: it delegates on each get() without caching and throws NullPointerException with this
   * message when the app component returns null.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent2 appComponent;

    ApplicationProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.getApplication(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Serves FeatureFlags from appComponent.getAppProvider().
   */
  private static class FeatureFlagsProvider implements Provider<FeatureFlags> {
    private final AppComponent2 appComponent;

    FeatureFlagsProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FeatureFlags get() {
      return Preconditions.checkNotNull(appComponent.getAppProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Serves ApplicationMetadata from appComponent.getAppService().
   */
  private static class ApplicationMetadataProvider implements Provider<ApplicationMetadata> {
    private final AppComponent2 appComponent;

    ApplicationMetadataProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ApplicationMetadata get() {
      return Preconditions.checkNotNull(appComponent.getAppService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Serves FeedbackSubmitter from appComponent.getCameraSessions().
   */
  private static class FeedbackSubmitterProvider implements Provider<FeedbackSubmitter> {
    private final AppComponent2 appComponent;

    FeedbackSubmitterProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FeedbackSubmitter get() {
      return Preconditions.checkNotNull(appComponent.getCameraSessions(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Serves UserDataSource from appComponent.getCameraSession().
   */
  private static class UserDataSourceProvider implements Provider<UserDataSource> {
    private final AppComponent2 appComponent;

    UserDataSourceProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserDataSource get() {
      return Preconditions.checkNotNull(appComponent.getCameraSession(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Serves OwlrServiceManager from appComponent.getServiceManager().
   */
  private static class OwlrServiceManagerProvider implements Provider<OwlrServiceManager> {
    private final AppComponent2 appComponent;

    OwlrServiceManagerProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public OwlrServiceManager get() {
      return Preconditions.checkNotNull(appComponent.getServiceManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Serves UserPreferences from appComponent.getStore().
   */
  private static class UserPreferencesProvider implements Provider<UserPreferences> {
    private final AppComponent2 appComponent;

    UserPreferencesProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserPreferences get() {
      return Preconditions.checkNotNull(appComponent.getStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Serves AppPreferences from appComponent.getActions().
   */
  private static class AppPreferencesProvider implements Provider<AppPreferences> {
    private final AppComponent2 appComponent;

    AppPreferencesProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppPreferences get() {
      return Preconditions.checkNotNull(appComponent.getActions(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Serves HttpClientConfigurer from appComponent.getAppState().
   */
  private static class HttpClientConfigurerProvider implements Provider<HttpClientConfigurer> {
    private final AppComponent2 appComponent;

    HttpClientConfigurerProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public HttpClientConfigurer get() {
      return Preconditions.checkNotNull(appComponent.getAppState(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Serves the BriteDatabase from appComponent.getRetrofit().
   */
  private static class SquareBusProvider implements Provider<com.squareup.sqlbrite.BriteDatabase> {
    private final AppComponent2 appComponent;

    SquareBusProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.squareup.sqlbrite.BriteDatabase get() {
      return Preconditions.checkNotNull(appComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Serves Database from appComponent.getFileStore().
   */
  private static class DatabaseProvider implements Provider<Database> {
    private final AppComponent2 appComponent;

    DatabaseProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Database get() {
      return Preconditions.checkNotNull(appComponent.getFileStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Serves AnalyticsTracker from appComponent.getAnalytics().
   */
  private static class AnalyticsTrackerProvider implements Provider<AnalyticsTracker> {
    private final AppComponent2 appComponent;

    AnalyticsTrackerProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AnalyticsTracker get() {
      return Preconditions.checkNotNull(appComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Serves WorldCameraManager from appComponent.getConnectionManager(); this is the one app-level
   * provider that also feeds a screen object, the main controller.
   */
  private static class WorldCameraManagerProvider implements Provider<WorldCameraManager> {
    private final AppComponent2 appComponent;

    WorldCameraManagerProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public WorldCameraManager get() {
      return Preconditions.checkNotNull(appComponent.getConnectionManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Serves NetworkMonitor from appComponent.getNetworkState().
   */
  private static class NetworkMonitorProvider implements Provider<NetworkMonitor> {
    private final AppComponent2 appComponent;

    NetworkMonitorProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public NetworkMonitor get() {
      return Preconditions.checkNotNull(appComponent.getNetworkState(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Serves CameraScriptPlayer from appComponent.getScriptPlayer().
   */
  private static class CameraScriptPlayerProvider implements Provider<CameraScriptPlayer> {
    private final AppComponent2 appComponent;

    CameraScriptPlayerProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CameraScriptPlayer get() {
      return Preconditions.checkNotNull(appComponent.getScriptPlayer(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Serves CameraFacade from appComponent.getCameraController().
   */
  private static class CameraFacadeProvider implements Provider<CameraFacade> {
    private final AppComponent2 appComponent;

    CameraFacadeProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CameraFacade get() {
      return Preconditions.checkNotNull(appComponent.getCameraController(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Serves CameraScriptFinder from appComponent.getScriptFinder().
   */
  private static class CameraScriptFinderProvider implements Provider<CameraScriptFinder> {
    private final AppComponent2 appComponent;

    CameraScriptFinderProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CameraScriptFinder get() {
      return Preconditions.checkNotNull(appComponent.getScriptFinder(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Serves ConfigureCameraQueue from appComponent.getCameraRepository().
   */
  private static class ConfigureCameraQueueProvider implements Provider<ConfigureCameraQueue> {
    private final AppComponent2 appComponent;

    ConfigureCameraQueueProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ConfigureCameraQueue get() {
      return Preconditions.checkNotNull(appComponent.getCameraRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Serves CameraServiceApi from appComponent.getEventManager().
   */
  private static class CameraServiceApiProvider implements Provider<CameraServiceApi> {
    private final AppComponent2 appComponent;

    CameraServiceApiProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CameraServiceApi get() {
      return Preconditions.checkNotNull(appComponent.getEventManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Serves CameraSettingsRepository from appComponent.getDeviceManager().
   */
  private static class CameraSettingsRepositoryProvider implements Provider<CameraSettingsRepository> {
    private final AppComponent2 appComponent;

    CameraSettingsRepositoryProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CameraSettingsRepository get() {
      return Preconditions.checkNotNull(appComponent.getDeviceManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Serves AppRating from appComponent.getSessionManager().
   */
  private static class AppRatingProvider implements Provider<AppRating> {
    private final AppComponent2 appComponent;

    AppRatingProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppRating get() {
      return Preconditions.checkNotNull(appComponent.getSessionManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Serves RemoteConfigManager from appComponent.getAppSettings().
   */
  private static class RemoteConfigManagerProvider implements Provider<RemoteConfigManager> {
    private final AppComponent2 appComponent;

    RemoteConfigManagerProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RemoteConfigManager get() {
      return Preconditions.checkNotNull(appComponent.getAppSettings(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Serves FirebaseCameraRepository from appComponent.getFirebaseService().
   */
  private static class FirebaseCameraRepositoryProvider implements Provider<FirebaseCameraRepository> {
    private final AppComponent2 appComponent;

    FirebaseCameraRepositoryProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FirebaseCameraRepository get() {
      return Preconditions.checkNotNull(appComponent.getFirebaseService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Serves CameraConfigLoader from appComponent.getCameraManager().
   */
  private static class CameraConfigLoaderProvider implements Provider<CameraConfigLoader> {
    private final AppComponent2 appComponent;

    CameraConfigLoaderProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CameraConfigLoader get() {
      return Preconditions.checkNotNull(appComponent.getCameraManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
