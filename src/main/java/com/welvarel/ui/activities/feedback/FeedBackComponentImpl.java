/*
 * Builds the dependency graph for the feedback screen: a builder takes a FeedBackModule and an
 * AppComponent2, and initialize wires providers that either forward to the parent component on
 * every call or cache one instance per component through DoubleCheck. Activity-scoped objects are
 * created lazily on their first get(), with the Activity, the permissions subject and the finished
 * flag drawn from the module. The getters expose both kinds of dependency, and accept injects a
 * FeedBackActivity through FeedBackActivityInjector using the same cached providers, so the
 * activity's fields and the component's getters share instances.
 */
package com.welvarel.ui.activities.feedback;

import android.app.Activity;
import android.app.Application;

import com.welvarel.PermissionsRequestResult;
import com.welvarel.analytics.AnalyticsTracker;
import com.welvarel.app.AppRating;
import com.welvarel.app.ApplicationMetadata;
import com.welvarel.app.FeatureFlags;
import com.welvarel.app.HttpClientConfigurer;
import com.welvarel.app.RemoteConfigManager;
import com.welvarel.app.preferences.AppPreferences;
import com.welvarel.app.preferences.UserPreferences;
import com.welvarel.di.AppComponent2;
import com.welvarel.firebase.FirebaseCameraRepository;
import com.welvarel.io.cameras.CameraFacade;
import com.welvarel.io.cameras.CameraScriptFinder;
import com.welvarel.io.cameras.CameraScriptPlayer;
import com.welvarel.io.cameras.ConfigureCameraQueue;
import com.welvarel.io.feedback.FeedbackSubmitter;
import com.welvarel.io.feedback.UserDataSource;
import com.welvarel.io.db.Database;
import com.welvarel.io.managers.CameraConfigLoader;
import com.welvarel.io.managers.CameraServiceApi;
import com.welvarel.io.managers.CameraSettingsRepository;
import com.welvarel.io.managers.OwlrServiceManager;
import com.welvarel.io.managers.WorldCameraManager;
import com.welvarel.discovery.NetworkMonitor;
import com.welvarel.ui.activities.ActivityExtras;
import com.welvarel.ui.activities.ActivityExtrasFactory;
import com.welvarel.ui.activities.ActivityNavigator;
import com.welvarel.ui.activities.ActivityNavigatorFactory;
import com.welvarel.ui.activities.ToolbarController;
import com.welvarel.ui.activities.ToolbarControllerFactory;
import com.welvarel.ui.activities.a.ActivityState;
import com.welvarel.ui.activities.a.ActivityStateFactory;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

/**
 * Instances come only from FeedBackComponentBuilder.build(), since the constructor is private;
 * each instance holds its own caches, so two components never share activity-scoped objects.
 */
public final class FeedBackComponentImpl implements FeedBackComponent {

    /**
     * The fields from here through cameraConfigLoaderProvider wrap the parent AppComponent2; none
     * is cached here, so each get() calls the parent's getter again.
     */
    private javax.inject.Provider<Application> applicationProvider;

    /**
     * Delivers FeatureFlags, fetched through the parent's getAppProvider.
     */
    private javax.inject.Provider<FeatureFlags> appContextProvider;

    private javax.inject.Provider<ApplicationMetadata> appPreferencesProvider;

    /**
     * Also passed to FeedbackPresenterFactory, together with sensorWriterProvider and
     * analyticsProvider; the other parent-backed providers are read only by the getters below.
     */
    private javax.inject.Provider<FeedbackSubmitter> sensorReaderProvider;

    private javax.inject.Provider<UserDataSource> sensorWriterProvider;

    private javax.inject.Provider<OwlrServiceManager> serviceManagerProvider;

    private javax.inject.Provider<UserPreferences> networkStateProvider;

    private javax.inject.Provider<AppPreferences> networkMonitorProvider;

    private javax.inject.Provider<HttpClientConfigurer> appEventsProvider;

    /**
     * Delivers the parent's BriteDatabase, fetched through its getRetrofit method.
     */
    private javax.inject.Provider<com.squareup.sqlbrite.BriteDatabase> squareBusProvider;

    private javax.inject.Provider<Database> ioBusProvider;

    private javax.inject.Provider<AnalyticsTracker> analyticsProvider;

    private javax.inject.Provider<WorldCameraManager> worldCameraManagerProvider;

    private javax.inject.Provider<NetworkMonitor> settingsProvider;

    private javax.inject.Provider<CameraScriptPlayer> cameraPlayerProvider;

    private javax.inject.Provider<CameraFacade> cameraScriptProvider;

    private javax.inject.Provider<CameraScriptFinder> cameraFinderProvider;

    private javax.inject.Provider<ConfigureCameraQueue> cameraRegistryProvider;

    private javax.inject.Provider<CameraServiceApi> cameraServiceApiProvider;

    private javax.inject.Provider<CameraSettingsRepository> connectionManagerProvider;

    private javax.inject.Provider<AppRating> appSettingsProvider;

    private javax.inject.Provider<RemoteConfigManager> appPrefsProvider;

    private javax.inject.Provider<FirebaseCameraRepository> firebaseProvider;

    private javax.inject.Provider<CameraConfigLoader> cameraConfigLoaderProvider;

    /**
     * From here on the providers belong to this component and, except subjectProvider and
     * flagProvider, each caches a single instance.
     */
    private javax.inject.Provider<Activity> activityProvider;

    /**
     * Holds the ActivityExtras that the injector writes to the activity's bundleController field.
     */
    private javax.inject.Provider<ActivityExtras> presenterProvider;

    private javax.inject.Provider<ActivityState> stateProvider;

    /**
     * Holds an ActivityNavigator built from the cached Activity; it also feeds the
     * ToolbarController and the FeedbackPresenter.
     */
    private javax.inject.Provider<ActivityNavigator> activityStateProvider;

    private javax.inject.Provider<ToolbarController> holderProvider;

    /**
     * Not cached, but each get() returns the module's one final subject, so every user sees the
     * same stream.
     */
    private javax.inject.Provider<rx.subjects.PublishSubject<PermissionsRequestResult>> subjectProvider;

    /**
     * Not cached; each get() re-reads the module's final finished flag, so the value never changes
     * for a component.
     */
    private javax.inject.Provider<Boolean> flagProvider;

    private javax.inject.Provider<FeedbackPresenter> presenterFactoryProvider;

    /**
     * Created last in initialize, after the three providers it reads from exist.
     */
    private MembersInjector<FeedBackActivity> injector;
    /**
     * Only called from build(), which has already checked both builder fields; the assert runs
     * only when assertions are enabled.
     */
    private FeedBackComponentImpl(FeedBackComponentBuilder builder) {
        assert builder != null;
        initialize(builder);
    }

    /**
     * Callers set both the module and the parent component on the returned builder, then call
     * build().
     */
    public static FeedBackComponentBuilder newBuilder() {
        return new FeedBackComponentBuilder();
    }

    /**
     * Assignment order matters: each create() call receives the current field values, so a
     * provider must be assigned before any provider built from it, or that one would receive null;
     * activityProvider comes before presenterProvider, activityStateProvider before
     * holderProvider, and all of them before presenterFactoryProvider and injector.
     */
    private void initialize(final FeedBackComponentBuilder builder) {

        // Each wrapper only keeps a reference to the parent and calls it lazily, so nothing is
        // fetched from the parent during initialize.
        this.applicationProvider = new com_welvarel_di_AppComponent_application(builder.appComponent);

        this.appContextProvider = new com_welvarel_di_AppComponent_appContext(builder.appComponent);

        this.appPreferencesProvider = new com_welvarel_di_AppComponent_appPreferences(builder.appComponent);

        this.sensorReaderProvider = new com_welvarel_di_AppComponent_sensorReader(builder.appComponent);

        this.sensorWriterProvider = new com_welvarel_di_AppComponent_sensorWriter(builder.appComponent);

        this.serviceManagerProvider = new com_welvarel_di_AppComponent_serviceManager(builder.appComponent);

        this.networkStateProvider = new com_welvarel_di_AppComponent_networkState(builder.appComponent);

        this.networkMonitorProvider = new com_welvarel_di_AppComponent_networkMonitor(builder.appComponent);

        this.appEventsProvider = new com_welvarel_di_AppComponent_appEvents(builder.appComponent);

        this.squareBusProvider = new com_welvarel_di_AppComponent_retrofit(builder.appComponent);

        this.ioBusProvider = new com_welvarel_di_AppComponent_fileStore(builder.appComponent);

        this.analyticsProvider = new com_welvarel_di_AppComponent_analytics(builder.appComponent);

        this.worldCameraManagerProvider = new com_welvarel_di_AppComponent_connectionManager(builder.appComponent);

        this.settingsProvider = new com_welvarel_di_AppComponent_networkState2(builder.appComponent);

        this.cameraPlayerProvider = new com_welvarel_di_AppComponent_scriptPlayer(builder.appComponent);

        this.cameraScriptProvider = new com_welvarel_di_AppComponent_cameraController(builder.appComponent);

        this.cameraFinderProvider = new com_welvarel_di_AppComponent_scriptFinder(builder.appComponent);

        this.cameraRegistryProvider = new com_welvarel_di_AppComponent_cameraRepository(builder.appComponent);

        this.cameraServiceApiProvider = new com_welvarel_di_AppComponent_eventManager(builder.appComponent);

        this.connectionManagerProvider = new com_welvarel_di_AppComponent_deviceManager(builder.appComponent);

        this.appSettingsProvider = new com_welvarel_di_AppComponent_sessionManager(builder.appComponent);

        this.appPrefsProvider = new com_welvarel_di_AppComponent_appSettings(builder.appComponent);

        this.firebaseProvider = new com_welvarel_di_AppComponent_firebaseService(builder.appComponent);

        this.cameraConfigLoaderProvider = new com_welvarel_di_AppComponent_cameraManager(builder.appComponent);

        // Wrapped by DoubleCheck.provider, so every consumer in this component shares one Activity instance.
        this.activityProvider = dagger.internal.DoubleCheck.provider(ActivityProvider.create(builder.feedBackModule));

        // Cached, so the injected bundleController and any later lookup see one ActivityExtras per
        // component.
        this.presenterProvider = dagger.internal.DoubleCheck.provider(ActivityExtrasFactory.create(activityProvider));

        // The only activity-scoped factory here that takes no inputs; cached, so getActivityModule
        // returns one ActivityState per component.
        this.stateProvider = dagger.internal.DoubleCheck.provider(ActivityStateFactory.create());

        this.activityStateProvider = dagger.internal.DoubleCheck.provider(ActivityNavigatorFactory.create(activityProvider));

        // Built from activityStateProvider, which is why that line comes first; getScreenComponent
        // and the injected toolbarController share this one ToolbarController.
        this.holderProvider = dagger.internal.DoubleCheck.provider(ToolbarControllerFactory.create(activityStateProvider));

        this.subjectProvider = SubjectProvider.create(builder.feedBackModule);

        this.flagProvider = FlagProvider.create(builder.feedBackModule);

        // The no-op members injector means nothing is injected into the presenter after
        // construction, so all its inputs arrive through the factory arguments; having no getter
        // in this class, the presenter is first built when accept injects the activity.
        this.presenterFactoryProvider = dagger.internal.DoubleCheck.provider(FeedbackPresenterFactory.create(dagger.internal.MembersInjectors.noOp(), activityProvider, subjectProvider, holderProvider, activityStateProvider, sensorReaderProvider, sensorWriterProvider, flagProvider, analyticsProvider));

        // Takes the cached providers, so every injectMembers call writes the same three instances,
        // all built around the module's activity.
        this.injector =
                FeedBackActivityInjector.create(presenterProvider, holderProvider, presenterFactoryProvider);
    }

    /**
     * Forwards to the parent on every call; a null from the parent makes the wrapper throw
     * NullPointerException.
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
        return appPreferencesProvider.get();
    }

    /**
     * Returns the FeedbackSubmitter that the presenter also receives, fetched anew from the parent
     * on each call.
     */
    @Override
    public FeedbackSubmitter getCameraSessions() {
        return sensorReaderProvider.get();
    }

    @Override
    public UserDataSource getCameraSession() {
        return sensorWriterProvider.get();
    }

    @Override
    public OwlrServiceManager getServiceManager() {
        return serviceManagerProvider.get();
    }

    @Override
    public UserPreferences getStore() {
        return networkStateProvider.get();
    }

    @Override
    public AppPreferences getActions() {
        return networkMonitorProvider.get();
    }

    @Override
    public HttpClientConfigurer getAppState() {
        return appEventsProvider.get();
    }

    /**
     * Returns the parent's BriteDatabase, which the parent exposes under getRetrofit.
     */
    @Override
    public com.squareup.sqlbrite.BriteDatabase getRetrofit() {
        return squareBusProvider.get();
    }

    @Override
    public Database getFileStore() {
        return ioBusProvider.get();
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
        return settingsProvider.get();
    }

    @Override
    public CameraScriptPlayer getScriptPlayer() {
        return cameraPlayerProvider.get();
    }

    @Override
    public CameraFacade getCameraController() {
        return cameraScriptProvider.get();
    }

    @Override
    public CameraScriptFinder getScriptFinder() {
        return cameraFinderProvider.get();
    }

    @Override
    public ConfigureCameraQueue getCameraRepository() {
        return cameraRegistryProvider.get();
    }

    @Override
    public CameraServiceApi getEventManager() {
        return cameraServiceApiProvider.get();
    }

    @Override
    public CameraSettingsRepository getDeviceManager() {
        return connectionManagerProvider.get();
    }

    @Override
    public AppRating getSessionManager() {
        return appSettingsProvider.get();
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
     * Returns the cached Activity held by the FeedBackModule; the first call runs the null check
     * in ActivityProvider.
     */
    @Override
    public Activity getActivity() {
        return activityProvider.get();
    }

    /**
     * Returns the cached ActivityState.
     */
    @Override
    public ActivityState getActivityModule() {
        return stateProvider.get();
    }

    /**
     * Returns the cached ToolbarController, the same object injected as the activity's
     * toolbarController.
     */
    @Override
    public ToolbarController getScreenComponent() {
        return holderProvider.get();
    }

    /**
     * Returns the cached ActivityNavigator, the one the ToolbarController and the presenter were
     * built with.
     */
    @Override
    public ActivityNavigator getDialogComponent() {
        return activityStateProvider.get();
    }

    /**
     * Delegates to FeedBackActivityInjector, which throws NullPointerException for a null activity
     * and otherwise sets bundleController, toolbarController and controller.
     */
    @Override
    public void accept(FeedBackActivity activity) {
        injector.injectMembers(activity);
    }

    /**
     * Collects the two required inputs; the setters may be called in any order and more than once,
     * and the last value is kept.
     */
    public static final class FeedBackComponentBuilder {
        private FeedBackModule feedBackModule;

        private AppComponent2 appComponent;

        /**
         * Private, so newBuilder is the only way to obtain a builder.
         */
        private FeedBackComponentBuilder() {
        }

        /**
         * The module is checked first, so if both inputs are missing the message names
         * FeedBackModule; each call builds a new component with fresh caches, even from the same
         * builder.
         */
        public FeedBackComponent build() {
            if (feedBackModule == null) {
                throw new IllegalStateException(FeedBackModule.class.getCanonicalName()
                        + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent2.class.getCanonicalName() + " must be set");
            }
            return new FeedBackComponentImpl(this);
        }

        /**
         * Rejects null at once with NullPointerException, so build() can only find a field that
         * was never set, not one set to null.
         */
        public FeedBackComponentBuilder feedBackModule(FeedBackModule feedBackModule) {
            this.feedBackModule = Preconditions.checkNotNull(feedBackModule);
            return this;
        }

        /**
         * Same null rule as feedBackModule: a null parent is refused here rather than at build().
         */
        public FeedBackComponentBuilder appComponent(AppComponent2 appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Serves AppRating through the parent's getSessionManager. Like every nested wrapper below it
     * implements the raw Provider type, so get() can narrow its return type and the assignments in
     * initialize compile as unchecked conversions.
     */
    private static class com_welvarel_di_AppComponent_sessionManager implements javax.inject.Provider {
        private final AppComponent2 appComponent;

        /**
         * Stores the parent without a check; the builder already refuses a null parent.
         */
        com_welvarel_di_AppComponent_sessionManager(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppRating get() {
            // Asks the parent on every call and throws NullPointerException with this message if
            // it returns null; the other wrappers follow the same rule.
            return Preconditions.checkNotNull(appComponent.getSessionManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Serves ApplicationMetadata through the parent's getAppService.
     */
    private static class com_welvarel_di_AppComponent_appPreferences implements javax.inject.Provider {
        private final AppComponent2 appComponent;

        com_welvarel_di_AppComponent_appPreferences(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ApplicationMetadata get() {
            return Preconditions.checkNotNull(appComponent.getAppService(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Serves FeatureFlags through the parent's getAppProvider.
     */
    private static class com_welvarel_di_AppComponent_appContext implements javax.inject.Provider {
        private final AppComponent2 appComponent;

        com_welvarel_di_AppComponent_appContext(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public FeatureFlags get() {
            return Preconditions.checkNotNull(appComponent.getAppProvider(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Serves CameraServiceApi through the parent's getEventManager.
     */
    private static class com_welvarel_di_AppComponent_eventManager implements javax.inject.Provider {
        private final AppComponent2 appComponent;

        com_welvarel_di_AppComponent_eventManager(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public CameraServiceApi get() {
            return Preconditions.checkNotNull(appComponent.getEventManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Serves CameraSettingsRepository through the parent's getDeviceManager.
     */
    private static class com_welvarel_di_AppComponent_deviceManager implements javax.inject.Provider {
        private final AppComponent2 appComponent;

        com_welvarel_di_AppComponent_deviceManager(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public CameraSettingsRepository get() {
            return Preconditions.checkNotNull(appComponent.getDeviceManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Serves WorldCameraManager through the parent's getConnectionManager.
     */
    private static class com_welvarel_di_AppComponent_connectionManager implements javax.inject.Provider {
        private final AppComponent2 appComponent;

        com_welvarel_di_AppComponent_connectionManager(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public WorldCameraManager get() {
            return Preconditions.checkNotNull(appComponent.getConnectionManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Serves AppPreferences through the parent's getActions.
     */
    private static class com_welvarel_di_AppComponent_networkMonitor implements javax.inject.Provider {
        private final AppComponent2 appComponent;

        com_welvarel_di_AppComponent_networkMonitor(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppPreferences get() {
            return Preconditions.checkNotNull(appComponent.getActions(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Serves UserDataSource through the parent's getCameraSession, the singular form.
     */
    private static class com_welvarel_di_AppComponent_sensorWriter implements javax.inject.Provider {
        private final AppComponent2 appComponent;

        com_welvarel_di_AppComponent_sensorWriter(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public UserDataSource get() {
            return Preconditions.checkNotNull(appComponent.getCameraSession(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Serves OwlrServiceManager through the parent's getServiceManager.
     */
    private static class com_welvarel_di_AppComponent_serviceManager implements javax.inject.Provider {
        private final AppComponent2 appComponent;

        com_welvarel_di_AppComponent_serviceManager(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public OwlrServiceManager get() {
            return Preconditions.checkNotNull(appComponent.getServiceManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Serves RemoteConfigManager through the parent's getAppSettings.
     */
    private static class com_welvarel_di_AppComponent_appSettings implements javax.inject.Provider {
        private final AppComponent2 appComponent;

        com_welvarel_di_AppComponent_appSettings(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RemoteConfigManager get() {
            return Preconditions.checkNotNull(appComponent.getAppSettings(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Serves the BriteDatabase through the parent's getRetrofit.
     */
    private static class com_welvarel_di_AppComponent_retrofit implements javax.inject.Provider {
        private final AppComponent2 appComponent;

        com_welvarel_di_AppComponent_retrofit(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.squareup.sqlbrite.BriteDatabase get() {
            return Preconditions.checkNotNull(appComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Serves Database through the parent's getFileStore.
     */
    private static class com_welvarel_di_AppComponent_fileStore implements javax.inject.Provider {
        private final AppComponent2 appComponent;

        com_welvarel_di_AppComponent_fileStore(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Database get() {
            return Preconditions.checkNotNull(appComponent.getFileStore(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Serves the Application through the parent's getApplication.
     */
    private static class com_welvarel_di_AppComponent_application implements javax.inject.Provider {
        private final AppComponent2 appComponent;

        com_welvarel_di_AppComponent_application(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(appComponent.getApplication(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Serves FeedbackSubmitter, one of the presenter's inputs.
     */
    private static class com_welvarel_di_AppComponent_sensorReader implements javax.inject.Provider {
        private final AppComponent2 appComponent;

        com_welvarel_di_AppComponent_sensorReader(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public FeedbackSubmitter get() {
            // Calls getCameraSessions, plural; the singular getCameraSession serves UserDataSource
            // in the sensorWriter wrapper, so mixing them up swaps types.
            return Preconditions.checkNotNull(appComponent.getCameraSessions(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Serves CameraFacade through the parent's getCameraController.
     */
    private static class com_welvarel_di_AppComponent_cameraController implements javax.inject.Provider {
        private final AppComponent2 appComponent;

        com_welvarel_di_AppComponent_cameraController(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public CameraFacade get() {
            return Preconditions.checkNotNull(appComponent.getCameraController(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Serves FirebaseCameraRepository through the parent's getFirebaseService.
     */
    private static class com_welvarel_di_AppComponent_firebaseService implements javax.inject.Provider {
        private final AppComponent2 appComponent;

        com_welvarel_di_AppComponent_firebaseService(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public FirebaseCameraRepository get() {
            return Preconditions.checkNotNull(appComponent.getFirebaseService(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Serves CameraScriptFinder through the parent's getScriptFinder.
     */
    private static class com_welvarel_di_AppComponent_scriptFinder implements javax.inject.Provider {
        private final AppComponent2 appComponent;

        com_welvarel_di_AppComponent_scriptFinder(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public CameraScriptFinder get() {
            return Preconditions.checkNotNull(appComponent.getScriptFinder(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Serves CameraScriptPlayer through the parent's getScriptPlayer.
     */
    private static class com_welvarel_di_AppComponent_scriptPlayer implements javax.inject.Provider {
        private final AppComponent2 appComponent;

        com_welvarel_di_AppComponent_scriptPlayer(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public CameraScriptPlayer get() {
            return Preconditions.checkNotNull(appComponent.getScriptPlayer(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Serves ConfigureCameraQueue through the parent's getCameraRepository.
     */
    private static class com_welvarel_di_AppComponent_cameraRepository implements javax.inject.Provider {
        private final AppComponent2 appComponent;

        com_welvarel_di_AppComponent_cameraRepository(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ConfigureCameraQueue get() {
            return Preconditions.checkNotNull(appComponent.getCameraRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Serves UserPreferences through the parent's getStore.
     */
    private static class com_welvarel_di_AppComponent_networkState implements javax.inject.Provider {
        private final AppComponent2 appComponent;

        com_welvarel_di_AppComponent_networkState(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public UserPreferences get() {
            return Preconditions.checkNotNull(appComponent.getStore(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Serves CameraConfigLoader through the parent's getCameraManager.
     */
    private static class com_welvarel_di_AppComponent_cameraManager implements javax.inject.Provider {
        private final AppComponent2 appComponent;

        com_welvarel_di_AppComponent_cameraManager(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public CameraConfigLoader get() {
            return Preconditions.checkNotNull(appComponent.getCameraManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Serves HttpClientConfigurer through the parent's getAppState.
     */
    private static class com_welvarel_di_AppComponent_appEvents implements javax.inject.Provider {
        private final AppComponent2 appComponent;

        com_welvarel_di_AppComponent_appEvents(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public HttpClientConfigurer get() {
            return Preconditions.checkNotNull(appComponent.getAppState(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Serves NetworkMonitor through the parent's getNetworkState; the networkState wrapper above
     * serves UserPreferences instead.
     */
    private static class com_welvarel_di_AppComponent_networkState2 implements javax.inject.Provider {
        private final AppComponent2 appComponent;

        com_welvarel_di_AppComponent_networkState2(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public NetworkMonitor get() {
            return Preconditions.checkNotNull(appComponent.getNetworkState(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Serves AnalyticsTracker through the parent's getAnalytics; it is also passed to the
     * presenter.
     */
    private static class com_welvarel_di_AppComponent_analytics implements javax.inject.Provider {
        private final AppComponent2 appComponent;

        com_welvarel_di_AppComponent_analytics(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AnalyticsTracker get() {
            return Preconditions.checkNotNull(appComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
