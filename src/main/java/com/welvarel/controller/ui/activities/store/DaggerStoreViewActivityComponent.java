/*
 * Assembles the store screen's dependencies. The Builder takes an AppComponent and a
 * StoreViewModule; build checks both, and the constructor runs initialize. initialize wraps each
 * app-wide object in an adapter Provider that asks the AppComponent on every call, and creates the
 * screen-level providers from the module. ActivityExtras, ActivityState, ActivityNavigator,
 * ToolbarController, CustomTabsLauncher and StoreController are memoized through DoubleCheck, so
 * getters and injection see one instance of each per component. accept passes a StoreViewActivity
 * to a members injector that fills it from four of these providers.
 */
package com.welvarel.controller.ui.activities.store;

import android.app.Activity;
import android.app.Application;

import com.welvarel.analytics.AnalyticsTracker;
import com.welvarel.app.ApplicationMetadata;
import com.welvarel.app.AppRating;
import com.welvarel.app.FeatureFlags;
import com.welvarel.app.HttpClientConfigurer;
import com.welvarel.app.RemoteConfigManager;
import com.welvarel.app.preferences.AppPreferences;
import com.welvarel.app.preferences.UserPreferences;
import com.welvarel.injection.AppComponent;
import com.welvarel.discovery.NetworkMonitor;
import com.welvarel.firebase.FirebaseCameraRepository;
import com.welvarel.io.browser.CustomTabsLauncher;
import com.welvarel.io.browser.CustomTabsLauncherFactory;
import com.welvarel.io.cameras.CameraFacade;
import com.welvarel.io.cameras.CameraScriptFinder;
import com.welvarel.io.cameras.CameraScriptPlayer;
import com.welvarel.io.cameras.ConfigureCameraQueue;
import com.welvarel.io.db.Database;
import com.welvarel.io.feedback.FeedbackSubmitter;
import com.welvarel.io.feedback.UserDataSource;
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
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerStoreViewActivityComponent implements StoreViewActivityComponent {
  /**
   * App-wide objects: each of these fields holds one of the adapter classes at the end of this
   * file, which forwards to the AppComponent and caches nothing, so every get reaches that
   * component again.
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
   * Holds the sqlbrite BriteDatabase returned by the AppComponent's getRetrofit.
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
   * From here on the providers are built from the StoreViewModule, from one another, or from no
   * input at all, instead of from the AppComponent.
   */
  private Provider<Activity> activityProvider;

  private Provider<ActivityExtras> activityExtrasProvider;

  private Provider<ActivityState> activityStateProvider;

  private Provider<ActivityNavigator> activityNavigatorProvider;

  private Provider<ToolbarController> toolbarControllerProvider;

  /**
   * Not memoized; each get reads the module again, which always yields the same value because the
   * module stores the color in a final field.
   */
  private Provider<Integer> toolbarColorProvider;

  private Provider<CustomTabsLauncher> customTabsLauncherProvider;

  /**
   * Memoized like the other screen objects, so repeated injection gets one StoreController per
   * component.
   */
  private Provider<StoreController> storeControllerProvider;

  /**
   * Runs during accept and fills the activity's fields from four providers built in initialize.
   */
  private MembersInjector<StoreViewActivity> storeViewActivityMembersInjector;

  /**
   * Only build reaches this, after both inputs were checked; the assert runs only when the JVM has
   * assertions enabled.
   */
  private DaggerStoreViewActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Starting point: call appComponent and storeViewModule on the result, then build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each field is passed to later factories as soon as it is assigned, so a
   * provider must exist before any factory that takes it; for example, moving
   * activityNavigatorProvider below toolbarControllerProvider would hand ToolbarControllerFactory
   * a null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The adapters only keep the AppComponent reference; nothing is fetched from it here, so a
    // null result first shows up when a getter or the injector calls get.
    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    this.featureFlagsProvider = new AppInfoProvider(builder.appComponent);

    this.applicationMetadataProvider = new AppStateProvider(builder.appComponent);

    this.feedbackSubmitterProvider = new DeviceProvider(builder.appComponent);

    this.userDataSourceProvider = new DeviceInfoProvider(builder.appComponent);

    this.serviceManagerProvider = new ServiceManagerProvider(builder.appComponent);

    this.userPreferencesProvider = new AppConfigProvider(builder.appComponent);

    this.appPreferencesProvider = new AppSettingsProvider(builder.appComponent);

    this.httpClientConfigurerProvider = new AppServiceProvider(builder.appComponent);

    this.squareBusProvider = new SquareProvider(builder.appComponent);

    this.databaseProvider = new StorageProvider(builder.appComponent);

    this.analyticsTrackerProvider = new AnalyticsProvider(builder.appComponent);

    this.worldCameraManagerProvider = new ManagerPoolProvider(builder.appComponent);

    this.networkMonitorProvider = new ConfigProvider(builder.appComponent);

    this.cameraScriptPlayerProvider = new CameraPlayerProvider(builder.appComponent);

    this.cameraFacadeProvider = new CameraScriptProvider(builder.appComponent);

    this.cameraScriptFinderProvider = new CameraFinderProvider(builder.appComponent);

    this.configureCameraQueueProvider = new CameraProvider(builder.appComponent);

    this.cameraServiceApiProvider = new CameraManagerProvider(builder.appComponent);

    this.cameraSettingsRepositoryProvider = new ManagerAccessProvider(builder.appComponent);

    this.appRatingProvider = new AppProvider(builder.appComponent);

    this.remoteConfigManagerProvider = new AppPreferencesProvider(builder.appComponent);

    this.firebaseCameraRepositoryProvider = new FirebaseProvider(builder.appComponent);

    this.cameraConfigLoaderProvider = new ManagerProvider(builder.appComponent);

    // Left unwrapped because the module returns its stored activity each time, so every call
    // already yields the same object.
    this.activityProvider = ActivityProvider.create(builder.storeViewModule);

    // DoubleCheck.provider memoizes with thread-safe double-checked locking: the first get builds
    // the ActivityExtras through the factory, and every later get on this component returns that
    // stored instance.
    this.activityExtrasProvider =
        dagger.internal.DoubleCheck.provider(ActivityExtrasFactory.create(activityProvider));

    // ActivityStateFactory takes no inputs; the memoized ActivityState is reached only through
    // getActivityModule.
    this.activityStateProvider = dagger.internal.DoubleCheck.provider(ActivityStateFactory.create());

    this.activityNavigatorProvider =
        dagger.internal.DoubleCheck.provider(ActivityNavigatorFactory.create(activityProvider));

    // Built after activityNavigatorProvider because it consumes it; since that provider is
    // memoized, any navigator the toolbar controller obtains is the one getDialogComponent
    // returns.
    this.toolbarControllerProvider =
        dagger.internal.DoubleCheck.provider(ToolbarControllerFactory.create(activityNavigatorProvider));

    // Plain module read for the color; StoreControllerFactory is its only consumer in this file.
    this.toolbarColorProvider = ToolbarColorProvider.create(builder.storeViewModule);

    // Memoized, and created from the same activity provider as ActivityExtras and
    // ActivityNavigator.
    this.customTabsLauncherProvider =
        dagger.internal.DoubleCheck.provider(CustomTabsLauncherFactory.create(activityProvider));

    // MembersInjectors.noOp supplies an injector that does nothing, so the StoreController gets no
    // field injection after construction and depends only on the color, navigator and custom tabs
    // launcher providers.
    this.storeControllerProvider =
        dagger.internal.DoubleCheck.provider(
            StoreControllerFactory.create(
                dagger.internal.MembersInjectors.noOp(), toolbarColorProvider, activityNavigatorProvider, customTabsLauncherProvider));

    // Built last because it needs four of the screen providers above; accept is the only place
    // that runs it.
    this.storeViewActivityMembersInjector =
        StoreViewActivityMembersInjector.create(
            activityExtrasProvider,
            toolbarControllerProvider,
            activityNavigatorProvider,
            storeControllerProvider);
  }

  /**
   * This getter and the ones down to getCameraManager forward to an app-wide adapter, so each call
   * asks the AppComponent again and a null from it becomes a NullPointerException.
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

  @Override
  public com.squareup.sqlbrite.BriteDatabase getRetrofit() {
    return squareBusProvider.get();
  }

  @Override
  public Database getFileStore() {
    // The Database type, distinct from the BriteDatabase behind getRetrofit; both come straight
    // from the AppComponent.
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
   * Returns the activity stored in the StoreViewModule, the same object on every call.
   */
  @Override
  public Activity getActivity() {
    return activityProvider.get();
  }

  /**
   * Memoized: the same ActivityState for the life of this component.
   */
  @Override
  public ActivityState getActivityModule() {
    return activityStateProvider.get();
  }

  /**
   * Memoized per component, like getDialogComponent; repeated calls return one ToolbarController.
   */
  @Override
  public ToolbarController getScreenComponent() {
    return toolbarControllerProvider.get();
  }

  /**
   * Same memoized instance that activityNavigatorProvider serves to every factory it was given to
   * above.
   */
  @Override
  public ActivityNavigator getDialogComponent() {
    return activityNavigatorProvider.get();
  }

  /**
   * Must run before code in the activity reads its injected fields; a second call draws from the
   * same providers, so memoized objects come back unchanged.
   */
  @Override
  public void accept(StoreViewActivity activity) {
    storeViewActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the two inputs; only builder() can create one because the constructor is private.
   */
  public static final class Builder {
    private StoreViewModule storeViewModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Each call makes a new component with its own memoized objects, so two builds from one
     * Builder do not share an ActivityNavigator or StoreController.
     */
    public StoreViewActivityComponent build() {
      // Example: builder().appComponent(c).build() stops here with IllegalStateException and the
      // message com.welvarel.controller.ui.activities.store.StoreViewModule must be set.
      if (storeViewModule == null) {
        throw new IllegalStateException(StoreViewModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Hands itself to the constructor, which passes the two references into providers during
      // initialize.
      return new DaggerStoreViewActivityComponent(this);
    }

    public Builder storeViewModule(StoreViewModule storeViewModule) {
      // checkNotNull throws NullPointerException at once, so build's null checks only catch a
      // setter that was never called; calling a setter twice keeps the last value.
      this.storeViewModule = Preconditions.checkNotNull(storeViewModule);
      return this;
    }

    /**
     * Same rule as storeViewModule: a null is refused here, and this AppComponent backs every
     * app-wide getter of the component.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each adapter class from here to the end holds the AppComponent, calls one of its methods on
   * every get, and throws NullPointerException with the message when that method returns null;
   * none caches its result.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    /**
     * No null check: build has already rejected a missing AppComponent, and every adapter is
     * created only in initialize.
     */
    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.getApplication(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppInfoProvider implements Provider<FeatureFlags> {
    private final AppComponent appComponent;

    AppInfoProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FeatureFlags get() {
      return Preconditions.checkNotNull(
          appComponent.getAppProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppStateProvider implements Provider<ApplicationMetadata> {
    private final AppComponent appComponent;

    AppStateProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ApplicationMetadata get() {
      return Preconditions.checkNotNull(
          appComponent.getAppService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DeviceProvider implements Provider<FeedbackSubmitter> {
    private final AppComponent appComponent;

    DeviceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FeedbackSubmitter get() {
      return Preconditions.checkNotNull(
          appComponent.getCameraSessions(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DeviceInfoProvider implements Provider<UserDataSource> {
    private final AppComponent appComponent;

    DeviceInfoProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserDataSource get() {
      return Preconditions.checkNotNull(
          appComponent.getCameraSession(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ServiceManagerProvider implements Provider<OwlrServiceManager> {
    private final AppComponent appComponent;

    ServiceManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public OwlrServiceManager get() {
      return Preconditions.checkNotNull(
          appComponent.getServiceManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppConfigProvider implements Provider<UserPreferences> {
    private final AppComponent appComponent;

    AppConfigProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserPreferences get() {
      return Preconditions.checkNotNull(
          appComponent.getStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppSettingsProvider implements Provider<AppPreferences> {
    private final AppComponent appComponent;

    AppSettingsProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppPreferences get() {
      return Preconditions.checkNotNull(
          appComponent.getActions(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppServiceProvider implements Provider<HttpClientConfigurer> {
    private final AppComponent appComponent;

    AppServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public HttpClientConfigurer get() {
      return Preconditions.checkNotNull(
          appComponent.getAppState(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SquareProvider implements Provider<com.squareup.sqlbrite.BriteDatabase> {
    private final AppComponent appComponent;

    SquareProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.squareup.sqlbrite.BriteDatabase get() {
      return Preconditions.checkNotNull(
          appComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class StorageProvider implements Provider<Database> {
    private final AppComponent appComponent;

    StorageProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Database get() {
      return Preconditions.checkNotNull(
          appComponent.getFileStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AnalyticsProvider implements Provider<AnalyticsTracker> {
    private final AppComponent appComponent;

    AnalyticsProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AnalyticsTracker get() {
      return Preconditions.checkNotNull(
          appComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ManagerPoolProvider implements Provider<WorldCameraManager> {
    private final AppComponent appComponent;

    ManagerPoolProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public WorldCameraManager get() {
      return Preconditions.checkNotNull(
          appComponent.getConnectionManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads on every get, so a change in the NetworkMonitor the AppComponent returns is seen on the
   * next call.
   */
  private static class ConfigProvider implements Provider<NetworkMonitor> {
    private final AppComponent appComponent;

    ConfigProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public NetworkMonitor get() {
      return Preconditions.checkNotNull(
          appComponent.getNetworkState(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CameraPlayerProvider implements Provider<CameraScriptPlayer> {
    private final AppComponent appComponent;

    CameraPlayerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CameraScriptPlayer get() {
      return Preconditions.checkNotNull(
          appComponent.getScriptPlayer(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CameraScriptProvider implements Provider<CameraFacade> {
    private final AppComponent appComponent;

    CameraScriptProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CameraFacade get() {
      return Preconditions.checkNotNull(
          appComponent.getCameraController(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CameraFinderProvider implements Provider<CameraScriptFinder> {
    private final AppComponent appComponent;

    CameraFinderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CameraScriptFinder get() {
      return Preconditions.checkNotNull(
          appComponent.getScriptFinder(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CameraProvider implements Provider<ConfigureCameraQueue> {
    private final AppComponent appComponent;

    CameraProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ConfigureCameraQueue get() {
      // If getCameraRepository returns null, the exception surfaces at the first
      // getCameraRepository call on this component, not when the component is built.
      return Preconditions.checkNotNull(
          appComponent.getCameraRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CameraManagerProvider implements Provider<CameraServiceApi> {
    private final AppComponent appComponent;

    CameraManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CameraServiceApi get() {
      return Preconditions.checkNotNull(
          appComponent.getEventManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ManagerAccessProvider
      implements Provider<CameraSettingsRepository> {
    private final AppComponent appComponent;

    ManagerAccessProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CameraSettingsRepository get() {
      return Preconditions.checkNotNull(
          appComponent.getDeviceManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds getSessionManager with the AppRating the AppComponent returns on that call.
   */
  private static class AppProvider implements Provider<AppRating> {
    private final AppComponent appComponent;

    AppProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppRating get() {
      return Preconditions.checkNotNull(
          appComponent.getSessionManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppPreferencesProvider implements Provider<RemoteConfigManager> {
    private final AppComponent appComponent;

    AppPreferencesProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RemoteConfigManager get() {
      return Preconditions.checkNotNull(
          appComponent.getAppSettings(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Kept for the component's lifetime, while the FirebaseCameraRepository itself is fetched from
   * the AppComponent anew on each get.
   */
  private static class FirebaseProvider
      implements Provider<FirebaseCameraRepository> {
    private final AppComponent appComponent;

    FirebaseProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FirebaseCameraRepository get() {
      return Preconditions.checkNotNull(
          appComponent.getFirebaseService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Last adapter; feeds getCameraManager with the CameraConfigLoader the AppComponent gives on
   * that call.
   */
  private static class ManagerProvider implements Provider<CameraConfigLoader> {
    private final AppComponent appComponent;

    ManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CameraConfigLoader get() {
      return Preconditions.checkNotNull(
          appComponent.getCameraManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
