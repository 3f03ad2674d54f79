/*
 * Builds the object graph for the web page screen. A builder collects a WebViewModule and an
 * AppComponent2, and the constructor wires one Provider per binding. Most bindings come from the
 * app-wide AppComponent2, and each of those providers calls back into it on every get() and
 * rejects null. The activity, its extras and state, the navigator, the toolbar controller and the
 * presenter are created from the module and kept for the life of one component instance. The
 * public getters expose these providers, and accept() fills a WebViewActivity's fields from them.
 */
package com.welvarel.ui.activities.webview;

import android.app.Activity;
import android.app.Application;

import com.welvarel.app.ApplicationMetadata;
import com.welvarel.app.AppRating;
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

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

public final class DaggerWebViewComponent implements WebViewComponent {
  /**
   * The providers from here through cameraConfigLoaderProvider forward to AppComponent2 and store
   * no values themselves.
   */
  private Provider<Application> applicationProvider;

  private Provider<FeatureFlags> featureFlagsProvider;

  private Provider<ApplicationMetadata> metadataProvider;

  private Provider<FeedbackSubmitter> feedbackSubmitterProvider;

  private Provider<UserDataSource> userDataSourceProvider;

  private Provider<OwlrServiceManager> serviceManagerProvider;

  private Provider<UserPreferences> userPreferencesProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<HttpClientConfigurer> httpClientConfigurerProvider;

  /**
   * Despite the field name, this holds the BriteDatabase binding, which both components reach
   * through getRetrofit.
   */
  private Provider<com.squareup.sqlbrite.BriteDatabase> busProvider;

  private Provider<Database> databaseProvider;

  private Provider<AnalyticsTracker> analyticsProvider;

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
   * Set from the WebViewModule rather than AppComponent2. This field and the next five are
   * assigned in initialize in dependency order.
   */
  private Provider<Activity> activityProvider;

  private Provider<ActivityExtras> activityExtrasProvider;

  private Provider<ActivityState> activityStateProvider;

  private Provider<ActivityNavigator> activityNavigatorProvider;

  private Provider<ToolbarController> toolbarControllerProvider;

  private Provider<WebViewPresenter> webPresenterProvider;

  /**
   * Writes the extras, toolbar controller and presenter into a WebViewActivity. Within this class
   * it is used only by accept().
   */
  private MembersInjector<WebViewActivity> webViewActivityInjector;

  /**
   * Private, so the only way in is builder().build(), which has already checked both inputs. The
   * assert fires only when assertions are enabled.
   */
  private DaggerWebViewComponent(DaggerWebViewComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Each call returns a fresh builder, and builders share no state.
   */
  public static DaggerWebViewComponentBuilder builder() {
    return new DaggerWebViewComponentBuilder();
  }

  /**
   * Runs once from the constructor. Order matters below: each provider field is read at the moment
   * it is passed to a factory. A provider must therefore be assigned before anything that takes
   * it, or the consumer would keep a null reference.
   */
  private void initialize(final DaggerWebViewComponentBuilder builder) {

    // Each app-level provider keeps only the AppComponent2 reference, so values are fetched on
    // each get() rather than when this component is built.
    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    this.featureFlagsProvider = new FeatureFlagsProvider(builder.appComponent);

    this.metadataProvider = new ApplicationMetadataProvider(builder.appComponent);

    this.feedbackSubmitterProvider = new FeedbackSubmitterProvider(builder.appComponent);

    this.userDataSourceProvider = new UserDataSourceProvider(builder.appComponent);

    this.serviceManagerProvider = new ServiceManagerProvider(builder.appComponent);

    this.userPreferencesProvider = new UserPreferencesProvider(builder.appComponent);

    this.appPreferencesProvider = new AppPreferencesProvider(builder.appComponent);

    this.httpClientConfigurerProvider = new HttpClientConfigurerProvider(builder.appComponent);

    // Although it is named busProvider, this field carries the BriteDatabase binding.
    this.busProvider = new SquareupProvider(builder.appComponent);

    this.databaseProvider = new DatabaseProvider(builder.appComponent);

    this.analyticsProvider = new AnalyticsProvider(builder.appComponent);

    this.worldCameraManagerProvider = new WorldCameraManagerProvider(builder.appComponent);

    this.networkMonitorProvider = new NetworkMonitorProvider(builder.appComponent);

    this.cameraScriptPlayerProvider = new CameraScriptPlayerProvider(builder.appComponent);

    this.cameraFacadeProvider = new CameraFacadeProvider(builder.appComponent);

    this.cameraScriptFinderProvider = new CameraScriptFinderProvider(builder.appComponent);

    this.configureCameraQueueProvider = new ConfigureCameraQueueProvider(builder.appComponent);

    this.cameraServiceApiProvider = new CameraServiceApiProvider(builder.appComponent);

    this.cameraSettingsRepositoryProvider =
        new CameraSettingsRepositoryProvider(builder.appComponent);

    this.appRatingProvider = new AppRatingProvider(builder.appComponent);

    this.remoteConfigManagerProvider = new RemoteConfigManagerProvider(builder.appComponent);

    this.firebaseCameraRepositoryProvider = new FirebaseProvider(builder.appComponent);

    // Last of the app-level providers. Nothing above depends on another provider, so their
    // relative order does not matter.
    this.cameraConfigLoaderProvider = new CameraConfigLoaderProvider(builder.appComponent);

    // Wrapping with DoubleCheck.provider makes these bindings shared within this component. The presenter and
    // toolbar controller injected into the activity are the same instances the getters return.
    this.activityProvider = dagger.internal.DoubleCheck.provider(ActivityFactory.create(builder.webViewModule));

    // ActivityExtras and the navigator both take activityProvider, so both see the same activity
    // instance.
    this.activityExtrasProvider = dagger.internal.DoubleCheck.provider(ActivityExtrasFactory.create(activityProvider));

    // ActivityState takes no inputs here, so it depends on nothing else in this component.
    this.activityStateProvider = dagger.internal.DoubleCheck.provider(ActivityStateFactory.create());

    // Must be assigned before toolbarControllerProvider and webPresenterProvider, because both
    // take it.
    this.activityNavigatorProvider =
        dagger.internal.DoubleCheck.provider(ActivityNavigatorFactory.create(activityProvider));

    // The toolbar controller is built from the same cached navigator that the presenter later
    // receives.
    this.toolbarControllerProvider =
        dagger.internal.DoubleCheck.provider(ToolbarControllerFactory.create(activityNavigatorProvider));

    // WebViewPresenterFactory alone would make a new presenter on every get(); the wrapper keeps
    // the first one. Both of its inputs are already assigned above.
    this.webPresenterProvider =
        dagger.internal.DoubleCheck.provider(
            WebViewPresenterFactory.create(toolbarControllerProvider, activityNavigatorProvider));

    // Assigned last because it takes the extras, toolbar and presenter providers. Nothing is
    // created until accept() calls it.
    this.webViewActivityInjector =
        WebViewActivityInjector.create(
            activityExtrasProvider, toolbarControllerProvider, webPresenterProvider);
  }

  /**
   * The getters from here through getCameraManager pass straight to an app-level provider. Each
   * call therefore re-queries AppComponent2 and throws NullPointerException if that returns null.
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
    return metadataProvider.get();
  }

  /**
   * getCameraSessions hands out the FeedbackSubmitter and getCameraSession the UserDataSource; go
   * by the return types when choosing one.
   */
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
   * Returns the BriteDatabase despite the getter's name, through the busProvider field.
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

  /**
   * Returns the cached activity. Repeated calls give the same object for this component.
   */
  @Override
  public Activity getActivity() {
    return activityProvider.get();
  }

  /**
   * getActivityModule returns the ActivityState binding, cached in the same way as the activity.
   */
  @Override
  public ActivityState getActivityModule() {
    return activityStateProvider.get();
  }

  /**
   * getScreenComponent returns the cached ToolbarController and getDialogComponent the cached
   * ActivityNavigator, the same navigator the toolbar controller was built with.
   */
  @Override
  public ToolbarController getScreenComponent() {
    return toolbarControllerProvider.get();
  }

  @Override
  public ActivityNavigator getDialogComponent() {
    return activityNavigatorProvider.get();
  }

  /**
   * Fills bundleController, toolbarPresenter and webPresenter on the given activity, and throws
   * NullPointerException for null. A second call writes the same cached instances again.
   */
  @Override
  public void accept(WebViewActivity webViewActivity) {
    webViewActivityInjector.injectMembers(webViewActivity);
  }

  /**
   * Each nested provider below wraps one AppComponent2 getter and applies Dagger's Preconditions
   * null check, which throws NullPointerException with the given message.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent2 appComponent;

    ApplicationProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Nothing is cached here: every get() calls getApplication() again.
     */
    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.getApplication(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies FeatureFlags through AppComponent2.getAppProvider.
   */
  private static class FeatureFlagsProvider implements Provider<FeatureFlags> {
    private final AppComponent2 appComponent;

    FeatureFlagsProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FeatureFlags get() {
      return Preconditions.checkNotNull(
          appComponent.getAppProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies ApplicationMetadata through getAppService.
   */
  private static class ApplicationMetadataProvider implements Provider<ApplicationMetadata> {
    private final AppComponent2 appComponent;

    ApplicationMetadataProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ApplicationMetadata get() {
      return Preconditions.checkNotNull(
          appComponent.getAppService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies FeedbackSubmitter through getCameraSessions, the plural form.
   */
  private static class FeedbackSubmitterProvider implements Provider<FeedbackSubmitter> {
    private final AppComponent2 appComponent;

    FeedbackSubmitterProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FeedbackSubmitter get() {
      return Preconditions.checkNotNull(
          appComponent.getCameraSessions(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies UserDataSource through getCameraSession, the singular form.
   */
  private static class UserDataSourceProvider implements Provider<UserDataSource> {
    private final AppComponent2 appComponent;

    UserDataSourceProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserDataSource get() {
      return Preconditions.checkNotNull(
          appComponent.getCameraSession(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies OwlrServiceManager through getServiceManager.
   */
  private static class ServiceManagerProvider implements Provider<OwlrServiceManager> {
    private final AppComponent2 appComponent;

    ServiceManagerProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public OwlrServiceManager get() {
      return Preconditions.checkNotNull(
          appComponent.getServiceManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies UserPreferences through getStore.
   */
  private static class UserPreferencesProvider implements Provider<UserPreferences> {
    private final AppComponent2 appComponent;

    UserPreferencesProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserPreferences get() {
      return Preconditions.checkNotNull(
          appComponent.getStore(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies AppPreferences through getActions.
   */
  private static class AppPreferencesProvider implements Provider<AppPreferences> {
    private final AppComponent2 appComponent;

    AppPreferencesProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppPreferences get() {
      return Preconditions.checkNotNull(
          appComponent.getActions(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies HttpClientConfigurer through getAppState.
   */
  private static class HttpClientConfigurerProvider implements Provider<HttpClientConfigurer> {
    private final AppComponent2 appComponent;

    HttpClientConfigurerProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public HttpClientConfigurer get() {
      return Preconditions.checkNotNull(
          appComponent.getAppState(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the BriteDatabase through getRetrofit. It is stored in busProvider.
   */
  private static class SquareupProvider implements Provider<com.squareup.sqlbrite.BriteDatabase> {
    private final AppComponent2 appComponent;

    SquareupProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.squareup.sqlbrite.BriteDatabase get() {
      // A null BriteDatabase from the app component fails here, when first requested, not when the
      // component is built.
      return Preconditions.checkNotNull(
          appComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies Database through getFileStore.
   */
  private static class DatabaseProvider implements Provider<Database> {
    private final AppComponent2 appComponent;

    DatabaseProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Database get() {
      return Preconditions.checkNotNull(
          appComponent.getFileStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies AnalyticsTracker through getAnalytics.
   */
  private static class AnalyticsProvider implements Provider<AnalyticsTracker> {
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
   * Supplies WorldCameraManager through getConnectionManager.
   */
  private static class WorldCameraManagerProvider implements Provider<WorldCameraManager> {
    private final AppComponent2 appComponent;

    WorldCameraManagerProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public WorldCameraManager get() {
      return Preconditions.checkNotNull(
          appComponent.getConnectionManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies NetworkMonitor through getNetworkState.
   */
  private static class NetworkMonitorProvider implements Provider<NetworkMonitor> {
    private final AppComponent2 appComponent;

    NetworkMonitorProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public NetworkMonitor get() {
      return Preconditions.checkNotNull(
          appComponent.getNetworkState(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies CameraScriptPlayer through getScriptPlayer.
   */
  private static class CameraScriptPlayerProvider implements Provider<CameraScriptPlayer> {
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
   * Supplies CameraFacade through getCameraController.
   */
  private static class CameraFacadeProvider implements Provider<CameraFacade> {
    private final AppComponent2 appComponent;

    CameraFacadeProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CameraFacade get() {
      return Preconditions.checkNotNull(
          appComponent.getCameraController(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies CameraScriptFinder through getScriptFinder.
   */
  private static class CameraScriptFinderProvider implements Provider<CameraScriptFinder> {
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
   * Supplies ConfigureCameraQueue through getCameraRepository.
   */
  private static class ConfigureCameraQueueProvider implements Provider<ConfigureCameraQueue> {
    private final AppComponent2 appComponent;

    ConfigureCameraQueueProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ConfigureCameraQueue get() {
      return Preconditions.checkNotNull(
          appComponent.getCameraRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies CameraServiceApi through getEventManager.
   */
  private static class CameraServiceApiProvider implements Provider<CameraServiceApi> {
    private final AppComponent2 appComponent;

    CameraServiceApiProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CameraServiceApi get() {
      return Preconditions.checkNotNull(
          appComponent.getEventManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies CameraSettingsRepository through getDeviceManager.
   */
  private static class CameraSettingsRepositoryProvider
      implements Provider<CameraSettingsRepository> {
    private final AppComponent2 appComponent;

    CameraSettingsRepositoryProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CameraSettingsRepository get() {
      return Preconditions.checkNotNull(
          appComponent.getDeviceManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies AppRating through getSessionManager.
   */
  private static class AppRatingProvider implements Provider<AppRating> {
    private final AppComponent2 appComponent;

    AppRatingProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppRating get() {
      return Preconditions.checkNotNull(
          appComponent.getSessionManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies RemoteConfigManager through getAppSettings.
   */
  private static class RemoteConfigManagerProvider implements Provider<RemoteConfigManager> {
    private final AppComponent2 appComponent;

    RemoteConfigManagerProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RemoteConfigManager get() {
      return Preconditions.checkNotNull(
          appComponent.getAppSettings(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies FirebaseCameraRepository through getFirebaseService.
   */
  private static class FirebaseProvider implements Provider<FirebaseCameraRepository> {
    private final AppComponent2 appComponent;

    FirebaseProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FirebaseCameraRepository get() {
      return Preconditions.checkNotNull(
          appComponent.getFirebaseService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies CameraConfigLoader through getCameraManager. This is the last app-level binding.
   */
  private static class CameraConfigLoaderProvider implements Provider<CameraConfigLoader> {
    private final AppComponent2 appComponent;

    CameraConfigLoaderProvider(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CameraConfigLoader get() {
      return Preconditions.checkNotNull(
          appComponent.getCameraManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Collects the two required inputs. The setters may be called in any order and more than once,
   * and the last value is kept.
   */
  public static final class DaggerWebViewComponentBuilder {
    private WebViewModule webViewModule;

    private AppComponent2 appComponent;

    private DaggerWebViewComponentBuilder() {}

    /**
     * Checks webViewModule first, so when both inputs are missing the message names WebViewModule.
     * Each call makes a new component with its own cached activity-level instances.
     */
    public WebViewComponent build() {
      if (webViewModule == null) {
        throw new IllegalStateException(WebViewModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent2.class.getCanonicalName() + " must be set");
      }
      return new DaggerWebViewComponent(this);
    }

    /**
     * Rejects null at once with NullPointerException, so build() reports a missing module only if
     * this was never called.
     */
    public DaggerWebViewComponentBuilder webViewModule(WebViewModule webViewModule) {
      this.webViewModule = Preconditions.checkNotNull(webViewModule);
      return this;
    }

    /**
     * Rejects null in the same way, so a missing app component surfaces in build() only when this
     * was skipped.
     */
    public DaggerWebViewComponentBuilder appComponent(AppComponent2 appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
