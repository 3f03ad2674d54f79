/*
 * Builds the About screen's object graph from two inputs gathered by a builder: an
 * AboutActivityModule and an AppComponent2. App-wide objects are fetched from AppComponent2
 * through small wrapper classes that reject null results, and none of them are cached here.
 * Activity-scoped objects (Activity, ActivityExtras, ActivityState, ActivityNavigator,
 * ToolbarController and AboutController) come from their factories and are cached once per
 * component. accept() fills an AboutActivity using a members injector built from the extras,
 * toolbar and controller providers. initialize wires everything in dependency order inside the
 * constructor, so every getter and accept() sees fully assigned fields.
 */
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
 * Instances come only from AboutComponentBuilder.build(), because the constructor is private. Each
 * instance owns its own cached activity-scoped objects, so two components built for two activities
 * share no Activity, navigator or controller.
 */
public final class AboutComponentImpl implements AboutActivityComponent
{
    /**
     * Wrapped in DoubleCheck, so the module's Activity binding is produced on the first get() and
     * then shared by the extras, navigator and controller factories.
     */
    private javax.inject.Provider<Activity> activityProvider;

    /**
     * Cached ActivityExtras created from activityProvider. It is also one of the three providers
     * the members injector receives for accept().
     */
    private javax.inject.Provider<ActivityExtras> aboutActivityProvider;

    /**
     * Cached ActivityState from a factory with no inputs. Only getActivityModule() reads it; no
     * other binding in this component takes it.
     */
    private javax.inject.Provider<ActivityState> activityScreenProvider;

    /**
     * Cached navigator built from activityProvider. The toolbar factory, the controller factory
     * and getDialogComponent() all receive this same provider.
     */
    private javax.inject.Provider<ActivityNavigator> navigatorProvider;

    /**
     * Cached ToolbarController whose factory takes navigatorProvider, so it is given the same
     * cached navigator the controller sees.
     */
    private javax.inject.Provider<ToolbarController> screenProvider;

    /**
     * Cached AboutController, one per component, which the members injector receives.
     */
    private javax.inject.Provider<AboutController> presenterProvider;

    /**
     * Holds a MembersInjector, not a Provider, despite the field name. It is created once in
     * initialize and reused by every accept() call.
     */
    private dagger.MembersInjector<AboutActivity> aboutPresenterProvider;

    /**
     * This field and every app-level provider below it, down to cameraConfigLoaderProvider, is a
     * plain wrapper with no DoubleCheck, so whether repeated calls return one instance is decided
     * by AppComponent2.
     */
    private javax.inject.Provider<Application> applicationProvider;

    private javax.inject.Provider<FeatureFlags> featureFlagsProvider;

    private javax.inject.Provider<ApplicationMetadata> applicationMetadataProvider;

    private javax.inject.Provider<FeedbackSubmitter> feedbackSubmitterProvider;

    private javax.inject.Provider<UserDataSource> userDataSourceProvider;

    private javax.inject.Provider<OwlrServiceManager> serviceManagerProvider;

    private javax.inject.Provider<UserPreferences> userPreferencesProvider;

    private javax.inject.Provider<AppPreferences> appPreferencesProvider;

    private javax.inject.Provider<HttpClientConfigurer> httpClientConfigurerProvider;

    private javax.inject.Provider<com.squareup.sqlbrite.BriteDatabase> squareBusProvider;

    private javax.inject.Provider<Database> databaseProvider;

    private javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider;

    private javax.inject.Provider<WorldCameraManager> worldCameraManagerProvider;

    /**
     * Filled by ConfigProvider, which reads AppComponent2.getNetworkState().
     */
    private javax.inject.Provider<NetworkMonitor> networkMonitorProvider;

    private javax.inject.Provider<CameraScriptPlayer> cameraScriptPlayerProvider;

    private javax.inject.Provider<CameraFacade> cameraFacadeProvider;

    private javax.inject.Provider<CameraScriptFinder> cameraScriptFinderProvider;

    private javax.inject.Provider<ConfigureCameraQueue> configureCameraQueueProvider;

    private javax.inject.Provider<CameraServiceApi> cameraServiceApiProvider;

    private javax.inject.Provider<CameraSettingsRepository> cameraSettingsRepositoryProvider;

    private javax.inject.Provider<AppRating> appRatingProvider;

    /**
     * Filled by AppPreferencesProvider, which returns RemoteConfigManager. The AppPreferences
     * binding comes from AppPrefsProvider instead.
     */
    private javax.inject.Provider<RemoteConfigManager> remoteConfigManagerProvider;

    private javax.inject.Provider<FirebaseCameraRepository> firebaseCameraRepositoryProvider;

    private javax.inject.Provider<CameraConfigLoader> cameraConfigLoaderProvider;

    /**
     * Set to true in the static block and read only by the constructor's builder check.
     */
    private static final boolean assertionsOff;

    static {
        assertionsOff = true;
    }

    /**
     * Only build() calls this, after checking both builder fields, so initialize always receives a
     * non-null module and AppComponent2.
     */
    private AboutComponentImpl(AboutComponentBuilder builder) {
        if (!assertionsOff && builder == null) {
            throw new AssertionError();
        }
        initialize(builder);
    }

    /**
     * Returns a new builder with both fields null; both setters must be called before build()
     * succeeds.
     */
    public static AboutComponentBuilder builder() {
        return new AboutComponentBuilder();
    }

    /**
     * Runs once per component from the constructor. The app-level wrappers only capture
     * builder.appComponent, so no AppComponent2 method runs until a getter or a factory asks for a
     * value.
     */
    private void initialize(final AboutComponentBuilder builder) {
        // Each of these wrappers stores the AppComponent2 and asks it again on every get() call.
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
        this.networkMonitorProvider = new ConfigProvider(builder.appComponent);
        this.cameraScriptPlayerProvider = new CameraScriptPlayerProvider(builder.appComponent);
        this.cameraFacadeProvider = new CameraFileProvider(builder.appComponent);
        this.cameraScriptFinderProvider = new CameraScriptFinderProvider(builder.appComponent);
        this.configureCameraQueueProvider = new CameraManagerProvider(builder.appComponent);
        this.cameraServiceApiProvider = new CameraServiceApiProvider(builder.appComponent);
        this.cameraSettingsRepositoryProvider = new CameraSettingsRepositoryProvider(builder.appComponent);
        this.appRatingProvider = new AppRatingProvider(builder.appComponent);
        this.remoteConfigManagerProvider = new AppPreferencesProvider(builder.appComponent);
        this.firebaseCameraRepositoryProvider = new FirebaseServiceProvider(builder.appComponent);
        this.cameraConfigLoaderProvider = new ManagerServiceProvider(builder.appComponent);
        // Must be assigned first, because the extras, navigator and controller factories below are
        // handed this field. Read before assignment, the field would still be null. Example:
        // getActivity() called twice runs the module factory once and returns the same Activity
        // both times.
        this.activityProvider =
                dagger.internal.DoubleCheck.provider(ProvideActivityFactory.create(builder.aboutModule));
        // Built from activityProvider, so the extras see the same cached Activity as the navigator
        // and the controller.
        this.aboutActivityProvider =
                dagger.internal.DoubleCheck.provider(ActivityExtrasFactory.create(activityProvider));
        // Takes no dependencies, so its place in this sequence does not matter to the other
        // bindings.
        this.activityScreenProvider =
                dagger.internal.DoubleCheck.provider(ActivityStateFactory.create());
        // Must come before screenProvider and presenterProvider, which are both handed this field.
        this.navigatorProvider =
                dagger.internal.DoubleCheck.provider(ActivityNavigatorFactory.create(activityProvider));
        // Depends only on navigatorProvider. It is assigned before presenterProvider because the
        // controller factory takes it.
        this.screenProvider =
                dagger.internal.DoubleCheck.provider(
                        ToolbarControllerFactory.create(
                                navigatorProvider));
        // The controller takes the activity, toolbar and navigator providers, so all three must
        // already be set. The first argument comes from dagger.internal.MembersInjectors.noOp() and is passed as given.
        this.presenterProvider =
                dagger.internal.DoubleCheck.provider(
                        AboutControllerFactory.create(
                                dagger.internal.MembersInjectors.noOp(),
                                activityProvider,
                                screenProvider,
                                navigatorProvider));
        // Last step, since it needs aboutActivityProvider, screenProvider and presenterProvider
        // all assigned. It is stored as a plain MembersInjector, with no DoubleCheck wrapper.
        this.aboutPresenterProvider =
                AboutActivityMembersInjector.create(
                        aboutActivityProvider, screenProvider, presenterProvider);
    }

    /**
     * From here on, each getter forwards to its provider's get(). For the app-level ones, that means
     * a fresh call into AppComponent2 every time.
     */
    @Override
    public Application getApplication() {
        // Example: two calls here make two calls to AppComponent2.getApplication(). If that
        // returns null, ApplicationProvider throws NullPointerException with the non-@Nullable
        // message instead of returning null.
        return applicationProvider.get();
    }

    @Override
    public FeatureFlags getAppProvider() {
        // Getter names mirror AppComponent2's method names one for one, not the returned types.
        // Here getAppProvider() reaches AppComponent2.getAppProvider() through
        // FeatureFlagsProvider and yields FeatureFlags.
        return featureFlagsProvider.get();
    }

    @Override
    public ApplicationMetadata getAppService() {
        return applicationMetadataProvider.get();
    }

    @Override
    public FeedbackSubmitter getCameraSessions() {
        // getCameraSessions() and getCameraSession() differ by one letter and return
        // FeedbackSubmitter and UserDataSource respectively, so check the return type when
        // choosing between them.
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
        // Returns AppPreferences through AppPrefsProvider, not through the similarly named
        // AppPreferencesProvider.
        return appPreferencesProvider.get();
    }

    @Override
    public HttpClientConfigurer getAppState() {
        return httpClientConfigurerProvider.get();
    }

    /**
     * This returns the com.squareup.sqlbrite.BriteDatabase type taken from AppComponent2.getRetrofit(). The name
     * does not describe the type.
     */
    @Override
    public com.squareup.sqlbrite.BriteDatabase getRetrofit() {
        return squareBusProvider.get();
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
        // Returns NetworkMonitor through ConfigProvider.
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
        // Returns ConfigureCameraQueue through CameraManagerProvider. The similarly named
        // getCameraManager() further down returns CameraConfigLoader.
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
        // Returns RemoteConfigManager through AppPreferencesProvider. AppPreferences itself comes
        // from getActions().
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

    @Override
    public Activity getActivity() {
        // Activity-scoped from here on. The first call runs ProvideActivityFactory with the stored
        // module, and later calls return the cached Activity. Example: calling getActivity() and
        // then getDialogComponent() gives a navigator built from that same Activity.
        return activityProvider.get();
    }

    @Override
    public ActivityState getActivityModule() {
        // Cached after the first call, so repeated calls return one ActivityState per component.
        return activityScreenProvider.get();
    }

    @Override
    public ToolbarController getScreenComponent() {
        // The first call may also create the cached navigator, because the toolbar factory was
        // given navigatorProvider.
        return screenProvider.get();
    }

    @Override
    public ActivityNavigator getDialogComponent() {
        // Returns the same navigator instance that the toolbar and controller factories were
        // given.
        return navigatorProvider.get();
    }

    @Override
    public void accept(AboutActivity activity) {
        // Every call injects from the same cached extras, toolbar and controller. A second
        // AboutActivity passed to this component therefore receives the objects already created
        // for the first.
        aboutPresenterProvider.injectMembers(activity);
    }

    /**
     * Collects the two inputs. Setter order does not matter, and each build() creates a separate
     * component with its own cached activity-scoped objects.
     */
    public static final class AboutComponentBuilder {
        private AboutActivityModule aboutModule;

        private AppComponent2 appComponent;

        private AboutComponentBuilder() {}

        public AboutActivityComponent build() {
            // The checks run here rather than in the setters, so a missing call is reported at
            // build time. The message is the canonical name plus " must be set", e.g.
            // "com.welvarel.ui.activities.about.AboutActivityModule must be set".
            if (aboutModule == null) {
                throw new IllegalStateException(AboutActivityModule.class.getCanonicalName() + " must be set");
            }
            // Checked second, so when both inputs are missing the message names the module.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent2.class.getCanonicalName() + " must be set");
            }
            return new AboutComponentImpl(this);
        }

        /**
         * The value passes through Preconditions.checkNotNull before it is stored. Calling this again replaces the
         * earlier module.
         */
        public AboutComponentBuilder aboutModule(AboutActivityModule aboutModule) {
            this.aboutModule = dagger.internal.Preconditions.checkNotNull(aboutModule);
            return this;
        }

        public AboutComponentBuilder appComponent(AppComponent2 appComponent) {
            // Follows the same rule as aboutModule(): a null argument throws NullPointerException
            // from checkNotNull, and a repeat call replaces the stored component.
            this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Backs applicationProvider. A null from AppComponent2 surfaces as NullPointerException at the
     * get() call, not when the component is built.
     */
    private static class ApplicationProvider implements javax.inject.Provider<Application> {
        private final AppComponent2 appComponent;

        ApplicationProvider(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            // checkNotNull returns its first argument unchanged when it is non-null, so callers
            // receive AppComponent2's own instance.
            return dagger.internal.Preconditions.checkNotNull(
                    appComponent.getApplication(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class FeatureFlagsProvider implements javax.inject.Provider<FeatureFlags> {
        private final AppComponent2 appComponent;

        FeatureFlagsProvider(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public FeatureFlags get() {
            return dagger.internal.Preconditions.checkNotNull(
                    appComponent.getAppProvider(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ApplicationMetadataProvider implements javax.inject.Provider<ApplicationMetadata> {
        private final AppComponent2 appComponent;

        ApplicationMetadataProvider(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ApplicationMetadata get() {
            return dagger.internal.Preconditions.checkNotNull(
                    appComponent.getAppService(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Backs feedbackSubmitterProvider by reading getCameraSessions(). The next wrapper reads the
     * singular getCameraSession().
     */
    private static class FeedbackSubmitterProvider implements javax.inject.Provider<FeedbackSubmitter> {
        private final AppComponent2 appComponent;

        FeedbackSubmitterProvider(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public FeedbackSubmitter get() {
            return dagger.internal.Preconditions.checkNotNull(
                    appComponent.getCameraSessions(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class UserDataSourceProvider implements javax.inject.Provider<UserDataSource> {
        private final AppComponent2 appComponent;

        UserDataSourceProvider(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public UserDataSource get() {
            return dagger.internal.Preconditions.checkNotNull(
                    appComponent.getCameraSession(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Reads getServiceManager() and yields OwlrServiceManager for getServiceManager() on the
     * component.
     */
    private static class ServiceManagerProvider implements javax.inject.Provider<OwlrServiceManager> {
        private final AppComponent2 appComponent;

        ServiceManagerProvider(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public OwlrServiceManager get() {
            return dagger.internal.Preconditions.checkNotNull(
                    appComponent.getServiceManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class UserPreferencesProvider implements javax.inject.Provider<UserPreferences> {
        private final AppComponent2 appComponent;

        UserPreferencesProvider(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public UserPreferences get() {
            return dagger.internal.Preconditions.checkNotNull(
                    appComponent.getStore(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Yields AppPreferences from getActions(). Do not confuse it with AppPreferencesProvider
     * further down, which yields RemoteConfigManager.
     */
    private static class AppPrefsProvider implements javax.inject.Provider<AppPreferences> {
        private final AppComponent2 appComponent;

        AppPrefsProvider(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppPreferences get() {
            return dagger.internal.Preconditions.checkNotNull(
                    appComponent.getActions(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class HttpClientConfigurerProvider implements javax.inject.Provider<HttpClientConfigurer> {
        private final AppComponent2 appComponent;

        HttpClientConfigurerProvider(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public HttpClientConfigurer get() {
            return dagger.internal.Preconditions.checkNotNull(
                    appComponent.getAppState(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Yields a BriteDatabase from AppComponent2.getRetrofit() for squareBusProvider.
     */
    private static class SquareupProvider implements javax.inject.Provider<com.squareup.sqlbrite.BriteDatabase> {
        private final AppComponent2 appComponent;

        SquareupProvider(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.squareup.sqlbrite.BriteDatabase get() {
            return dagger.internal.Preconditions.checkNotNull(
                    appComponent.getRetrofit(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Yields Database from getFileStore().
     */
    private static class DatabaseProvider implements javax.inject.Provider<Database> {
        private final AppComponent2 appComponent;

        DatabaseProvider(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Database get() {
            return dagger.internal.Preconditions.checkNotNull(
                    appComponent.getFileStore(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Yields AnalyticsTracker from getAnalytics().
     */
    private static class AnalyticsProvider implements javax.inject.Provider<AnalyticsTracker> {
        private final AppComponent2 appComponent;

        AnalyticsProvider(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AnalyticsTracker get() {
            return dagger.internal.Preconditions.checkNotNull(
                    appComponent.getAnalytics(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Yields WorldCameraManager from getConnectionManager().
     */
    private static class WorldCameraManagerProvider implements javax.inject.Provider<WorldCameraManager> {
        private final AppComponent2 appComponent;

        WorldCameraManagerProvider(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public WorldCameraManager get() {
            return dagger.internal.Preconditions.checkNotNull(
                    appComponent.getConnectionManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Yields NetworkMonitor from getNetworkState(), despite the class name.
     */
    private static class ConfigProvider implements javax.inject.Provider<NetworkMonitor> {
        private final AppComponent2 appComponent;

        ConfigProvider(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public NetworkMonitor get() {
            return dagger.internal.Preconditions.checkNotNull(
                    appComponent.getNetworkState(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class CameraScriptPlayerProvider implements javax.inject.Provider<CameraScriptPlayer> {
        private final AppComponent2 appComponent;

        CameraScriptPlayerProvider(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public CameraScriptPlayer get() {
            return dagger.internal.Preconditions.checkNotNull(
                    appComponent.getScriptPlayer(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Yields CameraFacade from getCameraController() for cameraFacadeProvider.
     */
    private static class CameraFileProvider implements javax.inject.Provider<CameraFacade> {
        private final AppComponent2 appComponent;

        CameraFileProvider(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public CameraFacade get() {
            return dagger.internal.Preconditions.checkNotNull(
                    appComponent.getCameraController(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class CameraScriptFinderProvider implements javax.inject.Provider<CameraScriptFinder> {
        private final AppComponent2 appComponent;

        CameraScriptFinderProvider(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public CameraScriptFinder get() {
            return dagger.internal.Preconditions.checkNotNull(
                    appComponent.getScriptFinder(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Yields ConfigureCameraQueue from getCameraRepository(), despite the class name.
     */
    private static class CameraManagerProvider implements javax.inject.Provider<ConfigureCameraQueue> {
        private final AppComponent2 appComponent;

        CameraManagerProvider(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ConfigureCameraQueue get() {
            return dagger.internal.Preconditions.checkNotNull(
                    appComponent.getCameraRepository(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Yields CameraServiceApi from getEventManager().
     */
    private static class CameraServiceApiProvider implements javax.inject.Provider<CameraServiceApi> {
        private final AppComponent2 appComponent;

        CameraServiceApiProvider(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public CameraServiceApi get() {
            return dagger.internal.Preconditions.checkNotNull(
                    appComponent.getEventManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Yields CameraSettingsRepository from getDeviceManager().
     */
    private static class CameraSettingsRepositoryProvider implements javax.inject.Provider<CameraSettingsRepository> {
        private final AppComponent2 appComponent;

        CameraSettingsRepositoryProvider(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public CameraSettingsRepository get() {
            return dagger.internal.Preconditions.checkNotNull(
                    appComponent.getDeviceManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Yields AppRating from getSessionManager().
     */
    private static class AppRatingProvider implements javax.inject.Provider<AppRating> {
        private final AppComponent2 appComponent;

        AppRatingProvider(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppRating get() {
            return dagger.internal.Preconditions.checkNotNull(
                    appComponent.getSessionManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Yields RemoteConfigManager from getAppSettings(), despite the class name. It fills
     * remoteConfigManagerProvider.
     */
    private static class AppPreferencesProvider implements javax.inject.Provider<RemoteConfigManager> {
        private final AppComponent2 appComponent;

        AppPreferencesProvider(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RemoteConfigManager get() {
            return dagger.internal.Preconditions.checkNotNull(
                    appComponent.getAppSettings(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Yields FirebaseCameraRepository from getFirebaseService().
     */
    private static class FirebaseServiceProvider implements javax.inject.Provider<FirebaseCameraRepository> {
        private final AppComponent2 appComponent;

        FirebaseServiceProvider(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public FirebaseCameraRepository get() {
            return dagger.internal.Preconditions.checkNotNull(
                    appComponent.getFirebaseService(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Yields CameraConfigLoader from getCameraManager() for cameraConfigLoaderProvider.
     */
    private static class ManagerServiceProvider implements javax.inject.Provider<CameraConfigLoader> {
        private final AppComponent2 appComponent;

        ManagerServiceProvider(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * build() rejects a missing AppComponent2, so appComponent here is non-null. A
         * NullPointerException from this method comes from getCameraManager() returning null.
         */
        @Override
        public CameraConfigLoader get() {
            return dagger.internal.Preconditions.checkNotNull(
                    appComponent.getCameraManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
}
