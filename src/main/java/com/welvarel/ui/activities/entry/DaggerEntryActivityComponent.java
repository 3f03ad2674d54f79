package com.welvarel.ui.activities.entry;

import android.app.Application;

import com.welvarel.analytics.AnalyticsTracker;
import com.welvarel.app.AppRating;
import com.welvarel.app.ApplicationMetadata;
import com.welvarel.app.FeatureFlags;
import com.welvarel.app.HttpClientConfigurer;
import com.welvarel.app.RemoteConfigManager;
import com.welvarel.app.preferences.AppPreferences;
import com.welvarel.app.preferences.UserPreferences;
import com.welvarel.discovery.NetworkMonitor;
import com.welvarel.di.AppComponent;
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

/**
 * Component for the entry screen. Application-wide objects are forwarded from AppComponent, and
 * activity-level objects are built from EntryActivityModule.
 */
public final class DaggerEntryActivityComponent implements EntryActivityComponent {
  /**
   * This constant is always true, so the builder null check in the constructor never runs.
   */
  private static final boolean assertionsOff = true;
  private javax.a.a_2<Application> applicationProvider;

  private javax.a.a_2<FeatureFlags> appProvider;

  private javax.a.a_2<ApplicationMetadata> appConfigProvider;

  private javax.a.a_2<FeedbackSubmitter> ioFactoryProvider;

  private javax.a.a_2<UserDataSource> ioManagerFactoryProvider;

  private javax.a.a_2<OwlrServiceManager> serviceManagerProvider;

  private javax.a.a_2<UserPreferences> appBusCoreProvider;

  private javax.a.a_2<AppPreferences> appBusAdapterProvider;

  private javax.a.a_2<HttpClientConfigurer> appTrackerProvider;

  private javax.a.a_2<com.squareup.a.a_2> busProvider;

  private javax.a.a_2<Database> ioBridgeProvider;

  private javax.a.a_2<AnalyticsTracker> analyticsProvider;

  private javax.a.a_2<WorldCameraManager> worldCameraManagerProvider;

  private javax.a.a_2<NetworkMonitor> networkMonitorProvider;

  private javax.a.a_2<CameraScriptPlayer> scriptPlayerProvider;

  private javax.a.a_2<CameraFacade> scriptProvider;

  private javax.a.a_2<CameraScriptFinder> scriptFinderProvider;

  private javax.a.a_2<ConfigureCameraQueue> cameraVendorProvider;

  private javax.a.a_2<CameraServiceApi> cameraServiceApiProvider;

  private javax.a.a_2<CameraSettingsRepository> cameraSettingsRepositoryProvider;

  private javax.a.a_2<AppRating> appServiceProvider;

  private javax.a.a_2<RemoteConfigManager> appPreferencesProvider;

  private javax.a.a_2<FirebaseCameraRepository> firebaseProvider;

  private javax.a.a_2<CameraConfigLoader> cameraConfigLoaderProvider;

  private a.b_2<EntryActivity> entryActivityInjector;

  private javax.a.a_2<android.app.Activity> activityProvider;

  private javax.a.a_2<ActivityExtras> activityNavigatorProvider;

  private javax.a.a_2<ActivityState> activityStateProvider;

  private javax.a.a_2<ActivityNavigator> dialogsProvider;

  private javax.a.a_2<ToolbarController> activityHelperProvider;

  private javax.a.a_2<android.support.v4.app.i> fragmentManagerProvider;

  private javax.a.a_2<EntryController> controllerProvider;

  /**
   * Only build() calls this, and build() has already rejected a missing module or AppComponent.
   */
  private DaggerEntryActivityComponent(Builder builder) {
    if (!assertionsOff && builder == null) {
      throw new AssertionError();
    }
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: a provider has to be assigned before any later factory takes it as an argument.
   * For example, activityProvider comes before the extras and navigator providers, and
   * dialogsProvider comes before the toolbar and controller providers.
   */
  private void initialize(final Builder builder) {
    // These delegating providers hold no cached value. Each b() asks AppComponent again, so
    // scoping follows whatever the app component does.
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.appProvider = new FeatureFlagsProvider(builder.appComponent);
    this.appConfigProvider = new ApplicationMetadataProvider(builder.appComponent);
    this.ioFactoryProvider = new FeedbackSubmitterProvider(builder.appComponent);
    this.ioManagerFactoryProvider = new UserDataSourceProvider(builder.appComponent);
    this.serviceManagerProvider = new ServiceManagerProvider(builder.appComponent);
    this.appBusCoreProvider = new AppBusCoreProvider(builder.appComponent);
    this.appBusAdapterProvider = new AppBusAdapterProvider(builder.appComponent);
    this.appTrackerProvider = new AppTrackerProvider(builder.appComponent);
    this.busProvider = new BusProvider(builder.appComponent);
    this.ioBridgeProvider = new IoBridgeProvider(builder.appComponent);
    this.analyticsProvider = new AnalyticsProvider(builder.appComponent);
    this.worldCameraManagerProvider = new WorldCameraManagerProvider(builder.appComponent);
    this.networkMonitorProvider = new NetworkMonitorProvider(builder.appComponent);
    this.scriptPlayerProvider = new ScriptPlayerProvider(builder.appComponent);
    this.scriptProvider = new ScriptProvider(builder.appComponent);
    this.scriptFinderProvider = new ScriptFinderProvider(builder.appComponent);
    this.cameraVendorProvider = new CameraVendorProvider(builder.appComponent);
    this.cameraServiceApiProvider = new CameraServiceApiProvider(builder.appComponent);
    this.cameraSettingsRepositoryProvider = new CameraSettingsRepositoryProvider(builder.appComponent);
    this.appServiceProvider = new AppServiceProvider(builder.appComponent);
    this.appPreferencesProvider = new AppPreferencesProvider(builder.appComponent);
    this.firebaseProvider = new FirebaseProvider(builder.appComponent);
    this.cameraConfigLoaderProvider = new CameraConfigLoaderProvider(builder.appComponent);
    // a.a.c_2.a wraps each activity-level factory, so within this component these providers are
    // wrapped rather than bare factories, unlike the delegating ones above.
    this.activityProvider = a.a.c_2.a(ActivityProvidesFactory.create(builder.entryModule));
    this.activityNavigatorProvider = a.a.c_2.a(ActivityExtrasFactory.create(activityProvider));
    this.activityStateProvider = a.a.c_2.a(ActivityStateFactory.create());
    this.dialogsProvider = a.a.c_2.a(ActivityNavigatorFactory.create(activityProvider));
    this.activityHelperProvider = a.a.c_2.a(ToolbarControllerFactory.create(dialogsProvider));
    // The fragment manager comes from the same module, so it is the EntryActivity itself cast to
    // the support type.
    this.fragmentManagerProvider = a.a.c_2.a(FragmentManagerFactory.create(builder.entryModule));
    // The controller factory receives a.a.f.a() as its members injector and gets its preferences,
    // fragment manager and navigator through its constructor.
    this.controllerProvider = a.a.c_2.a(EntryControllerFactory.create(a.a.f.a(),
        fragmentManagerProvider, appBusAdapterProvider, dialogsProvider));
    // Injection sets only the extras provider and the controller on the activity; every other
    // binding is reachable only through the getters below.
    this.entryActivityInjector = EntryActivityMembersInjector.create(activityNavigatorProvider,
        controllerProvider);
  }

  /**
   * Getters from here down expose bindings to dependents. Their names come from the interface and
   * do not always match the type returned; for example, getRetrofit returns the bus-typed value.
   */
  @Override
  public Application getApplication() {
    return applicationProvider.b();
  }

  @Override
  public FeatureFlags getAppContext() {
    return appProvider.b();
  }

  @Override
  public ApplicationMetadata getAppConfig() {
    return appConfigProvider.b();
  }

  @Override
  public FeedbackSubmitter getIoFactory() {
    return ioFactoryProvider.b();
  }

  @Override
  public UserDataSource getIoManagerFactory() {
    return ioManagerFactoryProvider.b();
  }

  @Override
  public OwlrServiceManager getServiceManager() {
    return serviceManagerProvider.b();
  }

  @Override
  public UserPreferences getAppBusCore() {
    return appBusCoreProvider.b();
  }

  @Override
  public AppPreferences getAppBusAdapter() {
    return appBusAdapterProvider.b();
  }

  @Override
  public HttpClientConfigurer getAppTracker() {
    return appTrackerProvider.b();
  }

  @Override
  public com.squareup.a.a_2 getRetrofit() {
    return busProvider.b();
  }

  @Override
  public Database getFileStore() {
    return ioBridgeProvider.b();
  }

  @Override
  public AnalyticsTracker getAnalytics() {
    return analyticsProvider.b();
  }

  @Override
  public WorldCameraManager getConnectionManager() {
    return worldCameraManagerProvider.b();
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
    return scriptProvider.b();
  }

  @Override
  public CameraScriptFinder getScriptFinder() {
    return scriptFinderProvider.b();
  }

  @Override
  public ConfigureCameraQueue getCameraRepository() {
    return cameraVendorProvider.b();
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
    return appServiceProvider.b();
  }

  @Override
  public RemoteConfigManager getAppSettings() {
    return appPreferencesProvider.b();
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
  public android.app.Activity getActivity() {
    return activityProvider.b();
  }

  @Override
  public ActivityState getActivityModule() {
    return activityStateProvider.b();
  }

  @Override
  public ToolbarController getScreenComponent() {
    return activityHelperProvider.b();
  }

  @Override
  public ActivityNavigator getDialogComponent() {
    return dialogsProvider.b();
  }

  /**
   * This must run before EntryActivity.onCreate reads controller, or that read fails its
   * lateinit-style check.
   */
  @Override
  public void inject(final EntryActivity entryActivity) {
    entryActivityInjector.a(entryActivity);
  }

  /**
   * Both module and AppComponent are required; build() throws IllegalStateException naming
   * whichever one is missing.
   */
  public static final class Builder {
    private EntryActivityModule entryModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public EntryActivityComponent build() {
      if (entryModule == null) {
        throw new IllegalStateException(EntryActivityModule.class.getCanonicalName()
            + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEntryActivityComponent(this);
    }

    public Builder entryModule(final EntryActivityModule entryModule) {
      // a.a.g.a rejects a null module here, at the moment it is set, rather than later in build().
      this.entryModule = a.a.g.a(entryModule);
      return this;
    }

    public Builder appComponent(final AppComponent appComponent) {
      this.appComponent = a.a.g.a(appComponent);
      return this;
    }
  }

  /**
   * Each nested provider forwards to one AppComponent getter and turns a null return into an error
   * with the fixed message, instead of passing null on.
   */
  private static class ApplicationProvider implements javax.a.a_2<Application> {
    private final AppComponent component;

    ApplicationProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Application b() {
      return a.a.g.a(component.getApplication(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class FeatureFlagsProvider implements javax.a.a_2<FeatureFlags> {
    private final AppComponent component;

    FeatureFlagsProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public FeatureFlags b() {
      return a.a.g.a(component.getAppContext(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationMetadataProvider implements javax.a.a_2<ApplicationMetadata> {
    private final AppComponent component;

    ApplicationMetadataProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public ApplicationMetadata b() {
      return a.a.g.a(component.getAppConfig(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class FeedbackSubmitterProvider implements javax.a.a_2<FeedbackSubmitter> {
    private final AppComponent component;

    FeedbackSubmitterProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public FeedbackSubmitter b() {
      return a.a.g.a(component.getIoFactory(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class UserDataSourceProvider implements javax.a.a_2<UserDataSource> {
    private final AppComponent component;

    UserDataSourceProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public UserDataSource b() {
      return a.a.g.a(component.getIoManagerFactory(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ServiceManagerProvider implements javax.a.a_2<OwlrServiceManager> {
    private final AppComponent component;

    ServiceManagerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public OwlrServiceManager b() {
      return a.a.g.a(component.getServiceManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppBusCoreProvider implements javax.a.a_2<UserPreferences> {
    private final AppComponent component;

    AppBusCoreProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public UserPreferences b() {
      return a.a.g.a(component.getAppBusCore(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppBusAdapterProvider implements javax.a.a_2<AppPreferences> {
    private final AppComponent component;

    AppBusAdapterProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public AppPreferences b() {
      return a.a.g.a(component.getAppBusAdapter(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppTrackerProvider implements javax.a.a_2<HttpClientConfigurer> {
    private final AppComponent component;

    AppTrackerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public HttpClientConfigurer b() {
      return a.a.g.a(component.getAppTracker(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The field name says bus while the getter says retrofit; the type is com.squareup.a.a_2 as
   * declared.
   */
  private static class BusProvider implements javax.a.a_2<com.squareup.a.a_2> {
    private final AppComponent component;

    BusProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public com.squareup.a.a_2 b() {
      return a.a.g.a(component.getRetrofit(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class IoBridgeProvider implements javax.a.a_2<Database> {
    private final AppComponent component;

    IoBridgeProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Database b() {
      return a.a.g.a(component.getFileStore(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AnalyticsProvider implements javax.a.a_2<AnalyticsTracker> {
    private final AppComponent component;

    AnalyticsProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public AnalyticsTracker b() {
      return a.a.g.a(component.getAnalytics(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class WorldCameraManagerProvider implements javax.a.a_2<WorldCameraManager> {
    private final AppComponent component;

    WorldCameraManagerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public WorldCameraManager b() {
      return a.a.g.a(component.getConnectionManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class NetworkMonitorProvider implements javax.a.a_2<NetworkMonitor> {
    private final AppComponent component;

    NetworkMonitorProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public NetworkMonitor b() {
      return a.a.g.a(component.getNetworkState(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ScriptPlayerProvider implements javax.a.a_2<CameraScriptPlayer> {
    private final AppComponent component;

    ScriptPlayerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public CameraScriptPlayer b() {
      return a.a.g.a(component.getScriptPlayer(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ScriptProvider implements javax.a.a_2<CameraFacade> {
    private final AppComponent component;

    ScriptProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public CameraFacade b() {
      return a.a.g.a(component.getCameraController(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ScriptFinderProvider implements javax.a.a_2<CameraScriptFinder> {
    private final AppComponent component;

    ScriptFinderProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public CameraScriptFinder b() {
      return a.a.g.a(component.getScriptFinder(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CameraVendorProvider implements javax.a.a_2<ConfigureCameraQueue> {
    private final AppComponent component;

    CameraVendorProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public ConfigureCameraQueue b() {
      return a.a.g.a(component.getCameraRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CameraServiceApiProvider implements javax.a.a_2<CameraServiceApi> {
    private final AppComponent component;

    CameraServiceApiProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public CameraServiceApi b() {
      return a.a.g.a(component.getEventManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CameraSettingsRepositoryProvider implements javax.a.a_2<CameraSettingsRepository> {
    private final AppComponent component;

    CameraSettingsRepositoryProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public CameraSettingsRepository b() {
      return a.a.g.a(component.getDeviceManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppServiceProvider implements javax.a.a_2<AppRating> {
    private final AppComponent component;

    AppServiceProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public AppRating b() {
      return a.a.g.a(component.getSessionManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppPreferencesProvider implements javax.a.a_2<RemoteConfigManager> {
    private final AppComponent component;

    AppPreferencesProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public RemoteConfigManager b() {
      return a.a.g.a(component.getAppSettings(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class FirebaseProvider implements javax.a.a_2<FirebaseCameraRepository> {
    private final AppComponent component;

    FirebaseProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public FirebaseCameraRepository b() {
      return a.a.g.a(component.getFirebaseService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CameraConfigLoaderProvider implements javax.a.a_2<CameraConfigLoader> {
    private final AppComponent component;

    CameraConfigLoaderProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public CameraConfigLoader b() {
      return a.a.g.a(component.getCameraManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
