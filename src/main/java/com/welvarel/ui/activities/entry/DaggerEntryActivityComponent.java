/*
 * Assembles the dependency graph for the entry screen from two inputs, an AppComponent and an
 * EntryActivityModule, both set through the nested Builder. Application-wide objects are reached
 * through small delegating providers that forward each get() to the matching AppComponent getter
 * and reject a null result. Screen-level objects come from factories wrapped in DoubleCheck, which
 * builds each one on first use and returns that instance afterwards. The EntryController is built
 * from the fragment-activity, preferences and navigator providers, and accept() hands an
 * EntryActivity to a members injector made from the ActivityExtras and controller providers. Every
 * provider is created once, in initialize().
 */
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
import com.welvarel.injection.AppComponent;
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
 * Instances come only from Builder.build(), since the constructor is private.
 */
public final class DaggerEntryActivityComponent implements EntryActivityComponent {
  /**
   * A constant true, so the builder null check in the constructor never runs; Builder.build()
   * rejects missing inputs before the constructor is reached.
   */
  private static final boolean assertionsOff = true;
  /**
   * None of these fields is final, yet each is assigned once, in initialize() called from the
   * constructor, and no other code here writes them.
   */
  private javax.inject.Provider<Application> applicationProvider;

  private javax.inject.Provider<FeatureFlags> appProvider;

  private javax.inject.Provider<ApplicationMetadata> appConfigProvider;

  private javax.inject.Provider<FeedbackSubmitter> ioFactoryProvider;

  private javax.inject.Provider<UserDataSource> ioManagerFactoryProvider;

  private javax.inject.Provider<OwlrServiceManager> serviceManagerProvider;

  /**
   * Field names do not track their types in this group, e.g. appBusCoreProvider yields
   * UserPreferences and appBusAdapterProvider yields AppPreferences; read the generic type, not
   * the name.
   */
  private javax.inject.Provider<UserPreferences> appBusCoreProvider;

  private javax.inject.Provider<AppPreferences> appBusAdapterProvider;

  private javax.inject.Provider<HttpClientConfigurer> appTrackerProvider;

  private javax.inject.Provider<com.squareup.sqlbrite.BriteDatabase> busProvider;

  private javax.inject.Provider<Database> ioBridgeProvider;

  private javax.inject.Provider<AnalyticsTracker> analyticsProvider;

  private javax.inject.Provider<WorldCameraManager> worldCameraManagerProvider;

  private javax.inject.Provider<NetworkMonitor> networkMonitorProvider;

  private javax.inject.Provider<CameraScriptPlayer> scriptPlayerProvider;

  private javax.inject.Provider<CameraFacade> scriptProvider;

  private javax.inject.Provider<CameraScriptFinder> scriptFinderProvider;

  private javax.inject.Provider<ConfigureCameraQueue> cameraVendorProvider;

  private javax.inject.Provider<CameraServiceApi> cameraServiceApiProvider;

  private javax.inject.Provider<CameraSettingsRepository> cameraSettingsRepositoryProvider;

  private javax.inject.Provider<AppRating> appServiceProvider;

  private javax.inject.Provider<RemoteConfigManager> appPreferencesProvider;

  private javax.inject.Provider<FirebaseCameraRepository> firebaseProvider;

  private javax.inject.Provider<CameraConfigLoader> cameraConfigLoaderProvider;

  /**
   * Assigned last in initialize() because it takes the already wrapped ActivityExtras and
   * controller providers.
   */
  private dagger.MembersInjector<EntryActivity> entryActivityInjector;

  /**
   * Cached through DoubleCheck, and both ActivityExtrasFactory and ActivityNavigatorFactory are
   * given this same provider, so both see one Activity instance.
   */
  private javax.inject.Provider<android.app.Activity> activityProvider;

  /**
   * Yields ActivityExtras; the ActivityNavigator comes from dialogsProvider.
   */
  private javax.inject.Provider<ActivityExtras> activityNavigatorProvider;

  private javax.inject.Provider<ActivityState> activityStateProvider;

  private javax.inject.Provider<ActivityNavigator> dialogsProvider;

  private javax.inject.Provider<ToolbarController> activityHelperProvider;

  /**
   * Yields the activity itself typed as FragmentActivity, through
   * EntryActivityModule.getFragmentManager().
   */
  private javax.inject.Provider<android.support.v4.app.FragmentActivity> fragmentManagerProvider;

  /**
   * Cached, so the members injector uses a single EntryController per component instance.
   */
  private javax.inject.Provider<EntryController> controllerProvider;

  /**
   * By the time this runs, Builder.build() has confirmed both inputs are set, so the providers
   * built in initialize() never hold a null AppComponent or module.
   */
  private DaggerEntryActivityComponent(Builder builder) {
    if (!assertionsOff && builder == null) {
      throw new AssertionError();
    }
    initialize(builder);
  }

  /**
   * Each call returns a new, empty Builder, and both entryModule and appComponent must be set on
   * it before build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters only where one provider is passed to another factory: activityProvider before
   * ActivityExtrasFactory and ActivityNavigatorFactory, dialogsProvider before
   * ToolbarControllerFactory and the controller factory, and the controller before the members
   * injector. No get() is called here, so no dependency object is built yet.
   */
  private void initialize(final Builder builder) {
    // These delegating providers hold no cached value. Each get() asks AppComponent again, so
    // scoping follows whatever the app component does.
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // Each delegating provider keeps only the AppComponent reference, and none depends on another,
    // so reordering these assignments changes nothing.
    this.appProvider = new FeatureFlagsProvider(builder.appComponent);
    this.appConfigProvider = new ApplicationMetadataProvider(builder.appComponent);
    this.ioFactoryProvider = new FeedbackSubmitterProvider(builder.appComponent);
    this.ioManagerFactoryProvider = new UserDataSourceProvider(builder.appComponent);
    this.serviceManagerProvider = new ServiceManagerProvider(builder.appComponent);
    this.appBusCoreProvider = new AppBusCoreProvider(builder.appComponent);
    // This same provider is later passed to EntryControllerFactory, so the controller's
    // AppPreferences come straight from the AppComponent on each request.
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
    // DoubleCheck.provider wraps each activity-level factory, so within this component these providers are
    // wrapped rather than bare factories, unlike the delegating ones above.
    this.activityProvider = dagger.internal.DoubleCheck.provider(ActivityProvidesFactory.create(builder.entryModule));
    // Built from the cached activityProvider, so ActivityExtras wraps the same Activity the module
    // supplies.
    this.activityNavigatorProvider = dagger.internal.DoubleCheck.provider(ActivityExtrasFactory.create(activityProvider));
    // ActivityStateFactory.create() takes no inputs, so the activity state does not depend on the
    // module or the app component.
    this.activityStateProvider = dagger.internal.DoubleCheck.provider(ActivityStateFactory.create());
    // Feeds both ToolbarControllerFactory and EntryControllerFactory, and since it is cached both
    // receive one ActivityNavigator.
    this.dialogsProvider = dagger.internal.DoubleCheck.provider(ActivityNavigatorFactory.create(activityProvider));
    this.activityHelperProvider = dagger.internal.DoubleCheck.provider(ToolbarControllerFactory.create(dialogsProvider));
    // Reads the module directly rather than activityProvider, so it is a separate cached provider,
    // though both return the same EntryActivity object.
    this.fragmentManagerProvider = dagger.internal.DoubleCheck.provider(FragmentManagerFactory.create(builder.entryModule));
    // The controller factory receives dagger.internal.MembersInjectors.noOp() as its members injector and gets its preferences,
    // fragment manager and navigator through its constructor.
    this.controllerProvider = dagger.internal.DoubleCheck.provider(EntryControllerFactory.create(dagger.internal.MembersInjectors.noOp(),
        fragmentManagerProvider, appBusAdapterProvider, dialogsProvider));
    // Both inputs are cached providers, so injecting the same activity twice reuses one
    // EntryController and one ActivityExtras.
    this.entryActivityInjector = EntryActivityMembersInjector.create(activityNavigatorProvider,
        controllerProvider);
  }

  /**
   * Each getter just calls get() on its provider. For the AppComponent-backed ones that means a
   * fresh call to the AppComponent getter of the same name plus a null check on every request,
   * e.g. getApplication() here calls component.getApplication().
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
    return appConfigProvider.get();
  }

  /**
   * The return type does not follow the getter name, since getCameraSessions returns a
   * FeedbackSubmitter; the AppComponent method it reaches still has the same name.
   */
  @Override
  public FeedbackSubmitter getCameraSessions() {
    return ioFactoryProvider.get();
  }

  @Override
  public UserDataSource getCameraSession() {
    return ioManagerFactoryProvider.get();
  }

  @Override
  public OwlrServiceManager getServiceManager() {
    return serviceManagerProvider.get();
  }

  @Override
  public UserPreferences getStore() {
    return appBusCoreProvider.get();
  }

  @Override
  public AppPreferences getActions() {
    return appBusAdapterProvider.get();
  }

  @Override
  public HttpClientConfigurer getAppState() {
    return appTrackerProvider.get();
  }

  @Override
  public com.squareup.sqlbrite.BriteDatabase getRetrofit() {
    return busProvider.get();
  }

  @Override
  public Database getFileStore() {
    return ioBridgeProvider.get();
  }

  @Override
  public AnalyticsTracker getAnalytics() {
    return analyticsProvider.get();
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
    return scriptPlayerProvider.get();
  }

  @Override
  public CameraFacade getCameraController() {
    return scriptProvider.get();
  }

  @Override
  public CameraScriptFinder getScriptFinder() {
    return scriptFinderProvider.get();
  }

  @Override
  public ConfigureCameraQueue getCameraRepository() {
    return cameraVendorProvider.get();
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
    return appServiceProvider.get();
  }

  @Override
  public RemoteConfigManager getAppSettings() {
    return appPreferencesProvider.get();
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
   * This getter and the three after it read DoubleCheck providers, so repeated calls return the
   * same instance within one component.
   */
  @Override
  public android.app.Activity getActivity() {
    return activityProvider.get();
  }

  @Override
  public ActivityState getActivityModule() {
    return activityStateProvider.get();
  }

  /**
   * ToolbarController is built from the cached dialogsProvider, so it shares one ActivityNavigator
   * with getDialogComponent().
   */
  @Override
  public ToolbarController getScreenComponent() {
    return activityHelperProvider.get();
  }

  @Override
  public ActivityNavigator getDialogComponent() {
    return dialogsProvider.get();
  }

  /**
   * Delegates to the members injector built in initialize() from the ActivityExtras and controller
   * providers; EntryActivity.onCreate throws if its controller field is still null afterwards.
   */
  @Override
  public void accept(final EntryActivity entryActivity) {
    entryActivityInjector.injectMembers(entryActivity);
  }

  /**
   * Collects the two required inputs. The setters reject null at once and build() rejects any
   * input left unset, so a component is never created without both.
   */
  public static final class Builder {
    private EntryActivityModule entryModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * The module is checked first, so if both inputs are missing the message names
     * EntryActivityModule. The Builder is not reset, so calling build() again yields a second
     * component with its own caches.
     */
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
      // Preconditions.checkNotNull rejects a null module here, at the moment it is set, rather than later in build().
      this.entryModule = dagger.internal.Preconditions.checkNotNull(entryModule);
      return this;
    }

    /**
     * Rejects null at once, like entryModule(); calling it again replaces the component set
     * earlier.
     */
    public Builder appComponent(final AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * All nested providers below follow this shape: they hold the AppComponent and, on each get(),
   * call the matching AppComponent getter and pass the result through Preconditions.checkNotNull.
   * That call throws NullPointerException with the given message on null and otherwise returns the
   * value unchanged. Nothing is cached, so every get() reaches the AppComponent again.
   */
  private static class ApplicationProvider implements javax.inject.Provider<Application> {
    private final AppComponent component;

    /**
     * The reference is not checked here; Builder.appComponent() has already rejected null.
     */
    ApplicationProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Application get() {
      return dagger.internal.Preconditions.checkNotNull(component.getApplication(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class FeatureFlagsProvider implements javax.inject.Provider<FeatureFlags> {
    private final AppComponent component;

    FeatureFlagsProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public FeatureFlags get() {
      return dagger.internal.Preconditions.checkNotNull(component.getAppProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationMetadataProvider implements javax.inject.Provider<ApplicationMetadata> {
    private final AppComponent component;

    ApplicationMetadataProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public ApplicationMetadata get() {
      return dagger.internal.Preconditions.checkNotNull(component.getAppService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class FeedbackSubmitterProvider implements javax.inject.Provider<FeedbackSubmitter> {
    private final AppComponent component;

    FeedbackSubmitterProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public FeedbackSubmitter get() {
      return dagger.internal.Preconditions.checkNotNull(component.getCameraSessions(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class UserDataSourceProvider implements javax.inject.Provider<UserDataSource> {
    private final AppComponent component;

    UserDataSourceProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public UserDataSource get() {
      return dagger.internal.Preconditions.checkNotNull(component.getCameraSession(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Here the class name matches the AppComponent getter it calls, getServiceManager(), unlike
   * siblings such as FeatureFlagsProvider, which calls getAppProvider().
   */
  private static class ServiceManagerProvider implements javax.inject.Provider<OwlrServiceManager> {
    private final AppComponent component;

    ServiceManagerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public OwlrServiceManager get() {
      return dagger.internal.Preconditions.checkNotNull(component.getServiceManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Calls getStore(), and the result is a UserPreferences whatever the class name suggests.
   */
  private static class AppBusCoreProvider implements javax.inject.Provider<UserPreferences> {
    private final AppComponent component;

    AppBusCoreProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public UserPreferences get() {
      return dagger.internal.Preconditions.checkNotNull(component.getStore(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppBusAdapterProvider implements javax.inject.Provider<AppPreferences> {
    private final AppComponent component;

    AppBusAdapterProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public AppPreferences get() {
      return dagger.internal.Preconditions.checkNotNull(component.getActions(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppTrackerProvider implements javax.inject.Provider<HttpClientConfigurer> {
    private final AppComponent component;

    AppTrackerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public HttpClientConfigurer get() {
      return dagger.internal.Preconditions.checkNotNull(component.getAppState(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The field name says bus while the getter says retrofit; the type is com.squareup.sqlbrite.BriteDatabase as
   * declared.
   */
  private static class BusProvider implements javax.inject.Provider<com.squareup.sqlbrite.BriteDatabase> {
    private final AppComponent component;

    BusProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public com.squareup.sqlbrite.BriteDatabase get() {
      return dagger.internal.Preconditions.checkNotNull(component.getRetrofit(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class IoBridgeProvider implements javax.inject.Provider<Database> {
    private final AppComponent component;

    IoBridgeProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Database get() {
      return dagger.internal.Preconditions.checkNotNull(component.getFileStore(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AnalyticsProvider implements javax.inject.Provider<AnalyticsTracker> {
    private final AppComponent component;

    AnalyticsProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public AnalyticsTracker get() {
      return dagger.internal.Preconditions.checkNotNull(component.getAnalytics(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class WorldCameraManagerProvider implements javax.inject.Provider<WorldCameraManager> {
    private final AppComponent component;

    WorldCameraManagerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public WorldCameraManager get() {
      return dagger.internal.Preconditions.checkNotNull(component.getConnectionManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class NetworkMonitorProvider implements javax.inject.Provider<NetworkMonitor> {
    private final AppComponent component;

    NetworkMonitorProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public NetworkMonitor get() {
      return dagger.internal.Preconditions.checkNotNull(component.getNetworkState(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ScriptPlayerProvider implements javax.inject.Provider<CameraScriptPlayer> {
    private final AppComponent component;

    ScriptPlayerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public CameraScriptPlayer get() {
      return dagger.internal.Preconditions.checkNotNull(component.getScriptPlayer(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Yields a CameraFacade from getCameraController(); the class name follows the field
   * scriptProvider.
   */
  private static class ScriptProvider implements javax.inject.Provider<CameraFacade> {
    private final AppComponent component;

    ScriptProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public CameraFacade get() {
      return dagger.internal.Preconditions.checkNotNull(component.getCameraController(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ScriptFinderProvider implements javax.inject.Provider<CameraScriptFinder> {
    private final AppComponent component;

    ScriptFinderProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public CameraScriptFinder get() {
      return dagger.internal.Preconditions.checkNotNull(component.getScriptFinder(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Yields a ConfigureCameraQueue, obtained from getCameraRepository().
   */
  private static class CameraVendorProvider implements javax.inject.Provider<ConfigureCameraQueue> {
    private final AppComponent component;

    CameraVendorProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public ConfigureCameraQueue get() {
      return dagger.internal.Preconditions.checkNotNull(component.getCameraRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CameraServiceApiProvider implements javax.inject.Provider<CameraServiceApi> {
    private final AppComponent component;

    CameraServiceApiProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public CameraServiceApi get() {
      return dagger.internal.Preconditions.checkNotNull(component.getEventManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CameraSettingsRepositoryProvider implements javax.inject.Provider<CameraSettingsRepository> {
    private final AppComponent component;

    CameraSettingsRepositoryProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public CameraSettingsRepository get() {
      return dagger.internal.Preconditions.checkNotNull(component.getDeviceManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppServiceProvider implements javax.inject.Provider<AppRating> {
    private final AppComponent component;

    AppServiceProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public AppRating get() {
      return dagger.internal.Preconditions.checkNotNull(component.getSessionManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppPreferencesProvider implements javax.inject.Provider<RemoteConfigManager> {
    private final AppComponent component;

    AppPreferencesProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public RemoteConfigManager get() {
      return dagger.internal.Preconditions.checkNotNull(component.getAppSettings(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns the FirebaseCameraRepository from getFirebaseService(); since nothing is cached, a
   * null from that getter fails on every get(), not just the first.
   */
  private static class FirebaseProvider implements javax.inject.Provider<FirebaseCameraRepository> {
    private final AppComponent component;

    FirebaseProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public FirebaseCameraRepository get() {
      return dagger.internal.Preconditions.checkNotNull(component.getFirebaseService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Yields the CameraConfigLoader from getCameraManager(), read again on each get().
   */
  private static class CameraConfigLoaderProvider implements javax.inject.Provider<CameraConfigLoader> {
    private final AppComponent component;

    CameraConfigLoaderProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public CameraConfigLoader get() {
      return dagger.internal.Preconditions.checkNotNull(component.getCameraManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
