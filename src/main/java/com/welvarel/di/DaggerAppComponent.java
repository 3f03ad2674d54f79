/*
 * Builds the application's object graph by wiring Dagger providers by hand: the Builder collects
 * or defaults the modules, the constructor creates every provider once in dependency order, and
 * the public getters and inject methods then read from those fields. Most providers are wrapped in
 * DoubleCheck, so one instance is shared across the graph, while a few unwrapped ones may build
 * fresh objects per request. Dependencies run from the Application and SharedPreferences through
 * the database, network, camera-script and Firebase layers up to the camera facade, the members
 * injectors and the push-to-talk controllers. An analytics subcomponent is built through an inner
 * builder that refuses to build without its module.
 */
package com.welvarel.di;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteOpenHelper;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.welvarel.analytics.AnalyticsComponent;
import com.welvarel.analytics.AnalyticsTracker;
import com.welvarel.analytics.AnalyticsTrackerFactory;
import com.welvarel.app.ActivityTracker;
import com.welvarel.app.ActivityTrackerFactory;
import com.welvarel.app.AppRating;
import com.welvarel.app.AppRatingManagerFactory;
import com.welvarel.app.ApplicationMetadata;
import com.welvarel.app.EnvironmentManagerFactory;
import com.welvarel.app.EnvironmentProvider;
import com.welvarel.app.FeatureFlags;
import com.welvarel.app.HttpClientConfigurer;
import com.welvarel.app.ManifestMetadataFactory;
import com.welvarel.app.OwlrApplication;
import com.welvarel.app.OwlrApplicationMembersInjector;
import com.welvarel.app.PropertiesFeatureFlagsFactory;
import com.welvarel.app.RemoteConfigManager;
import com.welvarel.app.RemoteConfigManagerFactory;
import com.welvarel.app.network.NetworkMonitorFactory;
import com.welvarel.app.preferences.AppPreferences;
import com.welvarel.app.preferences.AppPreferencesFactory;
import com.welvarel.app.preferences.UserPreferences;
import com.welvarel.app.preferences.UserPreferencesFactory;
import com.welvarel.app.services.CameraConfigurator;
import com.welvarel.app.services.ConfigureCameraService;
import com.welvarel.app.services.ConfigureCameraServiceFactory;
import com.welvarel.app.services.ConfigureCameraServiceMembersInjector;
import com.welvarel.camera.HookRegistry;
import com.welvarel.controller.app.OwlrControllerApplication;
import com.welvarel.controller.app.OwlrControllerApplicationInjector;
import com.welvarel.controller.video.brand.AmcrestPushToTalkController;
import com.welvarel.controller.video.brand.AmcrestPushToTalkControllerFactory;
import com.welvarel.controller.video.brand.Foscam89PushToTalkController;
import com.welvarel.controller.video.brand.Foscam89PushToTalkControllerFactory;
import com.welvarel.controller.video.brand.FoscamHDPushToTalkController;
import com.welvarel.controller.video.brand.FoscamHDPushToTalkControllerFactory;
import com.welvarel.controller.video.brand.PushToTalkFactoryProvider;
import com.welvarel.discovery.NetworkMonitor;
import com.welvarel.discovery.di.DiscoveryComponent;
import com.welvarel.io.ApiFactory;
import com.welvarel.io.ApiServiceFactory;
import com.welvarel.io.ApiServiceFactory2;
import com.welvarel.io.AuthenticatorFactory;
import com.welvarel.io.BriteDatabaseFactory;
import com.welvarel.io.ConnectionsMapFactory;
import com.welvarel.io.DataManagerFactory;
import com.welvarel.io.DatabaseErrorHandlerFactory;
import com.welvarel.io.DatabaseNameFactory;
import com.welvarel.io.FirebaseClientFactory;
import com.welvarel.io.FirebaseModule;
import com.welvarel.io.InterceptorFactory;
import com.welvarel.io.MoshiFactory;
import com.welvarel.io.NetworkModule;
import com.welvarel.io.OkHttpClientModule;
import com.welvarel.io.RepositoryFactory;
import com.welvarel.io.RetrofitFactory;
import com.welvarel.io.RetrofitFactory2;
import com.welvarel.io.SchedulerFactory;
import com.welvarel.io.SettingsFactory;
import com.welvarel.io.SqlBriteFactory;
import com.welvarel.io.SqliteOpenHelperFactory;
import com.welvarel.io.api.AppHeadersInterceptor;
import com.welvarel.io.api.AppHeadersInterceptorFactory;
import com.welvarel.io.api.AuthInterceptor;
import com.welvarel.io.api.AuthInterceptorFactory;
import com.welvarel.io.api.IpFetcher;
import com.welvarel.io.api.IpFetcherFactory;
import com.welvarel.io.api.OwlrApi;
import com.welvarel.io.auth.RequestAuthenticator;
import com.welvarel.io.auth.SecureConnectionManager;
import com.welvarel.io.auth.SecureConnectionManagerFactory;
import com.welvarel.io.cameras.AppCameraServiceFactory;
import com.welvarel.io.cameras.AssetCameraScriptManagerFactory;
import com.welvarel.io.cameras.CameraControllerFactory;
import com.welvarel.io.cameras.CameraControllerFactory2;
import com.welvarel.io.cameras.CameraFacade;
import com.welvarel.io.cameras.CameraGatewayFactory;
import com.welvarel.io.cameras.CameraScriptControllerFactory;
import com.welvarel.io.cameras.CameraScriptFinder;
import com.welvarel.io.cameras.CameraScriptFinderFactory;
import com.welvarel.io.cameras.CameraScriptFinderImpl;
import com.welvarel.io.cameras.CameraScriptManager;
import com.welvarel.io.cameras.CameraScriptPlayer;
import com.welvarel.io.cameras.CameraScriptPlayerRegistry;
import com.welvarel.io.cameras.CameraScriptPlayerRegistryFactory;
import com.welvarel.io.cameras.CameraService;
import com.welvarel.io.cameras.CameraServiceFactory;
import com.welvarel.io.cameras.ConfigureCameraQueue;
import com.welvarel.io.cameras.FallbackCameraScriptPlayer;
import com.welvarel.io.cameras.FallbackCameraScriptPlayer2;
import com.welvarel.io.cameras.FoscamCameraScriptPlayer;
import com.welvarel.io.cameras.ManufacturerRoutingPlayer;
import com.welvarel.io.cameras.ManufacturerRoutingPlayerFactory;
import com.welvarel.io.cameras.ScriptedCameraPlayer;
import com.welvarel.io.cameras.AssetCameraScriptManager;
import com.welvarel.io.feedback.AccountUserDataSource;
import com.welvarel.io.feedback.AccountUserDataSourceFactory;
import com.welvarel.io.feedback.DebugInfoFeedbackController;
import com.welvarel.io.feedback.DebugInfoFeedbackControllerFactory;
import com.welvarel.io.feedback.FeedbackApi;
import com.welvarel.io.feedback.FeedbackDebugController;
import com.welvarel.io.feedback.FeedbackSubmitter;
import com.welvarel.io.feedback.FeedbackSubmitterFactory;
import com.welvarel.io.feedback.UserDataSource;
import com.welvarel.io.feedback.UserVoiceFeedbackApi;
import com.welvarel.io.feedback.UserVoiceFeedbackApiFactory;
import com.welvarel.io.db.Database;
import com.welvarel.io.db.DatabaseHelper;
import com.welvarel.io.db.DatabaseHelperFactory;
import com.welvarel.io.db.RxDatabase;
import com.welvarel.io.db.RxDatabaseFactory;
import com.welvarel.io.managers.CameraConfigLoader;
import com.welvarel.io.managers.CameraScriptManagerFactory;
import com.welvarel.io.managers.CameraServiceApi;
import com.welvarel.io.managers.CameraSettingsRepository;
import com.welvarel.io.managers.CredentialsProvider;
import com.welvarel.io.managers.DefaultOwlrServiceManager;
import com.welvarel.io.managers.DiscoveredCameraRepository;
import com.welvarel.io.managers.OwlrDeviceManagerFactory;
import com.welvarel.io.managers.OwlrServiceManager;
import com.welvarel.io.managers.SharedPreferencesCredentialsProvider;
import com.welvarel.io.managers.SharedPreferencesCredentialsProviderFactory;
import com.welvarel.io.managers.WorldCameraManager;
import com.welvarel.firebase.FirebaseCameraRepository;
import com.welvarel.owlrnative.AmcrestPushToTalk;
import com.welvarel.owlrnative.Foscam89PushToTalk;
import com.welvarel.owlrnative.FoscamHDPushToTalk;
import com.welvarel.provider.ProviderClient;
import com.welvarel.video.audio.PushToTalkRecorder;
import com.welvarel.video.audio.PushToTalkRecorderFactory;
import com.welvarel.discovery.DefaultFinderFactory;
import com.welvarel.discovery.PropertyResolver;
import com.welvarel.discovery.ArpMacResolver;

import java.util.Map;

/**
 * A field typed as an interface and assigned through a raw cast holds the very same provider
 * object as the concrete field above it, so, for example, appProvider and appModuleProvider hand
 * out one feature-flags instance. Field names do not always match the type they hold, so go by the
 * generic type.
 */
public final class DaggerAppComponent implements OwlrControllerComponent {
  // Always true, so the null checks on the builder never run.
  private static final boolean assertionsOff;

  /**
   * Comes from the required AppModule and is cached, so every factory below that takes
   * application, and getApplication, see the same Application.
   */
  private javax.inject.Provider<Application> application;

  private javax.inject.Provider<FeatureFlags.PropertiesFeatureFlags> appModuleProvider;

  private javax.inject.Provider<FeatureFlags> appProvider;

  private javax.inject.Provider<ApplicationMetadata.ManifestMetadata> manifestMetadataProvider;

  private javax.inject.Provider<ApplicationMetadata> applicationMetadataProvider;

  private javax.inject.Provider<rx.Scheduler> schedulerProvider;

  private javax.inject.Provider<com.squareup.sqlbrite.SqlBrite> sqlBriteProvider;

  private javax.inject.Provider<DatabaseErrorHandler> databaseErrorHandlerProvider;

  private javax.inject.Provider<DatabaseHelper> databaseHelperProvider;

  private javax.inject.Provider<SQLiteOpenHelper> sqliteOpenHelperProvider;

  /**
   * Holds the BriteDatabase; getRetrofit returns it directly and rxDatabaseProvider wraps it.
   */
  private javax.inject.Provider<com.squareup.sqlbrite.BriteDatabase> squareBusProvider;

  private javax.inject.Provider<RxDatabase> rxDatabaseProvider;

  private javax.inject.Provider<Database> databaseProvider;

  private javax.inject.Provider<AssetManager> assetManagerProvider;

  private javax.inject.Provider<AssetCameraScriptManager> assetCameraScriptManagerProvider;

  private javax.inject.Provider<CameraScriptManager> cameraScriptManagerProvider;

  private javax.inject.Provider<CameraScriptFinderImpl> cameraScriptFinderImplProvider;

  private javax.inject.Provider<CameraScriptFinder> cameraScriptFinderProvider;

  private javax.inject.Provider<DiscoveredCameraRepository> discoveredCameraRepositoryProvider;

  private javax.inject.Provider<CameraServiceApi> cameraServiceApiProvider;

  private javax.inject.Provider<DebugInfoFeedbackController> debugInfoFeedbackControllerProvider;

  private javax.inject.Provider<FeedbackDebugController> feedbackDebugControllerProvider;

  private javax.inject.Provider<UserVoiceFeedbackApi> userVoiceFeedbackApiProvider;

  private javax.inject.Provider<FeedbackApi> feedbackApiProvider;

  private javax.inject.Provider<FeedbackSubmitter> feedbackSubmitterProvider;

  private javax.inject.Provider<AccountUserDataSource> cameraSessionProvider;

  private javax.inject.Provider<UserDataSource> cameraSessionInstance;

  private javax.inject.Provider<com.squareup.moshi.Moshi> moshiProvider;

  private javax.inject.Provider<SharedPreferences> sharedPreferencesProvider;

  private javax.inject.Provider<UserPreferences.UserPreferencesImpl> storeBuilderProvider;

  private javax.inject.Provider<UserPreferences> storeProvider;

  private javax.inject.Provider<AuthInterceptor> authInterceptorProvider;

  private javax.inject.Provider<AppHeadersInterceptor> appHeadersInterceptorProvider;

  /**
   * Holds the HTTP client configurer from AppModule2; it feeds interceptorProvider and is what
   * getAppState returns.
   */
  private javax.inject.Provider<HttpClientConfigurer> appProviderFactory;

  /**
   * Settings derived from the configurer. Each of the three OkHttpClient providers takes this one,
   * so the configurer reaches every client.
   */
  private javax.inject.Provider<NetworkModule.BuilderProvider> interceptorProvider;

  /**
   * This field is one of three separate OkHttpClient providers. This one serves Retrofit and the
   * OwlrApi, apiClientProvider serves the IP fetcher and the camera players, and
   * httpClientProvider backs getHttpClient. Apart from the network module, interceptorProvider is
   * the only input all three share.
   */
  private javax.inject.Provider<okhttp3.OkHttpClient> okHttpProvider;

  private javax.inject.Provider<EnvironmentProvider.EnvironmentManager> environmentManagerProvider;

  private javax.inject.Provider<EnvironmentProvider> environmentProvider;

  private javax.inject.Provider<retrofit2.Retrofit> retrofitProvider;

  private javax.inject.Provider<OwlrApi> networkProvider;

  private javax.inject.Provider<AnalyticsComponent.Builder> analyticsBuilderFactory;

  private javax.inject.Provider<AnalyticsComponent> analyticsBuilderProvider;

  private javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider;

  private javax.inject.Provider<DefaultOwlrServiceManager> serviceManagerFactory;

  private javax.inject.Provider<OwlrServiceManager> serviceManagerProvider;

  private javax.inject.Provider<AppPreferences> actionProvider;

  private javax.inject.Provider<ProviderClient> contextProvider;

  private javax.inject.Provider<SharedPreferencesCredentialsProvider> managerFactory;

  private javax.inject.Provider<CredentialsProvider> managerListProvider;

  private javax.inject.Provider<FirebaseCameraRepository> firebaseProvider;

  private javax.inject.Provider<WorldCameraManager> managerProvider;

  private javax.inject.Provider<ArpMacResolver> arpMacResolverProvider;

  private javax.inject.Provider<PropertyResolver> propertyResolverProvider;

  private javax.inject.Provider<com.welvarel.app.network.NetworkMonitor> appNetworkMonitorProvider;

  private javax.inject.Provider<NetworkMonitor> networkMonitorProvider;

  private javax.inject.Provider<Map<String, RequestAuthenticator>> connectionsMapProvider;

  private javax.inject.Provider<okhttp3.Authenticator> authenticatorProvider;

  private javax.inject.Provider<okhttp3.Interceptor> networkInterceptorProvider;

  private javax.inject.Provider<okhttp3.Interceptor> loggingInterceptorProvider;

  private javax.inject.Provider<SecureConnectionManager> secureConnectionManagerProvider;

  private javax.inject.Provider<okhttp3.OkHttpClient> apiClientProvider;

  private javax.inject.Provider<IpFetcher> ipFetcherProvider;

  private javax.inject.Provider<CameraService> cameraServiceProvider;

  private javax.inject.Provider<CameraScriptPlayer> cameraServicePlayerProvider;

  private javax.inject.Provider<FoscamCameraScriptPlayer> foscamScriptPlayerProvider;

  private javax.inject.Provider<CameraScriptPlayer> foscamPlayerProvider;

  private javax.inject.Provider<FallbackCameraScriptPlayer2> fallbackPlayer2Provider;

  private javax.inject.Provider<CameraScriptPlayer> dlinkPlayerProvider;

  private javax.inject.Provider<FallbackCameraScriptPlayer> fallbackPlayerProvider;

  private javax.inject.Provider<CameraScriptPlayer> axisPlayerProvider;

  private javax.inject.Provider<ScriptedCameraPlayer> scriptedPlayerProvider;

  private javax.inject.Provider<CameraScriptPlayer> amcrestPlayerProvider;

  private javax.inject.Provider<Map<String, javax.inject.Provider<CameraScriptPlayer>>> playersMapProvider;

  private javax.inject.Provider<CameraScriptPlayerRegistry> playerRegistryProvider;

  private javax.inject.Provider<ManufacturerRoutingPlayer> routingPlayerProvider;

  private javax.inject.Provider<CameraScriptPlayer> scriptPlayerProvider;

  private javax.inject.Provider<CameraFacade> cameraFacadeProvider;

  private javax.inject.Provider<ConfigureCameraQueue> configureCameraQueueProvider;

  private javax.inject.Provider<FirebaseCameraRepository> firebaseCameraSettingsRepositoryProvider;

  private javax.inject.Provider<CameraSettingsRepository> cameraSettingsRepositoryProvider;

  private javax.inject.Provider<AppRating.AppRatingManager> appRatingManagerProvider;

  private javax.inject.Provider<AppRating> appRatingProvider;

  private javax.inject.Provider<RemoteConfigManager> remoteConfigManagerProvider;

  private javax.inject.Provider<CameraConfigLoader> cameraConfigLoaderProvider;

  private javax.inject.Provider<ActivityTracker> appServiceProvider;

  private javax.inject.Provider<HookRegistry> clockProvider;

  /**
   * A members injector fills the fields of an object created elsewhere instead of providing one;
   * injectApp runs this one on an existing OwlrApplication.
   */
  private dagger.MembersInjector<OwlrApplication> appInjector;

  private javax.inject.Provider<CameraConfigurator> cameraConfiguratorProvider;

  private dagger.MembersInjector<ConfigureCameraService> configureCameraInjector;

  private javax.inject.Provider<okhttp3.OkHttpClient> httpClientProvider;

  private dagger.MembersInjector<OwlrControllerApplication> controllerAppProvider;

  private javax.inject.Provider<DiscoveryComponent> fileProvider;

  private javax.inject.Provider<FirebaseJobDispatcher> jobDispatcherProvider;

  private javax.inject.Provider<PushToTalkRecorder> videoProvider;

  private javax.inject.Provider<Foscam89PushToTalk> pushToTalkProvider;

  private javax.inject.Provider<Foscam89PushToTalkController> foscam89ControllerProvider;

  private javax.inject.Provider<FoscamHDPushToTalk> foscamHDPushToTalkProvider;

  private javax.inject.Provider<FoscamHDPushToTalkController> foscamHDControllerProvider;

  private javax.inject.Provider<AmcrestPushToTalk> amcrestPushToTalkProvider;

  private javax.inject.Provider<AmcrestPushToTalkController> amcrestControllerProvider;

  private javax.inject.Provider<com.welvarel.controller.video.brand.CameraControllerFactory> videoControllerProvider;

  static {
    assertionsOff = true;
  }

  /**
   * Builder.build is the only caller, and it has already replaced every unset optional module with
   * a default. initializeProviders must run first, because initializeVideoControllers reads the
   * three push-to-talk controller providers that it assigns.
   */
  private DaggerAppComponent(Builder builder) {
    if (!assertionsOff && builder == null) {
      throw new AssertionError();
    }
    initializeProviders(builder);
    initializeVideoControllers(builder);
  }

  /**
   * Set AppModule on the returned Builder before calling build(), which throws
   * IllegalStateException without it.
   */
  public static Builder builder() {
    return new Builder();
  }

  // Raw casts bind an implementation's provider to its interface type.
  private void initializeProviders(Builder builder) {
  // Providers wrapped in dagger.internal.DoubleCheck.provider are shared by everything that reads them. Providers left
  // unwrapped, such as feedbackSubmitterProvider or the push-to-talk factories, may produce a new
  // object on each call.
  this.application = dagger.internal.DoubleCheck.provider(ApplicationFactory.create(builder.appModule));
  // Each statement in this method references only providers assigned earlier in it. Moving one
  // above its inputs would pass a still-null field to the factory, so a new binding must go after
  // everything it reads.
  this.appModuleProvider =
      dagger.internal.DoubleCheck.provider(PropertiesFeatureFlagsFactory.create(application));
    // The same provider object under the FeatureFlags type. The asset script manager and the debug
    // feedback controller read flags through this alias.
    this.appProvider = (javax.inject.Provider) appModuleProvider;
    this.manifestMetadataProvider =
      dagger.internal.DoubleCheck.provider(ManifestMetadataFactory.create(application));
    // The same object as manifestMetadataProvider under the ApplicationMetadata type; the
    // UserVoice feedback API reads it and getAppService returns it.
    this.applicationMetadataProvider =
    (javax.inject.Provider) manifestMetadataProvider;
    // One cached Scheduler feeds both BriteDatabase and RxDatabase, so both database layers
    // receive the same scheduler.
    this.schedulerProvider = dagger.internal.DoubleCheck.provider(SchedulerFactory.create());
    this.sqlBriteProvider = 
      dagger.internal.DoubleCheck.provider(SqlBriteFactory.create());
  this.databaseErrorHandlerProvider = 
      dagger.internal.DoubleCheck.provider(DatabaseErrorHandlerFactory.create());
    // The no-op members injector means DatabaseHelper gets no field injection after construction.
    // It is built from the Application, a database name whose provider is not wrapped in
    // DoubleCheck, and the shared error handler.
    this.databaseHelperProvider =
      dagger.internal.DoubleCheck.provider(
        DatabaseHelperFactory.create(
            dagger.internal.MembersInjectors.noOp(), application, DatabaseNameFactory.create(), databaseErrorHandlerProvider));
    // Not wrapped itself, but it reads the cached helper above; its only reader in this class is
    // squareBusProvider.
    this.sqliteOpenHelperProvider = SqliteOpenHelperFactory.create(databaseHelperProvider);
    // BriteDatabase combines SqlBrite, the open helper and the shared scheduler, so all three
    // providers above must exist before this line.
    this.squareBusProvider =
      dagger.internal.DoubleCheck.provider(
        BriteDatabaseFactory.create(
            sqlBriteProvider, sqliteOpenHelperProvider, schedulerProvider));
    this.rxDatabaseProvider = 
      dagger.internal.DoubleCheck.provider(RxDatabaseFactory.create(schedulerProvider, squareBusProvider));
    // A second DoubleCheck around the already cached RxDatabase provider. Its get() calls the
    // inner provider once, so Database users and RxDatabase users get the same instance.
    this.databaseProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider) rxDatabaseProvider);
    // Left uncached; its only reader is the cached AssetCameraScriptManager below.
    this.assetManagerProvider = AssetManagerFactory.create(builder.appModule);
    // Takes the assets, the feature flags and the Database. Later camera classes reach it only
    // through the CameraScriptManager alias, which the script finder and getCameraStore use.
    this.assetCameraScriptManagerProvider =
      dagger.internal.DoubleCheck.provider(
        AssetCameraScriptManagerFactory.create(
            assetManagerProvider, appProvider, databaseProvider));
    this.cameraScriptManagerProvider =
        (javax.inject.Provider) assetCameraScriptManagerProvider;
    // The script finder reads the script manager and the Database; aliased as CameraScriptFinder,
    // it goes to the camera repository, the CameraService, every manufacturer player, the facade
    // and getScriptFinder.
    this.cameraScriptFinderImplProvider =
      dagger.internal.DoubleCheck.provider(
        CameraScriptFinderFactory.create(
            cameraScriptManagerProvider, databaseProvider));
    this.cameraScriptFinderProvider =
        (javax.inject.Provider) cameraScriptFinderImplProvider;
    // The discovered-camera repository is built from the Database and the script finder, so both
    // must already be assigned.
    this.discoveredCameraRepositoryProvider =
      dagger.internal.DoubleCheck.provider(
        CameraScriptManagerFactory.newInstance(databaseProvider, cameraScriptFinderProvider));
    // Double-wraps the repository under CameraServiceApi, so its many readers share one instance.
    // They include the debug feedback controller, the service manager, the CameraService, each
    // manufacturer player, the facade, the configurator and getEventManager.
    this.cameraServiceApiProvider = 
    dagger.internal.DoubleCheck.provider((javax.inject.Provider) discoveredCameraRepositoryProvider);
    // The debug feedback controller reads the flags, the Application and the camera repository. It
    // and the UserVoice API below are cached, and getCameraSessions combines the two.
    this.debugInfoFeedbackControllerProvider =
      dagger.internal.DoubleCheck.provider(
        DebugInfoFeedbackControllerFactory.create(
            appProvider, application, cameraServiceApiProvider));
    this.feedbackDebugControllerProvider =
        (javax.inject.Provider) debugInfoFeedbackControllerProvider;
    this.userVoiceFeedbackApiProvider =
      dagger.internal.DoubleCheck.provider(UserVoiceFeedbackApiFactory.create(application, applicationMetadataProvider));
    // The same double-wrap pattern as cameraServiceApiProvider: FeedbackApi users get the one
    // cached UserVoiceFeedbackApi.
    this.feedbackApiProvider = 
        dagger.internal.DoubleCheck.provider((javax.inject.Provider) userVoiceFeedbackApiProvider);
    this.feedbackSubmitterProvider =
      FeedbackSubmitterFactory.create(feedbackDebugControllerProvider, feedbackApiProvider);
    // Account user data is built from the Application alone; the cast alias below exposes it as
    // UserDataSource through getCameraSession.
    this.cameraSessionProvider = dagger.internal.DoubleCheck.provider(AccountUserDataSourceFactory.create(application));
    this.cameraSessionInstance =
        (javax.inject.Provider) cameraSessionProvider;
    this.moshiProvider = dagger.internal.DoubleCheck.provider(MoshiFactory.create());
    // One cached SharedPreferences, obtained from the Application, backs both UserPreferences here
    // and AppPreferences further down.
    this.sharedPreferencesProvider =
        dagger.internal.DoubleCheck.provider(PreferencesFactory.create(application));
    this.storeBuilderProvider =
      dagger.internal.DoubleCheck.provider(UserPreferencesFactory.create(sharedPreferencesProvider));
    this.storeProvider = (javax.inject.Provider) storeBuilderProvider;
    // AuthInterceptor is built from the user preferences. It and the header interceptor below go
    // only into okHttpProvider, not into apiClientProvider or httpClientProvider.
    this.authInterceptorProvider =
        dagger.internal.DoubleCheck.provider(AuthInterceptorFactory.create(storeProvider));
    this.appHeadersInterceptorProvider =
        dagger.internal.DoubleCheck.provider(AppHeadersInterceptorFactory.create());
    // Wraps the uncached AppModule2 factory in DoubleCheck, so the settings provider and
    // getAppState share one configurer.
    this.appProviderFactory =
        dagger.internal.DoubleCheck.provider(AppModule_ProvideAppFactory.create(builder.appModule2));
    this.interceptorProvider =
        dagger.internal.DoubleCheck.provider(SettingsFactory.create(builder.networkModule, appProviderFactory));
    // The OkHttpClient for the backend API: the auth interceptor, the fixed app headers and the
    // configurer-derived settings. Only Retrofit below reads it.
    this.okHttpProvider =
      dagger.internal.DoubleCheck.provider(
        ApiServiceFactory2.create(
            builder.networkModule, authInterceptorProvider, appHeadersInterceptorProvider, interceptorProvider));
    // A cached environment manager, aliased as EnvironmentProvider; both Retrofit and the service
    // manager read that alias.
    this.environmentManagerProvider =
      dagger.internal.DoubleCheck.provider(EnvironmentManagerFactory.create(application));
    this.environmentProvider =
        (javax.inject.Provider) environmentManagerProvider;
    // Retrofit joins Moshi, the first OkHttpClient and the environment. networkProvider derives
    // the OwlrApi from it, and the service manager also takes Retrofit directly.
    this.retrofitProvider =
      dagger.internal.DoubleCheck.provider(RetrofitFactory.create(moshiProvider, okHttpProvider, environmentProvider));
    this.networkProvider =
        dagger.internal.DoubleCheck.provider(ApiServiceFactory.create(retrofitProvider));
    // FactoryImpl creates a new AnalyticsBuilder on each get(). The cached provider below combines
    // the analytics module, the Application and this builder factory into one AnalyticsComponent.
    this.analyticsBuilderFactory = new FactoryImpl();
    this.analyticsBuilderProvider =
      dagger.internal.DoubleCheck.provider(
        AnalyticsProviderFactory.create(
            builder.analyticsModule, application, analyticsBuilderFactory));
    // Not wrapped, so each get() goes back to the module with the cached component. Whether
    // callers share one tracker therefore depends on the analytics factories, not on caching here.
    this.analyticsTrackerProvider =
        TrackerProviderFactory.create(builder.analyticsModule, analyticsBuilderProvider);
    // The service manager needs the API, Retrofit, the environment, the user preferences, the
    // camera repository and the analytics tracker, so it has to come after all of them. It is
    // cached and then aliased as OwlrServiceManager.
    this.serviceManagerFactory =
      dagger.internal.DoubleCheck.provider(
        OwlrDeviceManagerFactory.newInstance(
            networkProvider, retrofitProvider, environmentProvider, storeProvider, cameraServiceApiProvider, analyticsTrackerProvider));
    this.serviceManagerProvider =
        (javax.inject.Provider) serviceManagerFactory;
    // Reads the same SharedPreferences as UserPreferences. The app rating manager, the activity
    // tracker, both application injectors and getActions use it.
    this.actionProvider =
        dagger.internal.DoubleCheck.provider(AppPreferencesFactory.create(sharedPreferencesProvider));
    this.contextProvider = dagger.internal.DoubleCheck.provider(ProviderFactory.create(application));
    // The credentials provider is not cached; its only reader, through the alias below, is the
    // cached Firebase repository.
    this.managerFactory =
      SharedPreferencesCredentialsProviderFactory.newInstance(contextProvider);
    this.managerListProvider =
        (javax.inject.Provider) managerFactory;
    // The Firebase repository takes FirebaseModule, the Application and the credentials provider.
    // The same object is behind getFirebaseService, getConnectionManager and getDeviceManager.
    this.firebaseProvider =
      dagger.internal.DoubleCheck.provider(
        FirebaseClientFactory.create(builder.firebaseModule, application, managerListProvider));
    // Re-wraps the cached Firebase provider under the WorldCameraManager type. The inner provider
    // already caches, so getConnectionManager returns the same repository object as
    // getFirebaseService.
    this.managerProvider =
      dagger.internal.DoubleCheck.provider(
        (javax.inject.Provider) firebaseProvider);
    // The ArpMacResolver is aliased as PropertyResolver; the network monitor, the camera facade
    // and the discovery component all take that alias.
    this.arpMacResolverProvider = dagger.internal.DoubleCheck.provider(DefaultFinderFactory.create());
    this.propertyResolverProvider = 
        (javax.inject.Provider) arpMacResolverProvider;
    // The app-level NetworkMonitor is cast to the discovery NetworkMonitor type, which the facade,
    // the discovery component and getNetworkState receive.
    this.appNetworkMonitorProvider =
      dagger.internal.DoubleCheck.provider(NetworkMonitorFactory.create(application, propertyResolverProvider));
    this.networkMonitorProvider =
        (javax.inject.Provider) appNetworkMonitorProvider;
    // One map from String keys to RequestAuthenticator is shared by the OkHttp authenticator and
    // the network interceptor, so both consult the same entries.
    this.connectionsMapProvider =
        dagger.internal.DoubleCheck.provider(ConnectionsMapFactory.create(builder.networkModule));
    this.authenticatorProvider =
      dagger.internal.DoubleCheck.provider(AuthenticatorFactory.create(builder.networkModule, connectionsMapProvider));
    this.networkInterceptorProvider =
        dagger.internal.DoubleCheck.provider(InterceptorFactory.create(builder.networkModule, connectionsMapProvider));
    this.loggingInterceptorProvider =
        dagger.internal.DoubleCheck.provider(OkHttpClientModule.create(builder.networkModule));
    // The secure-connection manager comes from the network module and the instance returned by
    // SecureConnectionManagerFactory.getInstance(). apiClientProvider and three of the four
    // manufacturer players use it.
    this.secureConnectionManagerProvider =
      dagger.internal.DoubleCheck.provider(
        RepositoryFactory.create(
            builder.networkModule, SecureConnectionManagerFactory.getInstance()));
    // The second OkHttpClient has the authenticator, the network and logging interceptors, the
    // secure-connection manager and the configurer settings. It serves the IP fetcher, the
    // CameraService, the routing player, all manufacturer players except the one behind
    // axisPlayerProvider, both application injectors and okHttpClient().
    this.apiClientProvider =
      dagger.internal.DoubleCheck.provider(
        RetrofitFactory2.create(
            builder.networkModule,
            authenticatorProvider,
            networkInterceptorProvider,
            loggingInterceptorProvider,
            secureConnectionManagerProvider,
            interceptorProvider));
    // The IP fetcher uses apiClientProvider's client, and the CameraService below needs the
    // fetcher.
    this.ipFetcherProvider =
        dagger.internal.DoubleCheck.provider(IpFetcherFactory.create(apiClientProvider));
    // The CameraService also needs the service manager, so it has to follow it. Aliased as
    // cameraServicePlayerProvider, it is handed to each of the four manufacturer players and
    // returned by getScriptRunner.
    this.cameraServiceProvider =
      dagger.internal.DoubleCheck.provider(
        CameraControllerFactory2.create(
            apiClientProvider, cameraServiceApiProvider, ipFetcherProvider, cameraScriptFinderProvider, serviceManagerProvider));
    this.cameraServicePlayerProvider =
        (javax.inject.Provider) cameraServiceProvider;
    this.foscamScriptPlayerProvider =
      dagger.internal.DoubleCheck.provider(
        CameraServiceFactory.create(
            cameraServiceApiProvider,
            apiClientProvider,
            secureConnectionManagerProvider,
            cameraScriptFinderProvider,
            cameraServicePlayerProvider));
    // Each pair of lines builds a cached concrete player and then a CameraPlayerModule method that
    // exposes it as a CameraScriptPlayer. These adapter providers are not cached themselves.
    this.foscamPlayerProvider =
        FoscamCameraScriptPlayerFactory.create(builder.cameraPlayerModule, foscamScriptPlayerProvider);
    this.fallbackPlayer2Provider =
      dagger.internal.DoubleCheck.provider(
        CameraGatewayFactory.create(
            cameraServiceApiProvider,
            cameraScriptFinderProvider,
            apiClientProvider,
            secureConnectionManagerProvider,
            cameraServicePlayerProvider));
    this.dlinkPlayerProvider =
        FallbackCameraScriptPlayer2Factory.create(builder.cameraPlayerModule, fallbackPlayer2Provider);
    this.fallbackPlayerProvider =
      dagger.internal.DoubleCheck.provider(
        CameraScriptControllerFactory.create(
            cameraServiceApiProvider, cameraScriptFinderProvider, cameraServicePlayerProvider));
    // This player, unlike the other three, takes no OkHttpClient or secure-connection manager,
    // only the repository, the finder and the CameraService.
    this.axisPlayerProvider =
        FallbackCameraScriptPlayerFactory.create(builder.cameraPlayerModule, fallbackPlayerProvider);
    this.scriptedPlayerProvider =
      dagger.internal.DoubleCheck.provider(
        CameraControllerFactory.create(
            cameraServiceApiProvider,
            apiClientProvider,
            secureConnectionManagerProvider,
            cameraScriptFinderProvider,
            cameraServicePlayerProvider));
    this.amcrestPlayerProvider =
        ScriptedCameraPlayerFactory.create(builder.cameraPlayerModule, scriptedPlayerProvider);
    // Script players keyed by camera manufacturer.
    this.playersMapProvider =
      dagger.internal.MapProviderFactory.<String, CameraScriptPlayer>builder(4)
          .put("foscam", foscamPlayerProvider)
          .put("dlink", dlinkPlayerProvider)
          .put("axis", axisPlayerProvider)
          .put("amcrest", amcrestPlayerProvider)
          .build();
    // The registry receives the manufacturer map with exactly the keys foscam, dlink, axis and
    // amcrest. The map holds providers rather than players, and a key outside these four has no
    // entry.
    this.playerRegistryProvider =
      dagger.internal.DoubleCheck.provider(CameraScriptPlayerRegistryFactory.create(playersMapProvider));
    // The routing player takes the camera client and the registry. Aliased as
    // scriptPlayerProvider, it is the CameraScriptPlayer that the facade, the configurator and
    // getScriptPlayer receive, whereas getScriptRunner returns the CameraService.
    this.routingPlayerProvider =
      dagger.internal.DoubleCheck.provider(
        ManufacturerRoutingPlayerFactory.create(apiClientProvider, playerRegistryProvider));
    this.scriptPlayerProvider =
        (javax.inject.Provider) routingPlayerProvider;
    // The facade joins the repository, the Application, the finder, the routing player, the
    // discovery NetworkMonitor and the PropertyResolver, so it comes after all of them.
    this.cameraFacadeProvider =
      dagger.internal.DoubleCheck.provider(
        AppCameraServiceFactory.create(
            cameraServiceApiProvider,
            application,
            cameraScriptFinderProvider,
            scriptPlayerProvider,
            networkMonitorProvider,
            propertyResolverProvider));
    // The configure-camera queue is built from the Application and Moshi; the
    // ConfigureCameraService injector and getCameraRepository read it.
    this.configureCameraQueueProvider =
      dagger.internal.DoubleCheck.provider(FileQueueFactory.create(application, moshiProvider));
    this.firebaseCameraSettingsRepositoryProvider =
        dagger.internal.DoubleCheck.provider(firebaseProvider);
    // firebaseCameraSettingsRepositoryProvider is firebaseProvider re-wrapped, and this wraps it
    // again under CameraSettingsRepository. Every layer caches, so the configurator and
    // getDeviceManager get the one Firebase repository.
    this.cameraSettingsRepositoryProvider =
        dagger.internal.DoubleCheck.provider((javax.inject.Provider) firebaseCameraSettingsRepositoryProvider);
    // App rating is built from AppPreferences and aliased as AppRating; the activity tracker, both
    // application injectors and getSessionManager use the alias.
    this.appRatingManagerProvider = dagger.internal.DoubleCheck.provider(AppRatingManagerFactory.create(actionProvider));
    this.appRatingProvider =
        (javax.inject.Provider) appRatingManagerProvider;
    // RemoteConfigManager has no inputs here, and in this class only getAppSettings reads it.
    this.remoteConfigManagerProvider = dagger.internal.DoubleCheck.provider(RemoteConfigManagerFactory.create());
    // CameraConfigLoader takes FirebaseModule and the Firebase repository; getCameraManager
    // returns it.
    this.cameraConfigLoaderProvider =
      dagger.internal.DoubleCheck.provider(DataManagerFactory.create(builder.firebaseModule, firebaseProvider));
    this.appServiceProvider =
      dagger.internal.DoubleCheck.provider(
        ActivityTrackerFactory.create(application, actionProvider, appRatingProvider));
    // The HookRegistry held in clockProvider has no inputs; both application injectors and
    // getPreferences read it.
    this.clockProvider = dagger.internal.DoubleCheck.provider(CoreModuleFactory.create());
    // Fills an OwlrApplication from eight providers. Each is either cached or a cast alias of a
    // cached one, except the analytics tracker provider.
    this.appInjector =
        OwlrApplicationMembersInjector.create(
            appServiceProvider,
            appRatingProvider,
            analyticsTrackerProvider,
            actionProvider,
            storeProvider,
            apiClientProvider,
            firebaseProvider,
            clockProvider);
    // Uncached, so each ConfigureCameraService injection may receive a new CameraConfigurator
    // built over shared dependencies.
    this.cameraConfiguratorProvider =
      ConfigureCameraServiceFactory.create(
        cameraServiceApiProvider,
        analyticsTrackerProvider,
        cameraSettingsRepositoryProvider,
        scriptPlayerProvider,
        serviceManagerProvider,
        storeProvider);
    // The injector for ConfigureCameraService hands it the shared queue and a configurator from
    // the provider above; injectConfigureCameraService runs it.
    this.configureCameraInjector =
        ConfigureCameraServiceMembersInjector.create(
            configureCameraQueueProvider, cameraConfiguratorProvider);
    // The third OkHttpClient uses only the network module and the configurer settings.
    // getHttpClient returns this one, while okHttpClient() returns apiClientProvider's client.
    this.httpClientProvider =
        dagger.internal.DoubleCheck.provider(ApiFactory.create(builder.networkModule, interceptorProvider));
    // Takes the same eight providers, in the same order, as appInjector, but targets
    // OwlrControllerApplication.
    this.controllerAppProvider =
      OwlrControllerApplicationInjector.create(
            appServiceProvider,
            appRatingProvider,
            analyticsTrackerProvider,
            actionProvider,
            storeProvider,
            apiClientProvider,
            firebaseProvider,
            clockProvider);
    // The discovery component is built from AppModule3, the Application, the discovery
    // NetworkMonitor and the PropertyResolver; getDiscoveryClient returns it.
    this.fileProvider =
      dagger.internal.DoubleCheck.provider(
        DiscoveryClientFactory.create(
            builder.appModule3, application, networkMonitorProvider, propertyResolverProvider));
    // The job dispatcher needs only AppModule3 and the Application.
    this.jobDispatcherProvider =
        dagger.internal.DoubleCheck.provider(JobDispatcherFactory.create(builder.appModule3, application));
    // One cached recorder is shared by all three push-to-talk controllers below.
    this.videoProvider = dagger.internal.DoubleCheck.provider(PushToTalkRecorderFactory.provider());
    this.pushToTalkProvider = PushToTalkFactory.create(builder.nativeModule);
    // Each controller factory pairs the shared recorder with an uncached native push-to-talk
    // provider from NativeModule and injects no members. The controller providers are uncached
    // too, so the only caching in this chain is videoControllerProvider.
    this.foscam89ControllerProvider =
      Foscam89PushToTalkControllerFactory.create(
            dagger.internal.MembersInjectors.noOp(), videoProvider, pushToTalkProvider);
    this.foscamHDPushToTalkProvider = NativeBridgeFactory.create(builder.nativeModule);
    this.foscamHDControllerProvider =
      FoscamHDPushToTalkControllerFactory.create(
            dagger.internal.MembersInjectors.noOp(), videoProvider, foscamHDPushToTalkProvider);
    this.amcrestPushToTalkProvider = AmcrestPushToTalkFactory.create(builder.nativeModule);
    this.amcrestControllerProvider =
      AmcrestPushToTalkControllerFactory.create(
            dagger.internal.MembersInjectors.noOp(), videoProvider, amcrestPushToTalkProvider);
  }

  /**
   * Runs after initializeProviders and reads the three controller providers assigned there.
   */
  private void initializeVideoControllers(Builder builder) {
    // Cached, so getVideoSessionManager always returns one factory built over the three controller
    // providers.
    this.videoControllerProvider =
        dagger.internal.DoubleCheck.provider(PushToTalkFactoryProvider.create(
            foscam89ControllerProvider,
            foscamHDControllerProvider,
            amcrestControllerProvider));
  }

  @Override
  public Application getApplication() {
    return application.get();
  }

  @Override
  public FeatureFlags getAppProvider() {
    return appProvider.get();
  }

  @Override
  public ApplicationMetadata getAppService() {
    return applicationMetadataProvider.get();
  }

  /**
   * Does not read feedbackSubmitterProvider: it constructs a new FeedbackSubmitter on every call
   * around the cached debug controller and feedback API.
   */
  @Override
  public FeedbackSubmitter getCameraSessions() {
    return new FeedbackSubmitter(feedbackDebugControllerProvider.get(), feedbackApiProvider.get());
  }

  @Override
  public UserDataSource getCameraSession() {
    return cameraSessionInstance.get();
  }

  @Override
  public OwlrServiceManager getServiceManager() {
    return serviceManagerProvider.get();
  }

  @Override
  public UserPreferences getStore() {
    return storeProvider.get();
  }

  @Override
  public AppPreferences getActions() {
    return actionProvider.get();
  }

  @Override
  public HttpClientConfigurer getAppState() {
    return appProviderFactory.get();
  }

  /**
   * Returns the BriteDatabase held in squareBusProvider.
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

  /**
   * Returns the cached Firebase repository under the WorldCameraManager type.
   */
  @Override
  public WorldCameraManager getConnectionManager() {
    return managerProvider.get();
  }

  @Override
  public NetworkMonitor getNetworkState() {
    return networkMonitorProvider.get();
  }

  /**
   * Returns the manufacturer-routing player, whereas getScriptRunner returns the CameraService
   * through its CameraScriptPlayer alias.
   */
  @Override
  public CameraScriptPlayer getScriptPlayer() {
    return scriptPlayerProvider.get();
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
    return firebaseProvider.get();
  }

  @Override
  public CameraConfigLoader getCameraManager() {
    return cameraConfigLoaderProvider.get();
  }

  /**
   * Injects into an existing OwlrApplication instead of creating one, so the application object
   * must already be constructed.
   */
  @Override
  public void injectApp(OwlrApplication application) {
    appInjector.injectMembers(application);
  }

  @Override
  public void injectConfigureCameraService(ConfigureCameraService service) {
    configureCameraInjector.injectMembers(service);
  }

  @Override
  public okhttp3.OkHttpClient getHttpClient() {
    return httpClientProvider.get();
  }

  @Override
  public okhttp3.OkHttpClient okHttpClient() {
    return apiClientProvider.get();
  }

  @Override
  public com.welvarel.io.cameras.CameraScriptManager getCameraStore() {
    return cameraScriptManagerProvider.get();
  }

  @Override
  public com.squareup.moshi.Moshi getMoshi() {
    return moshiProvider.get();
  }

  /**
   * Returns the CameraService that every manufacturer player was built with, not the routing
   * player.
   */
  @Override
  public CameraScriptPlayer getScriptRunner() {
    return cameraServicePlayerProvider.get();
  }

  /**
   * Returns the HookRegistry held in clockProvider.
   */
  @Override
  public HookRegistry getPreferences() {
    return clockProvider.get();
  }

  @Override
  public DiscoveryComponent getDiscoveryClient() {
    return fileProvider.get();
  }

  @Override
  public FirebaseJobDispatcher getJobDispatcher() {
    return jobDispatcherProvider.get();
  }

  @Override
  public com.welvarel.controller.video.brand.CameraControllerFactory getVideoSessionManager() {
    return videoControllerProvider.get();
  }

  /**
   * An inner class so that it can create the inner AnalyticsBuilder.
   */
  private final class FactoryImpl implements dagger.internal.Factory<AnalyticsComponent.Builder> {
    @Override
    public AnalyticsComponent.Builder get() {
      return new AnalyticsBuilder();
    }
  }

  /**
   * The analytics subcomponent. Its single tracker provider is built from the builder's module and
   * is not cached, so each getAnalytics() call goes back to AnalyticsTrackerFactory.
   */
  private final class AnalyticsImpl implements AnalyticsComponent {
    private static final boolean assertionsOff = true;

    private javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider;

    private AnalyticsImpl(AnalyticsBuilder builder) {
      if (!assertionsOff && builder == null) {
        throw new AssertionError();
      }
      initialize(builder);
    }

    private void initialize(AnalyticsBuilder builder) {
      this.analyticsTrackerProvider =
          AnalyticsTrackerFactory.create(builder.module);
    }

    @Override
    public AnalyticsTracker getAnalytics() {
      return analyticsTrackerProvider.get();
    }
  }

  /**
   * setModule rejects null at once and build() rejects a builder whose setModule was never called,
   * so an AnalyticsImpl always has a module.
   */
  private final class AnalyticsBuilder implements AnalyticsComponent.Builder {
    private com.welvarel.analytics.AnalyticsModule module;

    private AnalyticsBuilder() {}

    @Override
    public AnalyticsBuilder setModule(com.welvarel.analytics.AnalyticsModule module) {
      this.module = dagger.internal.Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public AnalyticsComponent build() {
      if (module == null) {
        throw new IllegalStateException(com.welvarel.analytics.AnalyticsModule.class.getCanonicalName() + " must be set");
      }
      return new AnalyticsImpl(this);
    }
  }

  /**
   * Only AppModule is required and has a setter. The other seven modules have no setters here, so
   * build() always fills them with their no-argument constructors.
   */
  public static final class Builder {
    private AppModule appModule;

    private AppModule2 appModule2;

    private NetworkModule networkModule;

    private AnalyticsModule analyticsModule;

    private FirebaseModule firebaseModule;

    private CameraPlayerModule cameraPlayerModule;

    private AppModule3 appModule3;

    private NativeModule nativeModule;

    private Builder() {}

    /**
     * The AppModule check runs first, so a missing module fails before any defaults are made. Each
     * call constructs a new DaggerAppComponent with its own providers, so two calls give two
     * separate graphs that share only the module objects.
     */
    public OwlrControllerComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (appModule2 == null) {
        this.appModule2 = new AppModule2();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
      if (firebaseModule == null) {
        this.firebaseModule = new FirebaseModule();
      }
      if (cameraPlayerModule == null) {
        this.cameraPlayerModule = new CameraPlayerModule();
      }
      if (appModule3 == null) {
        this.appModule3 = new AppModule3();
      }
      if (nativeModule == null) {
        this.nativeModule = new NativeModule();
      }
      return new DaggerAppComponent(this);
    }

    /**
     * checkNotNull throws at once on null, so build() fails for a missing AppModule only when this
     * was never called.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = dagger.internal.Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
