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
import com.welvarel.controller.video.brand.VideoSessionManager;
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
import com.welvarel.io.managers.FirebaseCameraSettingsRepository;
import com.welvarel.io.managers.FirebaseCameraSettingsRepositoryFactory;
import com.welvarel.io.managers.OwlrDeviceManagerFactory;
import com.welvarel.io.managers.OwlrServiceManager;
import com.welvarel.io.managers.SharedPreferencesCredentialsProvider;
import com.welvarel.io.managers.SharedPreferencesCredentialsProviderFactory;
import com.welvarel.io.managers.WorldCameraManager;
import com.welvarel.io.managers.WorldCameraManagerFactory;
import com.welvarel.firebase.FirebaseCameraRepository;
import com.welvarel.owlrnative.AmcrestPushToTalk;
import com.welvarel.owlrnative.Foscam89PushToTalk;
import com.welvarel.owlrnative.FoscamHDPushToTalk;
import com.welvarel.provider.DataProvider;
import com.welvarel.video.audio.PushToTalkRecorder;
import com.welvarel.video.audio.PushToTalkRecorderFactory;
import com.welvarel.discovery.DefaultFinderFactory;
import com.welvarel.discovery.PropertyResolver;
import com.welvarel.discovery.ArpMacResolver;

import java.util.Map;

/**
 * Builds the application object graph once and hands out its parts. Each dependency sits behind a
 * provider field, and the fields are wired in order in initializeProviders, so a provider is
 * always assigned before any later provider that takes it as an argument. Reordering those
 * assignments would pass null into a factory.
 */
public final class DaggerAppComponent implements FullAppComponent {
  // Always true, so the null checks on the builder never run.
  private static final boolean assertionsOff;

  private javax.a.a_2<Application> application;

  private javax.a.a_2<FeatureFlags.PropertiesFeatureFlags> appModuleProvider;

  private javax.a.a_2<FeatureFlags> appProvider;

  private javax.a.a_2<ApplicationMetadata.ManifestMetadata> manifestMetadataProvider;

  private javax.a.a_2<ApplicationMetadata> applicationMetadataProvider;

  private javax.a.a_2<rx.j> schedulerProvider;

  private javax.a.a_2<com.squareup.a.d_2> sqlBriteProvider;

  private javax.a.a_2<DatabaseErrorHandler> databaseErrorHandlerProvider;

  private javax.a.a_2<DatabaseHelper> databaseHelperProvider;

  private javax.a.a_2<SQLiteOpenHelper> sqliteOpenHelperProvider;

  private javax.a.a_2<com.squareup.a.a_2> squareBusProvider;

  private javax.a.a_2<RxDatabase> rxDatabaseProvider;

  private javax.a.a_2<Database> databaseProvider;

  private javax.a.a_2<AssetManager> assetManagerProvider;

  private javax.a.a_2<AssetCameraScriptManager> assetCameraScriptManagerProvider;

  private javax.a.a_2<CameraScriptManager> cameraScriptManagerProvider;

  private javax.a.a_2<CameraScriptFinderImpl> cameraScriptFinderImplProvider;

  private javax.a.a_2<CameraScriptFinder> cameraScriptFinderProvider;

  private javax.a.a_2<DiscoveredCameraRepository> discoveredCameraRepositoryProvider;

  private javax.a.a_2<CameraServiceApi> cameraServiceApiProvider;

  private javax.a.a_2<DebugInfoFeedbackController> debugInfoFeedbackControllerProvider;

  private javax.a.a_2<FeedbackDebugController> feedbackDebugControllerProvider;

  private javax.a.a_2<UserVoiceFeedbackApi> userVoiceFeedbackApiProvider;

  private javax.a.a_2<FeedbackApi> feedbackApiProvider;

  private javax.a.a_2<FeedbackSubmitter> feedbackSubmitterProvider;

  private javax.a.a_2<AccountUserDataSource> cameraSessionProvider;

  private javax.a.a_2<UserDataSource> cameraSessionInstance;

  private javax.a.a_2<com.squareup.moshi.o> moshiProvider;

  private javax.a.a_2<SharedPreferences> sharedPreferencesProvider;

  private javax.a.a_2<UserPreferences.UserPreferencesImpl> storeBuilderProvider;

  private javax.a.a_2<UserPreferences> storeProvider;

  private javax.a.a_2<AuthInterceptor> authInterceptorProvider;

  private javax.a.a_2<AppHeadersInterceptor> appHeadersInterceptorProvider;

  private javax.a.a_2<HttpClientConfigurer> appProviderFactory;

  private javax.a.a_2<NetworkModule.BuilderProvider> interceptorProvider;

  private javax.a.a_2<okhttp3.z> okHttpProvider;

  private javax.a.a_2<EnvironmentProvider.EnvironmentManager> environmentManagerProvider;

  private javax.a.a_2<EnvironmentProvider> environmentProvider;

  private javax.a.a_2<retrofit2.m> retrofitProvider;

  private javax.a.a_2<OwlrApi> networkProvider;

  private javax.a.a_2<AnalyticsComponent.Builder> analyticsBuilderFactory;

  private javax.a.a_2<AnalyticsComponent> analyticsBuilderProvider;

  private javax.a.a_2<AnalyticsTracker> analyticsTrackerProvider;

  private javax.a.a_2<DefaultOwlrServiceManager> serviceManagerFactory;

  private javax.a.a_2<OwlrServiceManager> serviceManagerProvider;

  private javax.a.a_2<AppPreferences> actionProvider;

  private javax.a.a_2<DataProvider> contextProvider;

  private javax.a.a_2<SharedPreferencesCredentialsProvider> managerFactory;

  private javax.a.a_2<CredentialsProvider> managerListProvider;

  private javax.a.a_2<FirebaseCameraRepository> firebaseProvider;

  private javax.a.a_2<WorldCameraManager> managerProvider;

  private javax.a.a_2<ArpMacResolver> arpMacResolverProvider;

  private javax.a.a_2<PropertyResolver> propertyResolverProvider;

  private javax.a.a_2<com.welvarel.app.network.NetworkMonitor> appNetworkMonitorProvider;

  private javax.a.a_2<NetworkMonitor> networkMonitorProvider;

  private javax.a.a_2<Map<String, RequestAuthenticator>> connectionsMapProvider;

  private javax.a.a_2<okhttp3.b_2> authenticatorProvider;

  private javax.a.a_2<okhttp3.w> networkInterceptorProvider;

  private javax.a.a_2<okhttp3.w> loggingInterceptorProvider;

  private javax.a.a_2<SecureConnectionManager> secureConnectionManagerProvider;

  private javax.a.a_2<okhttp3.z> apiClientProvider;

  private javax.a.a_2<IpFetcher> ipFetcherProvider;

  private javax.a.a_2<CameraService> cameraServiceProvider;

  private javax.a.a_2<CameraScriptPlayer> cameraServicePlayerProvider;

  private javax.a.a_2<FoscamCameraScriptPlayer> foscamScriptPlayerProvider;

  private javax.a.a_2<CameraScriptPlayer> foscamPlayerProvider;

  private javax.a.a_2<FallbackCameraScriptPlayer2> fallbackPlayer2Provider;

  private javax.a.a_2<CameraScriptPlayer> dlinkPlayerProvider;

  private javax.a.a_2<FallbackCameraScriptPlayer> fallbackPlayerProvider;

  private javax.a.a_2<CameraScriptPlayer> axisPlayerProvider;

  private javax.a.a_2<ScriptedCameraPlayer> scriptedPlayerProvider;

  private javax.a.a_2<CameraScriptPlayer> amcrestPlayerProvider;

  private javax.a.a_2<Map<String, javax.a.a_2<CameraScriptPlayer>>> playersMapProvider;

  private javax.a.a_2<CameraScriptPlayerRegistry> playerRegistryProvider;

  private javax.a.a_2<ManufacturerRoutingPlayer> routingPlayerProvider;

  private javax.a.a_2<CameraScriptPlayer> scriptPlayerProvider;

  private javax.a.a_2<CameraFacade> cameraFacadeProvider;

  private javax.a.a_2<ConfigureCameraQueue> configureCameraQueueProvider;

  private javax.a.a_2<FirebaseCameraSettingsRepository> firebaseCameraSettingsRepositoryProvider;

  private javax.a.a_2<CameraSettingsRepository> cameraSettingsRepositoryProvider;

  private javax.a.a_2<AppRating.AppRatingManager> appRatingManagerProvider;

  private javax.a.a_2<AppRating> appRatingProvider;

  private javax.a.a_2<RemoteConfigManager> remoteConfigManagerProvider;

  private javax.a.a_2<CameraConfigLoader> cameraConfigLoaderProvider;

  private javax.a.a_2<ActivityTracker> appServiceProvider;

  private javax.a.a_2<HookRegistry> clockProvider;

  private a.b_2<OwlrApplication> appInjector;

  private javax.a.a_2<CameraConfigurator> cameraConfiguratorProvider;

  private a.b_2<ConfigureCameraService> configureCameraInjector;

  private javax.a.a_2<okhttp3.z> httpClientProvider;

  private a.b_2<OwlrControllerApplication> controllerAppProvider;

  private javax.a.a_2<DiscoveryComponent> fileProvider;

  private javax.a.a_2<FirebaseJobDispatcher> jobDispatcherProvider;

  private javax.a.a_2<PushToTalkRecorder> videoProvider;

  private javax.a.a_2<Foscam89PushToTalk> pushToTalkProvider;

  private javax.a.a_2<Foscam89PushToTalkController> foscam89ControllerProvider;

  private javax.a.a_2<FoscamHDPushToTalk> foscamHDPushToTalkProvider;

  private javax.a.a_2<FoscamHDPushToTalkController> foscamHDControllerProvider;

  private javax.a.a_2<AmcrestPushToTalk> amcrestPushToTalkProvider;

  private javax.a.a_2<AmcrestPushToTalkController> amcrestControllerProvider;

  private javax.a.a_2<VideoSessionManager> videoControllerProvider;

  static {
    // With this flag true, the builder == null checks in the constructors can never throw. Only
    // Builder.build calls the constructor, and it passes this.
    assertionsOff = true;
  }

  private DaggerAppComponent(Builder builder) {
    if (!assertionsOff && builder == null) {
      throw new AssertionError();
    }
    // The video controller step reads providers that initializeProviders assigns, so these two
    // calls must stay in this order.
    initializeProviders(builder);
    initializeVideoControllers(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  // Raw casts bind an implementation's provider to its interface type.
  private void initializeProviders(Builder builder) {
  // Providers wrapped in a.a.c_2.a are shared by everything that reads them. Providers left
  // unwrapped, such as feedbackSubmitterProvider or the push-to-talk factories, may produce a new
  // object on each call.
  this.application = a.a.c_2.a(ApplicationFactory.create(builder.appModule));
  this.appModuleProvider =
      a.a.c_2.a(PropertiesFeatureFlagsFactory.create(application));
    // A plain cast, not a new provider. The same shared PropertiesFeatureFlags instance is served
    // as FeatureFlags.
    this.appProvider = (javax.a.a_2) appModuleProvider;
    this.manifestMetadataProvider =
      a.a.c_2.a(ManifestMetadataFactory.create(application));
    this.applicationMetadataProvider =
    (javax.a.a_2) manifestMetadataProvider;
    this.schedulerProvider = a.a.c_2.a(SchedulerFactory.create());
    this.sqlBriteProvider = 
      a.a.c_2.a(SqlBriteFactory.create());
  this.databaseErrorHandlerProvider = 
      a.a.c_2.a(DatabaseErrorHandlerFactory.create());
    this.databaseHelperProvider =
      a.a.c_2.a(
        DatabaseHelperFactory.create(
            a.a.f.a(), application, DatabaseNameFactory.create(), databaseErrorHandlerProvider));
    // Not wrapped here. It reads the shared databaseHelperProvider on each call, so its result
    // follows that shared helper.
    this.sqliteOpenHelperProvider = SqliteOpenHelperFactory.create(databaseHelperProvider);
    this.squareBusProvider =
      a.a.c_2.a(
        BriteDatabaseFactory.create(
            sqlBriteProvider, sqliteOpenHelperProvider, schedulerProvider));
    this.rxDatabaseProvider = 
      a.a.c_2.a(RxDatabaseFactory.create(schedulerProvider, squareBusProvider));
    // Wrapping the cast provider again still points at the single shared RxDatabase underneath.
    this.databaseProvider = a.a.c_2.a((javax.a.a_2) rxDatabaseProvider);
    this.assetManagerProvider = AssetManagerFactory.create(builder.appModule);
    this.assetCameraScriptManagerProvider =
      a.a.c_2.a(
        AssetCameraScriptManagerFactory.create(
            assetManagerProvider, appProvider, databaseProvider));
    this.cameraScriptManagerProvider =
        (javax.a.a_2) assetCameraScriptManagerProvider;
    this.cameraScriptFinderImplProvider =
      a.a.c_2.a(
        CameraScriptFinderFactory.create(
            cameraScriptManagerProvider, databaseProvider));
    this.cameraScriptFinderProvider =
        (javax.a.a_2) cameraScriptFinderImplProvider;
    this.discoveredCameraRepositoryProvider =
      a.a.c_2.a(
        CameraScriptManagerFactory.newInstance(databaseProvider, cameraScriptFinderProvider));
    this.cameraServiceApiProvider = 
    a.a.c_2.a((javax.a.a_2) discoveredCameraRepositoryProvider);
    this.debugInfoFeedbackControllerProvider =
      a.a.c_2.a(
        DebugInfoFeedbackControllerFactory.create(
            appProvider, application, cameraServiceApiProvider));
    this.feedbackDebugControllerProvider =
        (javax.a.a_2) debugInfoFeedbackControllerProvider;
    this.userVoiceFeedbackApiProvider =
      a.a.c_2.a(UserVoiceFeedbackApiFactory.create(application, applicationMetadataProvider));
    this.feedbackApiProvider = 
        a.a.c_2.a((javax.a.a_2) userVoiceFeedbackApiProvider);
    this.feedbackSubmitterProvider =
      FeedbackSubmitterFactory.create(feedbackDebugControllerProvider, feedbackApiProvider);
    this.cameraSessionProvider = a.a.c_2.a(AccountUserDataSourceFactory.create(application));
    this.cameraSessionInstance =
        (javax.a.a_2) cameraSessionProvider;
    this.moshiProvider = a.a.c_2.a(MoshiFactory.create());
    this.sharedPreferencesProvider =
        a.a.c_2.a(PreferencesFactory.create(application));
    this.storeBuilderProvider =
      a.a.c_2.a(UserPreferencesFactory.create(sharedPreferencesProvider));
    this.storeProvider = (javax.a.a_2) storeBuilderProvider;
    this.authInterceptorProvider =
        a.a.c_2.a(AuthInterceptorFactory.create(storeProvider));
    this.appHeadersInterceptorProvider =
        a.a.c_2.a(AppHeadersInterceptorFactory.create());
    this.appProviderFactory =
        a.a.c_2.a(AppModule_ProvideAppFactory.create(builder.appModule2));
    this.interceptorProvider =
        a.a.c_2.a(SettingsFactory.create(builder.networkModule, appProviderFactory));
    this.okHttpProvider =
      a.a.c_2.a(
        ApiServiceFactory2.create(
            builder.networkModule, authInterceptorProvider, appHeadersInterceptorProvider, interceptorProvider));
    this.environmentManagerProvider =
      a.a.c_2.a(EnvironmentManagerFactory.create(application));
    this.environmentProvider =
        (javax.a.a_2) environmentManagerProvider;
    this.retrofitProvider =
      a.a.c_2.a(RetrofitFactory.create(moshiProvider, okHttpProvider, environmentProvider));
    this.networkProvider =
        a.a.c_2.a(ApiServiceFactory.create(retrofitProvider));
    // Each call to this factory yields a fresh AnalyticsBuilder. Only the wrapped
    // analyticsBuilderProvider makes sure the analytics component is built once.
    this.analyticsBuilderFactory = new FactoryImpl();
    this.analyticsBuilderProvider =
      a.a.c_2.a(
        AnalyticsProviderFactory.create(
            builder.analyticsModule, application, analyticsBuilderFactory));
    this.analyticsTrackerProvider =
        TrackerProviderFactory.create(builder.analyticsModule, analyticsBuilderProvider);
    this.serviceManagerFactory =
      a.a.c_2.a(
        OwlrDeviceManagerFactory.newInstance(
            networkProvider, retrofitProvider, environmentProvider, storeProvider, cameraServiceApiProvider, analyticsTrackerProvider));
    this.serviceManagerProvider =
        (javax.a.a_2) serviceManagerFactory;
    this.actionProvider =
        a.a.c_2.a(AppPreferencesFactory.create(sharedPreferencesProvider));
    this.contextProvider = a.a.c_2.a(ProviderFactory.create(application));
    this.managerFactory =
      SharedPreferencesCredentialsProviderFactory.newInstance(contextProvider);
    this.managerListProvider =
        (javax.a.a_2) managerFactory;
    this.firebaseProvider =
      a.a.c_2.a(
        FirebaseClientFactory.create(builder.firebaseModule, application, managerListProvider));
    this.managerProvider =
      a.a.c_2.a(
        WorldCameraManagerFactory.newInstance(firebaseProvider, analyticsTrackerProvider));
    this.arpMacResolverProvider = a.a.c_2.a(DefaultFinderFactory.create());
    this.propertyResolverProvider = 
        (javax.a.a_2) arpMacResolverProvider;
    this.appNetworkMonitorProvider =
      a.a.c_2.a(NetworkMonitorFactory.create(application, propertyResolverProvider));
    this.networkMonitorProvider =
        (javax.a.a_2) appNetworkMonitorProvider;
    this.connectionsMapProvider =
        a.a.c_2.a(ConnectionsMapFactory.create(builder.networkModule));
    this.authenticatorProvider =
      a.a.c_2.a(AuthenticatorFactory.create(builder.networkModule, connectionsMapProvider));
    this.networkInterceptorProvider =
        a.a.c_2.a(InterceptorFactory.create(builder.networkModule, connectionsMapProvider));
    this.loggingInterceptorProvider =
        a.a.c_2.a(OkHttpClientModule.create(builder.networkModule));
    this.secureConnectionManagerProvider =
      a.a.c_2.a(
        RepositoryFactory.create(
            builder.networkModule, SecureConnectionManagerFactory.getInstance()));
    // This client uses the per-connection authenticator and interceptors built from
    // connectionsMapProvider. It is separate from okHttpProvider, which carries the auth and
    // app-header interceptors used by Retrofit.
    this.apiClientProvider =
      a.a.c_2.a(
        RetrofitFactory2.create(
            builder.networkModule,
            authenticatorProvider,
            networkInterceptorProvider,
            loggingInterceptorProvider,
            secureConnectionManagerProvider,
            interceptorProvider));
    this.ipFetcherProvider =
        a.a.c_2.a(IpFetcherFactory.create(apiClientProvider));
    this.cameraServiceProvider =
      a.a.c_2.a(
        CameraControllerFactory2.create(
            apiClientProvider, cameraServiceApiProvider, ipFetcherProvider, cameraScriptFinderProvider, serviceManagerProvider));
    // The same CameraService instance is handed to every brand player below as their shared player
    // argument.
    this.cameraServicePlayerProvider =
        (javax.a.a_2) cameraServiceProvider;
    this.foscamScriptPlayerProvider =
      a.a.c_2.a(
        CameraServiceFactory.create(
            cameraServiceApiProvider,
            apiClientProvider,
            secureConnectionManagerProvider,
            cameraScriptFinderProvider,
            cameraServicePlayerProvider));
    this.foscamPlayerProvider =
        FoscamPlayerFactory.create(builder.cameraPlayerModule, foscamScriptPlayerProvider);
    this.fallbackPlayer2Provider =
      a.a.c_2.a(
        CameraGatewayFactory.create(
            cameraServiceApiProvider,
            cameraScriptFinderProvider,
            apiClientProvider,
            secureConnectionManagerProvider,
            cameraServicePlayerProvider));
    this.dlinkPlayerProvider =
        DlinkPlayerFactory.create(builder.cameraPlayerModule, fallbackPlayer2Provider);
    this.fallbackPlayerProvider =
      a.a.c_2.a(
        CameraScriptControllerFactory.create(
            cameraServiceApiProvider, cameraScriptFinderProvider, cameraServicePlayerProvider));
    this.axisPlayerProvider =
        AxisPlayerFactory.create(builder.cameraPlayerModule, fallbackPlayerProvider);
    this.scriptedPlayerProvider =
      a.a.c_2.a(
        CameraControllerFactory.create(
            cameraServiceApiProvider,
            apiClientProvider,
            secureConnectionManagerProvider,
            cameraScriptFinderProvider,
            cameraServicePlayerProvider));
    this.amcrestPlayerProvider =
        AmcrestPlayerFactory.create(builder.cameraPlayerModule, scriptedPlayerProvider);
    // Script players keyed by camera manufacturer.
    this.playersMapProvider =
      a.a.e.<String, CameraScriptPlayer>a(4)
          .a("foscam", foscamPlayerProvider)
          .a("dlink", dlinkPlayerProvider)
          .a("axis", axisPlayerProvider)
          .a("amcrest", amcrestPlayerProvider)
          .a();
    this.playerRegistryProvider =
      a.a.c_2.a(CameraScriptPlayerRegistryFactory.create(playersMapProvider));
    this.routingPlayerProvider =
      a.a.c_2.a(
        ManufacturerRoutingPlayerFactory.create(apiClientProvider, playerRegistryProvider));
    // Callers of scriptPlayerProvider get the routing player, which picks a brand player through
    // the registry. getScriptRunner instead returns the plain CameraService player.
    this.scriptPlayerProvider =
        (javax.a.a_2) routingPlayerProvider;
    this.cameraFacadeProvider =
      a.a.c_2.a(
        AppCameraServiceFactory.create(
            cameraServiceApiProvider,
            application,
            cameraScriptFinderProvider,
            scriptPlayerProvider,
            networkMonitorProvider,
            propertyResolverProvider));
    this.configureCameraQueueProvider =
      a.a.c_2.a(FileQueueFactory.create(application, moshiProvider));
    this.firebaseCameraSettingsRepositoryProvider =
        a.a.c_2.a(FirebaseCameraSettingsRepositoryFactory.newInstance(firebaseProvider));
    this.cameraSettingsRepositoryProvider =
        a.a.c_2.a((javax.a.a_2) firebaseCameraSettingsRepositoryProvider);
    this.appRatingManagerProvider = a.a.c_2.a(AppRatingManagerFactory.create(actionProvider));
    this.appRatingProvider =
        (javax.a.a_2) appRatingManagerProvider;
    this.remoteConfigManagerProvider = a.a.c_2.a(RemoteConfigManagerFactory.provider());
    this.cameraConfigLoaderProvider =
      a.a.c_2.a(DataManagerFactory.create(builder.firebaseModule, firebaseProvider));
    this.appServiceProvider =
      a.a.c_2.a(
        ActivityTrackerFactory.create(application, actionProvider, appRatingProvider));
    this.clockProvider = a.a.c_2.a(CoreModuleFactory.create());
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
    this.cameraConfiguratorProvider =
      ConfigureCameraServiceFactory.create(
        cameraServiceApiProvider,
        analyticsTrackerProvider,
        cameraSettingsRepositoryProvider,
        scriptPlayerProvider,
        serviceManagerProvider,
        storeProvider);
    this.configureCameraInjector =
        ConfigureCameraServiceMembersInjector.create(
            configureCameraQueueProvider, cameraConfiguratorProvider);
    this.httpClientProvider =
        a.a.c_2.a(ApiFactory.create(builder.networkModule, interceptorProvider));
    // Takes the same eight providers, in the same order, as appInjector.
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
    this.fileProvider =
      a.a.c_2.a(
        DiscoveryClientFactory.create(
            builder.appModule3, application, networkMonitorProvider, propertyResolverProvider));
    this.jobDispatcherProvider =
        a.a.c_2.a(JobDispatcherFactory.create(builder.appModule3, application));
    this.videoProvider = a.a.c_2.a(PushToTalkRecorderFactory.provider());
    this.pushToTalkProvider = PushToTalkFactory.create(builder.nativeModule);
    this.foscam89ControllerProvider =
      Foscam89PushToTalkControllerFactory.create(
            a.a.f.a(), videoProvider, pushToTalkProvider);
    this.foscamHDPushToTalkProvider = FoscamHDPushToTalkFactory.create(builder.nativeModule);
    this.foscamHDControllerProvider =
      FoscamHDPushToTalkControllerFactory.create(
            a.a.f.a(), videoProvider, foscamHDPushToTalkProvider);
    this.amcrestPushToTalkProvider = AmcrestPushToTalkFactory.create(builder.nativeModule);
    this.amcrestControllerProvider =
      AmcrestPushToTalkControllerFactory.create(
            a.a.f.a(), videoProvider, amcrestPushToTalkProvider);
  }

  private void initializeVideoControllers(Builder builder) {
    this.videoControllerProvider =
        a.a.c_2.a(PushToTalkFactoryProvider.create(
            foscam89ControllerProvider,
            foscamHDControllerProvider,
            amcrestControllerProvider));
  }

  @Override
  public Application getApplication() {
    // Each getter returns whatever its provider gives. Wrapped providers return the same instance
    // on every call.
    return application.b();
  }

  @Override
  public FeatureFlags getAppProvider() {
    return appProvider.b();
  }

  @Override
  public ApplicationMetadata getAppService() {
    return applicationMetadataProvider.b();
  }

  @Override
  public FeedbackSubmitter getCameraSessions() {
    // Builds a new submitter on every call, but its two arguments come from providers that are
    // shared.
    return new FeedbackSubmitter(feedbackDebugControllerProvider.b(), feedbackApiProvider.b());
  }

  @Override
  public UserDataSource getCameraSession() {
    return cameraSessionInstance.b();
  }

  @Override
  public OwlrServiceManager getServiceManager() {
    return serviceManagerProvider.b();
  }

  @Override
  public UserPreferences getStore() {
    return storeProvider.b();
  }

  @Override
  public AppPreferences getActions() {
    return actionProvider.b();
  }

  @Override
  public HttpClientConfigurer getAppState() {
    return appProviderFactory.b();
  }

  @Override
  public com.squareup.a.a_2 getRetrofit() {
    return squareBusProvider.b();
  }

  @Override
  public Database getFileStore() {
    return databaseProvider.b();
  }

  @Override
  public AnalyticsTracker getAnalytics() {
    return analyticsTrackerProvider.b();
  }

  @Override
  public WorldCameraManager getConnectionManager() {
    return managerProvider.b();
  }

  @Override
  public NetworkMonitor getNetworkState() {
    return networkMonitorProvider.b();
  }

  @Override
  public CameraScriptPlayer getScriptPlayer() {
    return scriptPlayerProvider.b();
  }

  @Override
  public CameraFacade getCameraController() {
    return cameraFacadeProvider.b();
  }

  @Override
  public CameraScriptFinder getScriptFinder() {
    return cameraScriptFinderProvider.b();
  }

  @Override
  public ConfigureCameraQueue getCameraRepository() {
    return configureCameraQueueProvider.b();
  }

  @Override
  public CameraServiceApi getEventManager() {
    return cameraServiceApiProvider.b();
  }

  @Override
  public CameraSettingsRepository getDeviceManager() {
    return cameraSettingsRepositoryProvider.b();
  }

  @Override
  public AppRating getSessionManager() {
    return appRatingProvider.b();
  }

  @Override
  public RemoteConfigManager getAppSettings() {
    return remoteConfigManagerProvider.b();
  }

  @Override
  public FirebaseCameraRepository getFirebaseService() {
    return firebaseProvider.b();
  }

  @Override
  public CameraConfigLoader getCameraManager() {
    return cameraConfigLoaderProvider.b();
  }

  @Override
  public void injectApp(OwlrApplication application) {
    appInjector.a(application);
  }

  @Override
  public void injectConfigureCameraService(ConfigureCameraService service) {
    configureCameraInjector.a(service);
  }

  @Override
  public okhttp3.z getHttpClient() {
    return httpClientProvider.b();
  }

  @Override
  public com.welvarel.io.cameras.CameraScriptManager getCameraStore() {
    return cameraScriptManagerProvider.b();
  }

  @Override
  public com.squareup.moshi.o getMoshi() {
    return moshiProvider.b();
  }

  @Override
  public CameraScriptPlayer getScriptRunner() {
    return cameraServicePlayerProvider.b();
  }

  @Override
  public HookRegistry getPreferences() {
    return clockProvider.b();
  }

  @Override
  public DiscoveryComponent getDiscoveryClient() {
    return fileProvider.b();
  }

  @Override
  public FirebaseJobDispatcher getJobDispatcher() {
    return jobDispatcherProvider.b();
  }

  @Override
  public VideoSessionManager getVideoSessionManager() {
    return videoControllerProvider.b();
  }

  /**
   * Creates a new AnalyticsBuilder on each call, so builders are never shared between callers.
   */
  private final class FactoryImpl implements a.a.d_2<AnalyticsComponent.Builder> {
    @Override
    public AnalyticsComponent.Builder b() {
      return new AnalyticsBuilder();
    }
  }

  /**
   * Subcomponent that exposes only the analytics tracker built from the module given to its
   * builder.
   */
  private final class AnalyticsImpl implements AnalyticsComponent {
    private static final boolean assertionsOff = true;

    private javax.a.a_2<AnalyticsTracker> analyticsTrackerProvider;

    private AnalyticsImpl(AnalyticsBuilder builder) {
      if (!assertionsOff && builder == null) {
        throw new AssertionError();
      }
      initialize(builder);
    }

    private void initialize(AnalyticsBuilder builder) {
      // Not wrapped, so each getAnalytics call may build a new tracker.
      this.analyticsTrackerProvider =
          AnalyticsTrackerFactory.create(builder.module);
    }

    @Override
    public AnalyticsTracker getAnalytics() {
      return analyticsTrackerProvider.b();
    }
  }

  private final class AnalyticsBuilder implements AnalyticsComponent.Builder {
    private com.welvarel.analytics.AnalyticsModule module;

    private AnalyticsBuilder() {}

    @Override
    public AnalyticsBuilder setModule(com.welvarel.analytics.AnalyticsModule module) {
      // Rejects a null module at the time it is set, not only later in build.
      this.module = a.a.g.a(module);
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
     * Only appModule is required and must be set through appModule(...). Every other module falls
     * back to a default instance when left unset.
     */
    public FullAppComponent build() {
      // Without this check, ApplicationFactory and AssetManagerFactory would receive a null
      // module.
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

    public Builder appModule(AppModule appModule) {
      this.appModule = a.a.g.a(appModule);
      return this;
    }
  }
}
