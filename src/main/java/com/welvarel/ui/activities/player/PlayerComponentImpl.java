/*
 * Implements PlayerComponent for the video player screen by building javax.inject providers once,
 * in initialize, and answering every getter and injection method from them. App-wide objects come
 * from AppComponent2 through small forwarding providers that turn a null result into
 * NullPointerException. Screen objects come from PlayerModule and from factories built on it, and
 * DoubleCheck wraps those that must exist once per component. The Builder requires both inputs
 * before the constructor runs initialize, and initialize runs in dependency order because each
 * provider is passed to the ones built after it.
 */
package com.welvarel.ui.activities.player;

import static dagger.internal.Preconditions.checkNotNull;

import android.app.Activity;
import android.app.Application;

import com.welvarel.PermissionsRequestResult;
import com.welvarel.app.ApplicationMetadata;
import com.welvarel.app.AppRating;
import com.welvarel.app.FeatureFlags;
import com.welvarel.app.HttpClientConfigurer;
import com.welvarel.app.RemoteConfigManager;
import com.welvarel.app.preferences.AppPreferences;
import com.welvarel.app.preferences.UserPreferences;
import com.welvarel.data.WorldCamera;
import com.welvarel.di.AppComponent2;
import com.welvarel.discovery.NetworkMonitor;
import com.welvarel.analytics.AnalyticsTracker;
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
import com.welvarel.video.VideoViewProvider;
import com.welvarel.video.snapshot.BasePlayerController;
import com.welvarel.video.snapshot.SnapshotController;
import com.welvarel.video.snapshot.SnapshotControllerFactory;
import com.welvarel.video.view.GestureHandlerMembersInjector;
import com.welvarel.video.view.PlayerStatusViewMembersInjector;
import com.welvarel.video.view.PublicPlayerStatusView;
import com.welvarel.video.view.VideoGestureHandler;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Holds only providers, never the objects themselves. Whether a getter returns the same object on
 * each call depends on whether its provider is wrapped in DoubleCheck.
 */
public final class PlayerComponentImpl implements PlayerComponent {
  /**
   * The providers from here through cameraConfigLoaderProvider only forward to AppComponent2 and
   * cache nothing, so each get() repeats the AppComponent2 call.
   */
  private Provider<Application> applicationProvider;

  private Provider<FeatureFlags> featureFlagsProvider;

  private Provider<ApplicationMetadata> applicationMetadataProvider;

  private Provider<FeedbackSubmitter> feedbackSubmitterProvider;

  private Provider<UserDataSource> userDataSourceProvider;

  private Provider<OwlrServiceManager> serviceManagerProvider;

  private Provider<UserPreferences> userPreferencesProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<HttpClientConfigurer> httpClientConfigurerProvider;

  /**
   * Supplies the sqlbrite BriteDatabase that AppComponent2 exposes through getRetrofit.
   */
  private Provider<com.squareup.sqlbrite.BriteDatabase> busProvider;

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
   * Screen-level providers start here. They are built from PlayerModule or from other providers in
   * this class, and several are wrapped in DoubleCheck in initialize.
   */
  private Provider<Activity> activityProvider;

  private Provider<ActivityExtras> activityExtrasProvider;

  private Provider<ActivityState> activityStateProvider;

  private Provider<ActivityNavigator> navigatorProvider;

  private Provider<ToolbarController> toolbarControllerProvider;

  private Provider<WorldCamera> worldCameraProvider;

  private Provider<PlayerMenuController> playerMenuControllerProvider;

  private Provider<VideoPlayerOverlayController> overlayControllerProvider;

  /**
   * These members injectors fill fields on objects that this component does not construct: the
   * player activity, the status view and the gesture handler.
   */
  private MembersInjector<VideoPlayerActivity> videoPlayerActivityInjector;

  private MembersInjector<PublicPlayerStatusView> statusViewInjector;

  private MembersInjector<VideoGestureHandler> gestureHandlerInjector;

  private Provider<VideoViewProvider> videoViewProvider;

  private Provider<rx.subjects.PublishSubject<PermissionsRequestResult>> permissionsSubjectProvider;

  private Provider<SnapshotController> snapshotControllerProvider;

  /**
   * This provider is wrapped in DoubleCheck, so getVideoControls returns one controller for the
   * whole life of this component.
   */
  private Provider<BasePlayerController> basePlayerControllerProvider;

  private PlayerComponentImpl(Builder builder) {
    assert builder != null;
    // Every provider field is assigned here, so the component is fully wired before builder()
    // callers receive it from build().
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Each line through cameraConfigLoaderProvider only stores the AppComponent2 reference.
    // Nothing is fetched until get() is called, so building the component does not touch the
    // app-level objects.
    this.applicationProvider = new ApplicationProvider(builder.component);

    this.featureFlagsProvider = new CompatProvider(builder.component);

    this.applicationMetadataProvider = new CameraProvider(builder.component);

    this.feedbackSubmitterProvider = new IoCFactory(builder.component);

    this.userDataSourceProvider = new CameraFactory(builder.component);

    this.serviceManagerProvider = new ServiceManagerFactory(builder.component);

    this.userPreferencesProvider = new ManagerFactory(builder.component);

    this.appPreferencesProvider = new AppPreferencesProvider(builder.component);

    this.httpClientConfigurerProvider = new FeatureProvider(builder.component);

    this.busProvider = new SquareupProvider(builder.component);

    this.databaseProvider = new IoProvider(builder.component);

    this.analyticsTrackerProvider = new AnalyticsProvider(builder.component);

    this.worldCameraManagerProvider = new WorldCameraManagerProvider(builder.component);

    this.networkMonitorProvider = new NetworkMonitorProvider(builder.component);

    this.cameraScriptPlayerProvider = new ScriptPlayerProvider(builder.component);

    this.cameraFacadeProvider = new ScriptProviderFactory(builder.component);

    this.cameraScriptFinderProvider = new ScriptFinderProvider(builder.component);

    this.configureCameraQueueProvider = new CameraManagerProvider(builder.component);

    this.cameraServiceApiProvider = new ManagerGroupProvider(builder.component);

    this.cameraSettingsRepositoryProvider = new ManagerProvider(builder.component);

    this.appRatingProvider = new AppProvider(builder.component);

    this.remoteConfigManagerProvider = new ServiceProvider(builder.component);

    this.firebaseCameraRepositoryProvider = new FirebaseProvider(builder.component);

    this.cameraConfigLoaderProvider = new ServiceManagerProvider(builder.component);

    // activityProvider is assigned before the extras and navigator factories below, because they
    // take it as an argument; a field still null at that point would be passed along as null.
    this.activityProvider = ActivityProvider.create(builder.playerModule);

    // DoubleCheck.provider keeps the first value it produces, so ActivityExtras is created at most
    // once per component and shared by every consumer.
    this.activityExtrasProvider = DoubleCheck.provider(ActivityExtrasFactory.create(activityProvider));

    // ActivityStateFactory.create() takes no dependencies. The DoubleCheck wrapper makes
    // getActivityModule return the same ActivityState on each call.
    this.activityStateProvider = DoubleCheck.provider(ActivityStateFactory.create());

    // navigatorProvider is built before the toolbar controller, which depends on it. Because both
    // are cached, the toolbar and the activity injector share one ActivityNavigator.
    this.navigatorProvider = DoubleCheck.provider(ActivityNavigatorFactory.create(activityProvider));

    this.toolbarControllerProvider =
        DoubleCheck.provider(ToolbarControllerFactory.create(navigatorProvider));

    // The world camera provider is built from PlayerModule. The menu controller, the activity
    // injector and the status view injector all read from it.
    this.worldCameraProvider = WorldCameraProvider.create(builder.playerModule);

    // PlayerMenuController receives the toolbar controller, the navigator, WorldCameraManager and
    // WorldCamera. The noOp members injector means no field injection follows construction, and
    // caching keeps the controller to one instance per component.
    this.playerMenuControllerProvider =
        DoubleCheck.provider(
            OverlayStateFactory.create(
                MembersInjectors.<PlayerMenuController>noOp(),
                toolbarControllerProvider,
                navigatorProvider,
                worldCameraManagerProvider,
                worldCameraProvider));

    // Cached, so the activity, the status view, the gesture handler and the snapshot controller
    // all receive the same overlay controller object.
    this.overlayControllerProvider =
        DoubleCheck.provider(OverlayControllerProvider.create(playerMenuControllerProvider));

    // Only providers are handed over, so the seven values are read when accept runs rather than
    // now. Cached entries give the activity the same objects that other consumers receive.
    this.videoPlayerActivityInjector =
        VideoPlayerActivityInjector.create(
            activityExtrasProvider,
            toolbarControllerProvider,
            overlayControllerProvider,
            navigatorProvider,
            appRatingProvider,
            worldCameraProvider,
            networkMonitorProvider);

    // The status view is given the world camera and the shared overlay controller.
    this.statusViewInjector =
        PlayerStatusViewMembersInjector.create(worldCameraProvider, overlayControllerProvider);

    // The gesture handler needs only the overlay controller, the same cached one used by the
    // activity.
    this.gestureHandlerInjector =
        GestureHandlerMembersInjector.create(overlayControllerProvider);

    // These two providers are built from PlayerModule and are used only by the snapshot controller
    // below.
    this.videoViewProvider = VideoEngineProvider.create(builder.playerModule);

    this.permissionsSubjectProvider = SubjectProvider.create(builder.playerModule);

    // This provider is not cached here, so repeated get() calls may produce new SnapshotController
    // objects. Its only reader in this class is the cached basePlayerControllerProvider, which
    // limits it to one controller per component.
    this.snapshotControllerProvider =
        SnapshotControllerFactory.create(
            MembersInjectors.<SnapshotController>noOp(),
            overlayControllerProvider,
            videoViewProvider,
            activityProvider,
            permissionsSubjectProvider);

    // getVideoControls reads this provider, and so does ControllerFragmentComponentImpl through
    // getVideoControls. Every ControllerFragment injected from this component therefore receives
    // the same controller.
    this.basePlayerControllerProvider =
        DoubleCheck.provider(PlayerProvider.create(snapshotControllerProvider));
  }

  /**
   * Each app-level getter below delegates to its forwarding provider. That means it calls the
   * matching AppComponent2 method every time and throws NullPointerException if that method
   * returns null.
   */
  @Override
  public Application getApplication() {
    return applicationProvider.get();
  }

  /**
   * Returns FeatureFlags under the same method name that AppComponent2 uses for it.
   */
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
    return httpClientConfigurerProvider.get();
  }

  /**
   * Returns the BriteDatabase obtained from AppComponent2.getRetrofit on each call.
   */
  @Override
  public com.squareup.sqlbrite.BriteDatabase getRetrofit() {
    return busProvider.get();
  }

  @Override
  public Database getFileStore() {
    return databaseProvider.get();
  }

  @Override
  public AnalyticsTracker getAnalytics() {
    return analyticsTrackerProvider.get();
  }

  /**
   * Returns the same WorldCameraManager source that PlayerMenuController was given, fetched again
   * on each call.
   */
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

  /**
   * Returns AppRating; the activity injector draws from the same provider.
   */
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
   * Returns what ActivityProvider yields from PlayerModule, the same source that feeds the extras,
   * navigator and snapshot factories.
   */
  @Override
  public Activity getActivity() {
    return activityProvider.get();
  }

  @Override
  public ActivityState getActivityModule() {
    return activityStateProvider.get();
  }

  /**
   * Returns the cached ToolbarController, the one built around the cached navigator.
   */
  @Override
  public ToolbarController getScreenComponent() {
    return toolbarControllerProvider.get();
  }

  /**
   * Returns the cached ActivityNavigator, the same instance the toolbar controller and the menu
   * controller received.
   */
  @Override
  public ActivityNavigator getDialogComponent() {
    return navigatorProvider.get();
  }

  /**
   * Fills the activity's injected fields from the providers at call time. Calling it again
   * re-reads them: cached providers hand back the same objects, while the AppComponent2 ones call
   * through again.
   */
  @Override
  public void accept(VideoPlayerActivity activity) {
    videoPlayerActivityInjector.injectMembers(activity);
  }

  /**
   * Sets the status view's world camera and overlay controller.
   */
  @Override
  public void inject(PublicPlayerStatusView instance) {
    statusViewInjector.injectMembers(instance);
  }

  /**
   * Gives the gesture handler the shared overlay controller.
   */
  @Override
  public void attach(VideoGestureHandler host) {
    gestureHandlerInjector.injectMembers(host);
  }

  /**
   * Returns the same controller on every call, because the underlying provider is cached.
   */
  @Override
  public BasePlayerController getVideoControls() {
    return basePlayerControllerProvider.get();
  }

  /**
   * Both setters must be called before build. Each setter rejects null at once with
   * NullPointerException and returns the builder for chaining, and a later call replaces the
   * earlier value.
   */
  public static final class Builder {
    private PlayerModule playerModule;

    private AppComponent2 component;

    private Builder() {}

    public PlayerComponent build() {
      // PlayerModule is checked first, so if both inputs are missing the exception names
      // PlayerModule.
      if (playerModule == null) {
        throw new IllegalStateException(PlayerModule.class.getCanonicalName() + " must be set");
      }
      if (component == null) {
        throw new IllegalStateException(AppComponent2.class.getCanonicalName() + " must be set");
      }
      return new PlayerComponentImpl(this);
    }

    /** Sets the value for the {@link #playerModule} property. */
    public Builder playerModule(PlayerModule playerModule) {
      this.playerModule = checkNotNull(playerModule);
      return this;
    }

    /** Sets the value for the {@link #component} property. */
    public Builder component(AppComponent2 component) {
      this.component = checkNotNull(component);
      return this;
    }
  }

  /**
   * Forwards get() to AppComponent2.getApplication; a null Application becomes
   * NullPointerException with the shared message.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent2 component;

    ApplicationProvider(AppComponent2 component) {
      this.component = component;
    }

    @Override
    public Application get() {
      return provide();
    }

    /**
     * get() and provide() do the same thing; get() just calls provide().
     */
    public Application provide() {
      return checkNotNull(
          component.getApplication(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies FeatureFlags by calling AppComponent2.getAppProvider on every get(). It is read only
   * by getAppProvider in this class.
   */
  private static class CompatProvider implements Provider<FeatureFlags> {
    private final AppComponent2 component;

    CompatProvider(AppComponent2 component) {
      this.component = component;
    }

    @Override
    public FeatureFlags get() {
      return provide();
    }

    public FeatureFlags provide() {
      return checkNotNull(
          component.getAppProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies ApplicationMetadata from AppComponent2.getAppService, with no caching and the usual
   * null check.
   */
  private static class CameraProvider implements Provider<ApplicationMetadata> {
    private final AppComponent2 component;

    CameraProvider(AppComponent2 component) {
      this.component = component;
    }

    @Override
    public ApplicationMetadata get() {
      return provide();
    }

    public ApplicationMetadata provide() {
      return checkNotNull(
          component.getAppService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies FeedbackSubmitter from AppComponent2.getCameraSessions. It is used only by the getter
   * of the same name here.
   */
  private static class IoCFactory implements Provider<FeedbackSubmitter> {
    private final AppComponent2 component;

    IoCFactory(AppComponent2 component) {
      this.component = component;
    }

    @Override
    public FeedbackSubmitter get() {
      return provide();
    }

    public FeedbackSubmitter provide() {
      return checkNotNull(
          component.getCameraSessions(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies UserDataSource from AppComponent2.getCameraSession, a different method from the
   * plural getCameraSessions above.
   */
  private static class CameraFactory implements Provider<UserDataSource> {
    private final AppComponent2 component;

    CameraFactory(AppComponent2 component) {
      this.component = component;
    }

    @Override
    public UserDataSource get() {
      return provide();
    }

    public UserDataSource provide() {
      return checkNotNull(
          component.getCameraSession(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to AppComponent2.getServiceManager for the OwlrServiceManager and fails on null like
   * the others.
   */
  private static class ServiceManagerFactory implements Provider<OwlrServiceManager> {
    private final AppComponent2 component;

    ServiceManagerFactory(AppComponent2 component) {
      this.component = component;
    }

    @Override
    public OwlrServiceManager get() {
      return provide();
    }

    public OwlrServiceManager provide() {
      return checkNotNull(
          component.getServiceManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies UserPreferences from AppComponent2.getStore on each get().
   */
  private static class ManagerFactory implements Provider<UserPreferences> {
    private final AppComponent2 component;

    ManagerFactory(AppComponent2 component) {
      this.component = component;
    }

    @Override
    public UserPreferences get() {
      return provide();
    }

    public UserPreferences provide() {
      return checkNotNull(
          component.getStore(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies AppPreferences from AppComponent2.getActions, called again on every request.
   */
  private static class AppPreferencesProvider implements Provider<AppPreferences> {
    private final AppComponent2 component;

    AppPreferencesProvider(AppComponent2 component) {
      this.component = component;
    }

    @Override
    public AppPreferences get() {
      return provide();
    }

    public AppPreferences provide() {
      return checkNotNull(
          component.getActions(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies HttpClientConfigurer from AppComponent2.getAppState, exposed unchanged by getAppState
   * here.
   */
  private static class FeatureProvider implements Provider<HttpClientConfigurer> {
    private final AppComponent2 component;

    FeatureProvider(AppComponent2 component) {
      this.component = component;
    }

    @Override
    public HttpClientConfigurer get() {
      return provide();
    }

    public HttpClientConfigurer provide() {
      return checkNotNull(
          component.getAppState(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the sqlbrite BriteDatabase from AppComponent2.getRetrofit, with the same null check.
   */
  private static class SquareupProvider implements Provider<com.squareup.sqlbrite.BriteDatabase> {
    private final AppComponent2 component;

    SquareupProvider(AppComponent2 component) {
      this.component = component;
    }

    @Override
    public com.squareup.sqlbrite.BriteDatabase get() {
      return provide();
    }

    public com.squareup.sqlbrite.BriteDatabase provide() {
      return checkNotNull(
          component.getRetrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies Database from AppComponent2.getFileStore and holds no reference to the result.
   */
  private static class IoProvider implements Provider<Database> {
    private final AppComponent2 component;

    IoProvider(AppComponent2 component) {
      this.component = component;
    }

    @Override
    public Database get() {
      return provide();
    }

    public Database provide() {
      return checkNotNull(
          component.getFileStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies AnalyticsTracker from AppComponent2.getAnalytics, used only by getAnalytics here.
   */
  private static class AnalyticsProvider implements Provider<AnalyticsTracker> {
    private final AppComponent2 component;

    AnalyticsProvider(AppComponent2 component) {
      this.component = component;
    }

    @Override
    public AnalyticsTracker get() {
      return provide();
    }

    public AnalyticsTracker provide() {
      return checkNotNull(
          component.getAnalytics(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies WorldCameraManager from AppComponent2.getConnectionManager. Unlike most forwarding
   * providers, it also feeds a screen object, the PlayerMenuController.
   */
  private static class WorldCameraManagerProvider implements Provider<WorldCameraManager> {
    private final AppComponent2 component;

    WorldCameraManagerProvider(AppComponent2 component) {
      this.component = component;
    }

    @Override
    public WorldCameraManager get() {
      return provide();
    }

    public WorldCameraManager provide() {
      return checkNotNull(
          component.getConnectionManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies NetworkMonitor from AppComponent2.getNetworkState. The activity injector reads it
   * when accept runs.
   */
  private static class NetworkMonitorProvider implements Provider<NetworkMonitor> {
    private final AppComponent2 component;

    NetworkMonitorProvider(AppComponent2 component) {
      this.component = component;
    }

    @Override
    public NetworkMonitor get() {
      return provide();
    }

    public NetworkMonitor provide() {
      return checkNotNull(
          component.getNetworkState(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies CameraScriptPlayer from AppComponent2.getScriptPlayer, with no caching.
   */
  private static class ScriptPlayerProvider implements Provider<CameraScriptPlayer> {
    private final AppComponent2 component;

    ScriptPlayerProvider(AppComponent2 component) {
      this.component = component;
    }

    @Override
    public CameraScriptPlayer get() {
      return provide();
    }

    public CameraScriptPlayer provide() {
      return checkNotNull(
          component.getScriptPlayer(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies CameraFacade from AppComponent2.getCameraController, which getCameraController here
   * exposes as is.
   */
  private static class ScriptProviderFactory implements Provider<CameraFacade> {
    private final AppComponent2 component;

    ScriptProviderFactory(AppComponent2 component) {
      this.component = component;
    }

    @Override
    public CameraFacade get() {
      return provide();
    }

    public CameraFacade provide() {
      return checkNotNull(
          component.getCameraController(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies CameraScriptFinder from AppComponent2.getScriptFinder on every get().
   */
  private static class ScriptFinderProvider implements Provider<CameraScriptFinder> {
    private final AppComponent2 component;

    ScriptFinderProvider(AppComponent2 component) {
      this.component = component;
    }

    @Override
    public CameraScriptFinder get() {
      return provide();
    }

    public CameraScriptFinder provide() {
      return checkNotNull(
          component.getScriptFinder(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies ConfigureCameraQueue from AppComponent2.getCameraRepository; a null result throws
   * with the shared message.
   */
  private static class CameraManagerProvider implements Provider<ConfigureCameraQueue> {
    private final AppComponent2 component;

    CameraManagerProvider(AppComponent2 component) {
      this.component = component;
    }

    @Override
    public ConfigureCameraQueue get() {
      return provide();
    }

    public ConfigureCameraQueue provide() {
      return checkNotNull(
          component.getCameraRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies CameraServiceApi from AppComponent2.getEventManager.
   */
  private static class ManagerGroupProvider implements Provider<CameraServiceApi> {
    private final AppComponent2 component;

    ManagerGroupProvider(AppComponent2 component) {
      this.component = component;
    }

    @Override
    public CameraServiceApi get() {
      return provide();
    }

    public CameraServiceApi provide() {
      return checkNotNull(
          component.getEventManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies CameraSettingsRepository from AppComponent2.getDeviceManager, called afresh on each
   * request.
   */
  private static class ManagerProvider implements Provider<CameraSettingsRepository> {
    private final AppComponent2 component;

    ManagerProvider(AppComponent2 component) {
      this.component = component;
    }

    @Override
    public CameraSettingsRepository get() {
      return provide();
    }

    public CameraSettingsRepository provide() {
      return checkNotNull(
          component.getDeviceManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies AppRating from AppComponent2.getSessionManager. It is read both by getSessionManager
   * and by the activity injector.
   */
  private static class AppProvider implements Provider<AppRating> {
    private final AppComponent2 component;

    AppProvider(AppComponent2 component) {
      this.component = component;
    }

    @Override
    public AppRating get() {
      return provide();
    }

    public AppRating provide() {
      return checkNotNull(
          component.getSessionManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies RemoteConfigManager from AppComponent2.getAppSettings, exposed by getAppSettings
   * here.
   */
  private static class ServiceProvider implements Provider<RemoteConfigManager> {
    private final AppComponent2 component;

    ServiceProvider(AppComponent2 component) {
      this.component = component;
    }

    @Override
    public RemoteConfigManager get() {
      return provide();
    }

    public RemoteConfigManager provide() {
      return checkNotNull(
          component.getAppSettings(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies FirebaseCameraRepository from AppComponent2.getFirebaseService and rejects a null
   * result.
   */
  private static class FirebaseProvider implements Provider<FirebaseCameraRepository> {
    private final AppComponent2 component;

    FirebaseProvider(AppComponent2 component) {
      this.component = component;
    }

    @Override
    public FirebaseCameraRepository get() {
      return provide();
    }

    public FirebaseCameraRepository provide() {
      return checkNotNull(
          component.getFirebaseService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies CameraConfigLoader from AppComponent2.getCameraManager and is the last of the
   * forwarding providers assigned in initialize.
   */
  private static class ServiceManagerProvider implements Provider<CameraConfigLoader> {
    private final AppComponent2 component;

    ServiceManagerProvider(AppComponent2 component) {
      this.component = component;
    }

    @Override
    public CameraConfigLoader get() {
      return provide();
    }

    public CameraConfigLoader provide() {
      return checkNotNull(
          component.getCameraManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
