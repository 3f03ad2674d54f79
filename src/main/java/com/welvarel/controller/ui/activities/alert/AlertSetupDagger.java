/*
 * Builds the object graph for the alert setup screen from an AppComponent2 and an
 * AlertSetupModule, then hands out objects and fills an AlertSetupActivity's fields in accept.
 * Builder.build checks that both inputs are set and calls the private constructor, which runs
 * initialize once to assign the Provider fields. App-wide objects come from nested providers that
 * ask the AppComponent2 again on every call and reject null. Several screen-level objects are
 * wrapped in DoubleCheck, so each is created once per component and then shared. The billing pair
 * is wired through a DelegateFactory whose target initialize sets before it returns.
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
import com.welvarel.data.AlertSetupBuilder;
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
import com.welvarel.ui.base.ComponentFragment;

import dagger.MembersInjector;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

/**
 * Instances exist only through Builder, because the constructor is private; each instance owns its
 * own cached screen-level objects.
 */
public final class AlertSetupDagger implements AlertSetupComponent {
  private Provider<Application> applicationProvider;

  private Provider<FeatureFlags> featureFlagsProvider;

  private Provider<ApplicationMetadata> appStateProvider;

  private Provider<FeedbackSubmitter> feedbackSubmitterProvider;

  private Provider<UserDataSource> userDataSourceProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<HttpClientConfigurer> httpClientConfigurerProvider;

  /**
   * Holds the BriteDatabase, read from the app component's getRetrofit method; only getRetrofit in
   * this class uses it.
   */
  private Provider<com.squareup.sqlbrite.BriteDatabase> squareupProvider;

  private Provider<Database> databaseProvider;

  private Provider<AnalyticsTracker> analyticsTrackerProvider;

  private Provider<WorldCameraManager> worldCameraManagerProvider;

  private Provider<NetworkMonitor> networkMonitorProvider;

  private Provider<CameraFacade> cameraFacadeProvider;

  private Provider<CameraScriptFinder> cameraScriptFinderProvider;

  private Provider<ConfigureCameraQueue> configureCameraQueueProvider;

  private Provider<CameraSettingsRepository> cameraSettingsRepositoryProvider;

  private Provider<AppRating> appRatingProvider;

  private Provider<RemoteConfigManager> appSettingsProvider;

  private Provider<FirebaseCameraRepository> firebaseCameraRepositoryProvider;

  private Provider<CameraConfigLoader> cameraConfigLoaderProvider;

  private Provider<Activity> activityProvider;

  private Provider<ActivityExtras> activityExtrasProvider;

  /**
   * ActivityState comes from a factory with no inputs and is cached by DoubleCheck, so
   * getActivityModule always returns the same object.
   */
  private Provider<ActivityState> onboardingPresenterProvider;

  /**
   * Holds the ToolbarController; it is built from fragmentManagerProvider, so initialize must
   * assign that field first.
   */
  private Provider<ToolbarController> fragmentProvider;

  /**
   * Holds the cached ActivityNavigator built from the activity; both the toolbar controller and
   * the activity injector take this provider.
   */
  private Provider<ActivityNavigator> fragmentManagerProvider;

  /**
   * String provider from the alert setup module; it feeds the first AlertInteractorImpl argument
   * and the activity injector.
   */
  private Provider<String> cameraIdProvider;

  private Provider<CameraServiceApi> cameraManagerStateProvider;

  private Provider<OwlrServiceManager> serviceManagerProvider;

  /**
   * UserPreferences from the app component's getStore; both SubscriptionBilling and the interactor
   * take it.
   */
  private Provider<UserPreferences> billingProvider;

  /**
   * Cached BillingHandler, built from the activity, the application metadata and
   * controllerProvider.
   */
  private Provider<BillingHandler> alertControllerProvider;

  private Provider<CameraScriptPlayer> cameraScriptPlayerProvider;

  /**
   * During initialize this field first holds a DelegateFactory and is then overwritten with the
   * cached SubscriptionBilling provider; BillingHandler, which captured the delegate, reaches the
   * same cached object through it.
   */
  private Provider<SubscriptionBilling> controllerProvider;

  /**
   * Caches the one AlertInteractorImpl of this component; nothing is built until the first get.
   */
  private Provider<AlertInteractor.AlertInteractorImpl> alertPresenterProvider;

  /**
   * Interactor as its interface type, built by the module from alertPresenterProvider.
   */
  private Provider<AlertInteractor> alertStateProvider;

  /**
   * Fragment classes supplied by the module; only the activity injector uses them.
   */
  private Provider<List<Class<ComponentFragment<?, AlertSetupComponent>>>> alertClassesProvider;

  private Provider<AlertSetupBuilder> alertSetupBuilderProvider;

  private Provider<AlertSetupCallback> alertProvider;

  /**
   * Fills the fields of an AlertSetupActivity in accept; it is built from nine providers.
   */
  private MembersInjector<AlertSetupActivity> alertSetupInjector;

  private AlertSetupDagger(Builder builder) {
    // The assert runs only when assertions are enabled; build always passes its own Builder, so
    // the value is not null on that path.
    assert builder != null;
    initialize(builder);
  }

  /**
   * Callers must set both the module and the app component on the returned Builder before calling
   * build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The unchecked warning comes from the cast of controllerProvider back to DelegateFactory.
   * Providers are assigned in dependency order: each create call receives provider objects, not
   * values, so a field it takes must already be assigned, or it would be handed null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each app-wide provider below keeps only the AppComponent2 reference; nothing is fetched
    // until get is called.
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.featureFlagsProvider = new FeatureFlagsProvider(builder.appComponent);
    this.appStateProvider = new AppStateProvider(builder.appComponent);
    this.feedbackSubmitterProvider = new FeedbackSubmitterProvider(builder.appComponent);
    this.userDataSourceProvider = new UserDataSourceProvider(builder.appComponent);
    this.serviceManagerProvider = new ServiceManagerInstanceProvider(builder.appComponent);
    this.billingProvider = new BillingProvider(builder.appComponent);
    this.appPreferencesProvider = new AppPreferencesProvider(builder.appComponent);
    this.httpClientConfigurerProvider = new HttpClientConfigurerProvider(builder.appComponent);
    this.squareupProvider = new SquareupProvider(builder.appComponent);
    this.databaseProvider = new DatabaseProvider(builder.appComponent);
    this.analyticsTrackerProvider = new AnalyticsTrackerProvider(builder.appComponent);
    this.worldCameraManagerProvider = new WorldCameraManagerProvider(builder.appComponent);
    this.networkMonitorProvider = new NetworkMonitorProvider(builder.appComponent);
    this.cameraScriptPlayerProvider = new CameraScriptPlayerProvider(builder.appComponent);
    this.cameraFacadeProvider = new CameraFacadeProvider(builder.appComponent);
    this.cameraScriptFinderProvider = new CameraScriptFinderProvider(builder.appComponent);
    this.configureCameraQueueProvider = new ConfigureCameraQueueProvider(builder.appComponent);
    this.cameraManagerStateProvider = new CameraManagerProvider(builder.appComponent);
    this.cameraSettingsRepositoryProvider = new CameraSettingsRepositoryProvider(builder.appComponent);
    this.appRatingProvider = new AppRatingProvider(builder.appComponent);
    this.appSettingsProvider = new AppSettingsProvider(builder.appComponent);
    this.firebaseCameraRepositoryProvider = new FirebaseCameraRepositoryProvider(builder.appComponent);
    this.cameraConfigLoaderProvider = new CameraConfigLoaderProvider(builder.appComponent);
    // The Activity from the alert setup module is the input for the extras, the navigator and both
    // billing objects below.
    this.activityProvider = ActivityProvider.create(builder.alertSetupModule);
    // DoubleCheck builds the ActivityExtras on the first get and returns that same instance
    // afterwards.
    this.activityExtrasProvider = DoubleCheck.provider(ActivityExtrasFactory.create(activityProvider));
    this.onboardingPresenterProvider = DoubleCheck.provider(ActivityStateFactory.create());
    // The navigator is assigned before the toolbar provider on the next line, which takes it as
    // input.
    this.fragmentManagerProvider = DoubleCheck.provider(ActivityNavigatorFactory.create(activityProvider));
    this.fragmentProvider = DoubleCheck.provider(ToolbarControllerFactory.create(fragmentManagerProvider));
    // String from the alert setup module, later passed as the first interactor argument and to the
    // activity injector.
    this.cameraIdProvider = AlertTitleProvider.create(builder.alertSetupModule);
    // BillingController and SubscriptionBilling depend on each other; a delegate breaks the cycle.
    this.controllerProvider = new DelegateFactory<>();
    // BillingHandler receives the still-empty delegate; DelegateFactory throws if get is called
    // before its target is set, and nothing in initialize calls get.
    this.alertControllerProvider = DoubleCheck.provider(
        BillingHandlerFactory.create(activityProvider, appStateProvider, controllerProvider));
    // Keeps a typed handle to the delegate, because the next statement overwrites the field it
    // came from.
    DelegateFactory<SubscriptionBilling> controllerDelegate = (DelegateFactory<SubscriptionBilling>) controllerProvider;
    // SubscriptionBilling takes the cached BillingHandler provider, which closes the loop between
    // the two.
    this.controllerProvider = DoubleCheck.provider(
        SubscriptionBillingFactory.create(
            activityProvider,
            appSettingsProvider,
            serviceManagerProvider,
            billingProvider,
            alertControllerProvider));
    // Points the delegate at the cached SubscriptionBilling provider. When BillingHandler calls
    // get on its delegate, the call forwards to this DoubleCheck, so BillingHandler and the
    // interactor see one shared SubscriptionBilling.
    controllerDelegate.setDelegatedProvider(controllerProvider);
    // The interactor takes the cached SubscriptionBilling provider directly rather than the
    // delegate; both lead to the same instance.
    this.alertPresenterProvider =
        DoubleCheck.provider(
            AlertSetupFactory.create(
                cameraIdProvider,
                cameraManagerStateProvider,
                serviceManagerProvider,
                billingProvider,
                cameraScriptPlayerProvider,
                controllerProvider));
    // The module builds the interface-typed provider from alertPresenterProvider, whose
    // AlertInteractorImpl is cached.
    this.alertStateProvider = SettingsControllerProvider.create(builder.alertSetupModule, alertPresenterProvider);
    this.alertClassesProvider = FragmentClassesProvider.create(builder.alertSetupModule);
    // The builder from the module is cached, so the activity injector and getAlertSetupBuilder
    // share one instance.
    this.alertSetupBuilderProvider = DoubleCheck.provider(AlertSetupBuilderProvider.create(builder.alertSetupModule));
    // The injector is given the providers themselves; the activity's fields are filled from them
    // when accept runs.
    this.alertSetupInjector = AlertSetupActivityMembersInjector.create(activityExtrasProvider,
        fragmentProvider,
        cameraSettingsRepositoryProvider,
        cameraManagerStateProvider,
        alertStateProvider,
        fragmentManagerProvider,
        cameraIdProvider,
        alertClassesProvider,
        alertSetupBuilderProvider);
    // Assigned last because nothing else in initialize takes it.
    this.alertProvider = TutorialControllerProvider.create(builder.alertSetupModule);
  }

  /**
   * Each app-wide getter, starting here, asks the app component again through its nested provider;
   * a null from the app component raises NullPointerException.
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
    return appStateProvider.get();
  }

  @Override
  public FeedbackSubmitter getCameraSessions() {
    return feedbackSubmitterProvider.get();
  }

  @Override
  public UserDataSource getCameraSession() {
    return userDataSourceProvider.get();
  }

  /**
   * The same service manager provider also feeds SubscriptionBilling and the interactor.
   */
  @Override
  public OwlrServiceManager getServiceManager() {
    return serviceManagerProvider.get();
  }

  /**
   * Returns UserPreferences from the app component's getStore, the same source used by billing and
   * the interactor.
   */
  @Override
  public UserPreferences getStore() {
    return billingProvider.get();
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
    return squareupProvider.get();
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

  /**
   * This provider also feeds the interactor and the activity injector.
   */
  @Override
  public CameraServiceApi getEventManager() {
    return cameraManagerStateProvider.get();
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
    return appSettingsProvider.get();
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
   * Each call goes through the module-backed activity provider, with no DoubleCheck in this class.
   */
  @Override
  public Activity getActivity() {
    return activityProvider.get();
  }

  /**
   * Returns the one cached ActivityState of this component.
   */
  @Override
  public ActivityState getActivityModule() {
    return onboardingPresenterProvider.get();
  }

  /**
   * Cached ToolbarController, whose factory reads the navigator from the same cached provider that
   * getDialogComponent uses.
   */
  @Override
  public ToolbarController getScreenComponent() {
    return fragmentProvider.get();
  }

  /**
   * Cached ActivityNavigator, shared with the toolbar controller's factory and the activity
   * injector.
   */
  @Override
  public ActivityNavigator getDialogComponent() {
    return fragmentManagerProvider.get();
  }

  /**
   * Fills the activity's injected fields; this must run before the activity uses any of them.
   */
  @Override
  public void accept(AlertSetupActivity activity) {
    alertSetupInjector.injectMembers(activity);
  }

  /**
   * Backed by the cached AlertInteractorImpl through the module's wrapper provider.
   */
  @Override
  public AlertInteractor getSettingsController() {
    return alertStateProvider.get();
  }

  /**
   * The same cached builder that the injector puts into the activity.
   */
  @Override
  public AlertSetupBuilder getAlertSetupBuilder() {
    return alertSetupBuilderProvider.get();
  }

  /**
   * Comes straight from the module's provider factory and is not wrapped in DoubleCheck here.
   */
  @Override
  public AlertSetupCallback getTutorialController() {
    return alertProvider.get();
  }

  /**
   * Collects the two required inputs: the setters reject null at once, and build rejects any input
   * left unset.
   */
  public static final class Builder {
    private AlertSetupModule alertSetupModule;

    private AppComponent2 appComponent;

    private Builder() {}

    /**
     * The module is checked before the app component, so when both are missing the exception names
     * AlertSetupModule.
     */
    public AlertSetupComponent build() {
      if (alertSetupModule == null) {
        throw new IllegalStateException(AlertSetupModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent2.class.getCanonicalName() + " must be set");
      }
      return new AlertSetupDagger(this);
    }

    /**
     * Calling the setter twice keeps the last module; a null throws NullPointerException.
     */
    public Builder alertSetupModule(AlertSetupModule alertSetupModule) {
      this.alertSetupModule = Preconditions.checkNotNull(alertSetupModule);
      return this;
    }

    /**
     * Returns this for chaining; a null app component throws NullPointerException.
     */
    public Builder appComponent(AppComponent2 appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each nested provider, starting with this one, holds the app component and forwards get to one
   * of its methods without caching. Every get therefore calls the app component again, and a null
   * result throws NullPointerException with the message shown.
   */
  private static class CameraConfigLoaderProvider implements Provider<CameraConfigLoader> {
    private final AppComponent2 appComponent;

    CameraConfigLoaderProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CameraConfigLoader get() {
      return Preconditions.checkNotNull(appComponent.getCameraManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads getFirebaseService on every call; only getFirebaseService in this class uses it.
   */
  private static class FirebaseCameraRepositoryProvider implements Provider<FirebaseCameraRepository> {
    private final AppComponent2 appComponent;

    FirebaseCameraRepositoryProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FirebaseCameraRepository get() {
      return Preconditions.checkNotNull(appComponent.getFirebaseService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * RemoteConfigManager from getAppSettings; SubscriptionBilling takes this provider as an input.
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
   * AppRating from getSessionManager; used only by the getter of the same name.
   */
  private static class AppRatingProvider implements Provider<AppRating> {
    private final AppComponent2 appComponent;

    AppRatingProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppRating get() {
      return Preconditions.checkNotNull(appComponent.getSessionManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Camera settings repository; the activity injector takes this provider as well as
   * getDeviceManager.
   */
  private static class CameraSettingsRepositoryProvider implements Provider<CameraSettingsRepository> {
    private final AppComponent2 appComponent;

    CameraSettingsRepositoryProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CameraSettingsRepository get() {
      return Preconditions.checkNotNull(appComponent.getDeviceManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * CameraServiceApi from getEventManager; it feeds the interactor, the activity injector and the
   * getter.
   */
  private static class CameraManagerProvider implements Provider<CameraServiceApi> {
    private final AppComponent2 appComponent;

    CameraManagerProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CameraServiceApi get() {
      return Preconditions.checkNotNull(appComponent.getEventManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads getCameraRepository each time; used only by that getter.
   */
  private static class ConfigureCameraQueueProvider implements Provider<ConfigureCameraQueue> {
    private final AppComponent2 appComponent;

    ConfigureCameraQueueProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ConfigureCameraQueue get() {
      return Preconditions.checkNotNull(appComponent.getCameraRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads getScriptFinder each time; used only by that getter.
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
   * Reads getCameraController each time; used only by that getter.
   */
  private static class CameraFacadeProvider implements Provider<CameraFacade> {
    private final AppComponent2 appComponent;

    CameraFacadeProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CameraFacade get() {
      return Preconditions.checkNotNull(appComponent.getCameraController(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The script player feeds both the interactor and getScriptPlayer.
   */
  private static class CameraScriptPlayerProvider implements Provider<CameraScriptPlayer> {
    private final AppComponent2 appComponent;

    CameraScriptPlayerProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CameraScriptPlayer get() {
      return Preconditions.checkNotNull(appComponent.getScriptPlayer(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads getNetworkState each time; used only by that getter.
   */
  private static class NetworkMonitorProvider implements Provider<NetworkMonitor> {
    private final AppComponent2 appComponent;

    NetworkMonitorProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public NetworkMonitor get() {
      return Preconditions.checkNotNull(appComponent.getNetworkState(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads getConnectionManager each time; used only by that getter.
   */
  private static class WorldCameraManagerProvider implements Provider<WorldCameraManager> {
    private final AppComponent2 appComponent;

    WorldCameraManagerProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public WorldCameraManager get() {
      return Preconditions.checkNotNull(appComponent.getConnectionManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads getAnalytics each time; used only by that getter.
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
   * Reads getFileStore each time; used only by that getter.
   */
  private static class DatabaseProvider implements Provider<Database> {
    private final AppComponent2 appComponent;

    DatabaseProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Database get() {
      return Preconditions.checkNotNull(appComponent.getFileStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * BriteDatabase from getRetrofit; only getRetrofit in this class uses it.
   */
  private static class SquareupProvider implements Provider<com.squareup.sqlbrite.BriteDatabase> {
    private final AppComponent2 appComponent;

    SquareupProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.squareup.sqlbrite.BriteDatabase get() {
      return Preconditions.checkNotNull(appComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads getAppState each time; used only by that getter.
   */
  private static class HttpClientConfigurerProvider implements Provider<HttpClientConfigurer> {
    private final AppComponent2 appComponent;

    HttpClientConfigurerProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public HttpClientConfigurer get() {
      return Preconditions.checkNotNull(appComponent.getAppState(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads getActions each time; used only by that getter.
   */
  private static class AppPreferencesProvider implements Provider<AppPreferences> {
    private final AppComponent2 appComponent;

    AppPreferencesProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppPreferences get() {
      return Preconditions.checkNotNull(appComponent.getActions(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * UserPreferences from getStore; it feeds SubscriptionBilling and the interactor.
   */
  private static class BillingProvider implements Provider<UserPreferences> {
    private final AppComponent2 appComponent;

    BillingProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserPreferences get() {
      return Preconditions.checkNotNull(appComponent.getStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The service manager feeds SubscriptionBilling, the interactor and getServiceManager.
   */
  private static class ServiceManagerInstanceProvider implements Provider<OwlrServiceManager> {
    private final AppComponent2 appComponent;

    ServiceManagerInstanceProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public OwlrServiceManager get() {
      return Preconditions.checkNotNull(appComponent.getServiceManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads getCameraSession each time; used only by that getter.
   */
  private static class UserDataSourceProvider implements Provider<UserDataSource> {
    private final AppComponent2 appComponent;

    UserDataSourceProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserDataSource get() {
      return Preconditions.checkNotNull(appComponent.getCameraSession(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads getCameraSessions each time; used only by that getter.
   */
  private static class FeedbackSubmitterProvider implements Provider<FeedbackSubmitter> {
    private final AppComponent2 appComponent;

    FeedbackSubmitterProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FeedbackSubmitter get() {
      return Preconditions.checkNotNull(appComponent.getCameraSessions(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * ApplicationMetadata from getAppService; BillingHandler takes it as an input.
   */
  private static class AppStateProvider implements Provider<ApplicationMetadata> {
    private final AppComponent2 appComponent;

    AppStateProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ApplicationMetadata get() {
      return Preconditions.checkNotNull(appComponent.getAppService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads getAppProvider each time; used only by that getter.
   */
  private static class FeatureFlagsProvider implements Provider<FeatureFlags> {
    private final AppComponent2 appComponent;

    FeatureFlagsProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FeatureFlags get() {
      return Preconditions.checkNotNull(appComponent.getAppProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Application from the app component; used only by getApplication.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent2 appComponent;

    ApplicationProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.getApplication(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
