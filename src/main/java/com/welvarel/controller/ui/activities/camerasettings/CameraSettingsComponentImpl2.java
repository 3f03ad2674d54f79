/*
 * Wires the camera settings screen's objects together. Some objects are taken from a parent
 * AppComponent2, others are built from a CameraSettingsModule, and the result is used to inject
 * CameraSettingsActivity and NetworkStateLayout. Builder collects both inputs, build() checks
 * them, and the constructor runs initialize() once, which fills every Provider field before any
 * getter or injector is used. Parent-backed providers are small nested classes that forward each
 * get() to the matching AppComponent2 method and reject null results. Objects built for the screen
 * are wrapped in DoubleCheck so each exists once per component instance, and SubscriptionBilling
 * and BillingHandler are joined through a DelegateFactory.
 */
package com.welvarel.controller.ui.activities.camerasettings;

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
import com.welvarel.controller.ui.activities.billing.BillingHandler;
import com.welvarel.controller.ui.activities.billing.BillingHandlerFactory;
import com.welvarel.controller.ui.activities.billing.SubscriptionBilling;
import com.welvarel.controller.ui.activities.billing.SubscriptionBillingFactory;
import com.welvarel.controller.ui.activities.setup.ScreenNavigator;
import com.welvarel.controller.ui.views.NetworkStateLayout;
import com.welvarel.controller.ui.views.NetworkStateLayoutMembersInjector;
import com.welvarel.di.AppComponent2;
import com.welvarel.firebase.FirebaseCameraRepository;
import com.welvarel.camera.HookRegistry;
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
import com.welvarel.discovery.NetworkMonitor;
import com.welvarel.ui.activities.ActivityExtras;
import com.welvarel.ui.activities.ActivityExtrasFactory;
import com.welvarel.ui.activities.ActivityNavigator;
import com.welvarel.ui.activities.ActivityNavigatorFactory;
import com.welvarel.ui.activities.ToolbarController;
import com.welvarel.ui.activities.ToolbarControllerFactory;

import dagger.MembersInjector;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CameraSettingsComponentImpl2 implements CameraSettingsComponent {
  /**
   * Set to true in the static block, so the builder null check in the constructor is skipped; the
   * constructor is only reached from Builder.build(), which passes itself after checking both
   * inputs.
   */
  private static final boolean $assertionsOff;

  private Provider<ActivityExtras> activityExtrasProvider;

  /**
   * Its factory takes no inputs, and DoubleCheck keeps one ActivityState per component.
   */
  private Provider<com.welvarel.ui.activities.a.ActivityState> activityStateProvider;

  private Provider<ActivityNavigator> activityNavigatorProvider;

  private Provider<ToolbarController> toolbarControllerProvider;

  private Provider<BillingHandler> billingProvider;

  /**
   * First holds the DelegateFactory, then is replaced by the DoubleCheck provider inside
   * initialize(); every reader after initialize() sees the replaced one.
   */
  private Provider<SubscriptionBilling> subscriptionBillingProvider;

  /**
   * Built from the extras, toolbar controller and subscription billing providers; accept() uses it
   * to fill the activity's members.
   */
  private MembersInjector<CameraSettingsActivity> cameraSettingsActivityInjector;

  private MembersInjector<NetworkStateLayout> networkStateLayoutInjector;

  private Provider<ScreenNavigator> screenNavigatorProvider;

  /**
   * Not wrapped in DoubleCheck, so each getCameraId() call asks the module-backed factory again
   * instead of returning a cached string.
   */
  private Provider<String> cameraIdProvider;

  private Provider<FragmentNavigator> fragmentNavigatorProvider;

  private Provider<HookRegistry> hookRegistryProvider;

  private Provider<Application> application;

  private Provider<com.welvarel.app.FeatureFlags> appSettingsProvider;

  private Provider<com.welvarel.app.ApplicationMetadata> sessionProvider;

  private Provider<FeedbackSubmitter> feedbackSubmitterProvider;

  private Provider<UserDataSource> userDataSourceProvider;

  private Provider<OwlrServiceManager> owlrServiceManagerProvider;

  private Provider<UserPreferences> userPreferencesProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<HttpClientConfigurer> httpClientConfigurerProvider;

  /**
   * Holds the BriteDatabase that the parent supplies through getRetrofit(); the field and wrapper
   * names do not match the type, so go by the type.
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
   * Scoped Activity from the module; the activity extras, navigator, billing and subscription
   * billing factories all read this one instance.
   */
  private Provider<Activity> activityProvider;

  static {
    $assertionsOff = true;
  }

  /**
   * Private so instances come only from Builder.build().
   */
  private CameraSettingsComponentImpl2(Builder builder) {
    if (!$assertionsOff && builder == null) {
      throw new AssertionError();
    }
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: activityProvider must exist before the factories that take it,
   * activityNavigatorProvider before toolbarControllerProvider, and the subscription billing
   * delegate before billingProvider. A field read before it is assigned would hand null to the
   * factory that takes it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each parent-backed wrapper keeps only the AppComponent2 reference; nothing is fetched from
    // the parent until its get() is called.
    this.application = new ContextProvider(builder.appComponent);

    this.appSettingsProvider = new SettingsProvider(builder.appComponent);

    this.sessionProvider = new SessionProvider(builder.appComponent);

    this.feedbackSubmitterProvider = new DeviceInfoProvider(builder.appComponent);

    this.userDataSourceProvider = new DeviceProvider(builder.appComponent);

    this.owlrServiceManagerProvider = new OwlrServiceManagerProvider(builder.appComponent);

    this.userPreferencesProvider = new ConfigProvider(builder.appComponent);

    this.appPreferencesProvider = new StorageProvider(builder.appComponent);

    this.httpClientConfigurerProvider = new ActivityHelperProvider(builder.appComponent);

    this.squareBusProvider = new SquareClientProvider(builder.appComponent);

    this.databaseProvider = new NetworkProvider(builder.appComponent);

    this.analyticsTrackerProvider = new AnalyticsProvider(builder.appComponent);

    this.worldCameraManagerProvider = new ServiceManagerProvider(builder.appComponent);

    this.networkMonitorProvider = new ScriptRepositoryProvider(builder.appComponent);

    this.cameraScriptPlayerProvider = new CameraScriptPlayerProvider(builder.appComponent);

    this.cameraFacadeProvider = new CameraScriptSourceProvider(builder.appComponent);

    this.cameraScriptFinderProvider = new CameraScriptFinderProvider(builder.appComponent);

    this.configureCameraQueueProvider = new CameraSourceProvider(builder.appComponent);

    this.cameraServiceApiProvider = new CameraManagerProvider(builder.appComponent);

    this.cameraSettingsRepositoryProvider = new ManagerProvider(builder.appComponent);

    this.appRatingProvider = new AppSettingsProvider(builder.appComponent);

    this.remoteConfigManagerProvider = new PreferencesProvider(builder.appComponent);

    this.firebaseCameraRepositoryProvider = new FirebaseProvider(builder.appComponent);

    this.cameraConfigLoaderProvider = new AccountProvider(builder.appComponent);

    // DoubleCheck memoizes: the first get() calls the module-backed factory, and later calls
    // return that same Activity, so all dependents share one instance.
    this.activityProvider = DoubleCheck.provider(CameraSettingsActivityProvider.create(builder.cameraSettingsModule));

    this.activityExtrasProvider =
        DoubleCheck.provider(ActivityExtrasFactory.create(activityProvider));

    this.activityStateProvider =
        DoubleCheck.provider(com.welvarel.ui.activities.a.ActivityStateFactory.create());

    this.activityNavigatorProvider =
        DoubleCheck.provider(ActivityNavigatorFactory.create(activityProvider));

    this.toolbarControllerProvider =
        DoubleCheck.provider(ToolbarControllerFactory
            .create(activityNavigatorProvider));

    // BillingHelper and SubscriptionBilling depend on each other, so a delegate stands in first
    this.subscriptionBillingProvider = new DelegateFactory<SubscriptionBilling>();

    // billingProvider captures the delegate, so any SubscriptionBilling that BillingHandler needs
    // is resolved through the delegate, which must be pointed at the real provider first.
    this.billingProvider =
        DoubleCheck.provider(BillingHandlerFactory.create(
            activityProvider, sessionProvider, subscriptionBillingProvider));

    // Keeps a typed reference to the delegate before the field is overwritten below; after that
    // assignment the field no longer points at it.
    DelegateFactory<SubscriptionBilling> subscriptionBillingDelegate =
        (DelegateFactory<SubscriptionBilling>) subscriptionBillingProvider;

    // The real SubscriptionBilling provider takes billingProvider, closing the cycle:
    // SubscriptionBilling needs BillingHandler, whose factory was given the delegate for
    // SubscriptionBilling.
    this.subscriptionBillingProvider =
        DoubleCheck.provider(SubscriptionBillingFactory.create(
            activityProvider,
            remoteConfigManagerProvider,
            owlrServiceManagerProvider,
            userPreferencesProvider,
            billingProvider));

    // From here the delegate and getSettingsController() both resolve to the same scoped
    // SubscriptionBilling instance; a DelegateFactory's get() before this call throws
    // IllegalStateException.
    subscriptionBillingDelegate.setDelegatedProvider(subscriptionBillingProvider);

    // Created after the cycle is closed, so it receives the scoped SubscriptionBilling provider
    // rather than the delegate.
    this.cameraSettingsActivityInjector =
        CameraSettingsActivityMembersInjector.create(
            activityExtrasProvider, toolbarControllerProvider, subscriptionBillingProvider);

    // Takes the parent-backed NetworkMonitor provider, so each injected layout gets whatever the
    // parent returns at injection time.
    this.networkStateLayoutInjector =
        NetworkStateLayoutMembersInjector.create(networkMonitorProvider);

    // This and the next two module-backed providers are not wrapped in DoubleCheck, so each get()
    // calls into the module again.
    this.screenNavigatorProvider =
        SetupComponentProvider.create(builder.cameraSettingsModule);

    this.cameraIdProvider = CameraIdProvider.create(builder.cameraSettingsModule);

    this.fragmentNavigatorProvider = NavigatorProvider.create(builder.cameraSettingsModule);

    // HookRegistry comes from the parent's getPreferences() method, through the
    // ApplicationProvider wrapper.
    this.hookRegistryProvider = new ApplicationProvider(builder.appComponent);
  }

  @Override
  public Application getApplication() {
    // Each getter only calls get() on the matching field; parent-backed ones fetch from
    // AppComponent2 on every call and throw NullPointerException if the parent returns null.
    return application.get();
  }

  @Override
  public FeatureFlags getAppProvider() {
    return appSettingsProvider.get();
  }

  @Override
  public ApplicationMetadata getAppService() {
    return sessionProvider.get();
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

  @Override
  public Activity getActivity() {
    // Returns the same instance on every call because the provider is wrapped in DoubleCheck.
    return activityProvider.get();
  }

  @Override
  public com.welvarel.ui.activities.a.ActivityState getActivityModule() {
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

  @Override
  public void accept(CameraSettingsActivity activity) {
    // Fills the activity's extras, toolbar controller and subscription billing members from the
    // scoped providers.
    cameraSettingsActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(NetworkStateLayout layout) {
    // Fills the layout's NetworkMonitor member from the parent component.
    networkStateLayoutInjector.injectMembers(layout);
  }

  @Override
  public ScreenNavigator getSetupComponent() {
    return screenNavigatorProvider.get();
  }

  @Override
  public String getCameraId() {
    // Goes through the unscoped module factory on each call.
    return cameraIdProvider.get();
  }

  @Override
  public FragmentNavigator getNavigator() {
    return fragmentNavigatorProvider.get();
  }

  @Override
  public SubscriptionBilling getSettingsController() {
    // Returns the scoped instance, the same one BillingHandler reaches through the delegate.
    return subscriptionBillingProvider.get();
  }

  @Override
  public HookRegistry getNetworkComponent() {
    return hookRegistryProvider.get();
  }

  /**
   * Collects the two required inputs; the setters reject null at once with NullPointerException,
   * and build() reports a missing input with IllegalStateException.
   */
  public static final class Builder {
    private AppComponent2 appComponent;

    private CameraSettingsModule cameraSettingsModule;

    private Builder() {}

    /**
     * The module is checked first, so with both inputs missing the message names
     * CameraSettingsModule. Each build() call runs initialize() again, so two calls give two
     * components with separate scoped instances.
     */
    public CameraSettingsComponent build() {
      if (cameraSettingsModule == null) {
        throw new IllegalStateException(CameraSettingsModule.class.getCanonicalName()
            + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent2.class.getCanonicalName()
            + " must be set");
      }
      return new CameraSettingsComponentImpl2(this);
    }

    /**
     * Returns this so the setters can be chained.
     */
    public Builder setCameraSettingsModule(CameraSettingsModule cameraSettingsModule) {
      this.cameraSettingsModule = Preconditions.checkNotNull(cameraSettingsModule);
      return this;
    }

    public Builder setAppComponent(AppComponent2 appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Forwards to AppComponent2.getCameraManager() on every get() without caching; a null result
   * becomes a NullPointerException with the given message. Each wrapper below follows the same
   * pattern, with only the parent method differing.
   */
  private static class AccountProvider implements Provider<CameraConfigLoader> {
    private final AppComponent2 appComponent;

    AccountProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CameraConfigLoader get() {
      return Preconditions
          .checkNotNull(
              appComponent.getCameraManager(),
              "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class FirebaseProvider
      implements Provider<FirebaseCameraRepository> {
    private final AppComponent2 appComponent;

    FirebaseProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FirebaseCameraRepository get() {
      return Preconditions
          .checkNotNull(
              appComponent.getFirebaseService(),
              "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * RemoteConfigManager from the parent's getAppSettings(); this provider is also passed to
   * SubscriptionBillingFactory.
   */
  private static class PreferencesProvider
      implements Provider<RemoteConfigManager> {
    private final AppComponent2 appComponent;

    PreferencesProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RemoteConfigManager get() {
      return Preconditions
          .checkNotNull(
              appComponent.getAppSettings(),
              "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * AppRating comes from the parent's getSessionManager().
   */
  private static class AppSettingsProvider implements Provider<AppRating> {
    private final AppComponent2 appComponent;

    AppSettingsProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppRating get() {
      return Preconditions
          .checkNotNull(
              appComponent.getSessionManager(),
              "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ManagerProvider
      implements Provider<CameraSettingsRepository> {
    private final AppComponent2 appComponent;

    ManagerProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CameraSettingsRepository get() {
      return Preconditions
          .checkNotNull(
              appComponent.getDeviceManager(),
              "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CameraManagerProvider
      implements Provider<CameraServiceApi> {
    private final AppComponent2 appComponent;

    CameraManagerProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CameraServiceApi get() {
      return Preconditions
          .checkNotNull(
              appComponent.getEventManager(),
              "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CameraSourceProvider
      implements Provider<ConfigureCameraQueue> {
    private final AppComponent2 appComponent;

    CameraSourceProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ConfigureCameraQueue get() {
      return Preconditions
          .checkNotNull(
              appComponent.getCameraRepository(),
              "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CameraScriptFinderProvider
      implements Provider<CameraScriptFinder> {
    private final AppComponent2 appComponent;

    CameraScriptFinderProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CameraScriptFinder get() {
      return Preconditions
          .checkNotNull(
              appComponent.getScriptFinder(),
              "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CameraScriptSourceProvider
      implements Provider<CameraFacade> {
    private final AppComponent2 appComponent;

    CameraScriptSourceProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CameraFacade get() {
      return Preconditions
          .checkNotNull(
              appComponent.getCameraController(),
              "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CameraScriptPlayerProvider
      implements Provider<CameraScriptPlayer> {
    private final AppComponent2 appComponent;

    CameraScriptPlayerProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CameraScriptPlayer get() {
      return Preconditions
          .checkNotNull(
              appComponent.getScriptPlayer(),
              "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * NetworkMonitor comes from the parent's getNetworkState(); this one wrapper backs both
   * getNetworkState() here and the NetworkStateLayout injector.
   */
  private static class ScriptRepositoryProvider
      implements Provider<NetworkMonitor> {
    private final AppComponent2 appComponent;

    ScriptRepositoryProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public NetworkMonitor get() {
      return Preconditions
          .checkNotNull(
              appComponent.getNetworkState(),
              "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ServiceManagerProvider
      implements Provider<WorldCameraManager> {
    private final AppComponent2 appComponent;

    ServiceManagerProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public WorldCameraManager get() {
      return Preconditions
          .checkNotNull(
              appComponent.getConnectionManager(),
              "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AnalyticsProvider
      implements Provider<AnalyticsTracker> {
    private final AppComponent2 appComponent;

    AnalyticsProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AnalyticsTracker get() {
      return Preconditions
          .checkNotNull(
              appComponent.getAnalytics(),
              "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Database comes from the parent's getFileStore().
   */
  private static class NetworkProvider implements Provider<Database> {
    private final AppComponent2 appComponent;

    NetworkProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Database get() {
      return Preconditions
          .checkNotNull(
              appComponent.getFileStore(),
              "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SquareClientProvider
      implements Provider<com.squareup.sqlbrite.BriteDatabase> {
    private final AppComponent2 appComponent;

    SquareClientProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.squareup.sqlbrite.BriteDatabase get() {
      return Preconditions
          .checkNotNull(
              appComponent.getRetrofit(),
              "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * HttpClientConfigurer comes from the parent's getAppState().
   */
  private static class ActivityHelperProvider
      implements Provider<HttpClientConfigurer> {
    private final AppComponent2 appComponent;

    ActivityHelperProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public HttpClientConfigurer get() {
      return Preconditions
          .checkNotNull(
              appComponent.getAppState(),
              "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class StorageProvider implements Provider<AppPreferences> {
    private final AppComponent2 appComponent;

    StorageProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppPreferences get() {
      return Preconditions
          .checkNotNull(
              appComponent.getActions(),
              "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * UserPreferences from the parent's getStore(); also passed to SubscriptionBillingFactory.
   */
  private static class ConfigProvider implements Provider<UserPreferences> {
    private final AppComponent2 appComponent;

    ConfigProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserPreferences get() {
      return Preconditions
          .checkNotNull(
              appComponent.getStore(),
              "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * OwlrServiceManager from the parent's getServiceManager(); also passed to
   * SubscriptionBillingFactory.
   */
  private static class OwlrServiceManagerProvider
      implements Provider<OwlrServiceManager> {
    private final AppComponent2 appComponent;

    OwlrServiceManagerProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public OwlrServiceManager get() {
      return Preconditions
          .checkNotNull(
              appComponent.getServiceManager(),
              "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DeviceProvider implements Provider<UserDataSource> {
    private final AppComponent2 appComponent;

    DeviceProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserDataSource get() {
      return Preconditions
          .checkNotNull(
              appComponent.getCameraSession(),
              "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * FeedbackSubmitter comes from the parent's plural getCameraSessions(), while DeviceProvider
   * above uses the singular getCameraSession() for UserDataSource.
   */
  private static class DeviceInfoProvider
      implements Provider<FeedbackSubmitter> {
    private final AppComponent2 appComponent;

    DeviceInfoProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FeedbackSubmitter get() {
      return Preconditions
          .checkNotNull(
              appComponent.getCameraSessions(),
              "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * ApplicationMetadata from the parent's getAppService(); this provider is also given to
   * BillingHandlerFactory.
   */
  private static class SessionProvider
      implements Provider<com.welvarel.app.ApplicationMetadata> {
    private final AppComponent2 appComponent;

    SessionProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.welvarel.app.ApplicationMetadata get() {
      return Preconditions
          .checkNotNull(
              appComponent.getAppService(),
              "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SettingsProvider implements Provider<com.welvarel.app.FeatureFlags> {
    private final AppComponent2 appComponent;

    SettingsProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.welvarel.app.FeatureFlags get() {
      return Preconditions
          .checkNotNull(
              appComponent.getAppProvider(),
              "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Application from the parent's getApplication(); with no DoubleCheck here, getApplication() on
   * this component calls the parent each time.
   */
  private static class ContextProvider implements Provider<Application> {
    private final AppComponent2 appComponent;

    ContextProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions
          .checkNotNull(
              appComponent.getApplication(),
              "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * HookRegistry comes from the parent's getPreferences() method, not from a HookRegistry-named
   * getter.
   */
  private static class ApplicationProvider
      implements Provider<HookRegistry> {
    private final AppComponent2 appComponent;

    ApplicationProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public HookRegistry get() {
      return Preconditions
          .checkNotNull(
              appComponent.getPreferences(),
              "Cannot return null from a non-@Nullable component method");
    }
  }
}
