package com.welvarel.ui.activities.about;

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

/**
 * Component for the about screen. It draws app-wide objects from an AppComponent2 and builds the
 * activity-level graph from an AboutActivityModule. Each public getter returns whatever its
 * matching provider field yields, so a getter's name does not always match its return type. Go by
 * the type when wiring callers.
 */
public final class AboutComponentImpl implements AboutActivityComponent
{
    private javax.a.a_2<Activity> activityProvider;

    private javax.a.a_2<ActivityExtras> aboutActivityProvider;

    private javax.a.a_2<ActivityState> activityScreenProvider;

    private javax.a.a_2<ActivityNavigator> navigatorProvider;

    private javax.a.a_2<ToolbarController> screenProvider;

    private javax.a.a_2<AboutController> presenterProvider;

    private a.b_2<AboutActivity> aboutPresenterProvider;

    private javax.a.a_2<Application> applicationProvider;

    private javax.a.a_2<FeatureFlags> featureFlagsProvider;

    private javax.a.a_2<ApplicationMetadata> applicationMetadataProvider;

    private javax.a.a_2<FeedbackSubmitter> feedbackSubmitterProvider;

    private javax.a.a_2<UserDataSource> userDataSourceProvider;

    private javax.a.a_2<OwlrServiceManager> serviceManagerProvider;

    private javax.a.a_2<UserPreferences> userPreferencesProvider;

    private javax.a.a_2<AppPreferences> appPreferencesProvider;

    private javax.a.a_2<HttpClientConfigurer> httpClientConfigurerProvider;

    private javax.a.a_2<com.squareup.a.a_2> squareBusProvider;

    private javax.a.a_2<Database> databaseProvider;

    private javax.a.a_2<AnalyticsTracker> analyticsTrackerProvider;

    private javax.a.a_2<WorldCameraManager> worldCameraManagerProvider;

    private javax.a.a_2<NetworkMonitor> networkMonitorProvider;

    private javax.a.a_2<CameraScriptPlayer> cameraScriptPlayerProvider;

    private javax.a.a_2<CameraFacade> cameraFacadeProvider;

    private javax.a.a_2<CameraScriptFinder> cameraScriptFinderProvider;

    private javax.a.a_2<ConfigureCameraQueue> configureCameraQueueProvider;

    private javax.a.a_2<CameraServiceApi> cameraServiceApiProvider;

    private javax.a.a_2<CameraSettingsRepository> cameraSettingsRepositoryProvider;

    private javax.a.a_2<AppRating> appRatingProvider;

    private javax.a.a_2<RemoteConfigManager> remoteConfigManagerProvider;

    private javax.a.a_2<FirebaseCameraRepository> firebaseCameraRepositoryProvider;

    private javax.a.a_2<CameraConfigLoader> cameraConfigLoaderProvider;

    /**
     * This is set to true in the static block and never changed, so the constructor's null check
     * never runs. build() is what rejects a missing builder input.
     */
    private static final boolean assertionsOff;

    static {
        assertionsOff = true;
    }

    private AboutComponentImpl(AboutComponentBuilder builder) {
        // This can only throw if the flag is false. With the flag fixed at true, a null builder
        // instead fails inside initialize().
        if (!assertionsOff && builder == null) {
            throw new AssertionError();
        }
        // All provider fields are assigned here before any getter or inject() can run. A getter
        // called on a half-built instance would meet null fields.
        initialize(builder);
    }

    public static AboutComponentBuilder builder() {
        return new AboutComponentBuilder();
    }

    /**
     * App-level providers come first and capture only the AppComponent2. The activity-level
     * providers after them depend on one another, so their relative order matters.
     */
    private void initialize(final AboutComponentBuilder builder) {
        // Each of these wrappers stores the AppComponent2 and asks it again on every b() call.
        // Nothing is held in the wrapper itself.
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        this.featureFlagsProvider = new FeatureFlagsProvider(builder.appComponent);
        this.applicationMetadataProvider = new ApplicationMetadataProvider(builder.appComponent);
        this.feedbackSubmitterProvider = new FeedbackSubmitterProvider(builder.appComponent);
        this.userDataSourceProvider = new UserDataSourceProvider(builder.appComponent);
        this.serviceManagerProvider = new ServiceManagerProvider(builder.appComponent);
        this.userPreferencesProvider = new UserPreferencesProvider(builder.appComponent);
        this.appPreferencesProvider = new AppPrefsProvider(builder.appComponent);
        this.httpClientConfigurerProvider = new HttpClientConfigurerProvider(builder.appComponent);
        this.squareBusProvider = new SquareupProvider(builder.appComponent);
        this.databaseProvider = new DatabaseProvider(builder.appComponent);
        this.analyticsTrackerProvider = new AnalyticsProvider(builder.appComponent);
        this.worldCameraManagerProvider = new WorldCameraManagerProvider(builder.appComponent);
        // The field type and the wrapper name differ here: ConfigProvider yields the
        // NetworkMonitor from getNetworkState().
        this.networkMonitorProvider = new ConfigProvider(builder.appComponent);
        this.cameraScriptPlayerProvider = new CameraScriptPlayerProvider(builder.appComponent);
        this.cameraFacadeProvider = new CameraFileProvider(builder.appComponent);
        this.cameraScriptFinderProvider = new CameraScriptFinderProvider(builder.appComponent);
        this.configureCameraQueueProvider = new CameraManagerProvider(builder.appComponent);
        this.cameraServiceApiProvider = new CameraServiceApiProvider(builder.appComponent);
        this.cameraSettingsRepositoryProvider = new CameraSettingsRepositoryProvider(builder.appComponent);
        this.appRatingProvider = new AppRatingProvider(builder.appComponent);
        // AppPreferencesProvider yields a RemoteConfigManager, not AppPreferences. AppPreferences
        // comes from AppPrefsProvider above.
        this.remoteConfigManagerProvider = new AppPreferencesProvider(builder.appComponent);
        this.firebaseCameraRepositoryProvider = new FirebaseServiceProvider(builder.appComponent);
        this.cameraConfigLoaderProvider = new ManagerServiceProvider(builder.appComponent);
        // activityProvider must be assigned before the extras and navigator factories below
        // receive it. Passing it while still null would hand them a null provider.
        this.activityProvider =
                a.a.c_2.a(ProvideActivityFactory.create(builder.aboutModule));
        this.aboutActivityProvider =
                a.a.c_2.a(ActivityExtrasFactory.create(activityProvider));
        // Unlike its neighbours, this factory takes no inputs, so its position in the sequence is
        // free.
        this.activityScreenProvider =
                a.a.c_2.a(ActivityStateFactory.create());
        this.navigatorProvider =
                a.a.c_2.a(ActivityNavigatorFactory.create(activityProvider));
        // This depends on navigatorProvider, so it has to follow the navigator assignment.
        this.screenProvider =
                a.a.c_2.a(
                        ToolbarControllerFactory.create(
                                navigatorProvider));
        // The controller takes the activity, toolbar and navigator providers, so all three must
        // already be set. The first argument comes from a.a.f.a() and is passed as given.
        this.presenterProvider =
                a.a.c_2.a(
                        AboutControllerFactory.create(
                                a.a.f.a(),
                                activityProvider,
                                screenProvider,
                                navigatorProvider));
        // The members injector is built last because it needs the extras, toolbar and controller
        // providers. inject() uses this object, and it is not wrapped like the fields above.
        this.aboutPresenterProvider =
                AboutActivityMembersInjector.create(
                        aboutActivityProvider, screenProvider, presenterProvider);
    }

    /**
     * From here on, each getter forwards to its provider's b(). For the app-level ones, that means
     * a fresh call into AppComponent2 every time.
     */
    @Override
    public Application getApplication() {
        return applicationProvider.b();
    }

    /**
     * Despite the name, this returns FeatureFlags, as supplied by AppComponent2.getAppContext().
     */
    @Override
    public FeatureFlags getAppContext() {
        return featureFlagsProvider.b();
    }

    @Override
    public ApplicationMetadata getAppSettings7() {
        return applicationMetadataProvider.b();
    }

    @Override
    public FeedbackSubmitter getEventBus() {
        return feedbackSubmitterProvider.b();
    }

    @Override
    public UserDataSource getStorage() {
        return userDataSourceProvider.b();
    }

    @Override
    public OwlrServiceManager getServiceManager() {
        return serviceManagerProvider.b();
    }

    @Override
    public UserPreferences getNetworkConfig() {
        return userPreferencesProvider.b();
    }

    @Override
    public AppPreferences getAnalyticsConfig() {
        return appPreferencesProvider.b();
    }

    @Override
    public HttpClientConfigurer getAppCallbacks() {
        return httpClientConfigurerProvider.b();
    }

    /**
     * This returns the com.squareup.a.a_2 type taken from AppComponent2.getRetrofit(). The name
     * does not describe the type.
     */
    @Override
    public com.squareup.a.a_2 getRetrofit() {
        return squareBusProvider.b();
    }

    @Override
    public Database getFileStore() {
        return databaseProvider.b();
    }

    @Override
    public AnalyticsTracker getAnalytics() {
        return analyticsTrackerProvider.b();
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
        return cameraScriptPlayerProvider.b();
    }

    @Override
    public CameraFacade getCameraController() {
        return cameraFacadeProvider.b();
    }

    @Override
    public CameraScriptFinder getScriptFinder() {
        return cameraScriptFinderProvider.b();
    }

    @Override
    public ConfigureCameraQueue getCameraRepository() {
        return configureCameraQueueProvider.b();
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
        return appRatingProvider.b();
    }

    @Override
    public RemoteConfigManager getAppSettings() {
        return remoteConfigManagerProvider.b();
    }

    @Override
    public FirebaseCameraRepository getFirebaseService() {
        return firebaseCameraRepositoryProvider.b();
    }

    @Override
    public CameraConfigLoader getCameraManager() {
        return cameraConfigLoaderProvider.b();
    }

    /**
     * The activity-level getters return what the providers built in initialize() yield. They do
     * not reach into AppComponent2.
     */
    @Override
    public Activity getActivity() {
        return activityProvider.b();
    }

    @Override
    public ActivityState getActivityModule() {
        return activityScreenProvider.b();
    }

    @Override
    public ToolbarController getScreenComponent() {
        return screenProvider.b();
    }

    @Override
    public ActivityNavigator getDialogComponent() {
        return navigatorProvider.b();
    }

    /**
     * This hands the activity to the members injector built from the extras, toolbar and
     * controller providers. Call it only on a fully built component.
     */
    @Override
    public void inject(AboutActivity activity) {
        aboutPresenterProvider.a(activity);
    }

    /**
     * Collects the two required inputs for the component. The constructor is private, so instances
     * come only from AboutComponentImpl.builder().
     */
    public static final class AboutComponentBuilder {
        private AboutActivityModule aboutModule;

        private AppComponent2 appComponent;

        private AboutComponentBuilder() {}

        /**
         * Both inputs are checked here, before construction. A missing one fails with
         * IllegalStateException naming the missing type, and no component is created.
         */
        public AboutActivityComponent build() {
            if (aboutModule == null) {
                throw new IllegalStateException(AboutActivityModule.class.getCanonicalName() + " must be set");
            }
            // The module is checked before the app component. When both are missing, the message
            // names AboutActivityModule.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent2.class.getCanonicalName() + " must be set");
            }
            return new AboutComponentImpl(this);
        }

        /**
         * The value passes through a.a.g.a before it is stored. Calling this again replaces the
         * earlier module.
         */
        public AboutComponentBuilder aboutModule(AboutActivityModule aboutModule) {
            this.aboutModule = a.a.g.a(aboutModule);
            return this;
        }

        /**
         * As with the module, a later call overwrites the stored AppComponent2.
         */
        public AboutComponentBuilder appComponent(AppComponent2 appComponent) {
            this.appComponent = a.a.g.a(appComponent);
            return this;
        }
    }

    private static class ApplicationProvider implements javax.a.a_2<Application> {
        private final AppComponent2 appComponent;

        ApplicationProvider(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * There is no caching here. Whether repeated calls give the same instance depends entirely
         * on AppComponent2.
         */
        @Override
        public Application b() {
            return a.a.g.a(
                    appComponent.getApplication(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class FeatureFlagsProvider implements javax.a.a_2<FeatureFlags> {
        private final AppComponent2 appComponent;

        FeatureFlagsProvider(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public FeatureFlags b() {
            return a.a.g.a(
                    appComponent.getAppContext(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ApplicationMetadataProvider implements javax.a.a_2<ApplicationMetadata> {
        private final AppComponent2 appComponent;

        ApplicationMetadataProvider(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ApplicationMetadata b() {
            return a.a.g.a(
                    appComponent.getAppSettings7(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class FeedbackSubmitterProvider implements javax.a.a_2<FeedbackSubmitter> {
        private final AppComponent2 appComponent;

        FeedbackSubmitterProvider(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public FeedbackSubmitter b() {
            return a.a.g.a(
                    appComponent.getEventBus(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class UserDataSourceProvider implements javax.a.a_2<UserDataSource> {
        private final AppComponent2 appComponent;

        UserDataSourceProvider(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public UserDataSource b() {
            return a.a.g.a(
                    appComponent.getStorage(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ServiceManagerProvider implements javax.a.a_2<OwlrServiceManager> {
        private final AppComponent2 appComponent;

        ServiceManagerProvider(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public OwlrServiceManager b() {
            return a.a.g.a(
                    appComponent.getServiceManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class UserPreferencesProvider implements javax.a.a_2<UserPreferences> {
        private final AppComponent2 appComponent;

        UserPreferencesProvider(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public UserPreferences b() {
            return a.a.g.a(
                    appComponent.getNetworkConfig(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class AppPrefsProvider implements javax.a.a_2<AppPreferences> {
        private final AppComponent2 appComponent;

        AppPrefsProvider(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppPreferences b() {
            return a.a.g.a(
                    appComponent.getAnalyticsConfig(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class HttpClientConfigurerProvider implements javax.a.a_2<HttpClientConfigurer> {
        private final AppComponent2 appComponent;

        HttpClientConfigurerProvider(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public HttpClientConfigurer b() {
            return a.a.g.a(
                    appComponent.getAppCallbacks(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class SquareupProvider implements javax.a.a_2<com.squareup.a.a_2> {
        private final AppComponent2 appComponent;

        SquareupProvider(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.squareup.a.a_2 b() {
            return a.a.g.a(
                    appComponent.getRetrofit(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class DatabaseProvider implements javax.a.a_2<Database> {
        private final AppComponent2 appComponent;

        DatabaseProvider(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Database b() {
            return a.a.g.a(
                    appComponent.getFileStore(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class AnalyticsProvider implements javax.a.a_2<AnalyticsTracker> {
        private final AppComponent2 appComponent;

        AnalyticsProvider(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AnalyticsTracker b() {
            return a.a.g.a(
                    appComponent.getAnalytics(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class WorldCameraManagerProvider implements javax.a.a_2<WorldCameraManager> {
        private final AppComponent2 appComponent;

        WorldCameraManagerProvider(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public WorldCameraManager b() {
            return a.a.g.a(
                    appComponent.getConnectionManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * The class name says config, but it supplies the NetworkMonitor from getNetworkState().
     */
    private static class ConfigProvider implements javax.a.a_2<NetworkMonitor> {
        private final AppComponent2 appComponent;

        ConfigProvider(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public NetworkMonitor b() {
            return a.a.g.a(
                    appComponent.getNetworkState(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class CameraScriptPlayerProvider implements javax.a.a_2<CameraScriptPlayer> {
        private final AppComponent2 appComponent;

        CameraScriptPlayerProvider(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public CameraScriptPlayer b() {
            return a.a.g.a(
                    appComponent.getScriptPlayer(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * This supplies CameraFacade from getCameraController(), whatever the class name suggests.
     */
    private static class CameraFileProvider implements javax.a.a_2<CameraFacade> {
        private final AppComponent2 appComponent;

        CameraFileProvider(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public CameraFacade b() {
            return a.a.g.a(
                    appComponent.getCameraController(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class CameraScriptFinderProvider implements javax.a.a_2<CameraScriptFinder> {
        private final AppComponent2 appComponent;

        CameraScriptFinderProvider(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public CameraScriptFinder b() {
            return a.a.g.a(
                    appComponent.getScriptFinder(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * This supplies ConfigureCameraQueue from getCameraRepository().
     */
    private static class CameraManagerProvider implements javax.a.a_2<ConfigureCameraQueue> {
        private final AppComponent2 appComponent;

        CameraManagerProvider(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ConfigureCameraQueue b() {
            return a.a.g.a(
                    appComponent.getCameraRepository(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class CameraServiceApiProvider implements javax.a.a_2<CameraServiceApi> {
        private final AppComponent2 appComponent;

        CameraServiceApiProvider(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public CameraServiceApi b() {
            return a.a.g.a(
                    appComponent.getEventManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class CameraSettingsRepositoryProvider implements javax.a.a_2<CameraSettingsRepository> {
        private final AppComponent2 appComponent;

        CameraSettingsRepositoryProvider(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public CameraSettingsRepository b() {
            return a.a.g.a(
                    appComponent.getDeviceManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class AppRatingProvider implements javax.a.a_2<AppRating> {
        private final AppComponent2 appComponent;

        AppRatingProvider(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppRating b() {
            return a.a.g.a(
                    appComponent.getSessionManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * This supplies RemoteConfigManager from getAppSettings(). Do not confuse it with
     * AppPrefsProvider.
     */
    private static class AppPreferencesProvider implements javax.a.a_2<RemoteConfigManager> {
        private final AppComponent2 appComponent;

        AppPreferencesProvider(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RemoteConfigManager b() {
            return a.a.g.a(
                    appComponent.getAppSettings(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class FirebaseServiceProvider implements javax.a.a_2<FirebaseCameraRepository> {
        private final AppComponent2 appComponent;

        FirebaseServiceProvider(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public FirebaseCameraRepository b() {
            return a.a.g.a(
                    appComponent.getFirebaseService(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * This supplies CameraConfigLoader from getCameraManager().
     */
    private static class ManagerServiceProvider implements javax.a.a_2<CameraConfigLoader> {
        private final AppComponent2 appComponent;

        ManagerServiceProvider(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public CameraConfigLoader b() {
            return a.a.g.a(
                    appComponent.getCameraManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
}
