/*
 * Builds the dependency graph for PushOnboardingActivity. Application-wide objects are read
 * through an AppComponent2 parent, while activity-level objects are built here from an
 * OnboardingActivityModule and cached per component instance. Builder.build() checks that both
 * inputs are set, then the constructor runs initialize(), which wires every Provider field in
 * dependency order. The getters expose those providers, and accept() injects an activity with
 * ActivityExtras, PushOnboardingController and SubscriptionBilling. A cycle between BillingHandler
 * and SubscriptionBilling is closed with a DelegateFactory, so each resolves to one cached
 * instance.
 */
package com.welvarel.controller.ui.activities.onboarding;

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
import com.welvarel.controller.ui.activities.billing.BillingHandler;
import com.welvarel.controller.ui.activities.billing.BillingHandlerFactory;
import com.welvarel.controller.ui.activities.billing.SubscriptionBilling;
import com.welvarel.controller.ui.activities.billing.SubscriptionBillingFactory;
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
import com.welvarel.ui.activities.ToolbarController;
import com.welvarel.ui.activities.ToolbarControllerFactory;
import com.welvarel.ui.activities.a.ActivityState;
import com.welvarel.ui.activities.a.ActivityStateFactory;

import dagger.MembersInjector;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

public final class OnboardingComponent implements PushOnboardingComponent {
  /**
   * From here through storageManagerProvider, each field holds an adapter that calls the parent
   * AppComponent2 on every get() and null-checks the result; nothing is cached on this side.
   */
  private javax.inject.Provider<Application> applicationProvider;
  private javax.inject.Provider<FeatureFlags> appProvider;
  private javax.inject.Provider<ApplicationMetadata> appSettingsProvider;
  private javax.inject.Provider<FeedbackSubmitter> cameraSourceProvider;
  private javax.inject.Provider<UserDataSource> cameraStateProvider;
  private javax.inject.Provider<OwlrServiceManager> serviceManagerProvider;
  private javax.inject.Provider<UserPreferences> deviceStoreProvider;
  private javax.inject.Provider<AppPreferences> deviceRepositoryProvider;
  private javax.inject.Provider<HttpClientConfigurer> preferencesProvider;
  private javax.inject.Provider<com.squareup.sqlbrite.BriteDatabase> retrofitProvider;
  private javax.inject.Provider<Database> networkClientProvider;
  private javax.inject.Provider<AnalyticsTracker> analyticsProvider;
  private javax.inject.Provider<WorldCameraManager> userManagerProvider;
  private javax.inject.Provider<NetworkMonitor> localeProvider;
  private javax.inject.Provider<CameraScriptPlayer> cameraScriptPlayerProvider;
  private javax.inject.Provider<CameraFacade> cameraScriptSourceProvider;
  private javax.inject.Provider<CameraScriptFinder> cameraScriptFinderProvider;
  private javax.inject.Provider<ConfigureCameraQueue> cameraListProvider;
  private javax.inject.Provider<CameraServiceApi> cameraManagerProvider;
  private javax.inject.Provider<CameraSettingsRepository> deviceManagerProvider;
  private javax.inject.Provider<AppRating> appServiceProvider;
  private javax.inject.Provider<RemoteConfigManager> appConfigProvider;
  private javax.inject.Provider<FirebaseCameraRepository> firebaseProvider;
  private javax.inject.Provider<CameraConfigLoader> storageManagerProvider;
  /**
   * From activityProvider on, each provider is wrapped in DoubleCheck and yields one instance for
   * the life of this component. A component built by another build() call gets new instances.
   */
  private javax.inject.Provider<Activity> activityProvider;
  private javax.inject.Provider<ActivityExtras> presenterProvider;
  private javax.inject.Provider<ActivityState> navigatorProvider;
  private javax.inject.Provider<ActivityNavigator> fragmentProvider;
  private javax.inject.Provider<ToolbarController> dialogProvider;
  /**
   * During initialize() this field briefly holds a DelegateFactory, then the cached
   * SubscriptionBilling provider; both BillingHandler and the activity injector end up reading the
   * same instance.
   */
  private javax.inject.Provider<SubscriptionBilling> handlerProvider;
  private javax.inject.Provider<BillingHandler> controllerProvider;
  private javax.inject.Provider<PushOnboardingController> viewModelProvider;
  /**
   * Created once in initialize() and reused by every accept() call.
   */
  private MembersInjector<PushOnboardingActivity> pushActivityInjector;

  /**
   * Private, so construction goes only through Builder.build(), which has already checked that
   * both inputs are non-null.
   */
  private OnboardingComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each factory captures the Provider objects it is handed at this moment. A
   * dependency's field must therefore already hold its final provider, or a delegate, before any
   * dependant factory is created.
   */
  private void initialize(final Builder builder) {
    // Adapters only store the parent reference; the parent is queried when get() is called, not
    // during wiring.
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // Each adapter is paired to its field by the Provider type parameter, not by class name; for
    // example, CameraStateProvider supplies FeatureFlags through getAppProvider().
    this.appProvider = new CameraStateProvider(builder.appComponent);
    this.appSettingsProvider = new AppSettingsProvider(builder.appComponent);
    this.cameraSourceProvider = new FeedbackSubmitterProvider(builder.appComponent);
    this.cameraStateProvider = new CameraScriptSourceProvider(builder.appComponent);
    this.serviceManagerProvider = new ServiceManagerProvider(builder.appComponent);
    this.deviceStoreProvider = new DeviceRepositoryProvider(builder.appComponent);
    this.deviceRepositoryProvider = new PreferencesProvider(builder.appComponent);
    this.preferencesProvider = new RetrofitProvider(builder.appComponent);
    this.retrofitProvider = new NetworkClientProvider(builder.appComponent);
    this.networkClientProvider = new LocaleProvider(builder.appComponent);
    this.analyticsProvider = new AnalyticsProvider(builder.appComponent);
    this.userManagerProvider = new UserManagerProvider(builder.appComponent);
    this.localeProvider = new DeviceStoreProvider(builder.appComponent);
    this.cameraScriptPlayerProvider = new CameraScriptPlayerProvider(builder.appComponent);
    this.cameraScriptSourceProvider = new StorageManagerProvider(builder.appComponent);
    this.cameraScriptFinderProvider = new CameraScriptFinderProvider(builder.appComponent);
    this.cameraListProvider = new CameraListProvider(builder.appComponent);
    this.cameraManagerProvider = new CameraManagerProvider(builder.appComponent);
    this.deviceManagerProvider = new DeviceManagerProvider(builder.appComponent);
    this.appServiceProvider = new AppServiceProvider(builder.appComponent);
    this.appConfigProvider = new AppConfigProvider(builder.appComponent);
    this.firebaseProvider = new FirebaseProvider(builder.appComponent);
    this.storageManagerProvider = new ActivityManagerProvider(builder.appComponent);
    // activityProvider is wired first because the ActivityExtras, ActivityNavigator,
    // BillingHandler and SubscriptionBilling factories below all take it. DoubleCheck makes them
    // share one Activity.
    this.activityProvider = DoubleCheck.provider(OnboardingActivityProvider.create(builder.onboardingModule));
    this.presenterProvider = DoubleCheck.provider(ActivityExtrasFactory.create(activityProvider));
    // ActivityStateFactory takes no inputs, so this line has no ordering constraint. It is still
    // cached, so callers share one ActivityState.
    this.navigatorProvider = DoubleCheck.provider(ActivityStateFactory.create());
    this.fragmentProvider = DoubleCheck.provider(ActivityNavigatorFactory.create(activityProvider));
    // ToolbarController is built from fragmentProvider, so the ActivityNavigator line must run
    // before this one.
    this.dialogProvider = DoubleCheck.provider(ToolbarControllerFactory.create(fragmentProvider));
    // ActivityHelper and SubscriptionBilling depend on each other; the delegate breaks the cycle.
    this.handlerProvider = new DelegateFactory<SubscriptionBilling>();
    // BillingHandlerFactory receives the delegate, not a real SubscriptionBilling provider. Any
    // get() on the delegate before setDelegatedProvider below throws IllegalStateException.
    this.controllerProvider = DoubleCheck.provider(BillingHandlerFactory.create(activityProvider, appSettingsProvider, handlerProvider));
    // The delegate is saved in a local because the next line overwrites handlerProvider; without
    // this reference the delegate could no longer be pointed at the real provider.
    DelegateFactory<SubscriptionBilling> handlerProviderDelegate = (DelegateFactory<SubscriptionBilling>)handlerProvider;
    // SubscriptionBilling's factory takes controllerProvider, which in turn holds the delegate, so
    // the two types reach each other only through providers and neither needs the other at wiring
    // time.
    this.handlerProvider = DoubleCheck.provider(SubscriptionBillingFactory.create(activityProvider, appConfigProvider, serviceManagerProvider, deviceStoreProvider, controllerProvider));
    // From here on, the delegate forwards to the DoubleCheck provider, so BillingHandler and every
    // user of handlerProvider see the same SubscriptionBilling. DelegateFactory accepts this call
    // only once and throws IllegalStateException on a second call.
    handlerProviderDelegate.setDelegatedProvider(handlerProvider);
    // PushOnboardingController gets a no-op members injector, so it receives nothing beyond its
    // factory arguments, ActivityNavigator and SubscriptionBilling.
    this.viewModelProvider = DoubleCheck.provider(PushOnboardingControllerFactory.create(MembersInjectors.<PushOnboardingController>noOp(), fragmentProvider, handlerProvider));
    // Built last because it needs the cached presenter, view-model and billing providers, all of
    // which hold their final values by now.
    this.pushActivityInjector = PushOnboardingActivityMembersInjector.create(presenterProvider, viewModelProvider, handlerProvider);
  }

  /**
   * Each getter calls get() on its provider. For parent-backed providers that means a fresh call
   * into AppComponent2 each time; the activity-level ones return their cached instance.
   */
  @Override
  public Application getApplication() {
    return applicationProvider.get();
  }

  @Override
  public FeatureFlags getAppProvider() {
    return appProvider.get();
  }

  @Override
  public ApplicationMetadata getAppService() {
    return appSettingsProvider.get();
  }

  @Override
  public FeedbackSubmitter getCameraSessions() {
    return cameraSourceProvider.get();
  }

  @Override
  public UserDataSource getCameraSession() {
    return cameraStateProvider.get();
  }

  @Override
  public OwlrServiceManager getServiceManager() {
    return serviceManagerProvider.get();
  }

  @Override
  public UserPreferences getStore() {
    return deviceStoreProvider.get();
  }

  @Override
  public AppPreferences getActions() {
    return deviceRepositoryProvider.get();
  }

  @Override
  public HttpClientConfigurer getAppState() {
    return preferencesProvider.get();
  }

  @Override
  public com.squareup.sqlbrite.BriteDatabase getRetrofit() {
    return retrofitProvider.get();
  }

  @Override
  public Database getFileStore() {
    return networkClientProvider.get();
  }

  @Override
  public AnalyticsTracker getAnalytics() {
    return analyticsProvider.get();
  }

  @Override
  public WorldCameraManager getConnectionManager() {
    return userManagerProvider.get();
  }

  @Override
  public NetworkMonitor getNetworkState() {
    return localeProvider.get();
  }

  @Override
  public CameraScriptPlayer getScriptPlayer() {
    return cameraScriptPlayerProvider.get();
  }

  @Override
  public CameraFacade getCameraController() {
    return cameraScriptSourceProvider.get();
  }

  @Override
  public CameraScriptFinder getScriptFinder() {
    return cameraScriptFinderProvider.get();
  }

  @Override
  public ConfigureCameraQueue getCameraRepository() {
    return cameraListProvider.get();
  }

  @Override
  public CameraServiceApi getEventManager() {
    return cameraManagerProvider.get();
  }

  @Override
  public CameraSettingsRepository getDeviceManager() {
    return deviceManagerProvider.get();
  }

  @Override
  public AppRating getSessionManager() {
    return appServiceProvider.get();
  }

  @Override
  public RemoteConfigManager getAppSettings() {
    return appConfigProvider.get();
  }

  @Override
  public FirebaseCameraRepository getFirebaseService() {
    return firebaseProvider.get();
  }

  @Override
  public CameraConfigLoader getCameraManager() {
    return storageManagerProvider.get();
  }

  /**
   * Returns the Activity cached from the module; repeated calls give the same object.
   */
  @Override
  public Activity getActivity() {
    return activityProvider.get();
  }

  @Override
  public ActivityState getActivityModule() {
    return navigatorProvider.get();
  }

  /**
   * Go by return type: getScreenComponent returns ToolbarController and getDialogComponent returns
   * ActivityNavigator.
   */
  @Override
  public ToolbarController getScreenComponent() {
    return dialogProvider.get();
  }

  @Override
  public ActivityNavigator getDialogComponent() {
    return fragmentProvider.get();
  }

  /**
   * Delegates to the injector built in initialize(), which was given the cached ActivityExtras,
   * PushOnboardingController and SubscriptionBilling providers.
   */
  @Override
  public void accept(PushOnboardingActivity activity) {
    pushActivityInjector.injectMembers(activity);
  }

  /**
   * Collects the two required inputs. build() may be called more than once, and each call creates
   * an independent component with its own cached instances.
   */
  public static final class Builder {
    private OnboardingActivityModule onboardingModule;
    private AppComponent2 appComponent;

    private Builder() {}

    public PushOnboardingComponent build() {
      // Both inputs are checked here rather than in the constructor, so a missing one fails at
      // build time with an IllegalStateException naming the missing class.
      if (onboardingModule == null) {
        throw new IllegalStateException(OnboardingActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent2.class.getCanonicalName() + " must be set");
      }
      return new OnboardingComponent(this);
    }

    public Builder setOnboardingModule(OnboardingActivityModule onboardingModule) {
      // Preconditions.checkNotNull throws NullPointerException on null, so a null is never stored
      // and later mistaken for "not set".
      this.onboardingModule = Preconditions.checkNotNull(onboardingModule);
      return this;
    }

    public Builder setAppComponent(AppComponent2 appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapter over the parent's getApplication(). Like every adapter below it, it keeps no cache,
   * and a null from the parent becomes a NullPointerException carrying the message shown.
   */
  private static class ApplicationProvider implements javax.inject.Provider<Application> {
    private final AppComponent2 appComponent;

    ApplicationProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      // The check runs on each call, so a parent that returns null later fails at that call, not
      // when the component was created.
      return Preconditions.checkNotNull(
          appComponent.getApplication(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies FeatureFlags through the parent's getAppProvider().
   */
  private static class CameraStateProvider implements javax.inject.Provider<FeatureFlags> {
    private final AppComponent2 appComponent;

    CameraStateProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FeatureFlags get() {
      return Preconditions.checkNotNull(
          appComponent.getAppProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies ApplicationMetadata through getAppService(); it is one of the BillingHandler
   * factory's inputs.
   */
  private static class AppSettingsProvider implements javax.inject.Provider<ApplicationMetadata> {
    private final AppComponent2 appComponent;

    AppSettingsProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ApplicationMetadata get() {
      return Preconditions.checkNotNull(
          appComponent.getAppService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies FeedbackSubmitter through the parent's getCameraSessions().
   */
  private static class FeedbackSubmitterProvider implements javax.inject.Provider<FeedbackSubmitter> {
    private final AppComponent2 appComponent;

    FeedbackSubmitterProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FeedbackSubmitter get() {
      return Preconditions.checkNotNull(
          appComponent.getCameraSessions(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies UserDataSource through the parent's getCameraSession().
   */
  private static class CameraScriptSourceProvider implements javax.inject.Provider<UserDataSource> {
    private final AppComponent2 appComponent;

    CameraScriptSourceProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserDataSource get() {
      return Preconditions.checkNotNull(
          appComponent.getCameraSession(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies OwlrServiceManager through getServiceManager(); it feeds the SubscriptionBilling
   * factory.
   */
  private static class ServiceManagerProvider implements javax.inject.Provider<OwlrServiceManager> {
    private final AppComponent2 appComponent;

    ServiceManagerProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public OwlrServiceManager get() {
      return Preconditions.checkNotNull(
          appComponent.getServiceManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies UserPreferences through getStore(); it also feeds the SubscriptionBilling factory.
   */
  private static class DeviceRepositoryProvider implements javax.inject.Provider<UserPreferences> {
    private final AppComponent2 appComponent;

    DeviceRepositoryProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserPreferences get() {
      return Preconditions.checkNotNull(
          appComponent.getStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies AppPreferences through the parent's getActions().
   */
  private static class PreferencesProvider implements javax.inject.Provider<AppPreferences> {
    private final AppComponent2 appComponent;

    PreferencesProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppPreferences get() {
      return Preconditions.checkNotNull(
          appComponent.getActions(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies HttpClientConfigurer through the parent's getAppState().
   */
  private static class RetrofitProvider implements javax.inject.Provider<HttpClientConfigurer> {
    private final AppComponent2 appComponent;

    RetrofitProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public HttpClientConfigurer get() {
      return Preconditions.checkNotNull(
          appComponent.getAppState(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapts the parent's getSquareBus() to the com.squareup.sqlbrite.BriteDatabase binding.
   */
  private static class NetworkClientProvider implements javax.inject.Provider<com.squareup.sqlbrite.BriteDatabase> {
    /**
     * The BriteDatabase value comes from the parent's getRetrofit(), as get() below shows.
     */
    private final AppComponent2 appComponent;

    NetworkClientProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.squareup.sqlbrite.BriteDatabase get() {
      return Preconditions.checkNotNull(
          appComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies Database through the parent's getFileStore().
   */
  private static class LocaleProvider implements javax.inject.Provider<Database> {
    private final AppComponent2 appComponent;

    LocaleProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Database get() {
      return Preconditions.checkNotNull(
          appComponent.getFileStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies AnalyticsTracker through the parent's getAnalytics().
   */
  private static class AnalyticsProvider implements javax.inject.Provider<AnalyticsTracker> {
    private final AppComponent2 appComponent;

    AnalyticsProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AnalyticsTracker get() {
      return Preconditions.checkNotNull(
          appComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies WorldCameraManager through the parent's getConnectionManager().
   */
  private static class UserManagerProvider implements javax.inject.Provider<WorldCameraManager> {
    private final AppComponent2 appComponent;

    UserManagerProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public WorldCameraManager get() {
      return Preconditions.checkNotNull(
          appComponent.getConnectionManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies NetworkMonitor through the parent's getNetworkState().
   */
  private static class DeviceStoreProvider implements javax.inject.Provider<NetworkMonitor> {
    private final AppComponent2 appComponent;

    DeviceStoreProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public NetworkMonitor get() {
      return Preconditions.checkNotNull(
          appComponent.getNetworkState(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies CameraScriptPlayer through the parent's getScriptPlayer().
   */
  private static class CameraScriptPlayerProvider implements javax.inject.Provider<CameraScriptPlayer> {
    private final AppComponent2 appComponent;

    CameraScriptPlayerProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CameraScriptPlayer get() {
      return Preconditions.checkNotNull(
          appComponent.getScriptPlayer(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies CameraFacade through the parent's getCameraController().
   */
  private static class StorageManagerProvider implements javax.inject.Provider<CameraFacade> {
    private final AppComponent2 appComponent;

    StorageManagerProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CameraFacade get() {
      return Preconditions.checkNotNull(
          appComponent.getCameraController(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies CameraScriptFinder through the parent's getScriptFinder().
   */
  private static class CameraScriptFinderProvider implements javax.inject.Provider<CameraScriptFinder> {
    private final AppComponent2 appComponent;

    CameraScriptFinderProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CameraScriptFinder get() {
      return Preconditions.checkNotNull(
          appComponent.getScriptFinder(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies ConfigureCameraQueue through the parent's getCameraRepository().
   */
  private static class CameraListProvider implements javax.inject.Provider<ConfigureCameraQueue> {
    private final AppComponent2 appComponent;

    CameraListProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ConfigureCameraQueue get() {
      return Preconditions.checkNotNull(
          appComponent.getCameraRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies CameraServiceApi through the parent's getEventManager().
   */
  private static class CameraManagerProvider implements javax.inject.Provider<CameraServiceApi> {
    private final AppComponent2 appComponent;

    CameraManagerProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CameraServiceApi get() {
      return Preconditions.checkNotNull(
          appComponent.getEventManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies CameraSettingsRepository through the parent's getDeviceManager().
   */
  private static class DeviceManagerProvider implements javax.inject.Provider<CameraSettingsRepository> {
    private final AppComponent2 appComponent;

    DeviceManagerProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CameraSettingsRepository get() {
      return Preconditions.checkNotNull(
          appComponent.getDeviceManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies AppRating through the parent's getSessionManager().
   */
  private static class AppServiceProvider implements javax.inject.Provider<AppRating> {
    private final AppComponent2 appComponent;

    AppServiceProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppRating get() {
      return Preconditions.checkNotNull(
          appComponent.getSessionManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies RemoteConfigManager through getAppSettings(); it is an input to the
   * SubscriptionBilling factory.
   */
  private static class AppConfigProvider implements javax.inject.Provider<RemoteConfigManager> {
    private final AppComponent2 appComponent;

    AppConfigProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RemoteConfigManager get() {
      return Preconditions.checkNotNull(
          appComponent.getAppSettings(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies FirebaseCameraRepository through the parent's getFirebaseService().
   */
  private static class FirebaseProvider implements javax.inject.Provider<FirebaseCameraRepository> {
    private final AppComponent2 appComponent;

    FirebaseProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FirebaseCameraRepository get() {
      return Preconditions.checkNotNull(
          appComponent.getFirebaseService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies CameraConfigLoader through the parent's getCameraManager(); getCameraManager() on
   * this component returns it.
   */
  private static class ActivityManagerProvider implements javax.inject.Provider<CameraConfigLoader> {
    private final AppComponent2 appComponent;

    ActivityManagerProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CameraConfigLoader get() {
      return Preconditions.checkNotNull(
          appComponent.getCameraManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
