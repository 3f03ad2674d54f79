/*
 * Builds the object graph for the camera-setup screen. A Builder takes a CameraSetupModule and a
 * parent AppComponent2, and initialize turns them into javax.inject Providers that the getters,
 * inject and accept then read from. Objects owned by the parent are reached through small nested
 * Provider classes that call the matching AppComponent2 method on every get() and reject a null
 * result. Setup-specific objects come from factories fed with the module and with providers
 * assigned earlier, and several are wrapped in DoubleCheck so one instance is kept per component.
 * The fields are assigned only in initialize, so the component can be used only after
 * Builder.build has accepted both inputs.
 */
package com.welvarel.controller.ui.activities.setup;

import android.app.Activity;
import android.app.Application;

import com.welvarel.analytics.AnalyticsTracker;
import com.welvarel.app.AppRating;
import com.welvarel.app.ApplicationMetadata;
import com.welvarel.app.FeatureFlags;
import com.welvarel.app.HttpClientConfigurer;
import com.welvarel.app.RemoteConfigManager;
import com.welvarel.app.preferences.AppPreferences;
import com.welvarel.app.preferences.UserPreferences;
import com.welvarel.camera.HookRegistry;
import com.welvarel.controller.ui.fragments.camerasetup.ActivityCameraPresenter;
import com.welvarel.controller.ui.fragments.camerasetup.ActivityCameraPresenterFactory;
import com.welvarel.controller.ui.fragments.camerasetup.CameraFirmwareFlow;
import com.welvarel.controller.ui.fragments.camerasetup.CameraIdLookupPresenter;
import com.welvarel.controller.ui.fragments.camerasetup.CameraIdLookupPresenterFactory;
import com.welvarel.controller.ui.fragments.camerasetup.CameraMirrorFlipOperator;
import com.welvarel.controller.ui.fragments.camerasetup.CameraScriptTransformFactory;
import com.welvarel.controller.ui.fragments.camerasetup.CameraScriptTransformFactory2;
import com.welvarel.controller.ui.fragments.camerasetup.CompletionCallback;
import com.welvarel.controller.ui.fragments.camerasetup.ScriptResultTransformer;
import com.welvarel.controller.ui.views.NetworkStateLayout;
import com.welvarel.controller.ui.views.NetworkStateLayoutMembersInjector;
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

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements CameraSetupComponent by holding one provider or members injector for each exposed or
 * injected type; it keeps no other state, and each public method is a single call on one of those
 * fields.
 */
public final class SetupComponentImpl implements CameraSetupComponent {

    /**
     * The static initializer at the end of the class sets this to true, so the constructor's null
     * check never throws; null inputs are caught earlier by the Builder setters and by build.
     */
    private static final boolean assertionsOff;

    /**
     * Wrapped in DoubleCheck: the first get() builds the ActivityExtras from the Activity
     * provider, and later calls return that same object.
     */
    private Provider<ActivityExtras> setupActivityProvider;

    /**
     * Cached the same way; the factory takes no inputs, and repeated getActivityModule calls
     * return one ActivityState.
     */
    private Provider<ActivityState> activityStateProvider;

    /**
     * Cached; built over the Activity provider and also passed to the toolbar factory, so the
     * toolbar and getDialogComponent share this one navigator provider.
     */
    private Provider<ActivityNavigator> activityNavigatorProvider;

    /**
     * Cached ToolbarController, injected into CameraSetupActivity and returned by
     * getScreenComponent.
     */
    private Provider<ToolbarController> toolbarControllerProvider;

    /**
     * Sets members on an existing NetworkStateLayout using the NetworkMonitor provider; inject is
     * its only reader.
     */
    private MembersInjector<NetworkStateLayout> networkStateLayoutInjector;

    /**
     * Taken from the setup module with no caching in this class; both setup-flow factories receive
     * it.
     */
    private Provider<SetupNavigator> setupNavigatorProvider;

    /**
     * One of two candidate flows, built from the same five inputs as setupFlowProvider and cached.
     */
    private Provider<DefaultSetupFlow> defaultSetupFlowProvider;

    private Provider<SetupFlow> setupFlowProvider;

    /**
     * The single cached AbstractSetupFlow, shared by the CameraSetupActivity injector and by
     * screenNavigatorProvider.
     */
    private Provider<AbstractSetupFlow> abstractSetupFlowProvider;

    /**
     * Injects ActivityExtras, ToolbarController and AbstractSetupFlow into a CameraSetupActivity
     * when accept is called.
     */
    private MembersInjector<CameraSetupActivity> cameraSetupActivityInjector;

    /**
     * Derived from the module and the cached AbstractSetupFlow; returned by setupState.
     */
    private Provider<ScreenNavigator> screenNavigatorProvider;

    /**
     * Comes from the module alone; returned by setupCamera and also an input to the camera id
     * lookup presenter.
     */
    private Provider<SetupSettings> setupSettingsProvider;

    /**
     * Cached; built from the script player and the Firebase repository providers.
     */
    private Provider<CameraFirmwareFlow> cameraFirmwareFlowProvider;

    private Provider<CameraMirrorFlipOperator> cameraMirrorFlipOperatorProvider;

    /**
     * Combines the firmware flow and the mirror/flip operator through the module; returned by
     * fragmentState.
     */
    private Provider<ScriptResultTransformer> scriptResultTransformerProvider;

    private Provider<ActivityCameraPresenter> activityCameraPresenterProvider;

    private Provider<CameraIdLookupPresenter> cameraIdLookupPresenterProvider;

    /**
     * Combines the two cached camera presenters through the module; returned by fragmentCamera.
     */
    private Provider<CompletionCallback> completionCallbackProvider;

    private Provider<AlertSetupBuilder> alertSetupBuilderProvider;

    private Provider<HookRegistry> hookRegistryProvider;

    /**
     * This field and the others through serviceProvider each wrap one AppComponent2 method; get()
     * asks the parent again every time, and no caching is added in this class.
     */
    private Provider<Application> applicationProvider;

    private Provider<FeatureFlags> appSettingsProvider;

    private Provider<ApplicationMetadata> appPrefsProvider;

    private Provider<FeedbackSubmitter> ioFeatureProvider;

    private Provider<UserDataSource> ioStoreProvider;

    private Provider<OwlrServiceManager> serviceManagerProvider;

    private Provider<UserPreferences> appStateProvider;

    private Provider<AppPreferences> appActionsProvider;

    private Provider<HttpClientConfigurer> appFacadeProvider;

    private Provider<com.squareup.sqlbrite.BriteDatabase> squareClientProvider;

    private Provider<Database> ioConfigProvider;

    private Provider<AnalyticsTracker> analyticsProvider;

    private Provider<WorldCameraManager> managerProvider;

    private Provider<NetworkMonitor> profileProvider;

    private Provider<CameraScriptPlayer> cameraPlayerProvider;

    private Provider<CameraFacade> cameraCommandProvider;

    private Provider<CameraScriptFinder> cameraFinderProvider;

    private Provider<ConfigureCameraQueue> cameraManagerProvider;

    private Provider<CameraServiceApi> serviceStateProvider;

    private Provider<CameraSettingsRepository> serviceManagerFactoryProvider;

    private Provider<AppRating> appStateFactoryProvider;

    private Provider<RemoteConfigManager> appSettingsFactoryProvider;

    private Provider<FirebaseCameraRepository> firebaseProvider;

    private Provider<CameraConfigLoader> serviceProvider;

    /**
     * Built from the setup module and assigned before every provider that takes it, because those
     * factories capture the field's value at creation.
     */
    private Provider<Activity> activityProvider;

    /**
     * Private, so instances come only through Builder.build, which has already checked both
     * inputs.
     */
    private SetupComponentImpl(Builder builder) {  
        if (!assertionsOff && builder == null) {
            throw new AssertionError();
        }
        // Every provider field is assigned here once; nothing reassigns them afterwards.
        initialize(builder);
    }

    /**
     * Returns a Builder with both inputs unset; build fails until both setters have been called.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assigns providers in dependency order. Each factory call receives the current value of the
     * fields passed to it, so a provider used as an argument must be assigned earlier or the
     * factory would keep a null. For example, toolbarControllerProvider needs
     * activityNavigatorProvider, which needs activityProvider, so they are created in that order.
     * The parent-forwarding providers come first because later factories take analyticsProvider,
     * serviceStateProvider, cameraPlayerProvider, firebaseProvider and profileProvider.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        this.appSettingsProvider = new FeatureFlagsProvider(builder.appComponent);
        this.appPrefsProvider = new ApplicationMetadataProvider(builder.appComponent);
        this.ioFeatureProvider = new IoFeatureProvider(builder.appComponent);
        this.ioStoreProvider = new IoStoreProvider(builder.appComponent);
        this.serviceManagerProvider = new ServiceManagerInstanceProvider(builder.appComponent);
        this.appStateProvider = new UserPreferencesProvider(builder.appComponent);
        this.appActionsProvider = new AppPreferencesProvider(builder.appComponent);
        this.appFacadeProvider = new AppFacadeProvider(builder.appComponent);
        this.squareClientProvider = new AppBusProvider(builder.appComponent);
        this.ioConfigProvider = new DatabaseProvider(builder.appComponent);
        this.analyticsProvider = new AnalyticsProvider(builder.appComponent);
        this.managerProvider = new ManagerProvider(builder.appComponent);
        this.profileProvider = new NetworkMonitorProvider(builder.appComponent);
        this.cameraPlayerProvider = new CameraPlayerProvider(builder.appComponent);
        this.cameraCommandProvider = new CameraFacadeProvider(builder.appComponent);
        this.cameraFinderProvider = new CameraFinderProvider(builder.appComponent);
        this.cameraManagerProvider = new ConfigureCameraQueueProvider(builder.appComponent);
        this.serviceStateProvider = new CameraServiceApiProvider(builder.appComponent);
        this.serviceManagerFactoryProvider = new CameraSettingsRepositoryProvider(builder.appComponent);
        this.appStateFactoryProvider = new AppRatingProvider(builder.appComponent);
        this.appSettingsFactoryProvider = new RemoteConfigManagerProvider(builder.appComponent);
        this.firebaseProvider = new FirebaseProvider(builder.appComponent);
        this.serviceProvider = new CameraConfigLoaderProvider(builder.appComponent);
        // The module is the sole input here; every provider tied to the current Activity is built
        // over this one.
        this.activityProvider = ActivityFactory.create(builder.setupModule);
        // DoubleCheck keeps the first result, so every reader in this component sees the same
        // ActivityExtras.
        this.setupActivityProvider = DoubleCheck.provider(ActivityExtrasFactory.create(activityProvider));
        this.activityStateProvider = DoubleCheck.provider(ActivityStateFactory.create());
        this.activityNavigatorProvider = DoubleCheck.provider(ActivityNavigatorFactory.create(activityProvider));
        // Built over the cached navigator provider, the same one getDialogComponent reads.
        this.toolbarControllerProvider = DoubleCheck.provider(ToolbarControllerFactory.create(activityNavigatorProvider));
        // A MembersInjector, not a Provider: it fills fields on a NetworkStateLayout that the
        // caller has already created.
        this.networkStateLayoutInjector = NetworkStateLayoutMembersInjector.create(profileProvider);
        // Not wrapped in DoubleCheck, so each get() goes back to what the module factory returns.
        this.setupNavigatorProvider = SetupCallbacksFactory.create(builder.setupModule);
        // MembersInjectors.noOp() supplies an injector that does nothing, so no fields are set
        // beyond the factory's own arguments; the result is cached.
        this.defaultSetupFlowProvider = DoubleCheck.provider(SetupPresenterFactory2.create(MembersInjectors.noOp(), activityProvider, analyticsProvider, setupNavigatorProvider, serviceStateProvider));
        // Takes exactly the same five inputs as the line above but builds a SetupFlow, also
        // cached.
        this.setupFlowProvider = DoubleCheck.provider(SetupFlowFactory2.create(MembersInjectors.noOp(), activityProvider, analyticsProvider, setupNavigatorProvider, serviceStateProvider));
        // The module and both candidate flow providers go into SetupFlowFactory, which yields the
        // AbstractSetupFlow; both candidates must already be assigned, and the result is cached.
        this.abstractSetupFlowProvider = DoubleCheck.provider(SetupFlowFactory.create(builder.setupModule, defaultSetupFlowProvider, setupFlowProvider));
        // Uses three cached providers, so an injected activity shares its ActivityExtras,
        // ToolbarController and AbstractSetupFlow with this component's getters.
        this.cameraSetupActivityInjector = CameraSetupActivityInjector.create(setupActivityProvider, toolbarControllerProvider, abstractSetupFlowProvider);
        // Not cached itself, but it reads the cached AbstractSetupFlow, so every ScreenNavigator
        // returned by setupState draws on that single flow.
        this.screenNavigatorProvider = SetupPresenterFactory.create(builder.setupModule, abstractSetupFlowProvider);
        this.setupSettingsProvider = SetupViewFactory.create(builder.setupModule);
        // Cached; both script transforms take the same parent script player provider.
        this.cameraFirmwareFlowProvider = DoubleCheck.provider(CameraScriptTransformFactory.create(cameraPlayerProvider, firebaseProvider));
        this.cameraMirrorFlipOperatorProvider = DoubleCheck.provider(CameraScriptTransformFactory2.create(cameraPlayerProvider));
        // Not cached itself; it combines the two cached script transforms, so any instance it
        // draws from them is the single kept one.
        this.scriptResultTransformerProvider = SetupStepPresenterFactory.create(builder.setupModule, cameraFirmwareFlowProvider, cameraMirrorFlipOperatorProvider);
        // Cached; shares screenNavigatorProvider with the id lookup presenter on the next line.
        this.activityCameraPresenterProvider = DoubleCheck.provider(ActivityCameraPresenterFactory.create(activityProvider, screenNavigatorProvider));
        // Cached; built from the screen navigator, the module's SetupSettings and the parent's
        // CameraServiceApi.
        this.cameraIdLookupPresenterProvider = DoubleCheck.provider(CameraIdLookupPresenterFactory.create(screenNavigatorProvider, setupSettingsProvider, serviceStateProvider));
        // Both presenter providers must already be assigned, since the factory takes their values
        // now.
        this.completionCallbackProvider = SetupFragmentFactory.create(builder.setupModule, activityCameraPresenterProvider, cameraIdLookupPresenterProvider);
        this.alertSetupBuilderProvider = AlertSetupBuilderFactory.create(builder.setupModule);
        // Assigned last because no other provider here depends on it; it forwards to the parent
        // like the ones above.
        this.hookRegistryProvider = new HookRegistryProvider(builder.appComponent);
    }

    /**
     * Each getter down to getCameraManager reaches the parent through its forwarding provider, so
     * a null from the parent method surfaces here as a NullPointerException.
     */
    @Override
    public Application getApplication() {
        return applicationProvider.get();
    }

    @Override
    public FeatureFlags getAppProvider() {
        return appSettingsProvider.get();
    }

    @Override
    public ApplicationMetadata getAppService() {
        return appPrefsProvider.get();
    }

    @Override
    public FeedbackSubmitter getCameraSessions() {
        return ioFeatureProvider.get();
    }

    @Override
    public UserDataSource getCameraSession() {
        return ioStoreProvider.get();
    }

    @Override
    public OwlrServiceManager getServiceManager() {
        return serviceManagerProvider.get();
    }

    @Override
    public UserPreferences getStore() {
        return appStateProvider.get();
    }

    @Override
    public AppPreferences getActions() {
        return appActionsProvider.get();
    }

    @Override
    public HttpClientConfigurer getAppState() {
        return appFacadeProvider.get();
    }

    @Override
    public com.squareup.sqlbrite.BriteDatabase getRetrofit() {
        return squareClientProvider.get();
    }

    @Override
    public Database getFileStore() {
        return ioConfigProvider.get();
    }

    @Override
    public AnalyticsTracker getAnalytics() {
        return analyticsProvider.get();
    }

    @Override
    public WorldCameraManager getConnectionManager() {
        return managerProvider.get();
    }

    @Override
    public NetworkMonitor getNetworkState() {
        return profileProvider.get();
    }

    @Override
    public CameraScriptPlayer getScriptPlayer() {
        return cameraPlayerProvider.get();
    }

    @Override
    public CameraFacade getCameraController() {
        return cameraCommandProvider.get();
    }

    @Override
    public CameraScriptFinder getScriptFinder() {
        return cameraFinderProvider.get();
    }

    @Override
    public ConfigureCameraQueue getCameraRepository() {
        return cameraManagerProvider.get();
    }

    @Override
    public CameraServiceApi getEventManager() {
        return serviceStateProvider.get();
    }

    @Override
    public CameraSettingsRepository getDeviceManager() {
        return serviceManagerFactoryProvider.get();
    }

    @Override
    public AppRating getSessionManager() {
        return appStateFactoryProvider.get();
    }

    @Override
    public RemoteConfigManager getAppSettings() {
        return appSettingsFactoryProvider.get();
    }

    @Override
    public FirebaseCameraRepository getFirebaseService() {
        return firebaseProvider.get();
    }

    @Override
    public CameraConfigLoader getCameraManager() {
        return serviceProvider.get();
    }

    /**
     * Comes from the setup module, not from the parent component.
     */
    @Override
    public Activity getActivity() {
        return activityProvider.get();
    }

    /**
     * Cached, so repeated calls return the same ActivityState.
     */
    @Override
    public ActivityState getActivityModule() {
        return activityStateProvider.get();
    }

    @Override
    public ToolbarController getScreenComponent() {
        return toolbarControllerProvider.get();
    }

    @Override
    public ActivityNavigator getDialogComponent() {
        return activityNavigatorProvider.get();
    }

    /**
     * Fills fields on a layout the caller created; the NetworkMonitor used comes from the parent.
     */
    @Override
    public void inject(NetworkStateLayout networkStateLayout) {
        networkStateLayoutInjector.injectMembers(networkStateLayout);
    }

    /**
     * Injects into an activity the caller constructed; its injected AbstractSetupFlow is the same
     * instance that setupState's navigator is built over.
     */
    @Override
    public void accept(CameraSetupActivity cameraSetupActivity) {
        cameraSetupActivityInjector.injectMembers(cameraSetupActivity);
    }

    /**
     * Not cached, so each call goes back to the module factory, over the shared flow.
     */
    @Override
    public ScreenNavigator setupState() {
        return screenNavigatorProvider.get();
    }

    @Override
    public SetupSettings setupCamera() {
        return setupSettingsProvider.get();
    }

    /**
     * Not cached; each call goes back through the module factory to the two cached script
     * transforms.
     */
    @Override
    public ScriptResultTransformer fragmentState() {
        return scriptResultTransformerProvider.get();
    }

    @Override
    public CompletionCallback fragmentCamera() {
        return completionCallbackProvider.get();
    }

    @Override
    public HookRegistry settings() {
        return hookRegistryProvider.get();
    }

    /**
     * Collects the two required inputs; the setters reject null at once and build rejects a
     * missing one.
     */
    public static final class Builder {
        private CameraSetupModule setupModule;

        private AppComponent2 appComponent;

        private Builder() {
        }

        /**
         * Checks the module first, so when both inputs are missing the message names
         * CameraSetupModule; for a missing parent the message reads com.welvarel.di.AppComponent2
         * must be set, taken from getCanonicalName.
         */
        public CameraSetupComponent build() {
            if (setupModule == null) {
                throw new IllegalStateException(CameraSetupModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent2.class.getCanonicalName() + " must be set");
            }
            // Passes this builder itself; the new component reads both fields in initialize and
            // keeps no reference to the builder.
            return new SetupComponentImpl(this);
        }

        public Builder setSetupModule(CameraSetupModule setupModule) {
            // checkNotNull throws NullPointerException on null, so a null never reaches build;
            // calling the setter again replaces the earlier value, and returning this allows
            // chained calls.
            this.setupModule = Preconditions.checkNotNull(setupModule);
            return this;
        }

        public Builder setAppComponent(AppComponent2 appComponent) {
            // Same rule as setSetupModule: null throws at once, and the last value set is the one
            // build uses.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    // Providers that forward to the parent app component.
    private static class ApplicationProvider implements Provider<Application> {
        /**
         * Held without a null check, since only initialize constructs these providers, passing the
         * builder's already-checked component.
         */
        private final AppComponent2 component;

        ApplicationProvider(AppComponent2 component) {
            this.component = component;
        }

        @Override
        public Application get() {
            // Asks the parent anew on every call; a null result becomes a NullPointerException
            // carrying this message rather than a null handed to setup objects.
            return Preconditions.checkNotNull(component.getApplication(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class FeatureFlagsProvider implements Provider<FeatureFlags> {
        private final AppComponent2 component;

        FeatureFlagsProvider(AppComponent2 component) {
            this.component = component;
        }

        @Override
        public FeatureFlags get() {
            // Backs getAppProvider; forwards to the parent method of the same name with the same
            // null rejection.
            return Preconditions.checkNotNull(component.getAppProvider(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ApplicationMetadataProvider implements Provider<ApplicationMetadata> {
        private final AppComponent2 component;

        ApplicationMetadataProvider(AppComponent2 component) {
            this.component = component;
        }

        @Override
        public ApplicationMetadata get() {
            return Preconditions.checkNotNull(component.getAppService(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class IoFeatureProvider implements Provider<FeedbackSubmitter> {
        private final AppComponent2 component;

        IoFeatureProvider(AppComponent2 component) {
            this.component = component;
        }

        @Override
        public FeedbackSubmitter get() {
            return Preconditions.checkNotNull(component.getCameraSessions(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class IoStoreProvider implements Provider<UserDataSource> {
        private final AppComponent2 component;

        IoStoreProvider(AppComponent2 component) {
            this.component = component;
        }

        @Override
        public UserDataSource get() {
            return Preconditions.checkNotNull(component.getCameraSession(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ServiceManagerInstanceProvider implements Provider<OwlrServiceManager> {
        private final AppComponent2 component;

        ServiceManagerInstanceProvider(AppComponent2 component) {
            this.component = component;
        }

        @Override
        public OwlrServiceManager get() {
            return Preconditions.checkNotNull(component.getServiceManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class UserPreferencesProvider implements Provider<UserPreferences> {
        private final AppComponent2 component;

        UserPreferencesProvider(AppComponent2 component) {
            this.component = component;
        }

        @Override
        public UserPreferences get() {
            return Preconditions.checkNotNull(component.getStore(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class AppPreferencesProvider implements Provider<AppPreferences> {
        private final AppComponent2 component;

        AppPreferencesProvider(AppComponent2 component) {
            this.component = component;
        }

        @Override
        public AppPreferences get() {
            return Preconditions.checkNotNull(component.getActions(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class AppFacadeProvider implements Provider<HttpClientConfigurer> {
        private final AppComponent2 component;

        AppFacadeProvider(AppComponent2 component) {
            this.component = component;
        }

        @Override
        public HttpClientConfigurer get() {
            return Preconditions.checkNotNull(component.getAppState(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class AppBusProvider implements Provider<com.squareup.sqlbrite.BriteDatabase> {
        private final AppComponent2 component;

        AppBusProvider(AppComponent2 component) {
            this.component = component;
        }

        @Override
        public com.squareup.sqlbrite.BriteDatabase get() {
            // Declared type and parent method name differ; this returns whatever the parent's
            // getRetrofit hands back, as a BriteDatabase.
            return Preconditions.checkNotNull(component.getRetrofit(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class DatabaseProvider implements Provider<Database> {
        private final AppComponent2 component;

        DatabaseProvider(AppComponent2 component) {
            this.component = component;
        }

        @Override
        public Database get() {
            return Preconditions.checkNotNull(component.getFileStore(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class AnalyticsProvider implements Provider<AnalyticsTracker> {
        private final AppComponent2 component;

        AnalyticsProvider(AppComponent2 component) {
            this.component = component;
        }

        @Override
        public AnalyticsTracker get() {
            // This parent object feeds both setup-flow factories as well as getAnalytics.
            return Preconditions.checkNotNull(component.getAnalytics(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ManagerProvider implements Provider<WorldCameraManager> {
        private final AppComponent2 component;

        ManagerProvider(AppComponent2 component) {
            this.component = component;
        }

        @Override
        public WorldCameraManager get() {
            return Preconditions.checkNotNull(component.getConnectionManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class NetworkMonitorProvider implements Provider<NetworkMonitor> {
        private final AppComponent2 component;

        NetworkMonitorProvider(AppComponent2 component) {
            this.component = component;
        }

        @Override
        public NetworkMonitor get() {
            // Also backs networkStateLayoutInjector, so layouts injected here receive the parent's
            // NetworkMonitor.
            return Preconditions.checkNotNull(component.getNetworkState(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class CameraPlayerProvider implements Provider<CameraScriptPlayer> {
        private final AppComponent2 component;

        CameraPlayerProvider(AppComponent2 component) {
            this.component = component;
        }

        @Override
        public CameraScriptPlayer get() {
            // Shared by both script transforms, the firmware flow and the mirror/flip operator,
            // besides getScriptPlayer.
            return Preconditions.checkNotNull(component.getScriptPlayer(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class CameraFacadeProvider implements Provider<CameraFacade> {
        private final AppComponent2 component;

        CameraFacadeProvider(AppComponent2 component) {
            this.component = component;
        }

        @Override
        public CameraFacade get() {
            return Preconditions.checkNotNull(component.getCameraController(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class CameraFinderProvider implements Provider<CameraScriptFinder> {
        private final AppComponent2 component;

        CameraFinderProvider(AppComponent2 component) {
            this.component = component;
        }

        @Override
        public CameraScriptFinder get() {
            return Preconditions.checkNotNull(component.getScriptFinder(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ConfigureCameraQueueProvider implements Provider<ConfigureCameraQueue> {
        private final AppComponent2 component;

        ConfigureCameraQueueProvider(AppComponent2 component) {
            this.component = component;
        }

        @Override
        public ConfigureCameraQueue get() {
            return Preconditions.checkNotNull(component.getCameraRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class CameraServiceApiProvider implements Provider<CameraServiceApi> {
        private final AppComponent2 component;

        CameraServiceApiProvider(AppComponent2 component) {
            this.component = component;
        }

        @Override
        public CameraServiceApi get() {
            // This parent object feeds both setup-flow factories and the camera id lookup
            // presenter, besides getEventManager.
            return Preconditions.checkNotNull(component.getEventManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class CameraSettingsRepositoryProvider implements Provider<CameraSettingsRepository> {
        private final AppComponent2 component;

        CameraSettingsRepositoryProvider(AppComponent2 component) {
            this.component = component;
        }

        @Override
        public CameraSettingsRepository get() {
            return Preconditions.checkNotNull(component.getDeviceManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class AppRatingProvider implements Provider<AppRating> {
        private final AppComponent2 component;

        AppRatingProvider(AppComponent2 component) {
            this.component = component;
        }

        @Override
        public AppRating get() {
            return Preconditions.checkNotNull(component.getSessionManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class RemoteConfigManagerProvider implements Provider<RemoteConfigManager> {
        private final AppComponent2 component;

        RemoteConfigManagerProvider(AppComponent2 component) {
            this.component = component;
        }

        @Override
        public RemoteConfigManager get() {
            return Preconditions.checkNotNull(component.getAppSettings(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class FirebaseProvider implements Provider<FirebaseCameraRepository> {
        private final AppComponent2 component;

        FirebaseProvider(AppComponent2 component) {
            this.component = component;
        }

        @Override
        public FirebaseCameraRepository get() {
            // Also an input to the cached firmware flow transform, besides getFirebaseService.
            return Preconditions.checkNotNull(component.getFirebaseService(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class CameraConfigLoaderProvider implements Provider<CameraConfigLoader> {
        private final AppComponent2 component;

        CameraConfigLoaderProvider(AppComponent2 component) {
            this.component = component;
        }

        @Override
        public CameraConfigLoader get() {
            return Preconditions.checkNotNull(component.getCameraManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class HookRegistryProvider implements Provider<HookRegistry> {
        private final AppComponent2 component;

        HookRegistryProvider(AppComponent2 component) {
            this.component = component;
        }

        @Override
        public HookRegistry get() {
            // The HookRegistry is obtained from the parent's getPreferences method, and a null
            // result is rejected like the others.
            return Preconditions.checkNotNull(component.getPreferences(), "Cannot return null from a non-@Nullable component method");
        }
    }

    static {
        // Runs once when the class loads, before any instance exists, so every constructor call
        // sees true and skips its own null check.
        assertionsOff = true;
    }
}
