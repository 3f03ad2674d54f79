/*
 * Builds and holds the application's object graph. The nested Builder collects the modules, the
 * constructor calls initialize, and initialize creates one Provider per binding in dependency
 * order; the accessor and inject methods of AppComponent2 then read those providers. Most
 * providers are wrapped by DoubleCheck, so each of those bindings is created on first use and
 * shared for the life of this component, while a few are unwrapped or rebuilt on each call.
 * Several fields are the same provider cast to an interface type, so a class and its interface
 * resolve to one instance. Camera control runs from cameraHttpClient through four vendor script
 * players, kept in a map keyed by manufacturer name, into a routing player used by
 * AppCameraService and ConfigureCameraService.
 */
package com.welvarel.di;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteOpenHelper;

import com.welvarel.app.services.ConfigureCameraService;
import com.welvarel.io.DatabaseNameFactory;
import com.welvarel.io.RetrofitFactory;
import com.welvarel.io.cameras.CameraScriptFinder;
import com.welvarel.io.cameras.CameraScriptPlayer;
import com.welvarel.io.managers.OwlrServiceManager;
import com.squareup.moshi.Moshi;
import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqlbrite.SqlBrite;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MapProviderFactory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.Authenticator;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import rx.Scheduler;

import java.util.Map;

/**
 * Keeps every binding as a provider field so initialize can pass earlier providers into later
 * factories and the accessors can read them back.
 */
public final class AppComponent implements AppComponent2 {
  private Provider<Application> application;

  /**
   * Provider of the concrete type; appSettings below is this same provider cast to FeatureFlags,
   * so both fields yield one object. The other concrete/interface field pairs follow the same
   * pattern.
   */
  private Provider<com.welvarel.app.FeatureFlags.PropertiesFeatureFlags> appSettingsProvider;

  private Provider<com.welvarel.app.FeatureFlags> appSettings;

  private Provider<com.welvarel.app.ApplicationMetadata.ManifestMetadata> appStateFactory;

  private Provider<com.welvarel.app.ApplicationMetadata> appState;

  private Provider<Scheduler> ioScheduler;

  private Provider<SqlBrite> networkStatus;

  private Provider<DatabaseErrorHandler> databaseErrorHandler;

  private Provider<com.welvarel.io.db.DatabaseHelper> databaseHelperFactory;

  private Provider<SQLiteOpenHelper> databaseHelper;

  private Provider<BriteDatabase> databaseProvider;

  private Provider<com.welvarel.io.db.RxDatabase> localStoreFactory;

  private Provider<com.welvarel.io.db.Database> localStore;

  private Provider<AssetManager> assetManager;

  private Provider<com.welvarel.io.cameras.AssetCameraScriptManager> scriptFinderFactory;

  private Provider<com.welvarel.io.cameras.CameraScriptManager> scriptFinder;

  private Provider<com.welvarel.io.cameras.CameraScriptFinderImpl> scriptCache;

  private Provider<CameraScriptFinder> scriptFinderHolder;

  private Provider<com.welvarel.io.managers.DiscoveredCameraRepository> cameraManagerFactory;

  private Provider<com.welvarel.io.managers.CameraServiceApi> cameraManager;

  private Provider<com.welvarel.io.feedback.DebugInfoFeedbackController> cameraFeedProvider;

  private Provider<com.welvarel.io.feedback.FeedbackDebugController> cameraFeed;

  private Provider<com.welvarel.io.feedback.UserVoiceFeedbackApi> cameraStatusFactory;

  private Provider<com.welvarel.io.feedback.FeedbackApi> cameraStatusProvider;

  private Provider<com.welvarel.io.feedback.FeedbackSubmitter> cameraFeedsHolder;

  private Provider<com.welvarel.io.feedback.AccountUserDataSource> cameraScriptFactory;

  private Provider<com.welvarel.io.feedback.UserDataSource> cameraFeedFactory;

  private Provider<Moshi> moshi;

  private Provider<SharedPreferences> sharedPreferences;

  private Provider<com.welvarel.app.preferences.UserPreferences.UserPreferencesImpl> userSessionFactory;

  private Provider<com.welvarel.app.preferences.UserPreferences> userSessionManager;

  private Provider<com.welvarel.io.api.AuthInterceptor> userRepositoryFactory;

  private Provider<com.welvarel.io.api.AppHeadersInterceptor> userRepository;

  private Provider<com.welvarel.app.HttpClientConfigurer> appSettingsFactory;

  private Provider<com.welvarel.io.NetworkModule.BuilderProvider> apiInterceptorFactory;

  private Provider<OkHttpClient> okHttpClient;

  private Provider<com.welvarel.app.EnvironmentProvider.EnvironmentManager> sessionHeaderFactory;

  private Provider<com.welvarel.app.EnvironmentProvider> sessionHeaders;

  private Provider<Retrofit> retrofit;

  private Provider<com.welvarel.io.api.OwlrApi> apiService;

  private Provider<com.welvarel.analytics.AnalyticsComponent.Builder> analyticsBuilderProvider;

  private Provider<com.welvarel.analytics.AnalyticsComponent> analyticsFactory;

  private Provider<com.welvarel.analytics.AnalyticsTracker> analyticsTracker;

  private Provider<com.welvarel.io.managers.DefaultOwlrServiceManager> serviceManagerFactory;

  private Provider<OwlrServiceManager> serviceManager;

  private Provider<com.welvarel.app.preferences.AppPreferences> userSessionStore;

  private Provider<com.welvarel.provider.PreferenceSource> deviceStoreFactory;

  private Provider<com.welvarel.io.managers.SharedPreferencesCredentialsProvider> deviceStoreProvider;

  private Provider<com.welvarel.io.managers.CredentialsProvider> deviceStore;

  private Provider<com.welvarel.firebase.FirebaseCameraRepository> firebaseFactory;

  private Provider<com.welvarel.io.managers.WorldCameraManager> firebaseManagerFactory;

  private Provider<com.welvarel.discovery.ArpMacResolver> clockProvider;

  private Provider<com.welvarel.discovery.PropertyResolver> clock;

  private Provider<com.welvarel.app.network.AndroidNetworkMonitor> timerFactory;

  private Provider<com.welvarel.discovery.NetworkMonitor> timer;

  /**
   * A single memoized map instance, handed to both authInterceptor and loggingInterceptor, so both
   * bindings receive the same map object.
   */
  private Provider<Map<String, com.welvarel.io.auth.RequestAuthenticator>> cameraClientMap;

  private Provider<Authenticator> authInterceptor;

  private Provider<Interceptor> loggingInterceptor;

  private Provider<Interceptor> cacheInterceptor;

  private Provider<com.welvarel.io.auth.SecureConnectionManager> headerInterceptor;

  private Provider<OkHttpClient> cameraHttpClient;

  private Provider<com.welvarel.io.api.IpFetcher> cameraApiFactory;

  private Provider<com.welvarel.io.cameras.CameraService> cameraPlayerFactory;

  private Provider<CameraScriptPlayer> cameraPlayer;

  private Provider<com.welvarel.io.cameras.FoscamScriptPlayer> cameraPlayerUnit;

  private Provider<CameraScriptPlayer> foscamPlayer;

  private Provider<com.welvarel.io.cameras.DlinkScriptPlayer> cameraPlayerSource;

  private Provider<CameraScriptPlayer> dlinkPlayer;

  private Provider<com.welvarel.io.cameras.AxisScriptPlayer> cameraPlayerProvider;

  private Provider<CameraScriptPlayer> axisPlayer;

  private Provider<com.welvarel.io.cameras.AmcrestScriptPlayer> amcrestPlayerProvider;

  private Provider<CameraScriptPlayer> amcrestPlayer;

  /**
   * Keys are manufacturer names; the values stay providers, so a vendor player is created only
   * when get is called on its entry.
   */
  private Provider<Map<String, Provider<CameraScriptPlayer>>> playerMap;

  private Provider<com.welvarel.io.cameras.CameraScriptPlayerRegistry> cameraRegistry;

  private Provider<com.welvarel.io.cameras.ManufacturerRoutingPlayer> cameraPlayerRouter;

  private Provider<CameraScriptPlayer> cameraRouter;

  private Provider<com.welvarel.io.cameras.AppCameraService> cameraSessionFactory;

  private Provider<com.welvarel.io.cameras.FileQueue> cameraUnitProvider;

  private Provider<com.welvarel.io.managers.FirebaseCameraSettingsRepository> serviceManagerProvider;

  private Provider<com.welvarel.io.managers.CameraSettingsRepository> serviceManagerHolder;

  private Provider<com.welvarel.app.AppRating.AppRatingManager> appSessionFactory;

  private Provider<com.welvarel.app.AppRating> appSession;

  private Provider<com.welvarel.app.RemoteConfigManager> appStateProvider;

  private Provider<com.welvarel.io.managers.CameraConfigLoader> deviceCacheProvider;

  private Provider<com.welvarel.app.ActivityTracker> appPresenterFactory;

  private Provider<com.welvarel.camera.HookRegistry> clockSourceProvider;

  /**
   * Fills the injected members of OwlrApplication; read only by injectApp.
   */
  private MembersInjector<com.welvarel.app.OwlrApplication> activityInjector;

  private Provider<com.welvarel.app.services.CameraConfigurator> serviceFactory;

  /**
   * Fills the injected members of ConfigureCameraService; read only by
   * injectConfigureCameraService.
   */
  private MembersInjector<ConfigureCameraService> serviceInjector;

  /**
   * A third OkHttpClient, separate from okHttpClient and cameraHttpClient, built from the network
   * module and the shared BuilderProvider and returned by getHttpClient.
   */
  private Provider<OkHttpClient> networkClient;

  /**
   * Private, so instances come only from Builder.build, which has already filled in every default
   * module; the assert runs only when assertions are enabled.
   */
  private AppComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  /**
   * Callers set an AppModule on the returned Builder and then call build.
   */
  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * The order of assignments matters: each factory captures the provider fields passed to it at
   * that moment, so a field must be assigned before any later line hands it on, or the factory
   * would capture null. For example, retrofit needs moshi, okHttpClient and sessionHeaders, all
   * assigned earlier. DoubleCheck runs the wrapped factory once under double-checked locking and
   * returns the cached object on every later get.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {  
    this.application = DoubleCheck.provider(ApplicationFactory.create(builder.applicationModule));
    this.appSettingsProvider = DoubleCheck.provider(com.welvarel.app.PropertiesFeatureFlagsFactory.create(application));
    // The raw cast reuses the memoized provider under its interface type; this unchecked cast is
    // what the SuppressWarnings on this method covers.
    this.appSettings = (Provider) appSettingsProvider;
    this.appStateFactory = DoubleCheck.provider(com.welvarel.app.ManifestMetadataFactory.create(application));
    this.appState = (Provider) appStateFactory;
    this.ioScheduler = DoubleCheck.provider(com.welvarel.io.SchedulerFactory.create());
    this.networkStatus = DoubleCheck.provider(com.welvarel.io.SqlBriteFactory.create());
    this.databaseErrorHandler = DoubleCheck.provider(com.welvarel.io.DatabaseErrorHandlerFactory.create());
    // MembersInjectors.noOp means DatabaseHelper receives no field injection after construction;
    // the database name comes from an unmemoized factory and the error handler from the shared
    // provider.
    this.databaseHelperFactory = DoubleCheck.provider(com.welvarel.io.db.DatabaseHelperFactory.create(MembersInjectors.noOp(), application, DatabaseNameFactory.create(), databaseErrorHandler));
    // Not wrapped in DoubleCheck, so this layer adds no caching; whether callers share one helper
    // depends on how SqliteOpenHelperFactory uses the memoized databaseHelperFactory.
    this.databaseHelper = com.welvarel.io.SqliteOpenHelperFactory.create(databaseHelperFactory);
    this.databaseProvider = DoubleCheck.provider(com.welvarel.io.BriteDatabaseFactory.create(networkStatus, databaseHelper, ioScheduler));
    this.localStoreFactory = DoubleCheck.provider(com.welvarel.io.db.RxDatabaseFactory.create(ioScheduler, databaseProvider));
    // DoubleCheck.provider returns a provider that is already a DoubleCheck unchanged, so
    // localStore and localStoreFactory hand out the same RxDatabase.
    this.localStore = DoubleCheck.provider((Provider) localStoreFactory);
    // Not wrapped in DoubleCheck; any reuse of the AssetManager is left to the application module.
    this.assetManager = AssetManagerFactory.create(builder.applicationModule);
    // Script lookup chain: the asset-based manager is built from the AssetManager, the feature
    // flags and the local store, and the finder two lines down wraps it together with the same
    // store. scriptFinderHolder is then the finder that every camera player binding receives.
    this.scriptFinderFactory = DoubleCheck.provider(com.welvarel.io.cameras.AssetCameraScriptManagerFactory.create(assetManager, appSettings, localStore));
    this.scriptFinder = (Provider) scriptFinderFactory;
    this.scriptCache = DoubleCheck.provider(com.welvarel.io.cameras.CameraScriptFinderFactory.create(scriptFinder, localStore));
    this.scriptFinderHolder = (Provider) scriptCache;
    this.cameraManagerFactory = DoubleCheck.provider(com.welvarel.io.managers.CameraScriptManagerFactory.newInstance(localStore, scriptFinderHolder));
    this.cameraManager = DoubleCheck.provider((Provider) cameraManagerFactory);
    this.cameraFeedProvider = DoubleCheck.provider(com.welvarel.io.feedback.DebugInfoFeedbackControllerFactory.create(appSettings, application, cameraManager));
    this.cameraFeed = (Provider) cameraFeedProvider;
    this.cameraStatusFactory = DoubleCheck.provider(com.welvarel.io.feedback.UserVoiceFeedbackApiFactory.create(application, appState));
    this.cameraStatusProvider = DoubleCheck.provider((Provider) cameraStatusFactory);
    this.cameraFeedsHolder = com.welvarel.io.feedback.FeedbackSubmitterFactory.create(cameraFeed, cameraStatusProvider);
    this.cameraScriptFactory = DoubleCheck.provider(com.welvarel.io.feedback.AccountUserDataSourceFactory.create(application));
    this.cameraFeedFactory = (Provider) cameraScriptFactory;
    this.moshi = DoubleCheck.provider(com.welvarel.io.MoshiFactory.create());
    this.sharedPreferences = DoubleCheck.provider(PreferencesFactory.create(application));
    this.userSessionFactory = DoubleCheck.provider(com.welvarel.app.preferences.UserPreferencesFactory.create(sharedPreferences));
    this.userSessionManager = (Provider) userSessionFactory;
    this.userRepositoryFactory = DoubleCheck.provider(com.welvarel.io.api.AuthInterceptorFactory.create(userSessionManager));
    this.userRepository = DoubleCheck.provider(com.welvarel.io.api.AppHeadersInterceptorFactory.create());
    this.appSettingsFactory = DoubleCheck.provider(AppModule_ProvideAppFactory.create(builder.cameraModule));
    // This BuilderProvider, built from the camera module's HttpClientConfigurer, is shared by all
    // three OkHttpClient bindings: okHttpClient, cameraHttpClient and networkClient.
    this.apiInterceptorFactory = DoubleCheck.provider(com.welvarel.io.SettingsFactory.create(builder.networkModule, appSettingsFactory));
    // Client for the Retrofit API, combining the interceptor that depends on UserPreferences, the
    // app-headers interceptor and the shared BuilderProvider.
    this.okHttpClient = DoubleCheck.provider(com.welvarel.io.ApiServiceFactory2.create(builder.networkModule, userRepositoryFactory, userRepository, apiInterceptorFactory));
    this.sessionHeaderFactory = DoubleCheck.provider(com.welvarel.app.EnvironmentManagerFactory.create(application));
    this.sessionHeaders = (Provider) sessionHeaderFactory;
    // Retrofit is built from moshi, the API client and the EnvironmentProvider; apiService creates
    // OwlrApi from it on the next line.
    this.retrofit = DoubleCheck.provider(RetrofitFactory.create(moshi, okHttpClient, sessionHeaders));
    this.apiService = DoubleCheck.provider(com.welvarel.io.ApiServiceFactory.create(retrofit));
    // Unscoped: each get returns a fresh AnalyticsComponentBuilder, which AnalyticsProviderFactory
    // can configure with a TrackerModule to build the analytics subcomponent.
    this.analyticsBuilderProvider = new Factory<com.welvarel.analytics.AnalyticsComponent.Builder>() {
      @Override
      public com.welvarel.analytics.AnalyticsComponent.Builder get() {
        return new AnalyticsComponentBuilder();
      }
    };
    this.analyticsFactory = DoubleCheck.provider(AnalyticsProviderFactory.create(builder.analyticsModule, application, analyticsBuilderProvider));
    // Not memoized here; each get goes back to the memoized analytics component, so whether the
    // tracker itself is shared depends on the module method.
    this.analyticsTracker = TrackerProviderFactory.create(builder.analyticsModule, analyticsFactory);
    // The service manager combines the API, retrofit, environment, user preferences, camera
    // repository and analytics tracker; it is passed on to cameraPlayerFactory and to the
    // ConfigureCameraService configurator.
    this.serviceManagerFactory = DoubleCheck.provider(com.welvarel.io.managers.OwlrDeviceManagerFactory.newInstance(apiService, retrofit, sessionHeaders, userSessionManager, cameraManager, analyticsTracker));
    this.serviceManager = (Provider) serviceManagerFactory;
    this.userSessionStore = DoubleCheck.provider(com.welvarel.app.preferences.AppPreferencesFactory.create(sharedPreferences));
    this.deviceStoreFactory = DoubleCheck.provider(ProviderFactory.create(application));
    // Unmemoized credentials provider over the memoized PreferenceSource; firebaseFactory receives
    // it through the deviceStore cast.
    this.deviceStoreProvider = com.welvarel.io.managers.SharedPreferencesCredentialsProviderFactory.newInstance(deviceStoreFactory);
    this.deviceStore = (Provider) deviceStoreProvider;
    this.firebaseFactory = DoubleCheck.provider(com.welvarel.io.FirebaseClientFactory.create(builder.databaseModule, application, deviceStore));
    this.firebaseManagerFactory = DoubleCheck.provider(com.welvarel.io.managers.WorldCameraManagerFactory.newInstance(firebaseFactory, analyticsTracker));
    this.clockProvider = DoubleCheck.provider(com.welvarel.discovery.DefaultFinderFactory.create());
    this.clock = (Provider) clockProvider;
    this.timerFactory = DoubleCheck.provider(com.welvarel.app.network.NetworkMonitorFactory.create(application, clock));
    this.timer = (Provider) timerFactory;
    this.cameraClientMap = DoubleCheck.provider(com.welvarel.io.ConnectionsMapFactory.create(builder.networkModule));
    // The authenticator and the interceptor on the next line both receive the same memoized
    // cameraClientMap.
    this.authInterceptor = DoubleCheck.provider(com.welvarel.io.AuthenticatorFactory.create(builder.networkModule, cameraClientMap));
    this.loggingInterceptor = DoubleCheck.provider(com.welvarel.io.InterceptorFactory.create(builder.networkModule, cameraClientMap));
    this.cacheInterceptor = DoubleCheck.provider(com.welvarel.io.OkHttpClientModule.create(builder.networkModule));
    this.headerInterceptor = DoubleCheck.provider(com.welvarel.io.RepositoryFactory.create(builder.networkModule, com.welvarel.io.auth.SecureConnectionManagerFactory.getInstance()));
    // Client for direct camera traffic. It is built from the authenticator, both interceptors, the
    // SecureConnectionManager and the shared BuilderProvider, and it feeds IpFetcher, the base
    // camera player, three of the four vendor players, the router and the application injector.
    this.cameraHttpClient = DoubleCheck.provider(com.welvarel.io.RetrofitFactory2.create(builder.networkModule, authInterceptor, loggingInterceptor, cacheInterceptor, headerInterceptor, apiInterceptorFactory));
    this.cameraApiFactory = DoubleCheck.provider(com.welvarel.io.api.IpFetcherFactory.create(cameraHttpClient));
    // Base CameraScriptPlayer, returned by getScriptRunner; all four vendor-specific players below
    // receive it as a dependency.
    this.cameraPlayerFactory = DoubleCheck.provider(com.welvarel.io.cameras.CameraControllerFactory2.create(cameraHttpClient, cameraManager, cameraApiFactory, scriptFinderHolder, serviceManager));
    this.cameraPlayer = (Provider) cameraPlayerFactory;
    this.cameraPlayerUnit = DoubleCheck.provider(com.welvarel.io.cameras.CameraServiceFactory.create(cameraManager, cameraHttpClient, headerInterceptor, scriptFinderHolder, cameraPlayer));
    // The vendor bindings pass through CameraPlayerModule without DoubleCheck; the concrete
    // players they take are memoized, so the module method decides which object is returned.
    this.foscamPlayer = FoscamPlayerFactory.create(builder.playerModule, cameraPlayerUnit);
    this.cameraPlayerSource = DoubleCheck.provider(com.welvarel.io.cameras.CameraGatewayFactory.create(cameraManager, scriptFinderHolder, cameraHttpClient, headerInterceptor, cameraPlayer));
    this.dlinkPlayer = DlinkPlayerFactory.create(builder.playerModule, cameraPlayerSource);
    this.cameraPlayerProvider = DoubleCheck.provider(com.welvarel.io.cameras.CameraScriptControllerFactory.create(cameraManager, scriptFinderHolder, cameraPlayer));
    this.axisPlayer = AxisPlayerFactory.create(builder.playerModule, cameraPlayerProvider);
    this.amcrestPlayerProvider = DoubleCheck.provider(com.welvarel.io.cameras.CameraControllerFactory.create(cameraManager, cameraHttpClient, headerInterceptor, scriptFinderHolder, cameraPlayer));
    this.amcrestPlayer = AmcrestPlayerFactory.create(builder.playerModule, amcrestPlayerProvider);
    // Four entries map manufacturer names to vendor player providers, and 4 is the entry count
    // given to the map builder. A name outside these four keys has no entry in this map.
    this.playerMap = MapProviderFactory.<String, CameraScriptPlayer>builder(4).put("foscam", foscamPlayer).put("dlink", dlinkPlayer).put("axis", axisPlayer).put("amcrest", amcrestPlayer).build();
    this.cameraRegistry = DoubleCheck.provider(com.welvarel.io.cameras.CameraScriptPlayerRegistryFactory.create(playerMap));
    // Routing player built from the camera client and the player registry. It is what
    // getScriptPlayer returns and what AppCameraService and the ConfigureCameraService
    // configurator receive.
    this.cameraPlayerRouter =
        DoubleCheck.provider(
            com.welvarel.io.cameras.ManufacturerRoutingPlayerFactory.create(cameraHttpClient, cameraRegistry));
    this.cameraRouter = (Provider) cameraPlayerRouter;
    // The camera service draws on the repository, the application, the script finder, the routing
    // player, the network monitor and the property resolver, so all of them are created before it
    // on first use.
    this.cameraSessionFactory = DoubleCheck.provider(com.welvarel.io.cameras.AppCameraServiceFactory.create(cameraManager, application, scriptFinderHolder, cameraRouter, timer, clock));
    this.cameraUnitProvider = DoubleCheck.provider(FileQueueFactory.create(application, moshi));
    this.serviceManagerProvider = DoubleCheck.provider(com.welvarel.io.managers.FirebaseCameraSettingsRepositoryFactory.newInstance(firebaseFactory));
    // Same pattern as localStore: the inner provider is already memoized, so both fields yield one
    // repository.
    this.serviceManagerHolder = DoubleCheck.provider((Provider) serviceManagerProvider);
    this.appSessionFactory = DoubleCheck.provider(com.welvarel.app.AppRatingManagerFactory.create(userSessionStore));
    this.appSession = (Provider) appSessionFactory;
    this.appStateProvider = DoubleCheck.provider(com.welvarel.app.RemoteConfigManagerFactory.provider());
    this.deviceCacheProvider = DoubleCheck.provider(com.welvarel.io.DataManagerFactory.create(builder.databaseModule, firebaseFactory));
    this.appPresenterFactory = DoubleCheck.provider(com.welvarel.app.ActivityTrackerFactory.create(application, userSessionStore, appSession));
    this.clockSourceProvider = DoubleCheck.provider(CoreModuleFactory.create());
    // The injector holds providers rather than instances, so each dependency is resolved when
    // injectApp runs, and memoized ones are created then if they do not exist yet.
    this.activityInjector = com.welvarel.app.OwlrApplicationMembersInjector.create(appPresenterFactory, appSession, analyticsTracker, userSessionStore, userSessionManager, cameraHttpClient, firebaseFactory, clockSourceProvider);
    // Not wrapped in DoubleCheck, so this layer adds no caching to the CameraConfigurator that
    // serviceInjector gets for each injection.
    this.serviceFactory = com.welvarel.app.services.ConfigureCameraServiceFactory.create(cameraManager, analyticsTracker, serviceManagerHolder, cameraRouter, serviceManager, userSessionManager);
    this.serviceInjector = com.welvarel.app.services.ConfigureCameraServiceMembersInjector.create(cameraUnitProvider, serviceFactory);
    // Unlike cameraHttpClient, this client is built only from the network module and the
    // BuilderProvider, with none of the camera authenticators or interceptors.
    this.networkClient = DoubleCheck.provider(com.welvarel.io.ApiFactory.create(builder.networkModule, apiInterceptorFactory));
  }

  @Override
  public Application getApplication() {
    return application.get();
  }

  @Override
  public com.welvarel.app.FeatureFlags getAppSettings2() {
    return appSettings.get();
  }

  @Override
  public com.welvarel.app.ApplicationMetadata getAppState() {
    return appState.get();
  }

  /**
   * Builds a new FeedbackSubmitter on every call, while its two collaborators come from memoized
   * providers and are shared across calls.
   */
  @Override
  public com.welvarel.io.feedback.FeedbackSubmitter getCameraFeeds() {
    return new com.welvarel.io.feedback.FeedbackSubmitter(cameraFeed.get(), cameraStatusProvider.get());
  }

  @Override
  public com.welvarel.io.feedback.UserDataSource getCameraFeedFactory() {
    return cameraFeedFactory.get();
  }

  @Override
  public OwlrServiceManager getServiceManager() {
    return serviceManager.get();
  }

  @Override
  public com.welvarel.app.preferences.UserPreferences getUserSessionManager() {
    return userSessionManager.get();
  }

  @Override
  public com.welvarel.app.preferences.AppPreferences getUserSession() {
    return userSessionStore.get();
  }

  @Override
  public com.welvarel.app.HttpClientConfigurer getAppPresenter() {
    return appSettingsFactory.get();
  }

  /**
   * Returns the memoized BriteDatabase, the same one the RxDatabase behind getFileStore was built
   * with.
   */
  @Override
  public BriteDatabase getRetrofit() {
    return databaseProvider.get();
  }

  @Override
  public com.welvarel.io.db.Database getFileStore() {
    return localStore.get();
  }

  @Override
  public com.welvarel.analytics.AnalyticsTracker getAnalytics() {
    return analyticsTracker.get();
  }

  @Override
  public com.welvarel.io.managers.WorldCameraManager getConnectionManager() {
    return firebaseManagerFactory.get();
  }

  @Override
  public com.welvarel.discovery.NetworkMonitor getNetworkState() {
    return timer.get();
  }

  /**
   * Returns the routing player, not the base player that getScriptRunner returns.
   */
  @Override
  public CameraScriptPlayer getScriptPlayer() {
    return cameraRouter.get();
  }

  @Override
  public com.welvarel.io.cameras.AppCameraService getCameraController() {
    return cameraSessionFactory.get();
  }

  @Override
  public CameraScriptFinder getScriptFinder() {
    return scriptFinderHolder.get();
  }

  @Override
  public com.welvarel.io.cameras.FileQueue getCameraRepository() {
    return cameraUnitProvider.get();
  }

  @Override
  public com.welvarel.io.managers.CameraServiceApi getEventManager() {
    return cameraManager.get();
  }

  @Override
  public com.welvarel.io.managers.CameraSettingsRepository getDeviceManager() {
    return serviceManagerHolder.get();
  }

  @Override
  public com.welvarel.app.AppRating getSessionManager() {
    return appSession.get();
  }

  @Override
  public com.welvarel.app.RemoteConfigManager getAppSettings() {
    return appStateProvider.get();
  }

  @Override
  public com.welvarel.firebase.FirebaseCameraRepository getFirebaseService() {
    return firebaseFactory.get();
  }

  @Override
  public com.welvarel.io.managers.CameraConfigLoader getCameraManager() {
    return deviceCacheProvider.get();
  }

  @Override
  public Moshi getMoshi() {
    return moshi.get();
  }

  /**
   * Returns the base player that each vendor player was built with.
   */
  @Override
  public CameraScriptPlayer getScriptRunner() {
    return cameraPlayer.get();
  }

  @Override
  public com.welvarel.camera.HookRegistry getPreferences() {
    return clockSourceProvider.get();
  }

  /**
   * Delegates to activityInjector; providers the application depends on are resolved during this
   * call.
   */
  @Override
  public void injectApp(com.welvarel.app.OwlrApplication app) {
    activityInjector.injectMembers(app);
  }

  /**
   * Delegates to serviceInjector, which sets the FileQueue and a CameraConfigurator on the
   * service.
   */
  @Override
  public void injectConfigureCameraService(ConfigureCameraService configureCameraService) {
    serviceInjector.injectMembers(configureCameraService);
  }

  @Override
  public OkHttpClient getHttpClient() {
    return networkClient.get();
  }

  @Override
  public com.welvarel.io.cameras.CameraScriptManager getCameraStore() {
    // Returns the asset-based script manager, not the finder that wraps it and is returned by
    // getScriptFinder.
    return scriptFinder.get();
  }

  /**
   * Collects the six modules. Only the AppModule can be set from outside, and it is required; the
   * other five are created with their no-argument constructors during build.
   */
  public static final class Builder {
    private AppModule applicationModule;
    private AppModule2 cameraModule;
    private com.welvarel.io.NetworkModule networkModule;
    private AnalyticsModule analyticsModule;
    private com.welvarel.io.FirebaseModule databaseModule;
    private CameraPlayerModule playerModule;

    private Builder() {
    }

    public AppComponent2 build() {
      // Without the AppModule there is no Application or AssetManager binding, so build fails at
      // once with the module's name in the message.
      if (applicationModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // Defaults are stored on the Builder itself before the constructor reads them, so initialize
      // never receives a null module.
      if (cameraModule == null) {
        this.cameraModule = new AppModule2();
      }      if (networkModule == null) {
        this.networkModule = new com.welvarel.io.NetworkModule();
      }      if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }      if (databaseModule == null) {
        this.databaseModule = new com.welvarel.io.FirebaseModule();
      }      if (playerModule == null) {
        this.playerModule = new CameraPlayerModule();
      }      return new AppComponent(this);

    }

    /**
     * Preconditions.checkNotNull rejects null at once with a NullPointerException; the method
     * returns this so calls can be chained.
     */
    public Builder setApplicationModule(AppModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

  }

  /**
   * Builder for the analytics subcomponent. analyticsBuilderProvider hands out a new one on every
   * get, and it needs a TrackerModule through setModule before build.
   */
  private final class AnalyticsComponentBuilder implements com.welvarel.analytics.AnalyticsComponent.Builder {
    private com.welvarel.analytics.TrackerModule analyticsDependency;

    public AnalyticsComponentBuilder() {
    }

    @Override
    public com.welvarel.analytics.AnalyticsComponent build() {
      // Unlike the outer Builder, there is no default TrackerModule here, so a missing one makes
      // build throw IllegalStateException.
      if (analyticsDependency == null) {
        throw new IllegalStateException(com.welvarel.analytics.TrackerModule.class.getCanonicalName() + " must be set");
      }
      return new AnalyticsComponentImpl(this);
    }

    @Override
    public com.welvarel.analytics.AnalyticsComponent.Builder setModule(com.welvarel.analytics.TrackerModule dependency) {
      return bindDependency(dependency);
    }

    /**
     * Does the work for setModule and returns the concrete builder type for chaining.
     */
    public AnalyticsComponentBuilder bindDependency(com.welvarel.analytics.TrackerModule dependency) {
      this.analyticsDependency = Preconditions.checkNotNull(dependency);
      return this;
    }

  }

  /**
   * Subcomponent exposing a single tracker binding built from the TrackerModule.
   */
  private final class AnalyticsComponentImpl implements com.welvarel.analytics.AnalyticsComponent {
    private Provider<com.welvarel.analytics.AnalyticsTracker> analytics;

    private AnalyticsComponentImpl(AnalyticsComponentBuilder builder) {  
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AnalyticsComponentBuilder builder) {  
      // No DoubleCheck wrapper here, so the subcomponent adds no caching of the tracker.
      this.analytics = com.welvarel.analytics.AnalyticsTrackerFactory.create(builder.analyticsDependency);
    }

    @Override
    public com.welvarel.analytics.AnalyticsTracker getAnalytics() {
      return analytics.get();
    }

  }

  
}
