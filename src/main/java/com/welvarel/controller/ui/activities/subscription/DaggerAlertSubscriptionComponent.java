/*
 * Builds the object graph for the alert subscription screen from two inputs, an
 * AlertSubscriptionModule and an AppComponent2, and hands out its parts through the
 * AlertSubscriptionComponent getters and accept. The Builder checks that both inputs are present,
 * and the constructor then runs initialize once to wire every provider field in dependency order.
 * Objects owned by AppComponent2 are fetched through small nested providers that call it on every
 * get() and turn a null result into an exception. Screen-level objects come from factories over
 * the module, and all of them except the Activity and the FragmentManager are wrapped in
 * DoubleCheck, so one instance is shared per component. accept pushes those same shared instances
 * into an activity through AlertSubscriptionActivityMembersInjector.
 */
package com.welvarel.controller.ui.activities.subscription;

import android.app.Activity;
import android.app.Application;
import android.support.v4.app.FragmentManager;

import com.welvarel.app.ApplicationMetadata;
import com.welvarel.app.AppRating;
import com.welvarel.app.FeatureFlags;
import com.welvarel.app.HttpClientConfigurer;
import com.welvarel.app.RemoteConfigManager;
import com.welvarel.app.preferences.AppPreferences;
import com.welvarel.app.preferences.UserPreferences;
import com.welvarel.analytics.AnalyticsTracker;
import com.welvarel.controller.ui.activities.billing.BillingHandler;
import com.welvarel.controller.ui.activities.billing.BillingHandlerFactory;
import com.welvarel.controller.ui.activities.billing.SubscriptionBilling;
import com.welvarel.controller.ui.activities.billing.SubscriptionBillingFactory;
import com.welvarel.controller.ui.activities.setup.UiQueue;
import com.welvarel.controller.ui.activities.subscription.SubscriptionNavigator.SubscriptionNavigatorImpl;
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
import com.welvarel.ui.activities.ActivityNavigator;
import com.welvarel.ui.activities.ActivityNavigatorFactory;
import com.welvarel.ui.activities.ActivityExtrasFactory;
import com.welvarel.ui.activities.ToolbarController;
import com.welvarel.ui.activities.ToolbarControllerFactory;
import com.welvarel.ui.activities.a.ActivityState;
import com.welvarel.ui.activities.a.ActivityStateFactory;
import com.squareup.sqlbrite.BriteDatabase;

import dagger.MembersInjector;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class DaggerAlertSubscriptionComponent implements AlertSubscriptionComponent {
  /**
   * Not wrapped in DoubleCheck, so each get() goes back to the factory built from the module. It
   * feeds four later factories: extras, navigator, billing handler and billing.
   */
  private javax.inject.Provider<Activity> activityProvider;
  private javax.inject.Provider<ActivityExtras> baseActivityProvider;
  private javax.inject.Provider<ActivityNavigator> dialogProvider;
  /**
   * Built from a factory with no inputs and scoped with DoubleCheck; only getActivityModule reads
   * it, and the activity is not injected with it.
   */
  private javax.inject.Provider<ActivityState> adapterProvider;
  /**
   * Holds the same provider instances the getters use, so accept and the getters hand out the same
   * scoped objects.
   */
  private MembersInjector<AlertSubscriptionActivity> activityInjector;
  private javax.inject.Provider<ToolbarController> uiHelperProvider;
  private javax.inject.Provider<UiQueue> uiQueueProvider;
  private javax.inject.Provider<FragmentManager> fragmentManagerProvider;
  private javax.inject.Provider<SubscriptionNavigatorImpl> navigatorImplProvider;
  private javax.inject.Provider<SubscriptionNavigator> navigatorProvider;
  /**
   * Its factory receives eventControllerProvider while that field still points at the delegate,
   * which is how the billing cycle is closed in initialize.
   */
  private javax.inject.Provider<BillingHandler> actionProvider;
  private javax.inject.Provider<SubscriptionBilling> eventControllerProvider;
  /**
   * Scoped String from the module's camera id factory, exposed only by getCameraId.
   */
  private javax.inject.Provider<String> tagProvider;
  /**
   * Every field from this one to the last is filled with a nested provider that forwards to
   * AppComponent2 and caches nothing.
   */
  private javax.inject.Provider<FeatureFlags> appContextProvider;
  private javax.inject.Provider<RemoteConfigManager> sessionProvider;
  private javax.inject.Provider<AnalyticsTracker> analyticsProvider;
  private javax.inject.Provider<Application> applicationProvider;
  private javax.inject.Provider<Database> fileStoreProvider;
  private javax.inject.Provider<ApplicationMetadata> appSettingsProvider;
  private javax.inject.Provider<OwlrServiceManager> serviceManagerProvider;
  private javax.inject.Provider<FeedbackSubmitter> deviceInfoProvider;
  private javax.inject.Provider<AppPreferences> storageProvider;
  private javax.inject.Provider<UserPreferences> preferencesProvider;
  private javax.inject.Provider<NetworkMonitor> eventBusProvider;
  private javax.inject.Provider<WorldCameraManager> cameraManagerProvider;
  private javax.inject.Provider<CameraConfigLoader> cloudManagerProvider;
  private javax.inject.Provider<CameraSettingsRepository> connectionManagerProvider;
  private javax.inject.Provider<CameraServiceApi> sessionManagerProvider;
  private javax.inject.Provider<FirebaseCameraRepository> firebaseProvider;
  private javax.inject.Provider<CameraScriptPlayer> scriptPlayerProvider;
  private javax.inject.Provider<AppRating> configProvider;
  private javax.inject.Provider<CameraFacade> cameraProvider;
  private javax.inject.Provider<CameraScriptFinder> scriptFinderProvider;
  private javax.inject.Provider<ConfigureCameraQueue> cameraServiceProvider;
  private javax.inject.Provider<UserDataSource> deviceProvider;
  private javax.inject.Provider<HttpClientConfigurer> networkProvider;
  private javax.inject.Provider<BriteDatabase> httpClientProvider;

  /**
   * Reached only through Builder.build, after both inputs have been checked; the assert itself
   * runs only when assertions are enabled.
   */
  private DaggerAlertSubscriptionComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Each call returns a new Builder, so two builders never share inputs.
   */
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.appContextProvider = new AppContextProvider(builder.appComponent);
    this.appSettingsProvider = new AppSettingsProvider(builder.appComponent);
    this.deviceInfoProvider = new DeviceInfoProvider(builder.appComponent);
    this.deviceProvider = new DeviceProvider(builder.appComponent);
    this.serviceManagerProvider = new ServiceManagerProvider(builder.appComponent);
    this.preferencesProvider = new PreferencesProvider(builder.appComponent);
    this.storageProvider = new StorageProvider(builder.appComponent);
    this.networkProvider = new NetworkProvider(builder.appComponent);
    this.httpClientProvider = new HttpClientProvider(builder.appComponent);
    this.fileStoreProvider = new FileStoreProvider(builder.appComponent);
    this.analyticsProvider = new AnalyticsProvider(builder.appComponent);
    this.cameraManagerProvider = new CameraManagerProvider(builder.appComponent);
    this.eventBusProvider = new EventBusProvider(builder.appComponent);
    this.scriptPlayerProvider = new ScriptPlayerProvider(builder.appComponent);
    this.cameraProvider = new CameraProvider(builder.appComponent);
    this.scriptFinderProvider = new ScriptFinderProvider(builder.appComponent);
    this.cameraServiceProvider = new CameraServiceProvider(builder.appComponent);
    this.sessionManagerProvider = new SessionManagerProvider(builder.appComponent);
    this.connectionManagerProvider = new ConnectionManagerProvider(builder.appComponent);
    this.configProvider = new ConfigProvider(builder.appComponent);
    this.sessionProvider = new SessionProvider(builder.appComponent);
    this.firebaseProvider = new FirebaseProvider(builder.appComponent);
    this.cloudManagerProvider = new CloudManagerProvider(builder.appComponent);
    this.activityProvider = ActivityFactory.create(builder.subscriptionModule);
    // DoubleCheck makes the first get() build the ActivityExtras, and every later get() returns
    // that same object for as long as this component lives.
    this.baseActivityProvider =
        DoubleCheck.provider(ActivityExtrasFactory.create(activityProvider));
    this.adapterProvider =
        DoubleCheck.provider(ActivityStateFactory.create());
    this.dialogProvider =
        DoubleCheck.provider(ActivityNavigatorFactory.create(activityProvider));
    // Built from dialogProvider, so the ToolbarController receives the same scoped
    // ActivityNavigator that getDialogComponent returns and that the activity gets as
    // navigationController.
    this.uiHelperProvider =
        DoubleCheck.provider(ToolbarControllerFactory.create(dialogProvider));
    this.uiQueueProvider =
        DoubleCheck.provider(ActivityUiQueueFactory.create(builder.subscriptionModule));
    // Left unscoped, but its only reader is the navigator factory below, which is cached. In
    // practice the FragmentManager is therefore read once, when the navigator is first built.
    this.fragmentManagerProvider =
        FragmentManagerFactory.create(builder.subscriptionModule);
    // Produces the concrete SubscriptionNavigatorImpl. Both uiQueueProvider and
    // fragmentManagerProvider must already be assigned above, because the factory keeps the
    // references passed here.
    this.navigatorImplProvider =
        DoubleCheck.provider(
            SubscriptionNavigatorFactory.create(uiQueueProvider, fragmentManagerProvider));
    // The result of PageControllerFactory over the module and the impl provider is what the
    // activity's pagePageController and getPageController receive.
    this.navigatorProvider =
        DoubleCheck.provider(
            PageControllerFactory.create(builder.subscriptionModule, navigatorImplProvider));
    // The billing action and the billing controller depend on each other; a delegate breaks the cycle.
    this.eventControllerProvider = new DelegateFactory<SubscriptionBilling>();
    // actionProvider captures the delegate now stored in eventControllerProvider, not the real
    // billing provider. Until the delegate is linked further down, a get() on it fails with
    // DelegateFactory's IllegalStateException.
    this.actionProvider =
        DoubleCheck.provider(
            BillingHandlerFactory.create(
                activityProvider, appSettingsProvider, eventControllerProvider));
    // Keeps a typed handle on the delegate before the next statement overwrites the field. Without
    // this handle the delegate could no longer be reached to link it.
    DelegateFactory<SubscriptionBilling> eventControllerProviderDelegateFactory =
        (DelegateFactory<SubscriptionBilling>) eventControllerProvider;
    // The real billing provider takes actionProvider, which closes the loop: SubscriptionBilling
    // needs a BillingHandler, and the BillingHandler reaches SubscriptionBilling back through the
    // delegate.
    this.eventControllerProvider =
        DoubleCheck.provider(
            SubscriptionBillingFactory.create(
                activityProvider,
                sessionProvider,
                serviceManagerProvider,
                preferencesProvider,
                actionProvider));
    // Links the delegate to the scoped provider, so the BillingHandler's provider and
    // getBillingController resolve to the one same SubscriptionBilling. This must run before
    // anything calls get() on the delegate.
    eventControllerProviderDelegateFactory.setDelegatedProvider(eventControllerProvider);
    // Maps baseActivityProvider to bundleController, uiHelperProvider to toolbarController,
    // dialogProvider to navigationController, uiQueueProvider to activityUiQueue and
    // navigatorProvider to pagePageController. billingController gets the reassigned scoped
    // billing provider, not the delegate.
    this.activityInjector =
        AlertSubscriptionActivityMembersInjector.create(
            baseActivityProvider,
            uiHelperProvider,
            dialogProvider,
            uiQueueProvider,
            navigatorProvider,
            eventControllerProvider);
    // Assigned last because nothing else in the graph depends on it.
    this.tagProvider = DoubleCheck.provider(CameraIdFactory.create(builder.subscriptionModule));
  }

  /**
   * This getter and the AppComponent2-backed getters after it call AppComponent2 afresh on every
   * use. Each throws NullPointerException instead of returning null.
   */
  @Override
  public Application getApplication() {
    return applicationProvider.get();
  }

  @Override
  public FeatureFlags getAppProvider() {
    return appContextProvider.get();
  }

  @Override
  public ApplicationMetadata getAppService() {
    return appSettingsProvider.get();
  }

  @Override
  public FeedbackSubmitter getCameraSessions() {
    return deviceInfoProvider.get();
  }

  @Override
  public UserDataSource getCameraSession() {
    return deviceProvider.get();
  }

  @Override
  public OwlrServiceManager getServiceManager() {
    return serviceManagerProvider.get();
  }

  @Override
  public UserPreferences getStore() {
    return preferencesProvider.get();
  }

  @Override
  public AppPreferences getActions() {
    return storageProvider.get();
  }

  @Override
  public HttpClientConfigurer getAppState() {
    return networkProvider.get();
  }

  /**
   * Returns the BriteDatabase that AppComponent2 exposes under the same method name, through
   * httpClientProvider.
   */
  @Override
  public BriteDatabase getRetrofit() {
    return httpClientProvider.get();
  }

  @Override
  public Database getFileStore() {
    return fileStoreProvider.get();
  }

  @Override
  public AnalyticsTracker getAnalytics() {
    return analyticsProvider.get();
  }

  @Override
  public WorldCameraManager getConnectionManager() {
    return cameraManagerProvider.get();
  }

  @Override
  public NetworkMonitor getNetworkState() {
    return eventBusProvider.get();
  }

  @Override
  public CameraScriptPlayer getScriptPlayer() {
    return scriptPlayerProvider.get();
  }

  @Override
  public CameraFacade getCameraController() {
    return cameraProvider.get();
  }

  @Override
  public CameraScriptFinder getScriptFinder() {
    return scriptFinderProvider.get();
  }

  @Override
  public ConfigureCameraQueue getCameraRepository() {
    return cameraServiceProvider.get();
  }

  @Override
  public CameraServiceApi getEventManager() {
    return sessionManagerProvider.get();
  }

  @Override
  public CameraSettingsRepository getDeviceManager() {
    return connectionManagerProvider.get();
  }

  @Override
  public AppRating getSessionManager() {
    return configProvider.get();
  }

  @Override
  public RemoteConfigManager getAppSettings() {
    return sessionProvider.get();
  }

  @Override
  public FirebaseCameraRepository getFirebaseService() {
    return firebaseProvider.get();
  }

  @Override
  public CameraConfigLoader getCameraManager() {
    return cloudManagerProvider.get();
  }

  /**
   * From here on the getters return screen objects built in initialize. All of them except
   * getActivity return one cached instance per component.
   */
  @Override
  public Activity getActivity() {
    return activityProvider.get();
  }

  @Override
  public ActivityState getActivityModule() {
    return adapterProvider.get();
  }

  @Override
  public ToolbarController getScreenComponent() {
    return uiHelperProvider.get();
  }

  @Override
  public ActivityNavigator getDialogComponent() {
    return dialogProvider.get();
  }

  /**
   * Injects the activity with the same scoped instances the getters return, and a null activity is
   * rejected by the injector with NullPointerException. Passing a second activity gives it those
   * same shared objects.
   */
  @Override
  public void accept(AlertSubscriptionActivity activity) {
    activityInjector.injectMembers(activity);
  }

  @Override
  public SubscriptionNavigator getPageController() {
    return navigatorProvider.get();
  }

  /**
   * Reads the field as reassigned in initialize, so this goes straight to the scoped provider
   * rather than through the delegate.
   */
  @Override
  public SubscriptionBilling getBillingController() {
    return eventControllerProvider.get();
  }

  @Override
  public String getCameraId() {
    return tagProvider.get();
  }

  /**
   * Collects the two required inputs. Both setters reject null at once with NullPointerException,
   * return the Builder for chaining, and keep the later value if called twice.
   */
  public static final class Builder {
    private AlertSubscriptionModule subscriptionModule;
    private AppComponent2 appComponent;

    private Builder() {}

    /**
     * Checks the module first, so with neither input set the message names
     * AlertSubscriptionModule. Every build() makes a new component with its own scoped instances,
     * even when called twice on the same Builder.
     */
    public AlertSubscriptionComponent build() {
      if (subscriptionModule == null) {
        throw new IllegalStateException(AlertSubscriptionModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent2.class.getCanonicalName() + " must be set");
      }
      return new DaggerAlertSubscriptionComponent(this);
    }

    public Builder subscriptionModule(AlertSubscriptionModule subscriptionModule) {
      this.subscriptionModule = Preconditions.checkNotNull(subscriptionModule);
      return this;
    }

    public Builder appComponent(AppComponent2 appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Every nested provider from here on has the same shape: it keeps the AppComponent2 given at
   * construction, calls one of its getters on every get() without caching, and throws
   * NullPointerException rather than pass on null. This one serves CameraConfigLoader through
   * getCameraManager, and only the matching component getter reads it.
   */
  private static class CloudManagerProvider implements javax.inject.Provider<CameraConfigLoader> {
    private final AppComponent2 appComponent;

    CloudManagerProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CameraConfigLoader get() {
      CameraConfigLoader provided = appComponent.getCameraManager();
      // Failing here turns a null from AppComponent2 into an immediate error at the point of
      // lookup instead of a later failure inside whatever consumes the value.
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Serves FirebaseCameraRepository through getFirebaseService; only the component's getter of the
   * same name reads it.
   */
  private static class FirebaseProvider implements javax.inject.Provider<FirebaseCameraRepository> {
    private final AppComponent2 appComponent;

    FirebaseProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FirebaseCameraRepository get() {
      FirebaseCameraRepository provided = appComponent.getFirebaseService();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Serves RemoteConfigManager through getAppSettings. Besides the getter, this provider is also
   * passed to SubscriptionBillingFactory.
   */
  private static class SessionProvider implements javax.inject.Provider<RemoteConfigManager> {
    private final AppComponent2 appComponent;

    SessionProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RemoteConfigManager get() {
      RemoteConfigManager provided = appComponent.getAppSettings();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Serves AppRating through getSessionManager, while SessionProvider serves RemoteConfigManager
   * through getAppSettings.
   */
  private static class ConfigProvider implements javax.inject.Provider<AppRating> {
    private final AppComponent2 appComponent;

    ConfigProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppRating get() {
      AppRating provided = appComponent.getSessionManager();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Serves CameraSettingsRepository through getDeviceManager; only the component getter reads it.
   */
  private static class ConnectionManagerProvider implements javax.inject.Provider<CameraSettingsRepository> {
    private final AppComponent2 appComponent;

    ConnectionManagerProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CameraSettingsRepository get() {
      CameraSettingsRepository provided = appComponent.getDeviceManager();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Serves CameraServiceApi through getEventManager; only the component getter reads it.
   */
  private static class SessionManagerProvider implements javax.inject.Provider<CameraServiceApi> {
    private final AppComponent2 appComponent;

    SessionManagerProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CameraServiceApi get() {
      CameraServiceApi provided = appComponent.getEventManager();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Serves ConfigureCameraQueue through getCameraRepository; only the component getter reads it.
   */
  private static class CameraServiceProvider implements javax.inject.Provider<ConfigureCameraQueue> {
    private final AppComponent2 appComponent;

    CameraServiceProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ConfigureCameraQueue get() {
      ConfigureCameraQueue provided = appComponent.getCameraRepository();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  private static class ScriptFinderProvider implements javax.inject.Provider<CameraScriptFinder> {
    private final AppComponent2 appComponent;

    ScriptFinderProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CameraScriptFinder get() {
      CameraScriptFinder provided = appComponent.getScriptFinder();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  private static class CameraProvider implements javax.inject.Provider<CameraFacade> {
    private final AppComponent2 appComponent;

    CameraProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CameraFacade get() {
      CameraFacade provided = appComponent.getCameraController();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  private static class ScriptPlayerProvider implements javax.inject.Provider<CameraScriptPlayer> {
    private final AppComponent2 appComponent;

    ScriptPlayerProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CameraScriptPlayer get() {
      CameraScriptPlayer provided = appComponent.getScriptPlayer();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  private static class EventBusProvider implements javax.inject.Provider<NetworkMonitor> {
    private final AppComponent2 appComponent;

    EventBusProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public NetworkMonitor get() {
      NetworkMonitor provided = appComponent.getNetworkState();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  private static class CameraManagerProvider implements javax.inject.Provider<WorldCameraManager> {
    private final AppComponent2 appComponent;

    CameraManagerProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public WorldCameraManager get() {
      WorldCameraManager provided = appComponent.getConnectionManager();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  private static class AnalyticsProvider implements javax.inject.Provider<AnalyticsTracker> {
    private final AppComponent2 appComponent;

    AnalyticsProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AnalyticsTracker get() {
      AnalyticsTracker provided = appComponent.getAnalytics();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  private static class FileStoreProvider implements javax.inject.Provider<Database> {
    private final AppComponent2 appComponent;

    FileStoreProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Database get() {
      Database provided = appComponent.getFileStore();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Serves the BriteDatabase from getRetrofit, which the component's own getRetrofit passes
   * straight through.
   */
  private static class HttpClientProvider implements javax.inject.Provider<BriteDatabase> {
    private final AppComponent2 appComponent;

    HttpClientProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public BriteDatabase get() {
      BriteDatabase provided = appComponent.getRetrofit();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  private static class NetworkProvider implements javax.inject.Provider<HttpClientConfigurer> {
    private final AppComponent2 appComponent;

    NetworkProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public HttpClientConfigurer get() {
      HttpClientConfigurer provided = appComponent.getAppState();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  private static class StorageProvider implements javax.inject.Provider<AppPreferences> {
    private final AppComponent2 appComponent;

    StorageProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppPreferences get() {
      AppPreferences provided = appComponent.getActions();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Serves UserPreferences through getStore, and is also passed to SubscriptionBillingFactory.
   */
  private static class PreferencesProvider implements javax.inject.Provider<UserPreferences> {
    private final AppComponent2 appComponent;

    PreferencesProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserPreferences get() {
      UserPreferences provided = appComponent.getStore();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Serves OwlrServiceManager through getServiceManager, and is also passed to
   * SubscriptionBillingFactory.
   */
  private static class ServiceManagerProvider implements javax.inject.Provider<OwlrServiceManager> {
    private final AppComponent2 appComponent;

    ServiceManagerProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public OwlrServiceManager get() {
      OwlrServiceManager provided = appComponent.getServiceManager();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  private static class DeviceProvider implements javax.inject.Provider<UserDataSource> {
    private final AppComponent2 appComponent;

    DeviceProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserDataSource get() {
      UserDataSource provided = appComponent.getCameraSession();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  private static class DeviceInfoProvider implements javax.inject.Provider<FeedbackSubmitter> {
    private final AppComponent2 appComponent;

    DeviceInfoProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FeedbackSubmitter get() {
      FeedbackSubmitter provided = appComponent.getCameraSessions();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Serves ApplicationMetadata through getAppService, and is also passed to BillingHandlerFactory.
   */
  private static class AppSettingsProvider implements javax.inject.Provider<ApplicationMetadata> {
    private final AppComponent2 appComponent;

    AppSettingsProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ApplicationMetadata get() {
      ApplicationMetadata provided = appComponent.getAppService();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  private static class AppContextProvider implements javax.inject.Provider<FeatureFlags> {
    private final AppComponent2 appComponent;

    AppContextProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FeatureFlags get() {
      FeatureFlags provided = appComponent.getAppProvider();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Serves the Application through getApplication, calling AppComponent2 again on each get().
   */
  private static class ApplicationProvider implements javax.inject.Provider<Application> {
    private final AppComponent2 appComponent;

    ApplicationProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      Application provided = appComponent.getApplication();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }
}
