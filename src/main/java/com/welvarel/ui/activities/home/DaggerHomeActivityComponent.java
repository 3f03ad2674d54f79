/*
 * Wires the home screen's object graph from two inputs held by Builder: an AppComponent2 for
 * app-wide objects and a HomeActivityModule for the activity, its fragment manager, tab fragments
 * and launch arguments. initialize() assigns every provider once, in dependency order. App-wide
 * providers are thin pass-throughs that ask appComponent again on each get() and reject null.
 * Activity-level ones are wrapped in DoubleCheck, so each yields one instance per component. The
 * interface getters read these providers, accept() fills a HomeActivity's injected fields, and
 * controller() and activityArgs() return the cached tab controller and launch arguments; each
 * Builder.build() makes a fresh component with fresh activity-level instances.
 */
package com.welvarel.ui.activities.home;

import android.app.Activity;
import android.app.Application;
import android.support.v4.app.FragmentManager;

import com.welvarel.app.AppRating;
import com.welvarel.app.ApplicationMetadata;
import com.welvarel.app.FeatureFlags;
import com.welvarel.app.HttpClientConfigurer;
import com.welvarel.app.RemoteConfigManager;
import com.welvarel.app.preferences.AppPreferences;
import com.welvarel.app.preferences.UserPreferences;
import com.welvarel.analytics.AnalyticsTracker;
import com.welvarel.di.AppComponent2;
import com.welvarel.discovery.NetworkMonitor;
import com.welvarel.firebase.FirebaseCameraRepository;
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
import com.welvarel.ui.activities.ConnectivityPresenter;
import com.welvarel.ui.activities.ConnectivityPresenterFactory;
import com.welvarel.ui.activities.ToolbarController;
import com.welvarel.ui.activities.ToolbarControllerFactory;
import com.welvarel.ui.activities.a.ActivityState;
import com.welvarel.ui.activities.a.ActivityStateFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHomeActivityComponent implements HomeActivityComponent {
  private static final boolean assertionsOff = true;

  /**
   * Every provider field from here through connectivityPresenterProvider is DoubleCheck-wrapped in
   * initialize, so the first get() creates the object and later calls on the same component return
   * that instance.
   */
  private Provider<ActivityExtras> activityExtrasProvider;

  private Provider<ActivityState> activityStateProvider;

  private Provider<ActivityNavigator> activityNavigatorProvider;

  private Provider<ToolbarController> toolbarControllerProvider;

  private Provider<FragmentManager> supportFragmentManagerProvider;

  private Provider<ChannelFragmentProvider> channelFragmentProvider;

  private Provider<HomeTabFragments> homeTabFragmentsProvider;

  private Provider<HomeTabPagerAdapter> homeTabPagerAdapterProvider;

  private Provider<HomeActivity.ActivityArgs> homeActivityExtrasProvider;

  private Provider<HomeTabFragment> homeTabFragmentProvider;

  private Provider<ConnectivityPresenter> connectivityPresenterProvider;

  /**
   * Built from five of the cached providers above; used only by accept().
   */
  private MembersInjector<HomeActivity> homeActivityMembersInjector;

  private Provider<CameraScriptPlayer> scriptRunnerProvider;

  /**
   * Pass-through providers from here through cameraConfigLoaderProvider hold no instance
   * themselves; each get() calls the matching AppComponent2 method.
   */
  private Provider<Application> applicationProvider;

  private Provider<FeatureFlags> featureFlagsProvider;

  private Provider<ApplicationMetadata> applicationMetadataProvider;

  private Provider<FeedbackSubmitter> feedbackSubmitterProvider;

  private Provider<UserDataSource> userDataSourceProvider;

  private Provider<OwlrServiceManager> owlrServiceManagerProvider;

  private Provider<UserPreferences> userPreferencesProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<HttpClientConfigurer> httpClientConfigurerProvider;

  private Provider<com.squareup.sqlbrite.BriteDatabase> squareBusProvider;

  private Provider<Database> databaseProvider;

  private Provider<AnalyticsTracker> analyticsTrackerProvider;

  private Provider<WorldCameraManager> worldCameraManagerProvider;

  private Provider<NetworkMonitor> networkMonitorProvider;

  private Provider<CameraScriptPlayer> scriptPlayerProvider;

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
   * Cached; the module's HomeActivity, exposed as an Activity, shared by the extras, navigator and
   * pager-adapter factories.
   */
  private Provider<Activity> activityProvider;

  /**
   * Private, and reached only from Builder.build(), which has already refused a missing module or
   * app component, so initialize can read both fields.
   */
  private DaggerHomeActivityComponent(Builder builder) {
    if (!assertionsOff && builder == null) {
      throw new AssertionError();
    }
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each create(...) call receives the current value of a provider field, so a
   * provider must be assigned before any line that passes it on. Moving the activityProvider
   * assignment below the ActivityExtrasFactory line, for example, would hand that factory null
   * instead of a provider.
   */
  private void initialize(final Builder builder) {
    // App-wide pass-throughs come first, so featureFlagsProvider, httpClientConfigurerProvider and
    // networkMonitorProvider already exist when the pager adapter, tab controller and connectivity
    // presenter are wired to them further down.
    this.applicationProvider = new ApplicationProvider2(builder.appComponent);
    this.featureFlagsProvider = new AnalyticsProvider(builder.appComponent);
    this.applicationMetadataProvider = new ReceiverProvider(builder.appComponent);
    this.feedbackSubmitterProvider = new ScriptProvider(builder.appComponent);
    this.userDataSourceProvider = new ScriptFinderProvider(builder.appComponent);
    this.owlrServiceManagerProvider = new PreferencesProvider(builder.appComponent);
    this.userPreferencesProvider = new AppProvider(builder.appComponent);
    this.appPreferencesProvider = new ServiceProvider(builder.appComponent);
    this.httpClientConfigurerProvider = new ConfigProvider(builder.appComponent);
    this.squareBusProvider = new AccountProvider(builder.appComponent);
    this.databaseProvider = new NetworkProvider(builder.appComponent);
    this.analyticsTrackerProvider = new AnalyticsTrackerProvider(builder.appComponent);
    this.worldCameraManagerProvider = new ClientProvider(builder.appComponent);
    this.networkMonitorProvider = new BluetoothProvider(builder.appComponent);
    this.scriptPlayerProvider = new ScriptPlayerAltProvider(builder.appComponent);
    this.cameraFacadeProvider = new CameraScriptProvider(builder.appComponent);
    this.cameraScriptFinderProvider = new CameraScriptFinderProvider(builder.appComponent);
    this.configureCameraQueueProvider = new StorageProvider(builder.appComponent);
    this.cameraServiceApiProvider = new ManagerProvider(builder.appComponent);
    this.cameraSettingsRepositoryProvider = new ServiceBinderProvider(builder.appComponent);
    this.appRatingProvider = new AppStateProvider(builder.appComponent);
    this.remoteConfigManagerProvider = new AppSettingsProvider(builder.appComponent);
    this.firebaseCameraRepositoryProvider = new FirebaseServiceProvider(builder.appComponent);
    this.cameraConfigLoaderProvider = new ServiceManagerProvider(builder.appComponent);
    // The activity comes straight from the module and is cached, so the extras, navigator and
    // pager adapter below all see the same object.
    this.activityProvider = DoubleCheck.provider(ActivityFactory.create(builder.homeActivityModule));
    this.activityExtrasProvider = DoubleCheck.provider(ActivityExtrasFactory.create(activityProvider));
    this.activityStateProvider = DoubleCheck.provider(ActivityStateFactory.create());
    this.activityNavigatorProvider = DoubleCheck.provider(ActivityNavigatorFactory.create(activityProvider));
    // ToolbarController depends on the navigator, which is why activityNavigatorProvider is
    // assigned on the line above.
    this.toolbarControllerProvider = DoubleCheck.provider(ToolbarControllerFactory.create(activityNavigatorProvider));
    this.supportFragmentManagerProvider = DoubleCheck.provider(SupportFragmentManagerFactory.create(builder.homeActivityModule));
    this.channelFragmentProvider = DoubleCheck.provider(ChannelFragmentProviderFactory.create());
    // HomeTabFragmentsFactory gets both the module and the cached ChannelFragmentProvider,
    // matching the module's provideController, which takes a Lazy ChannelFragmentProvider as its
    // fallback when the activity supplied no tab fragments.
    this.homeTabFragmentsProvider = DoubleCheck.provider(HomeTabFragmentsFactory.create(builder.homeActivityModule, channelFragmentProvider));
    // The noOp members injector here, and on the tab controller and presenter below, injects
    // nothing into fields after creation; all of the adapter's inputs arrive through the listed
    // providers: activity, feature flags, fragment manager and tab fragments.
    this.homeTabPagerAdapterProvider = DoubleCheck.provider(HomeTabPagerAdapterFactory.create(MembersInjectors.<HomeTabPagerAdapter>noOp(), activityProvider, featureFlagsProvider, supportFragmentManagerProvider, homeTabFragmentsProvider));
    this.homeActivityExtrasProvider = DoubleCheck.provider(HomeActivityExtrasFactory.create(builder.homeActivityModule));
    // The tab controller combines the cached pager adapter, toolbar controller and navigator with
    // the app-wide HTTP configurer and the module's launch arguments.
    this.homeTabFragmentProvider = DoubleCheck.provider(HomeTabFragmentFactory.create(MembersInjectors.<HomeTabFragment>noOp(), homeTabPagerAdapterProvider, toolbarControllerProvider, activityNavigatorProvider, httpClientConfigurerProvider, homeActivityExtrasProvider));
    this.connectivityPresenterProvider = DoubleCheck.provider(ConnectivityPresenterFactory.create(MembersInjectors.<ConnectivityPresenter>noOp(), networkMonitorProvider));
    // Every HomeActivity injected through accept() on this component receives instances from these
    // five cached providers, so two activities injected here would share them.
    this.homeActivityMembersInjector = HomeActivityMembersInjector.create(activityExtrasProvider, toolbarControllerProvider, homeTabFragmentProvider, activityStateProvider, connectivityPresenterProvider);
    // A second pass-through to the same getScriptPlayer() call that scriptPlayerProvider uses.
    this.scriptRunnerProvider = new ScriptPlayerProvider(builder.appComponent);
  }

  /**
   * The accessors from getApplication through getCameraManager each call get() on a pass-through
   * provider, so every call goes back to appComponent; nothing is cached here, and a null from the
   * app component throws NullPointerException.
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

  @Override
  public com.squareup.sqlbrite.BriteDatabase getRetrofit() {
    // Served by squareBusProvider, which asks the app component's getRetrofit() for the
    // BriteDatabase.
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
    // Reads scriptPlayerProvider, the ScriptPlayerAltProvider instance, not scriptRunnerProvider.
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
    return firebaseCameraRepositoryProvider.get();
  }

  @Override
  public CameraConfigLoader getCameraManager() {
    return cameraConfigLoaderProvider.get();
  }

  /**
   * getActivity through getDialogComponent, like controller() and activityArgs() below, read
   * DoubleCheck-wrapped providers: the first call creates the object and every later call on this
   * component returns it again.
   */
  @Override
  public Activity getActivity() {
    return activityProvider.get();
  }

  @Override
  public ActivityState getActivityModule() {
    return activityStateProvider.get();
  }

  @Override
  public ToolbarController getScreenComponent() {
    return toolbarControllerProvider.get();
  }

  @Override
  public ActivityNavigator getDialogComponent() {
    return activityNavigatorProvider.get();
  }

  /**
   * Hands the activity to the members injector, which sets it up with the cached extras, toolbar
   * controller, tab controller, activity state and connectivity presenter.
   */
  @Override
  public void accept(HomeActivity homeActivity) {
    homeActivityMembersInjector.injectMembers(homeActivity);
  }

  /**
   * The first call builds the tab controller, which pulls in the pager adapter, toolbar
   * controller, navigator, HTTP configurer and launch arguments; the same cached provider is given
   * to the members injector, so accept() and this method share one object.
   */
  @Override
  public HomeTabFragment controller() {
    return homeTabFragmentProvider.get();
  }

  /**
   * Comes through HomeActivityExtrasFactory from the module and is cached on first call, so a
   * disable() on the returned ActivityArgs is seen by every later caller.
   */
  @Override
  public HomeActivity.ActivityArgs activityArgs() {
    return homeActivityExtrasProvider.get();
  }

  /**
   * Pass-through for the BriteDatabase: holds only the app component and calls its getRetrofit()
   * on every get(), so reuse depends entirely on what AppComponent2 returns.
   */
  private static class AccountProvider implements Provider<com.squareup.sqlbrite.BriteDatabase> {
    private final AppComponent2 appComponent;

    AccountProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.squareup.sqlbrite.BriteDatabase get() {
      // checkNotNull turns a null from the app component into a NullPointerException carrying this
      // message, so the failure surfaces at lookup instead of later inside a consumer; every
      // pass-through below does the same.
      return Preconditions.checkNotNull(appComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies FeatureFlags by calling appComponent.getAppProvider() each time; this is the flags
   * source the home pager adapter is wired to in initialize.
   */
  private static class AnalyticsProvider implements Provider<FeatureFlags> {
    private final AppComponent2 appComponent;

    AnalyticsProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FeatureFlags get() {
      return Preconditions.checkNotNull(appComponent.getAppProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the AnalyticsTracker by calling appComponent.getAnalytics() on every get(); it backs
   * this component's getAnalytics().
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
   * Supplies UserPreferences by calling appComponent.getStore() each time; exposed by this
   * component's getStore().
   */
  private static class AppProvider implements Provider<UserPreferences> {
    private final AppComponent2 appComponent;

    AppProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserPreferences get() {
      return Preconditions.checkNotNull(appComponent.getStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the RemoteConfigManager by calling appComponent.getAppSettings() each time.
   */
  private static class AppSettingsProvider implements Provider<RemoteConfigManager> {
    private final AppComponent2 appComponent;

    AppSettingsProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RemoteConfigManager get() {
      return Preconditions.checkNotNull(appComponent.getAppSettings(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies AppRating by calling appComponent.getSessionManager() on every get().
   */
  private static class AppStateProvider implements Provider<AppRating> {
    private final AppComponent2 appComponent;

    AppStateProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppRating get() {
      return Preconditions.checkNotNull(appComponent.getSessionManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the Application from appComponent.getApplication(); the Activity in this graph comes
   * from the module instead.
   */
  private static class ApplicationProvider2 implements Provider<Application> {
    private final AppComponent2 appComponent;

    ApplicationProvider2(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.getApplication(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the NetworkMonitor from appComponent.getNetworkState(); besides backing
   * getNetworkState(), it is handed to ConnectivityPresenterFactory in initialize.
   */
  private static class BluetoothProvider implements Provider<NetworkMonitor> {
    private final AppComponent2 appComponent;

    BluetoothProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public NetworkMonitor get() {
      return Preconditions.checkNotNull(appComponent.getNetworkState(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the CameraScriptFinder by calling appComponent.getScriptFinder() each time.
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
   * Supplies the CameraFacade by calling appComponent.getCameraController() on every get().
   */
  private static class CameraScriptProvider implements Provider<CameraFacade> {
    private final AppComponent2 appComponent;

    CameraScriptProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CameraFacade get() {
      return Preconditions.checkNotNull(appComponent.getCameraController(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the WorldCameraManager by calling appComponent.getConnectionManager() each time.
   */
  private static class ClientProvider implements Provider<WorldCameraManager> {
    private final AppComponent2 appComponent;

    ClientProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public WorldCameraManager get() {
      return Preconditions.checkNotNull(appComponent.getConnectionManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the HttpClientConfigurer from appComponent.getAppState(); besides the accessor, it is
   * one of the inputs of HomeTabFragmentFactory.
   */
  private static class ConfigProvider implements Provider<HttpClientConfigurer> {
    private final AppComponent2 appComponent;

    ConfigProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public HttpClientConfigurer get() {
      return Preconditions.checkNotNull(appComponent.getAppState(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the FirebaseCameraRepository by calling appComponent.getFirebaseService() each time.
   */
  private static class FirebaseServiceProvider implements Provider<FirebaseCameraRepository> {
    private final AppComponent2 appComponent;

    FirebaseServiceProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FirebaseCameraRepository get() {
      return Preconditions.checkNotNull(appComponent.getFirebaseService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the CameraServiceApi by calling appComponent.getEventManager() on every get().
   */
  private static class ManagerProvider implements Provider<CameraServiceApi> {
    private final AppComponent2 appComponent;

    ManagerProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CameraServiceApi get() {
      return Preconditions.checkNotNull(appComponent.getEventManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the Database by calling appComponent.getFileStore() each time.
   */
  private static class NetworkProvider implements Provider<Database> {
    private final AppComponent2 appComponent;

    NetworkProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Database get() {
      return Preconditions.checkNotNull(appComponent.getFileStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the OwlrServiceManager by calling appComponent.getServiceManager() on every get().
   */
  private static class PreferencesProvider implements Provider<OwlrServiceManager> {
    private final AppComponent2 appComponent;

    PreferencesProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public OwlrServiceManager get() {
      return Preconditions.checkNotNull(appComponent.getServiceManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies ApplicationMetadata by calling appComponent.getAppService() each time.
   */
  private static class ReceiverProvider implements Provider<ApplicationMetadata> {
    private final AppComponent2 appComponent;

    ReceiverProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ApplicationMetadata get() {
      return Preconditions.checkNotNull(appComponent.getAppService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the UserDataSource by calling appComponent.getCameraSession() on every get().
   */
  private static class ScriptFinderProvider implements Provider<UserDataSource> {
    private final AppComponent2 appComponent;

    ScriptFinderProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserDataSource get() {
      return Preconditions.checkNotNull(appComponent.getCameraSession(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the CameraScriptPlayer from appComponent.getScriptPlayer(); this instance is stored
   * in scriptPlayerProvider and so backs the component's getScriptPlayer().
   */
  private static class ScriptPlayerAltProvider implements Provider<CameraScriptPlayer> {
    private final AppComponent2 appComponent;

    ScriptPlayerAltProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CameraScriptPlayer get() {
      return Preconditions.checkNotNull(appComponent.getScriptPlayer(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Makes the same getScriptPlayer() call as ScriptPlayerAltProvider and is stored in
   * scriptRunnerProvider; whether both return one object is up to AppComponent2.
   */
  private static class ScriptPlayerProvider implements Provider<CameraScriptPlayer> {
    private final AppComponent2 appComponent;

    ScriptPlayerProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CameraScriptPlayer get() {
      return Preconditions.checkNotNull(appComponent.getScriptPlayer(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the FeedbackSubmitter by calling appComponent.getCameraSessions() each time.
   */
  private static class ScriptProvider implements Provider<FeedbackSubmitter> {
    private final AppComponent2 appComponent;

    ScriptProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FeedbackSubmitter get() {
      return Preconditions.checkNotNull(appComponent.getCameraSessions(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the CameraSettingsRepository by calling appComponent.getDeviceManager() on every
   * get().
   */
  private static class ServiceBinderProvider implements Provider<CameraSettingsRepository> {
    private final AppComponent2 appComponent;

    ServiceBinderProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CameraSettingsRepository get() {
      return Preconditions.checkNotNull(appComponent.getDeviceManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the CameraConfigLoader by calling appComponent.getCameraManager() each time.
   */
  private static class ServiceManagerProvider implements Provider<CameraConfigLoader> {
    private final AppComponent2 appComponent;

    ServiceManagerProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CameraConfigLoader get() {
      return Preconditions.checkNotNull(appComponent.getCameraManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies AppPreferences by calling appComponent.getActions() on every get().
   */
  private static class ServiceProvider implements Provider<AppPreferences> {
    private final AppComponent2 appComponent;

    ServiceProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppPreferences get() {
      return Preconditions.checkNotNull(appComponent.getActions(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the ConfigureCameraQueue by calling appComponent.getCameraRepository() each time.
   */
  private static class StorageProvider implements Provider<ConfigureCameraQueue> {
    private final AppComponent2 appComponent;

    StorageProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ConfigureCameraQueue get() {
      return Preconditions.checkNotNull(appComponent.getCameraRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Collects the two required inputs; the setters reject null at once through checkNotNull, may be
   * called in any order, and a repeated call keeps the last value.
   */
  public static final class Builder {
    private HomeActivityModule homeActivityModule;

    private AppComponent2 appComponent;

    private Builder() {
    }

    /**
     * Both inputs are checked before construction; with only appComponent set, this throws
     * IllegalStateException whose message names HomeActivityModule's canonical class name followed
     * by "must be set".
     */
    public HomeActivityComponent build() {
      if (homeActivityModule == null) {
        throw new IllegalStateException(HomeActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent2.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeActivityComponent(this);
    }

    public Builder homeActivityModule(HomeActivityModule homeActivityModule) {
      this.homeActivityModule = Preconditions.checkNotNull(homeActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent2 appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
