/*
 * Builds the object graph for the alert settings screen and injects it into an
 * AlertSettingsActivity. A caller sets an AlertSettingsModule and an AppComponent2 on the Builder
 * and calls build(). The constructor runs initialize() once, creating every provider before any
 * getter or accept() can be called. The nested provider classes forward to AppComponent2 getters,
 * and AlertSettingsModule-based factories supply the Activity, a String and the AlertInteractor.
 * Screen-level objects built here are wrapped in DoubleCheck, and the component's getters read the
 * same provider fields that feed the members injector.
 */
package com.welvarel.controller.ui.activities.alert;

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

import javax.inject.Provider;

/**
 * Implements AlertSettingsComponent2 by holding one Provider per binding. Providers are plain
 * fields filled in initialize(), so a provider created there captures only the provider objects
 * that already exist at that moment.
 */
public final class DaggerAlertComponent2 implements AlertSettingsComponent2 {
    /**
     * The fields from here through accountManagerProvider are filled with nested providers that
     * hold the AppComponent2. Each get() asks that component again, so any reuse of an instance is
     * decided by AppComponent2, not by this class.
     */
    private Provider<Application> applicationProvider;

    private Provider<FeatureFlags> appProvider;

    private Provider<ApplicationMetadata> appSettingsProvider;

    private Provider<FeedbackSubmitter> deviceProvider;

    private Provider<UserDataSource> deviceInfoProvider;

    private Provider<OwlrServiceManager> serviceManagerProvider;

    private Provider<UserPreferences> appStateProvider;

    private Provider<AppPreferences> appStateStoreProvider;

    private Provider<HttpClientConfigurer> navigatorProvider;

    private Provider<com.squareup.sqlbrite.BriteDatabase> requestQueueProvider;

    private Provider<Database> networkProvider;

    private Provider<AnalyticsTracker> analyticsProvider;

    private Provider<WorldCameraManager> managerProvider;

    private Provider<NetworkMonitor> settingsProvider;

    private Provider<CameraScriptPlayer> cameraPlayerProvider;

    private Provider<CameraFacade> cameraProvider;

    private Provider<CameraScriptFinder> cameraFinderProvider;

    private Provider<ConfigureCameraQueue> cameraListProvider;

    private Provider<CameraServiceApi> cameraManagerProvider;

    private Provider<CameraSettingsRepository> cameraStoreProvider;

    private Provider<AppRating> appInfoProvider;

    private Provider<RemoteConfigManager> appPrefsProvider;

    private Provider<FirebaseCameraRepository> firebaseProvider;

    private Provider<CameraConfigLoader> accountManagerProvider;

    /**
     * Comes from AlertSettingsModule and is not wrapped in DoubleCheck, so each get() goes back
     * through the module-based factory. Several screen-level providers below take it as their
     * first input.
     */
    private Provider<Activity> activityHolderProvider;

    private Provider<ActivityExtras> presenterProvider;

    private Provider<ActivityState> settingsPresenterProvider;

    private Provider<ActivityNavigator> activityProvider;

    private Provider<ToolbarController> viewProvider;

    /**
     * A String built from AlertSettingsModule and not cached here. It is passed to both the alert
     * use case and the alert controller.
     */
    private Provider<String> alertTitleProvider;

    /**
     * Reassigned in initialize(): it first holds a DelegateFactory and then the
     * DoubleCheck-wrapped SubscriptionBilling provider. Code that reads it after initialize() only
     * sees the second value.
     */
    private Provider<SubscriptionBilling> presenterHolderProvider;

    private Provider<BillingHandler> viewModelProvider;

    /**
     * Cached concrete AlertInteractorImpl; alertRouterProvider exposes it through the
     * AlertInteractor type.
     */
    private Provider<AlertInteractor.AlertInteractorImpl> alertUseCaseProvider;

    private Provider<AlertInteractor> alertRouterProvider;

    private Provider<CameraScriptPlayer> cameraScriptPlayerProvider;

    private Provider<AlertSettingsActivity2> alertControllerProvider;

    private Provider<AlertTutorial> alertAdapterProvider;

    /**
     * Built last in initialize() and used only by accept(). Its get-time inputs are the cached
     * providers, so an activity injected twice by the same component receives the same instances.
     */
    private MembersInjector<AlertSettingsActivity> alertSettingsInjector;

    /**
     * Only reachable from Builder.build(), which passes itself, so the assert cannot fail on that
     * path; assertions also only run when enabled for the VM.
     */
    private DaggerAlertComponent2(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    /**
     * Entry point for callers; the Builder constructor is private, so components are only created
     * through this and build().
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here: each factory.create call captures the provider fields passed to it at
     * that moment. Moving a line above one of its inputs would hand it a null field and fail only
     * later, when get() is called.
     */
    private void initialize(final Builder builder) {
        // All of these read builder.appComponent, which build() has already checked is non-null.
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        this.appProvider = new AppConfigProvider(builder.appComponent);
        this.appSettingsProvider = new AppSettingsProvider(builder.appComponent);
        this.deviceProvider = new DeviceProvider(builder.appComponent);
        this.deviceInfoProvider = new DeviceInfoProvider(builder.appComponent);
        this.serviceManagerProvider = new ServiceManagerProvider(builder.appComponent);
        this.appStateProvider = new AppStateProvider(builder.appComponent);
        this.appStateStoreProvider = new AppStateStoreProvider(builder.appComponent);
        this.navigatorProvider = new NavigatorProvider(builder.appComponent);
        this.requestQueueProvider = new RequestQueueProvider(builder.appComponent);
        this.networkProvider = new NetworkProvider(builder.appComponent);
        this.analyticsProvider = new AnalyticsProvider(builder.appComponent);
        this.managerProvider = new ManagerProvider(builder.appComponent);
        this.settingsProvider = new SettingsProvider(builder.appComponent);
        this.cameraPlayerProvider = new CameraPlayerHolderProvider(builder.appComponent);
        this.cameraProvider = new CameraProvider(builder.appComponent);
        this.cameraFinderProvider = new CameraFinderProvider(builder.appComponent);
        this.cameraListProvider = new CameraListProvider(builder.appComponent);
        this.cameraManagerProvider = new CameraManagerProvider(builder.appComponent);
        this.cameraStoreProvider = new CameraStoreProvider(builder.appComponent);
        this.appInfoProvider = new AppInfoProvider(builder.appComponent);
        this.appPrefsProvider = new AppPrefsProvider(builder.appComponent);
        this.firebaseProvider = new FirebaseProvider(builder.appComponent);
        this.accountManagerProvider = new AccountManagerProvider(builder.appComponent);
        // Must be set before the providers below that take it as an argument, since they store
        // this exact provider reference.
        this.activityHolderProvider =
        AlertSettingsActivityFactory.create(builder.alertModule);
        // DoubleCheck makes get() return the same ActivityExtras for the life of this component,
        // even though the Activity provider it reads is not cached.
        this.presenterProvider =
            DoubleCheck.provider(ActivityExtrasFactory.create(activityHolderProvider));
        // Takes no inputs, so it can be created at any point in initialize(); it is cached and
        // shared by the alert controller, the injector and getActivityModule().
        this.settingsPresenterProvider = DoubleCheck.provider(ActivityStateFactory.create());
        // ToolbarController below depends on this provider, so this line has to come first.
        this.activityProvider =
            DoubleCheck.provider(ActivityNavigatorFactory.create(activityHolderProvider));
        this.viewProvider =
            DoubleCheck.provider(ToolbarControllerFactory.create(activityProvider));
        this.alertTitleProvider =
            AlertSettingsCameraIdFactory.create(builder.alertModule);
    // BillingController and SubscriptionBilling depend on each other; a delegate breaks the cycle.
    this.presenterHolderProvider = new DelegateFactory<SubscriptionBilling>();
    this.viewModelProvider =
        DoubleCheck.provider(
            BillingHandlerFactory.create(
                activityHolderProvider, appSettingsProvider, presenterHolderProvider));
    // Keeps a typed handle on the DelegateFactory before the field is overwritten; the cast cannot
    // fail because the field was assigned a DelegateFactory just above.
    DelegateFactory<SubscriptionBilling> presenterHolderProvider2 =
        (DelegateFactory<SubscriptionBilling>) presenterHolderProvider;
    // SubscriptionBilling takes viewModelProvider, which in turn reads SubscriptionBilling through
    // the delegate. Each side holds a provider rather than an instance, so neither is built during
    // wiring.
    this.presenterHolderProvider =
        DoubleCheck.provider(
            SubscriptionBillingFactory.create(
                activityHolderProvider,
                appPrefsProvider,
                serviceManagerProvider,
                appStateProvider,
                viewModelProvider));
    // From here on the delegate forwards to this DoubleCheck provider. BillingHandler, the use
    // case and the injector therefore all resolve the same SubscriptionBilling instance, whichever
    // is asked first.
    presenterHolderProvider2.setDelegatedProvider(this.presenterHolderProvider);
    this.alertUseCaseProvider =
        DoubleCheck.provider(AlertSetupFactory.create(
        alertTitleProvider, cameraManagerProvider, serviceManagerProvider, appStateProvider
        , cameraPlayerProvider, presenterHolderProvider));
    // Not wrapped in DoubleCheck, so each get() calls the module-based factory with the cached use
    // case. Whether that yields a new router each time is up to AlertSettingsModule.
    this.alertRouterProvider = AlertSettingsControllerFactory.create(
        builder.alertModule, alertUseCaseProvider);
    // This is a second CameraScriptPlayer provider; it reads the same getScriptPlayer(). The alert
    // controller receives this one, while getScriptPlayer() on this component returns the other.
    this.cameraScriptPlayerProvider = new CameraPlayerProvider(builder.appComponent);
    // MembersInjectors.noOp() means the AlertSettingsActivity2 object gets only these constructor
    // inputs, with no field injection afterwards. The DoubleCheck wrap makes the injected activity
    // and any later reads share one instance.
    this.alertControllerProvider = DoubleCheck.provider(AlertSettingsStateFactory.create(
        MembersInjectors.noOp(), alertTitleProvider, alertRouterProvider, activityProvider,
        cameraManagerProvider, serviceManagerProvider, appStateProvider,
        cameraScriptPlayerProvider, settingsPresenterProvider, cameraStoreProvider));
    // Cached AlertTutorial built from the Activity provider only.
    this.alertAdapterProvider = DoubleCheck.provider(AlertTutorialFactory.create(activityHolderProvider));
    // The arguments are matched to injector slots by position, so their order must follow
    // AlertSettingsActivityMembersInjector.create. presenterHolderProvider here is the final
    // DoubleCheck provider, not the delegate.
    this.alertSettingsInjector =
        AlertSettingsActivityMembersInjector.create(
            presenterProvider,
            viewProvider,
            alertControllerProvider,
            alertAdapterProvider,
            presenterHolderProvider,
            settingsPresenterProvider);
  }

  /**
   * The getters through getCameraManager() each call a nested provider. That provider goes back to
   * AppComponent2 on every call and throws NullPointerException if AppComponent2 returns null.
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
    return deviceProvider.get();
  }

  @Override
  public UserDataSource getCameraSession() {
    return deviceInfoProvider.get();
  }

  @Override
  public OwlrServiceManager getServiceManager() {
    return serviceManagerProvider.get();
  }

  @Override
  public UserPreferences getStore() {
    return appStateProvider.get();
  }

  @Override
  public AppPreferences getActions() {
    return appStateStoreProvider.get();
  }

  @Override
  public HttpClientConfigurer getAppState() {
    return navigatorProvider.get();
  }

  @Override
  public com.squareup.sqlbrite.BriteDatabase getRetrofit() {
    return requestQueueProvider.get();
  }

  @Override
  public Database getFileStore() {
    return networkProvider.get();
  }

  @Override
  public AnalyticsTracker getAnalytics() {
    return analyticsProvider.get();
  }

  @Override
  public WorldCameraManager getConnectionManager() {
    return managerProvider.get();
  }

  @Override
  public NetworkMonitor getNetworkState() {
    return settingsProvider.get();
  }

  /**
   * Reads cameraPlayerProvider; the alert controller was given cameraScriptPlayerProvider instead,
   * and both call the same AppComponent2 getter.
   */
  @Override
  public CameraScriptPlayer getScriptPlayer() {
    return cameraPlayerProvider.get();
  }

  @Override
  public CameraFacade getCameraController() {
    return cameraProvider.get();
  }

  @Override
  public CameraScriptFinder getScriptFinder() {
    return cameraFinderProvider.get();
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
    return cameraStoreProvider.get();
  }

  @Override
  public AppRating getSessionManager() {
    return appInfoProvider.get();
  }

  @Override
  public RemoteConfigManager getAppSettings() {
    return appPrefsProvider.get();
  }

  @Override
  public FirebaseCameraRepository getFirebaseService() {
    return firebaseProvider.get();
  }

  @Override
  public CameraConfigLoader getCameraManager() {
    return accountManagerProvider.get();
  }

  /**
   * Not cached here, so repeated calls each go back through AlertSettingsModule.
   */
  @Override
  public Activity getActivity() {
    return activityHolderProvider.get();
  }

  /**
   * The four getters from here on return cached instances, so they match what accept() injected
   * into the activity from this component.
   */
  @Override
  public ActivityState getActivityModule() {
    return settingsPresenterProvider.get();
  }

  @Override
  public ToolbarController getScreenComponent() {
    return viewProvider.get();
  }

  @Override
  public ActivityNavigator getDialogComponent() {
    return activityProvider.get();
  }

  /**
   * Injects the activity's fields from the providers built in initialize(). Calling it before
   * build() is impossible, because a component only exists once its builder has passed both
   * checks.
   */
  @Override
  public void accept(AlertSettingsActivity activity) {
    alertSettingsInjector.injectMembers(activity);
  }

  /**
   * Holds the two inputs until build(). Both setters may be called in any order, and a second call
   * replaces the earlier value.
   */
  public static final class Builder {
    private AlertSettingsModule alertModule;

    private AppComponent2 appComponent;

    private Builder() {}

    /**
     * Checks are done here rather than in the setters so a missing input is reported once, by the
     * canonical class name of whichever input was not set; the module is checked first.
     */
    public AlertSettingsComponent2 build() {
      if (alertModule == null) {
        throw new IllegalStateException(AlertSettingsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent2.class.getCanonicalName() + " must be set");
      }
      return new DaggerAlertComponent2(this);
    }

    /**
     * Rejects null immediately via Preconditions.checkNotNull, which throws NullPointerException,
     * so build() only ever fails for an input that was never set.
     */
    public Builder alertModule(AlertSettingsModule alertModule) {
      this.alertModule = Preconditions.checkNotNull(alertModule);
      return this;
    }

    public Builder appComponent(AppComponent2 appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Every nested provider below follows this shape: keep the AppComponent2 and call one of its
   * getters on each get(). Nothing is cached at this level, and the provided type, not the field
   * or getter name, decides where each one is used.
   */
  private static class AccountManagerProvider implements Provider<CameraConfigLoader> {
    private final AppComponent2 component;

    AccountManagerProvider(AppComponent2 component) {
      this.component = component;
    }

    @Override
    public CameraConfigLoader get() {
      // A null result from AppComponent2 turns into a NullPointerException carrying this message
      // at the point of use, not when the component is built.
      return Preconditions.checkNotNull(
          component.getCameraManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class FirebaseProvider implements Provider<FirebaseCameraRepository> {
    private final AppComponent2 component;

    FirebaseProvider(AppComponent2 component) {
      this.component = component;
    }

    @Override
    public FirebaseCameraRepository get() {
      return Preconditions.checkNotNull(
          component.getFirebaseService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppPrefsProvider implements Provider<RemoteConfigManager> {
    private final AppComponent2 component;

    AppPrefsProvider(AppComponent2 component) {
      this.component = component;
    }

    @Override
    public RemoteConfigManager get() {
      return Preconditions.checkNotNull(
          component.getAppSettings(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppInfoProvider implements Provider<AppRating> {
    private final AppComponent2 component;

    AppInfoProvider(AppComponent2 component) {
      this.component = component;
    }

    @Override
    public AppRating get() {
      return Preconditions.checkNotNull(
          component.getSessionManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CameraStoreProvider implements Provider<CameraSettingsRepository> {
    private final AppComponent2 component;

    CameraStoreProvider(AppComponent2 component) {
      this.component = component;
    }

    @Override
    public CameraSettingsRepository get() {
      return Preconditions.checkNotNull(
          component.getDeviceManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CameraManagerProvider implements Provider<CameraServiceApi> {
    private final AppComponent2 component;

    CameraManagerProvider(AppComponent2 component) {
      this.component = component;
    }

    @Override
    public CameraServiceApi get() {
      return Preconditions.checkNotNull(
          component.getEventManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CameraListProvider implements Provider<ConfigureCameraQueue> {
    private final AppComponent2 component;

    CameraListProvider(AppComponent2 component) {
      this.component = component;
    }

    @Override
    public ConfigureCameraQueue get() {
      return Preconditions.checkNotNull(
          component.getCameraRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CameraFinderProvider implements Provider<CameraScriptFinder> {
    private final AppComponent2 component;

    CameraFinderProvider(AppComponent2 component) {
      this.component = component;
    }

    @Override
    public CameraScriptFinder get() {
      return Preconditions.checkNotNull(
          component.getScriptFinder(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CameraProvider implements Provider<CameraFacade> {
    private final AppComponent2 component;

    CameraProvider(AppComponent2 component) {
      this.component = component;
    }

    @Override
    public CameraFacade get() {
      return Preconditions.checkNotNull(
          component.getCameraController(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Backs cameraPlayerProvider and so getScriptPlayer() and the alert use case. The same
   * AppComponent2.getScriptPlayer() call also sits behind CameraPlayerProvider.
   */
  private static class CameraPlayerHolderProvider
      implements Provider<CameraScriptPlayer> {
    private final AppComponent2 component;

    CameraPlayerHolderProvider(AppComponent2 component) {
      this.component = component;
    }

    @Override
    public CameraScriptPlayer get() {
      return Preconditions.checkNotNull(
          component.getScriptPlayer(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SettingsProvider implements Provider<NetworkMonitor> {
    private final AppComponent2 component;

    SettingsProvider(AppComponent2 component) {
      this.component = component;
    }

    @Override
    public NetworkMonitor get() {
      return Preconditions.checkNotNull(
          component.getNetworkState(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ManagerProvider implements Provider<WorldCameraManager> {
    private final AppComponent2 component;

    ManagerProvider(AppComponent2 component) {
      this.component = component;
    }

    @Override
    public WorldCameraManager get() {
      return Preconditions.checkNotNull(
          component.getConnectionManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AnalyticsProvider implements Provider<AnalyticsTracker> {
    private final AppComponent2 component;

    AnalyticsProvider(AppComponent2 component) {
      this.component = component;
    }

    @Override
    public AnalyticsTracker get() {
      return Preconditions.checkNotNull(
          component.getAnalytics(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class NetworkProvider implements Provider<Database> {
    private final AppComponent2 component;

    NetworkProvider(AppComponent2 component) {
      this.component = component;
    }

    @Override
    public Database get() {
      return Preconditions.checkNotNull(
          component.getFileStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The value is a sqlbrite BriteDatabase obtained from AppComponent2.getRetrofit(); it is exposed
   * again by this component's getRetrofit().
   */
  private static class RequestQueueProvider implements Provider<com.squareup.sqlbrite.BriteDatabase> {
    private final AppComponent2 component;

    RequestQueueProvider(AppComponent2 component) {
      this.component = component;
    }

    @Override
    public com.squareup.sqlbrite.BriteDatabase get() {
      return Preconditions.checkNotNull(
          component.getRetrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class NavigatorProvider implements Provider<HttpClientConfigurer> {
    private final AppComponent2 component;

    NavigatorProvider(AppComponent2 component) {
      this.component = component;
    }

    @Override
    public HttpClientConfigurer get() {
      return Preconditions.checkNotNull(
          component.getAppState(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppStateStoreProvider implements Provider<AppPreferences> {
    private final AppComponent2 component;

    AppStateStoreProvider(AppComponent2 component) {
      this.component = component;
    }

    @Override
    public AppPreferences get() {
      return Preconditions.checkNotNull(
          component.getActions(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppStateProvider implements Provider<UserPreferences> {
    private final AppComponent2 component;

    AppStateProvider(AppComponent2 component) {
      this.component = component;
    }

    @Override
    public UserPreferences get() {
      return Preconditions.checkNotNull(
          component.getStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ServiceManagerProvider implements Provider<OwlrServiceManager> {
    private final AppComponent2 component;

    ServiceManagerProvider(AppComponent2 component) {
      this.component = component;
    }

    @Override
    public OwlrServiceManager get() {
      return Preconditions.checkNotNull(
          component.getServiceManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DeviceInfoProvider implements Provider<UserDataSource> {
    private final AppComponent2 component;

    DeviceInfoProvider(AppComponent2 component) {
      this.component = component;
    }

    @Override
    public UserDataSource get() {
      return Preconditions.checkNotNull(
          component.getCameraSession(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DeviceProvider implements Provider<FeedbackSubmitter> {
    private final AppComponent2 component;

    DeviceProvider(AppComponent2 component) {
      this.component = component;
    }

    @Override
    public FeedbackSubmitter get() {
      return Preconditions.checkNotNull(
          component.getCameraSessions(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppSettingsProvider implements Provider<ApplicationMetadata> {
    private final AppComponent2 component;

    AppSettingsProvider(AppComponent2 component) {
      this.component = component;
    }

    @Override
    public ApplicationMetadata get() {
      return Preconditions.checkNotNull(
          component.getAppService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppConfigProvider implements Provider<FeatureFlags> {
    private final AppComponent2 component;

    AppConfigProvider(AppComponent2 component) {
      this.component = component;
    }

    @Override
    public FeatureFlags get() {
      return Preconditions.checkNotNull(
          component.getAppProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Backs getApplication(). No provider built in initialize() takes it as input, so it is only
   * read through that getter.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent2 component;

    ApplicationProvider(AppComponent2 component) {
      this.component = component;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          component.getApplication(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * This is kept separate from CameraPlayerHolderProvider, though both read the same AppComponent2
   * method and return a CameraScriptPlayer.
   */
  private static class CameraPlayerProvider implements Provider<CameraScriptPlayer> {
    private final AppComponent2 component;

    CameraPlayerProvider(AppComponent2 component) {
      this.component = component;
    }

    /**
     * Reached only through cameraScriptPlayerProvider, which feeds AlertSettingsStateFactory. The
     * result is identical to CameraPlayerHolderProvider's whenever AppComponent2 returns the same
     * player on each call.
     */
    @Override
    public CameraScriptPlayer get() {
      return Preconditions.checkNotNull(
          component.getScriptPlayer(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
