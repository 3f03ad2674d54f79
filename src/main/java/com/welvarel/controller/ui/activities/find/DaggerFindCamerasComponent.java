/*
 * Builds the object graph for the find-cameras screen from a FindCamerasModule and an
 * AppComponent2, both of which the Builder requires before it will construct the component. The
 * initialize method creates one Provider per binding. Application-wide objects are forwarded from
 * AppComponent2 by small provider classes that call its getter on every get() and reject a null
 * result. Activity-bound objects (the activity, its extras, state, navigator, toolbar controller
 * and FindCameraController) are wrapped in DoubleCheck, so each is built once per component and
 * then shared. The getters expose these providers, and inject and accept push the values into a
 * NetworkStateLayout or a FindCamerasActivity.
 */
package com.welvarel.controller.ui.activities.find;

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
import com.welvarel.controller.ui.views.NetworkStateLayout;
import com.welvarel.controller.ui.views.NetworkStateLayoutMembersInjector;
import com.welvarel.discovery.NetworkMonitor;
import com.welvarel.firebase.FirebaseCameraRepository;
import com.welvarel.io.cameras.CameraFacade;
import com.welvarel.io.cameras.CameraScriptFinder;
import com.welvarel.io.cameras.CameraScriptPlayer;
import com.welvarel.io.cameras.ConfigureCameraQueue;
import com.welvarel.io.feedback.FeedbackSubmitter;
import com.welvarel.io.feedback.UserDataSource;
import com.welvarel.io.db.Database;
import com.welvarel.io.managers.CameraConfigLoader;
import com.welvarel.io.managers.CameraServiceApi;
import com.welvarel.io.managers.CameraSettingsRepository;
import com.welvarel.io.managers.OwlrServiceManager;
import com.welvarel.io.managers.WorldCameraManager;
import com.welvarel.ui.activities.ActivityExtras;
import com.welvarel.ui.activities.ActivityExtrasFactory;
import com.welvarel.ui.activities.ActivityNavigator;
import com.welvarel.ui.activities.ActivityNavigatorFactory;
import com.welvarel.ui.activities.ToolbarController;
import com.welvarel.ui.activities.ToolbarControllerFactory;
import com.welvarel.ui.activities.a.ActivityState;
import com.welvarel.ui.activities.a.ActivityStateFactory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Instances come only from Builder.build, because the constructor is private, so every instance
 * has both inputs set and initialize has already run.
 */
public final class DaggerFindCamerasComponent implements FindCamerasComponent {
  private Provider<Application> applicationProvider;

  private Provider<FeatureFlags> featureFlagsProvider;

  private Provider<ApplicationMetadata> applicationMetadataProvider;

  private Provider<FeedbackSubmitter> feedbackSubmitterProvider;

  private Provider<UserDataSource> userDataSourceProvider;

  private Provider<OwlrServiceManager> owlrServiceManagerProvider;

  private Provider<UserPreferences> userPreferencesProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<HttpClientConfigurer> httpClientConfigurerProvider;

  /**
   * Holds the BriteDatabase that AppComponent2 hands out through getRetrofit; here and in several
   * other bindings the getter name does not match the returned type, and the provider classes at
   * the bottom hold that mapping.
   */
  private Provider<com.squareup.sqlbrite.BriteDatabase> squareBusProvider;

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
   * Scoped provider of the screen's activity; the extras, navigator, toolbar controller and
   * FindCameraController providers all read from it, so they all see the same Activity object.
   */
  private Provider<Activity> activityProvider;

  private Provider<ActivityExtras> activityExtrasProvider;

  private Provider<ActivityState> activityStateProvider;

  private Provider<ActivityNavigator> activityNavigatorProvider;

  private Provider<ToolbarController> toolbarControllerProvider;

  /**
   * Not scoped: each inject call pulls a NetworkMonitor from AppComponent2 again instead of
   * reusing one cached in this component.
   */
  private MembersInjector<NetworkStateLayout> networkStateLayoutMembersInjector;

  /**
   * Scoped so the FindCamerasActivity and any other consumer of this component share one
   * controller instead of getting a fresh one per request.
   */
  private Provider<FindCameraController> findCameraControllerProvider;

  private MembersInjector<FindCamerasActivity> findCamerasActivityMembersInjector;

  /**
   * The assert only runs when assertions are enabled; build already rejects missing inputs, so
   * this is a second guard and not the real check.
   */
  private DaggerFindCamerasComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here because each factory captures the Provider object it is handed at this
   * moment. Every field a factory depends on must already be assigned above it; moving, say, the
   * activity line below the extras line would pass null into ActivityExtrasFactory.
   */
  private void initialize(final Builder builder) {

    // The forwarding providers only keep the AppComponent2 reference; nothing is fetched from it
    // until get is called, so building this component does not trigger work in the parent.
    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    this.featureFlagsProvider = new FeatureFlagsProvider(builder.appComponent);

    this.applicationMetadataProvider = new ApplicationMetadataProvider(builder.appComponent);

    this.feedbackSubmitterProvider = new FeedbackSubmitterProvider(builder.appComponent);

    this.userDataSourceProvider = new UserDataSourceProvider(builder.appComponent);

    this.owlrServiceManagerProvider = new OwlrServiceManagerProvider(builder.appComponent);

    this.userPreferencesProvider = new UserPreferencesProvider(builder.appComponent);

    this.appPreferencesProvider = new AppPreferencesProvider(builder.appComponent);

    this.httpClientConfigurerProvider = new HttpClientConfigurerProvider(builder.appComponent);

    this.squareBusProvider = new SquareBusProvider(builder.appComponent);

    this.databaseProvider = new DatabaseProvider(builder.appComponent);

    this.analyticsTrackerProvider = new AnalyticsTrackerProvider(builder.appComponent);

    this.worldCameraManagerProvider = new WorldCameraManagerProvider(builder.appComponent);

    this.networkMonitorProvider = new NetworkMonitorProvider(builder.appComponent);

    this.cameraScriptPlayerProvider = new CameraScriptPlayerProvider(builder.appComponent);

    this.cameraFacadeProvider = new CameraFacadeProvider(builder.appComponent);

    this.cameraScriptFinderProvider = new CameraScriptFinderProvider(builder.appComponent);

    this.configureCameraQueueProvider = new ConfigureCameraQueueProvider(builder.appComponent);

    this.cameraServiceApiProvider = new CameraServiceApiProvider(builder.appComponent);

    this.cameraSettingsRepositoryProvider =
        new CameraSettingsRepositoryProvider(builder.appComponent);

    this.appRatingProvider = new AppRatingProvider(builder.appComponent);

    this.remoteConfigManagerProvider = new RemoteConfigManagerProvider(builder.appComponent);

    this.firebaseCameraRepositoryProvider =
        new FirebaseCameraRepositoryProvider(builder.appComponent);

    this.cameraConfigLoaderProvider = new CameraConfigLoaderProvider(builder.appComponent);

    // DoubleCheck wraps each factory so its instance is created once per component
    this.activityProvider =
        dagger.internal.DoubleCheck.provider(FindCamerasModuleActivityFactory.create(builder.findCamerasModule));

    // Built from the scoped activityProvider, so the extras always belong to the same Activity
    // this component was created for.
    this.activityExtrasProvider =
        dagger.internal.DoubleCheck.provider(ActivityExtrasFactory.create(activityProvider));

    // ActivityStateFactory takes no inputs, so the state does not depend on the activity;
    // DoubleCheck still limits it to one instance per component.
    this.activityStateProvider =
        dagger.internal.DoubleCheck.provider(ActivityStateFactory.create());

    this.activityNavigatorProvider =
        dagger.internal.DoubleCheck.provider(ActivityNavigatorFactory.create(activityProvider));

    // Depends on the navigator, which is why activityNavigatorProvider is assigned first; both are
    // scoped, so the toolbar controller and getDialogComponent see the same navigator.
    this.toolbarControllerProvider =
        dagger.internal.DoubleCheck.provider(ToolbarControllerFactory.create(activityNavigatorProvider));

    this.networkStateLayoutMembersInjector =
        NetworkStateLayoutMembersInjector.create(networkMonitorProvider);

    // MembersInjectors.noOp means the controller gets nothing beyond its constructor arguments.
    // The seven providers passed here mix scoped activity objects with unscoped app-level ones,
    // but since the whole factory sits inside DoubleCheck, they are read only once, on the first
    // get.
    this.findCameraControllerProvider =
        dagger.internal.DoubleCheck.provider(
            FindCameraControllerFactory.create(
                MembersInjectors.<FindCameraController>noOp(),
                activityProvider,
                networkMonitorProvider,
                activityNavigatorProvider,
                toolbarControllerProvider,
                analyticsTrackerProvider,
                cameraServiceApiProvider,
                userPreferencesProvider));

    // Receives the scoped providers, so the controller and toolbar controller put into the
    // activity are the same objects that getScreenComponent and the other consumers of this
    // component return.
    this.findCamerasActivityMembersInjector =
        FindCamerasActivityMembersInjector.create(
            activityExtrasProvider, findCameraControllerProvider, toolbarControllerProvider);
  }

  /**
   * Each app-level getter below goes through a forwarding provider, so a null from the matching
   * AppComponent2 method surfaces here as a NullPointerException rather than as a null return.
   */
  @Override
  public android.app.Application getApplication() {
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
    return owlrServiceManagerProvider.get();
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
   * Returns the BriteDatabase even though the method is named getRetrofit, mirroring the name used
   * on AppComponent2.
   */
  @Override
  public com.squareup.sqlbrite.BriteDatabase getRetrofit() {
    return squareBusProvider.get();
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
   * Scoped: repeated calls return the same Activity that FindCamerasModule supplied on the first
   * call.
   */
  @Override
  public Activity getActivity() {
    return activityProvider.get();
  }

  @Override
  public ActivityState getActivityModule() {
    return activityStateProvider.get();
  }

  /**
   * getScreenComponent returns the ToolbarController and getDialogComponent the ActivityNavigator;
   * the names come from the interface, and the types are what matter to callers.
   */
  @Override
  public ToolbarController getScreenComponent() {
    return toolbarControllerProvider.get();
  }

  @Override
  public ActivityNavigator getDialogComponent() {
    return activityNavigatorProvider.get();
  }

  /**
   * Each call writes the NetworkStateLayout's injected members again, using a NetworkMonitor
   * fetched fresh from AppComponent2.
   */
  @Override
  public void inject(NetworkStateLayout networkStateLayout) {
    networkStateLayoutMembersInjector.injectMembers(networkStateLayout);
  }

  /**
   * Delegates to FindCamerasActivityMembersInjector, which throws NullPointerException for a null
   * activity before touching any provider.
   */
  @Override
  public void accept(FindCamerasActivity activity) {
    findCamerasActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Both setters must be called before build. Each setter rejects null at once through
   * checkNotNull, and calling one twice keeps only the last value.
   */
  public static final class Builder {
    private FindCamerasModule findCamerasModule;

    private com.welvarel.di.AppComponent2 appComponent;

    private Builder() {}

    /**
     * The checks run in the order module first, then app component. If neither was set, the
     * exception names FindCamerasModule; if only the module was set, it names AppComponent2.
     */
    public FindCamerasComponent build() {
      if (findCamerasModule == null) {
        throw new IllegalStateException(
            FindCamerasModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            com.welvarel.di.AppComponent2.class.getCanonicalName() + " must be set");
      }
      return new DaggerFindCamerasComponent(this);
    }

    public Builder findCamerasModule(FindCamerasModule findCamerasModule) {
      this.findCamerasModule = Preconditions.checkNotNull(findCamerasModule);
      return this;
    }

    public Builder appComponent(com.welvarel.di.AppComponent2 appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * This class and every provider class after it follow one pattern: hold the AppComponent2, call
   * exactly one of its getters on each get, cache nothing, and throw NullPointerException when
   * that getter returns null.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final com.welvarel.di.AppComponent2 appComponent;

    ApplicationProvider(com.welvarel.di.AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.getApplication(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class FeatureFlagsProvider implements Provider<FeatureFlags> {
    private final com.welvarel.di.AppComponent2 appComponent;

    FeatureFlagsProvider(com.welvarel.di.AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FeatureFlags get() {
      return Preconditions.checkNotNull(appComponent.getAppProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationMetadataProvider implements Provider<ApplicationMetadata> {
    private final com.welvarel.di.AppComponent2 appComponent;

    ApplicationMetadataProvider(com.welvarel.di.AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ApplicationMetadata get() {
      return Preconditions.checkNotNull(appComponent.getAppService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class FeedbackSubmitterProvider implements Provider<FeedbackSubmitter> {
    private final com.welvarel.di.AppComponent2 appComponent;

    FeedbackSubmitterProvider(com.welvarel.di.AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FeedbackSubmitter get() {
      return Preconditions.checkNotNull(appComponent.getCameraSessions(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class UserDataSourceProvider implements Provider<UserDataSource> {
    private final com.welvarel.di.AppComponent2 appComponent;

    UserDataSourceProvider(com.welvarel.di.AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserDataSource get() {
      return Preconditions.checkNotNull(appComponent.getCameraSession(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class OwlrServiceManagerProvider implements Provider<OwlrServiceManager> {
    private final com.welvarel.di.AppComponent2 appComponent;

    OwlrServiceManagerProvider(com.welvarel.di.AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public OwlrServiceManager get() {
      return Preconditions.checkNotNull(appComponent.getServiceManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class UserPreferencesProvider implements Provider<UserPreferences> {
    private final com.welvarel.di.AppComponent2 appComponent;

    UserPreferencesProvider(com.welvarel.di.AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserPreferences get() {
      return Preconditions.checkNotNull(appComponent.getStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppPreferencesProvider implements Provider<AppPreferences> {
    private final com.welvarel.di.AppComponent2 appComponent;

    AppPreferencesProvider(com.welvarel.di.AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppPreferences get() {
      return Preconditions.checkNotNull(appComponent.getActions(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class HttpClientConfigurerProvider implements Provider<HttpClientConfigurer> {
    private final com.welvarel.di.AppComponent2 appComponent;

    HttpClientConfigurerProvider(com.welvarel.di.AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public HttpClientConfigurer get() {
      return Preconditions.checkNotNull(appComponent.getAppState(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Asks AppComponent2.getRetrofit for the BriteDatabase; the class name does not match the type
   * it serves.
   */
  private static class SquareBusProvider implements Provider<com.squareup.sqlbrite.BriteDatabase> {
    private final com.welvarel.di.AppComponent2 appComponent;

    SquareBusProvider(com.welvarel.di.AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.squareup.sqlbrite.BriteDatabase get() {
      return Preconditions.checkNotNull(appComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Asks AppComponent2.getFileStore for the Database; the getter name and the type differ, so look
   * at the call here when tracing where a binding comes from.
   */
  private static class DatabaseProvider implements Provider<Database> {
    private final com.welvarel.di.AppComponent2 appComponent;

    DatabaseProvider(com.welvarel.di.AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Database get() {
      return Preconditions.checkNotNull(appComponent.getFileStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AnalyticsTrackerProvider implements Provider<AnalyticsTracker> {
    private final com.welvarel.di.AppComponent2 appComponent;

    AnalyticsTrackerProvider(com.welvarel.di.AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AnalyticsTracker get() {
      return Preconditions.checkNotNull(appComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class WorldCameraManagerProvider implements Provider<WorldCameraManager> {
    private final com.welvarel.di.AppComponent2 appComponent;

    WorldCameraManagerProvider(com.welvarel.di.AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public WorldCameraManager get() {
      return Preconditions.checkNotNull(appComponent.getConnectionManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class NetworkMonitorProvider implements Provider<NetworkMonitor> {
    private final com.welvarel.di.AppComponent2 appComponent;

    NetworkMonitorProvider(com.welvarel.di.AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public NetworkMonitor get() {
      return Preconditions.checkNotNull(appComponent.getNetworkState(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CameraScriptPlayerProvider implements Provider<CameraScriptPlayer> {
    private final com.welvarel.di.AppComponent2 appComponent;

    CameraScriptPlayerProvider(com.welvarel.di.AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CameraScriptPlayer get() {
      return Preconditions.checkNotNull(appComponent.getScriptPlayer(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CameraFacadeProvider implements Provider<CameraFacade> {
    private final com.welvarel.di.AppComponent2 appComponent;

    CameraFacadeProvider(com.welvarel.di.AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CameraFacade get() {
      return Preconditions.checkNotNull(appComponent.getCameraController(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CameraScriptFinderProvider implements Provider<CameraScriptFinder> {
    private final com.welvarel.di.AppComponent2 appComponent;

    CameraScriptFinderProvider(com.welvarel.di.AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CameraScriptFinder get() {
      return Preconditions.checkNotNull(appComponent.getScriptFinder(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ConfigureCameraQueueProvider implements Provider<ConfigureCameraQueue> {
    private final com.welvarel.di.AppComponent2 appComponent;

    ConfigureCameraQueueProvider(com.welvarel.di.AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ConfigureCameraQueue get() {
      return Preconditions.checkNotNull(appComponent.getCameraRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CameraServiceApiProvider implements Provider<CameraServiceApi> {
    private final com.welvarel.di.AppComponent2 appComponent;

    CameraServiceApiProvider(com.welvarel.di.AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CameraServiceApi get() {
      return Preconditions.checkNotNull(appComponent.getEventManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CameraSettingsRepositoryProvider implements Provider<CameraSettingsRepository> {
    private final com.welvarel.di.AppComponent2 appComponent;

    CameraSettingsRepositoryProvider(com.welvarel.di.AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CameraSettingsRepository get() {
      return Preconditions.checkNotNull(appComponent.getDeviceManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppRatingProvider implements Provider<AppRating> {
    private final com.welvarel.di.AppComponent2 appComponent;

    AppRatingProvider(com.welvarel.di.AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppRating get() {
      return Preconditions.checkNotNull(appComponent.getSessionManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RemoteConfigManagerProvider implements Provider<RemoteConfigManager> {
    private final com.welvarel.di.AppComponent2 appComponent;

    RemoteConfigManagerProvider(com.welvarel.di.AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RemoteConfigManager get() {
      return Preconditions.checkNotNull(appComponent.getAppSettings(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class FirebaseCameraRepositoryProvider implements Provider<FirebaseCameraRepository> {
    private final com.welvarel.di.AppComponent2 appComponent;

    FirebaseCameraRepositoryProvider(com.welvarel.di.AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FirebaseCameraRepository get() {
      return Preconditions.checkNotNull(appComponent.getFirebaseService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CameraConfigLoaderProvider implements Provider<CameraConfigLoader> {
    private final com.welvarel.di.AppComponent2 appComponent;

    CameraConfigLoaderProvider(com.welvarel.di.AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CameraConfigLoader get() {
      return Preconditions.checkNotNull(appComponent.getCameraManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
