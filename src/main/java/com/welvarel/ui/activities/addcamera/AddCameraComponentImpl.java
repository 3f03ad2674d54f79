/*
 * Builds the object graph for the add-camera screen and injects it into an AddCameraActivity.
 * initialize creates one Provider per dependency. Application-wide dependencies are forwarded to
 * the matching AppComponent2 getter, and each forward rejects a null result. Screen-level objects
 * are built from AddCameraModule and each other, wrapped in DoubleCheck so each is created at most
 * once per component instance. The component's own getters read these providers, and accept passes
 * the activity to the members injector assembled at the end of initialize. A component can only be
 * built once both the module and the app component have been given to the builder.
 */
package com.welvarel.ui.activities.addcamera;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;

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
import com.welvarel.ui.activities.ToolbarController;
import com.welvarel.ui.activities.ToolbarControllerFactory;
import com.welvarel.ui.activities.a.ActivityState;
import com.welvarel.ui.activities.a.ActivityStateFactory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Component for {@link AddCameraActivity}: forwards the app component's dependencies and
 * holds the activity-scoped ones.
 */
public final class AddCameraComponentImpl implements AddCameraComponent {
  /**
   * This field and those through cameraConfigLoaderProvider hold providers that keep no value of
   * their own: every get() asks the app component again, so whether callers share one instance
   * depends on how the app component scopes it.
   */
  private Provider<Application> applicationProvider;

  private Provider<FeatureFlags> appConfigProvider;

  private Provider<ApplicationMetadata> applicationMetadataProvider;

  private Provider<FeedbackSubmitter> feedbackSubmitterProvider;

  private Provider<UserDataSource> userDataSourceProvider;

  private Provider<OwlrServiceManager> serviceManagerProvider;

  private Provider<UserPreferences> userPreferencesProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<HttpClientConfigurer> appManagerProvider;

  /**
   * Supplies the sqlbrite BriteDatabase that the app component exposes through getRetrofit.
   */
  private Provider<com.squareup.sqlbrite.BriteDatabase> picassoProvider;

  private Provider<Database> databaseProvider;

  private Provider<AnalyticsTracker> analyticsProvider;

  private Provider<WorldCameraManager> worldCameraManagerProvider;

  /**
   * Supplies the NetworkMonitor returned by the app component's getNetworkState.
   */
  private Provider<NetworkMonitor> cameraSettingsProvider;

  private Provider<CameraScriptPlayer> cameraScriptPlayerProvider;

  private Provider<CameraFacade> cameraFactoryProvider;

  private Provider<CameraScriptFinder> cameraScriptFinderProvider;

  private Provider<ConfigureCameraQueue> cameraManagerProvider;

  private Provider<CameraServiceApi> cameraServiceApiProvider;

  private Provider<CameraSettingsRepository> cameraSettingsRepositoryProvider;

  private Provider<AppRating> appRatingProvider;

  private Provider<RemoteConfigManager> appPrefsProvider;

  private Provider<FirebaseCameraRepository> firebaseProvider;

  private Provider<CameraConfigLoader> cameraConfigLoaderProvider;

  /**
   * This field and the rest down to presenterProvider hold cached providers: the first get()
   * creates the object and later calls return that same instance for the life of this component.
   */
  private Provider<Activity> activityProvider;

  /**
   * Supplies ActivityExtras built from the cached activity.
   */
  private Provider<ActivityExtras> addCameraActivityProvider;

  private Provider<ActivityState> activityStateProvider;

  /**
   * Assigned last in initialize, because it reads the cached providers assigned before it; accept
   * depends on it.
   */
  private MembersInjector<AddCameraActivity> membersInjector;

  /**
   * One cached navigator is shared by the toolbar controller, the presenter and the activity's own
   * injection.
   */
  private Provider<ActivityNavigator> activityNavigatorProvider;

  private Provider<ToolbarController> toolbarControllerProvider;

  private Provider<ClipboardManager> clipboardProvider;

  private Provider<AddCameraController> presenterProvider;

  /**
   * Only build() calls this, after checking both builder inputs for null; the assert runs only
   * when the JVM has assertions enabled.
   */
  private AddCameraComponentImpl(AddCameraComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Entry point: set addCameraModule and appComponent on the returned builder, then call build().
   */
  public static AddCameraComponentBuilder builder() {
    return new AddCameraComponentBuilder();
  }

  /**
   * Statement order matters here: a factory receives a provider field's value at the moment create
   * is called, so each field must be assigned before any later factory takes it as an argument.
   * For example, activityProvider comes before the extras and navigator factories, and
   * activityNavigatorProvider comes before the toolbar controller and the presenter. Moving a line
   * above its inputs would pass null into that factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AddCameraComponentBuilder builder) {

    // Each forwarding provider keeps a reference to the app component and calls it lazily, so
    // nothing on the app component is called while the component is being built.
    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    this.appConfigProvider = new FeatureFlagsProvider(builder.appComponent);

    this.applicationMetadataProvider = new ApplicationMetadataProvider(builder.appComponent);

    this.feedbackSubmitterProvider = new FeedbackSubmitterProvider(builder.appComponent);

    this.userDataSourceProvider = new UserDataSourceProvider(builder.appComponent);

    this.serviceManagerProvider = new ServiceManagerProvider(builder.appComponent);

    this.userPreferencesProvider = new UserPreferencesProvider(builder.appComponent);

    this.appPreferencesProvider = new AppPreferencesProvider(builder.appComponent);

    this.appManagerProvider = new AppManagerProvider(builder.appComponent);

    // The BriteDatabase provider; its getter on this component is getRetrofit.
    this.picassoProvider = new PicassoProvider(builder.appComponent);

    this.databaseProvider = new DatabaseProvider(builder.appComponent);

    this.analyticsProvider = new AnalyticsProvider(builder.appComponent);

    this.worldCameraManagerProvider = new WorldCameraManagerProvider(builder.appComponent);

    this.cameraSettingsProvider = new CameraSettingsProvider(builder.appComponent);

    this.cameraScriptPlayerProvider = new CameraScriptPlayerProvider(builder.appComponent);

    this.cameraFactoryProvider = new CameraFactoryProvider(builder.appComponent);

    this.cameraScriptFinderProvider = new CameraScriptFinderProvider(builder.appComponent);

    this.cameraManagerProvider = new CameraManagerProvider(builder.appComponent);

    this.cameraServiceApiProvider = new CameraServiceApiProvider(builder.appComponent);

    this.cameraSettingsRepositoryProvider = new CameraSettingsRepositoryProvider(builder.appComponent);

    // AppServiceProvider supplies AppRating through the app component's getSessionManager.
    this.appRatingProvider = new AppServiceProvider(builder.appComponent);

    this.appPrefsProvider = new AppPrefsProvider(builder.appComponent);

    this.firebaseProvider = new FirebaseProvider(builder.appComponent);

    this.cameraConfigLoaderProvider = new CameraConfigLoaderProvider(builder.appComponent);

    // The activity comes from the module, and the DoubleCheck wrapper makes later get() calls
    // return the first result.
    this.activityProvider = 
        dagger.internal.DoubleCheck.provider(ProvideActivityFactory.create(builder.addCameraModule));

    this.addCameraActivityProvider =
        dagger.internal.DoubleCheck.provider(ActivityExtrasFactory.create(activityProvider));

    // ActivityStateFactory takes no inputs, so this cached object does not depend on the activity.
    this.activityStateProvider =
        dagger.internal.DoubleCheck.provider(ActivityStateFactory.create());

    // The navigator is built from the cached activity, so it is tied to this screen's activity
    // instance.
    this.activityNavigatorProvider =
        dagger.internal.DoubleCheck.provider(ActivityNavigatorFactory.create(activityProvider));

    this.toolbarControllerProvider =
        dagger.internal.DoubleCheck.provider(ToolbarControllerFactory.create(activityNavigatorProvider));

    // The clipboard manager is obtained through the module and cached like the activity.
    this.clipboardProvider = 
        dagger.internal.DoubleCheck.provider(ProvideClipboardManagerFactory.create(builder.addCameraModule));

    // The presenter is built from the activity, navigator and clipboard providers. The no-op
    // members injector means no fields are injected into the controller after construction, so
    // anything it needs must come through these constructor arguments.
    this.presenterProvider =
        dagger.internal.DoubleCheck.provider(AddCameraController_Factory.create(
            MembersInjectors.<AddCameraController>noOp(), activityProvider, activityNavigatorProvider, clipboardProvider));

    // The four providers are passed in the order the activity's members injector expects: extras,
    // toolbar controller, presenter, navigator. Changing the order can silently mix up
    // dependencies of the same type.
    this.membersInjector =
        AddCameraActivity_MembersInjector.create(
            addCameraActivityProvider, toolbarControllerProvider, presenterProvider, activityNavigatorProvider);
  }

  /**
   * This getter and the others down to getCameraManager call the forwarding provider each time,
   * and so reach the app component on every call.
   */
  @Override
  public Application getApplication() {
    return applicationProvider.get();
  }

  @Override
  public FeatureFlags getAppProvider() {
    return appConfigProvider.get();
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
    return serviceManagerProvider.get();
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
    return appManagerProvider.get();
  }

  /**
   * Returns the BriteDatabase, not a network client, despite the method name inherited from the
   * interface.
   */
  @Override
  public com.squareup.sqlbrite.BriteDatabase getRetrofit() {
    return picassoProvider.get();
  }

  @Override
  public Database getFileStore() {
    return databaseProvider.get();
  }

  @Override
  public AnalyticsTracker getAnalytics() {
    return analyticsProvider.get();
  }

  @Override
  public WorldCameraManager getConnectionManager() {
    return worldCameraManagerProvider.get();
  }

  /**
   * Returns the app component's NetworkMonitor through the field named cameraSettingsProvider.
   */
  @Override
  public NetworkMonitor getNetworkState() {
    return cameraSettingsProvider.get();
  }

  @Override
  public CameraScriptPlayer getScriptPlayer() {
    return cameraScriptPlayerProvider.get();
  }

  @Override
  public CameraFacade getCameraController() {
    return cameraFactoryProvider.get();
  }

  @Override
  public CameraScriptFinder getScriptFinder() {
    return cameraScriptFinderProvider.get();
  }

  @Override
  public ConfigureCameraQueue getCameraRepository() {
    return cameraManagerProvider.get();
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
    return appPrefsProvider.get();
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
   * Returns the module-supplied activity, the same instance on every call for this component.
   */
  @Override
  public Activity getActivity() {
    return activityProvider.get();
  }

  /**
   * Returns the cached ActivityState, created on the first call.
   */
  @Override
  public ActivityState getActivityModule() {
    return activityStateProvider.get();
  }

  /**
   * The toolbar controller returned here wraps the same navigator instance that getDialogComponent
   * returns.
   */
  @Override
  public ToolbarController getScreenComponent() {
    return toolbarControllerProvider.get();
  }

  /**
   * Returns the shared, cached navigator.
   */
  @Override
  public ActivityNavigator getDialogComponent() {
    return activityNavigatorProvider.get();
  }

  /**
   * Fills the activity's injectable members. Calling it again on another activity hands over the
   * same cached extras, toolbar controller, presenter and navigator, which are still bound to the
   * activity the module supplied.
   */
  @Override
  public void accept(AddCameraActivity activity) {
    membersInjector.injectMembers(activity);
  }

  /**
   * Collects the two required inputs; setters may be called in any order, and each build() makes a
   * new component with its own empty caches.
   */
  public static final class AddCameraComponentBuilder {
    private AddCameraModule addCameraModule;

    private AppComponent2 appComponent;

    private AddCameraComponentBuilder() {}

    /**
     * Checks both inputs here rather than in the setters, so a missing call fails at build time
     * with an IllegalStateException naming the missing type.
     */
    public AddCameraComponent build() {
      if (addCameraModule == null) {
        throw new IllegalStateException(AddCameraModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent2.class.getCanonicalName() + " must be set");
      }
      return new AddCameraComponentImpl(this);
    }

    /**
     * A null argument throws NullPointerException at once, so build() only ever finds a missing
     * call, not an explicit null.
     */
    public AddCameraComponentBuilder addCameraModule(AddCameraModule addCameraModule) {
      this.addCameraModule = Preconditions.checkNotNull(addCameraModule);
      return this;
    }

    /**
     * Same null rule as addCameraModule; the stored component is the source for every forwarding
     * provider below.
     */
    public AddCameraComponentBuilder appComponent(AppComponent2 appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * This class and the similar classes below each adapt one app component getter to a Provider.
   * Each holds the component and calls its getter on every get() without caching.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent2 appComponent;

    ApplicationProvider(
        AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      // A null from the app component throws NullPointerException with this message when the
      // dependency is requested, instead of injecting null.
      return Preconditions.checkNotNull(appComponent.getApplication(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to getAppProvider, which returns FeatureFlags.
   */
  private static class FeatureFlagsProvider implements Provider<FeatureFlags> {
    private final AppComponent2 appComponent;

    FeatureFlagsProvider(
        AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FeatureFlags get() {
      return Preconditions.checkNotNull(appComponent.getAppProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationMetadataProvider implements Provider<ApplicationMetadata> {
    private final AppComponent2 appComponent;

    ApplicationMetadataProvider(
        AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ApplicationMetadata get() {
      return Preconditions.checkNotNull(appComponent.getAppService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to getCameraSessions, which returns FeedbackSubmitter.
   */
  private static class FeedbackSubmitterProvider implements Provider<FeedbackSubmitter> {
    private final AppComponent2 appComponent;

    FeedbackSubmitterProvider(
        AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FeedbackSubmitter get() {
      return Preconditions.checkNotNull(appComponent.getCameraSessions(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to getCameraSession, which returns UserDataSource.
   */
  private static class UserDataSourceProvider implements Provider<UserDataSource> {
    private final AppComponent2 appComponent;

    UserDataSourceProvider(
        AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserDataSource get() {
      return Preconditions.checkNotNull(appComponent.getCameraSession(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ServiceManagerProvider implements Provider<OwlrServiceManager> {
    private final AppComponent2 appComponent;

    ServiceManagerProvider(
        AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public OwlrServiceManager get() {
      return Preconditions.checkNotNull(appComponent.getServiceManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class UserPreferencesProvider implements Provider<UserPreferences> {
    private final AppComponent2 appComponent;

    UserPreferencesProvider(
        AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserPreferences get() {
      return Preconditions.checkNotNull(appComponent.getStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppPreferencesProvider implements Provider<AppPreferences> {
    private final AppComponent2 appComponent;

    AppPreferencesProvider(
        AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppPreferences get() {
      return Preconditions.checkNotNull(appComponent.getActions(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to getAppState, which returns HttpClientConfigurer.
   */
  private static class AppManagerProvider implements Provider<HttpClientConfigurer> {
    private final AppComponent2 appComponent;

    AppManagerProvider(
        AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public HttpClientConfigurer get() {
      return Preconditions.checkNotNull(appComponent.getAppState(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to getRetrofit, which returns the BriteDatabase.
   */
  private static class PicassoProvider implements Provider<com.squareup.sqlbrite.BriteDatabase> {
    private final AppComponent2 appComponent;

    PicassoProvider(
        AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.squareup.sqlbrite.BriteDatabase get() {
      return Preconditions.checkNotNull(appComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to getFileStore, which returns Database.
   */
  private static class DatabaseProvider implements Provider<Database> {
    private final AppComponent2 appComponent;

    DatabaseProvider(
        AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Database get() {
      return Preconditions.checkNotNull(appComponent.getFileStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AnalyticsProvider implements Provider<AnalyticsTracker> {
    private final AppComponent2 appComponent;

    AnalyticsProvider(
        AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AnalyticsTracker get() {
      return Preconditions.checkNotNull(appComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to getConnectionManager, which returns WorldCameraManager.
   */
  private static class WorldCameraManagerProvider implements Provider<WorldCameraManager> {
    private final AppComponent2 appComponent;

    WorldCameraManagerProvider(
        AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public WorldCameraManager get() {
      return Preconditions.checkNotNull(appComponent.getConnectionManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to getNetworkState, which returns NetworkMonitor.
   */
  private static class CameraSettingsProvider implements Provider<NetworkMonitor> {
    private final AppComponent2 appComponent;

    CameraSettingsProvider(
        AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public NetworkMonitor get() {
      return Preconditions.checkNotNull(appComponent.getNetworkState(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CameraScriptPlayerProvider implements Provider<CameraScriptPlayer> {
    private final AppComponent2 appComponent;

    CameraScriptPlayerProvider(
        AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CameraScriptPlayer get() {
      return Preconditions.checkNotNull(appComponent.getScriptPlayer(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to getCameraController, which returns CameraFacade.
   */
  private static class CameraFactoryProvider implements Provider<CameraFacade> {
    private final AppComponent2 appComponent;

    CameraFactoryProvider(
        AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CameraFacade get() {
      return Preconditions.checkNotNull(appComponent.getCameraController(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CameraScriptFinderProvider implements Provider<CameraScriptFinder> {
    private final AppComponent2 appComponent;

    CameraScriptFinderProvider(
        AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CameraScriptFinder get() {
      return Preconditions.checkNotNull(appComponent.getScriptFinder(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to getCameraRepository, which returns ConfigureCameraQueue.
   */
  private static class CameraManagerProvider implements Provider<ConfigureCameraQueue> {
    private final AppComponent2 appComponent;

    CameraManagerProvider(
        AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ConfigureCameraQueue get() {
      return Preconditions.checkNotNull(appComponent.getCameraRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to getEventManager, which returns CameraServiceApi.
   */
  private static class CameraServiceApiProvider implements Provider<CameraServiceApi> {
    private final AppComponent2 appComponent;

    CameraServiceApiProvider(
        AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CameraServiceApi get() {
      return Preconditions.checkNotNull(appComponent.getEventManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to getDeviceManager, which returns CameraSettingsRepository.
   */
  private static class CameraSettingsRepositoryProvider implements Provider<CameraSettingsRepository> {
    private final AppComponent2 appComponent;

    CameraSettingsRepositoryProvider(
        AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CameraSettingsRepository get() {
      return Preconditions.checkNotNull(appComponent.getDeviceManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to getSessionManager, which returns AppRating.
   */
  private static class AppServiceProvider implements Provider<AppRating> {
    private final AppComponent2 appComponent;

    AppServiceProvider(
        AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppRating get() {
      return Preconditions.checkNotNull(appComponent.getSessionManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to getAppSettings, which returns RemoteConfigManager.
   */
  private static class AppPrefsProvider implements Provider<RemoteConfigManager> {
    private final AppComponent2 appComponent;

    AppPrefsProvider(
        AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RemoteConfigManager get() {
      return Preconditions.checkNotNull(appComponent.getAppSettings(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to getFirebaseService, which returns FirebaseCameraRepository.
   */
  private static class FirebaseProvider implements Provider<FirebaseCameraRepository> {
    private final AppComponent2 appComponent;

    FirebaseProvider(
        AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FirebaseCameraRepository get() {
      return Preconditions.checkNotNull(appComponent.getFirebaseService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to getCameraManager, which returns CameraConfigLoader; like the other forwarding
   * providers, it throws rather than return null.
   */
  private static class CameraConfigLoaderProvider implements Provider<CameraConfigLoader> {
    private final AppComponent2 appComponent;

    CameraConfigLoaderProvider(
        AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CameraConfigLoader get() {
      return Preconditions.checkNotNull(appComponent.getCameraManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
