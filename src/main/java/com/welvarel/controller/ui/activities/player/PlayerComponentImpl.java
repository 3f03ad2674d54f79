/*
 * Wires the dependency graph for the discovered-camera player screen by combining a
 * FullAppComponent, whose getters supply application-wide objects, with a PlayerModule that
 * supplies activity-bound ones. The builder requires both. The constructor then runs attach once
 * to create every provider and members injector in dependency order, because each later factory
 * captures provider fields assigned before it. Providers wrapped in DoubleCheck hand out one
 * instance per component instance, so the activity, layout, status view and gesture handler
 * injected through one component share a camera observable and overlay controller. The getters
 * expose these objects to other components built on a PlayerActivityComponent.
 */
package com.welvarel.controller.ui.activities.player;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import com.welvarel.PermissionsRequestResult;
import com.welvarel.analytics.AnalyticsTracker;
import com.welvarel.app.AppRating;
import com.welvarel.app.ApplicationMetadata;
import com.welvarel.app.FeatureFlags;
import com.welvarel.app.HttpClientConfigurer;
import com.welvarel.app.RemoteConfigManager;
import com.welvarel.app.preferences.AppPreferences;
import com.welvarel.app.preferences.UserPreferences;
import com.welvarel.controller.ui.activities.billing.BillingHandler;
import com.welvarel.controller.ui.activities.billing.BillingHandlerFactory;
import com.welvarel.controller.ui.activities.billing.SubscriptionBilling;
import com.welvarel.controller.ui.activities.billing.SubscriptionBillingFactory;
import com.welvarel.controller.ui.fragments.cameras.DefaultPasswordPresenter;
import com.welvarel.controller.ui.fragments.cameras.DefaultPasswordPresenterFactory;
import com.welvarel.controller.ui.views.IRLinearLayout;
import com.welvarel.controller.ui.views.IRLinearLayoutMembersInjector;
import com.welvarel.controller.video.brand.CameraControllerFactory;
import com.welvarel.controller.video.brand.LazyPushToTalkController;
import com.welvarel.controller.video.brand.LazyPushToTalkControllerFactory;
import com.welvarel.controller.video.player.CameraPlayerController;
import com.welvarel.controller.video.player.VideoPresenterFactory;
import com.welvarel.controller.video.view.DiscoveredCameraPlayerStatusView;
import com.welvarel.controller.video.view.DiscoveredCameraPlayerStatusView_MembersInjector;
import com.welvarel.data.CameraConfig;
import com.welvarel.data.NotificationChannel;
import com.welvarel.di.FullAppComponent;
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
import com.welvarel.io.managers.CameraServiceApi.CameraAndFeaturesResult;
import com.welvarel.io.managers.CameraSettingsRepository;
import com.welvarel.io.managers.OwlrServiceManager;
import com.welvarel.io.managers.WorldCameraManager;
import com.welvarel.ui.activities.ActivityExtras;
import com.welvarel.ui.activities.ActivityExtrasFactory;
import com.welvarel.ui.activities.ActivityNavigator;
import com.welvarel.ui.activities.ActivityNavigatorFactory;
import com.welvarel.ui.activities.ToolbarController;
import com.welvarel.ui.activities.ToolbarControllerFactory;
import com.welvarel.ui.activities.player.VideoPlayerOverlayController;
import com.welvarel.ui.activities.a.ActivityState;
import com.welvarel.ui.activities.a.ActivityStateFactory;
import com.welvarel.video.VideoViewProvider;
import com.welvarel.video.snapshot.BasePlayerController;
import com.welvarel.video.view.VideoGestureHandler;
import com.welvarel.video.view.GestureHandlerMembersInjector;

import java.util.List;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import rx.Observable;

public final class PlayerComponentImpl implements PlayerActivityComponent {
    /**
     * Set to true in the static block and never changed, so the constructor's null check can never
     * throw; build already rejects a missing module or app component.
     */
    private static final boolean assertionsOff;
    /**
     * Provider fields are assigned only in attach and never reassigned afterwards, except
     * activityControllerCProvider, which is swapped while the billing cycle is resolved.
     */
    private Provider<ActivityState> activityAAProvider;
    private Provider<Activity> activityProvider;
    private Provider<ActivityExtras> activityAProvider;
    private Provider<ActivityNavigator> activityDProvider;
    private Provider<ToolbarController> activityHProvider;
    private Provider<BillingHandler> activityControllerAProvider;
    private Provider<SubscriptionBilling> activityControllerCProvider;
    /**
     * Camera-and-features stream built from PlayerModule and CameraServiceApi; it is scoped and
     * passed to most activity-level objects, so they all observe one instance.
     */
    private Provider<Observable<CameraAndFeaturesResult>> observableProvider;
    private Provider<DefaultPasswordPresenter> fragmentProvider;
    private Provider<CameraConfigLoader> managerAProvider;
    private Provider<Observable<CameraConfig>> cameraConfigProvider;
    private Provider<Observable<List<NotificationChannel>>> channelsProvider;
    private Provider<VideoPlayerOverlayController> playerQProvider;
    /**
     * Holds the PlayerToolbarController that the overlay controller in playerQProvider is built
     * from.
     */
    private Provider<PlayerToolbarController> playerStateProvider;
    private Provider<com.squareup.sqlbrite.BriteDatabase> busProvider;
    private Provider<HttpClientConfigurer> appFeatureProvider;
    private Provider<Application> applicationProvider;
    private Provider<CameraSettingsRepository> managerBProvider;
    private Provider<WorldCameraManager> managerPProvider;
    private Provider<AppPreferences> appBroadcastAProvider;
    private Provider<UserPreferences> appBroadcastProvider;
    private Provider<NetworkMonitor> configProvider;
    private Provider<ConfigureCameraQueue> cameraProvider;
    private Provider<CameraScriptPlayer> cameraScriptPlayerProvider;
    private Provider<AppRating> appAProvider;
    private Provider<CameraFacade> scriptProvider;
    private Provider<FeedbackSubmitter> ioFactoryProvider;
    private Provider<FeatureFlags> appComponentProvider;
    private Provider<UserDataSource> ioProvider;
    private Provider<FirebaseCameraRepository> firebaseProvider;
    private Provider<Database> ioBProvider;
    private Provider<RemoteConfigManager> appPProvider;
    private Provider<ApplicationMetadata> appSettingsProvider;
    /**
     * Members injectors are created once in attach and reused on every accept, inject and attach
     * call, so injecting several objects does not rebuild them.
     */
    private MembersInjector<DiscoveredCameraVideoPlayerActivity> playerInjector;
    private MembersInjector<IRLinearLayout> layoutInjector;
    private MembersInjector<DiscoveredCameraPlayerStatusView> statusViewInjector;
    private MembersInjector<VideoGestureHandler> videoViewInjector;
    private Provider<OwlrServiceManager> owlrServiceManagerProvider;
    /**
     * Despite its name, this field holds the AnalyticsTracker provider.
     */
    private Provider<AnalyticsTracker> serviceManagerProvider;
    /**
     * Despite its name, this field holds the CameraServiceApi provider, which the camera
     * observable, camera config and notification channels all read.
     */
    private Provider<CameraServiceApi> analyticsProvider;
    private Provider<CameraScriptFinder> cameraScriptFinderProvider;

    private Provider<CameraControllerFactory> videoControllerProvider;
    private Provider<LazyPushToTalkController> lazyPushToTalkProvider;
    private Provider<VideoViewProvider> videoSourceProvider;
    private Provider<CameraPlayerController> videoPresenterProvider;
    private Provider<BasePlayerController> videoPlayerProvider;
    /**
     * Comes from PlayerModule and is not wrapped in DoubleCheck here, so any sharing of the
     * subject depends on that module factory.
     */
    private Provider<rx.subjects.PublishSubject<PermissionsRequestResult>> subjectProvider;

    static {
        assertionsOff = true;
    }

    /**
     * Casts without checking, so any view that is not an IRLinearLayout throws ClassCastException.
     */
    public void bindView(View layout) {
        inject((IRLinearLayout) layout);
    }

    /**
     * Reachable only through PlayerComponentBuilder.build, which has already verified that both
     * inputs are non-null.
     */
    private PlayerComponentImpl(final PlayerComponentBuilder paramPlayerComponentBuilder) {
        if ((!assertionsOff) && (paramPlayerComponentBuilder == null)) {
            throw new AssertionError();
        }
        attach(paramPlayerComponentBuilder);
    }

    public static PlayerComponentBuilder builder() {
        return new PlayerComponentBuilder();
    }

    /**
     * Order matters throughout: a factory reads provider fields when it is created, so a field
     * used before its assignment would be captured as null.
     */
    private void attach(final PlayerComponentBuilder paramPlayerComponentBuilder) {
        // App-level providers come first. Each one asks the app component on every get and caches
        // nothing, so repeated calls return whatever the app component returns each time.
        this.applicationProvider = new PlayerComponentImpl.ApplicationProvider(paramPlayerComponentBuilder.appComponent);
        this.appComponentProvider = new PlayerComponentImpl.AppComponentProvider(paramPlayerComponentBuilder.appComponent);
        this.appSettingsProvider = new PlayerComponentImpl.AppSettingsProvider(paramPlayerComponentBuilder.appComponent);
        this.ioFactoryProvider = new PlayerComponentImpl.IoFactoryProvider(paramPlayerComponentBuilder.appComponent);
        this.ioProvider = new PlayerComponentImpl.IoProvider(paramPlayerComponentBuilder.appComponent);
        this.owlrServiceManagerProvider = new PlayerComponentImpl.ServiceManagerProvider(paramPlayerComponentBuilder.appComponent);
        this.appBroadcastProvider = new PlayerComponentImpl.AppBroadcastProvider(paramPlayerComponentBuilder.appComponent);
        this.appBroadcastAProvider = new PlayerComponentImpl.AppBroadcastAProvider(paramPlayerComponentBuilder.appComponent);
        this.appFeatureProvider = new PlayerComponentImpl.AppFeatureProvider(paramPlayerComponentBuilder.appComponent);
        this.busProvider = new PlayerComponentImpl.BusProvider(paramPlayerComponentBuilder.appComponent);
        this.ioBProvider = new PlayerComponentImpl.IoBProvider(paramPlayerComponentBuilder.appComponent);
        // The AnalyticsTracker bridge is stored in serviceManagerProvider, which matters when
        // tracing which field reaches which constructor below.
        this.serviceManagerProvider = new PlayerComponentImpl.AnalyticsProvider(paramPlayerComponentBuilder.appComponent);
        this.managerPProvider = new PlayerComponentImpl.ManagerPProvider(paramPlayerComponentBuilder.appComponent);
        this.configProvider = new PlayerComponentImpl.ConfigProvider(paramPlayerComponentBuilder.appComponent);
        this.cameraScriptPlayerProvider = new PlayerComponentImpl.CameraScriptPlayerProvider(paramPlayerComponentBuilder.appComponent);
        this.scriptProvider = new PlayerComponentImpl.ScriptProvider(paramPlayerComponentBuilder.appComponent);
        this.cameraScriptFinderProvider = new PlayerComponentImpl.CameraScriptFinderProvider(paramPlayerComponentBuilder.appComponent);
        this.cameraProvider = new PlayerComponentImpl.CameraProvider(paramPlayerComponentBuilder.appComponent);
        // The CameraServiceApi bridge is stored in analyticsProvider and must be assigned before
        // the observable, camera config and channel providers that capture it.
        this.analyticsProvider = new PlayerComponentImpl.ManagerGProvider(paramPlayerComponentBuilder.appComponent);
        this.managerBProvider = new PlayerComponentImpl.ManagerBProvider(paramPlayerComponentBuilder.appComponent);
        this.appAProvider = new PlayerComponentImpl.AppAProvider(paramPlayerComponentBuilder.appComponent);
        this.appPProvider = new PlayerComponentImpl.AppPProvider(paramPlayerComponentBuilder.appComponent);
        this.firebaseProvider = new PlayerComponentImpl.FirebaseProvider(paramPlayerComponentBuilder.appComponent);
        // CameraConfigLoader has to be ready before cameraConfigProvider below captures it.
        this.managerAProvider = new PlayerComponentImpl.ManagerAProvider(paramPlayerComponentBuilder.appComponent);
        // The activity provider is not wrapped in DoubleCheck here, so each get goes back to the
        // module factory.
        this.activityProvider = PlayerModule_ProvideActivityFactory.create(paramPlayerComponentBuilder.activityModule);
        // DoubleCheck builds the value on the first get and returns that same object afterwards.
        // For example, two get calls on activityDProvider return one ActivityNavigator, while two
        // on applicationProvider each call getApplication.
        this.activityAProvider = DoubleCheck.provider(ActivityExtrasFactory.create(this.activityProvider));
        // ActivityState has no inputs, so its position in the sequence is free.
        this.activityAAProvider = DoubleCheck.provider(ActivityStateFactory.create());
        this.activityDProvider = DoubleCheck.provider(ActivityNavigatorFactory.create(this.activityProvider));
        // The toolbar controller captures the navigator provider, so it must follow the navigator
        // assignment.
        this.activityHProvider = DoubleCheck.provider(ToolbarControllerFactory.create(this.activityDProvider));
        this.observableProvider = DoubleCheck.provider(PlayerModule_ProvideCameraObservableFactory.create(paramPlayerComponentBuilder.activityModule, this.analyticsProvider));
        // A noOp members injector means the presenter gets no field injection after construction;
        // it receives the navigator, camera observable and toolbar controller as constructor
        // inputs.
        this.playerStateProvider = DoubleCheck.provider(PlayerPresenterFactory.create(MembersInjectors.<PlayerToolbarController>noOp(), this.activityDProvider, this.observableProvider, this.activityHProvider));
        // The overlay controller is derived from the scoped PlayerToolbarController, and the
        // activity, status view and gesture handler injectors reuse it.
        this.playerQProvider = DoubleCheck.provider(PlayerModule_ProvideToolbarControllerFactory.create(paramPlayerComponentBuilder.activityModule, this.playerStateProvider));

        // Billing state and subscription billing depend on each other, so the cycle goes through a delegate
        this.activityControllerCProvider = new DelegateFactory<>();
        // BillingHandler captures the delegate placeholder rather than a real SubscriptionBilling
        // provider, so it must not call get on it until setDelegatedProvider has run.
        Provider<BillingHandler> localSquareBus = DoubleCheck.provider(BillingHandlerFactory.create(this.activityProvider, this.appSettingsProvider, this.activityControllerCProvider));
        this.activityControllerAProvider = localSquareBus;

        DelegateFactory<SubscriptionBilling> localAppRating = (DelegateFactory<SubscriptionBilling>) this.activityControllerCProvider;
        // SubscriptionBilling captures the real BillingHandler provider, which closes the cycle.
        Provider<SubscriptionBilling> localAppSettingsProvider = DoubleCheck.provider(SubscriptionBillingFactory.create(this.activityProvider, this.appPProvider, this.owlrServiceManagerProvider, this.appBroadcastProvider, this.activityControllerAProvider));
        // Every consumer created after this point gets the scoped provider directly instead of
        // going through the delegate.
        this.activityControllerCProvider = localAppSettingsProvider;
        // Only after this call does the delegate held by BillingHandler resolve to the same scoped
        // SubscriptionBilling instance; a get before it throws IllegalStateException.
        localAppRating.setDelegatedProvider(localAppSettingsProvider);

        // Camera config is scoped and combines the module, CameraServiceApi and
        // CameraConfigLoader.
        this.cameraConfigProvider = DoubleCheck.provider(PlayerModule_ProvideCameraConfigFactory.create(paramPlayerComponentBuilder.activityModule, this.analyticsProvider, this.managerAProvider));
        // The default-password presenter receives the camera observable, camera config, navigator,
        // analytics tracker and app preferences, and gets no field injection afterwards.
        this.fragmentProvider = DoubleCheck.provider(DefaultPasswordPresenterFactory.create(MembersInjectors.<DefaultPasswordPresenter>noOp(), this.observableProvider, this.cameraConfigProvider, this.activityDProvider, this.serviceManagerProvider, this.appBroadcastAProvider));
        // Created after the billing swap, so the activity receives the scoped SubscriptionBilling
        // provider and not the delegate.
        this.playerInjector = DiscoveredCameraVideoPlayerActivityMembersInjector.create(this.activityAProvider, this.activityHProvider, this.playerQProvider, this.activityDProvider, this.appAProvider, this.configProvider, this.observableProvider, this.owlrServiceManagerProvider, this.serviceManagerProvider, this.activityControllerCProvider, this.fragmentProvider, this.analyticsProvider);
        // The layout receives only the camera observable, which is the same scoped instance the
        // activity sees.
        this.layoutInjector = IRLinearLayoutMembersInjector.create(this.observableProvider);
        // Built unscoped first and then wrapped, so the status view receives one cached channel
        // list stream per component.
        Provider<Observable<List<NotificationChannel>>> channels = PlayerModule_ProvideNotificationChannelsFactory.create(paramPlayerComponentBuilder.activityModule, this.analyticsProvider, this.observableProvider);
        this.channelsProvider = DoubleCheck.provider(channels);
        this.statusViewInjector = DiscoveredCameraPlayerStatusView_MembersInjector.create(this.observableProvider, this.channelsProvider, this.playerQProvider);
        // The gesture handler receives only the overlay controller provider.
        this.videoViewInjector = GestureHandlerMembersInjector.create(this.playerQProvider);

        // The bridge to getVideoSessionManager is assigned here rather than with the other
        // app-level providers, but only the push-to-talk factory on the next line needs it.
        this.videoControllerProvider = new PlayerComponentImpl.VideoControllerProvider(paramPlayerComponentBuilder.appComponent);
        // Not wrapped in DoubleCheck, so any reuse of LazyPushToTalkController depends on its own
        // factory.
        this.lazyPushToTalkProvider = LazyPushToTalkControllerFactory.create(MembersInjectors.<LazyPushToTalkController>noOp(), this.videoControllerProvider);
        this.videoSourceProvider = PlayerModule_ProvideVideoPlayerFactory.create(paramPlayerComponentBuilder.activityModule);
        this.subjectProvider = PlayerModule_ProvidePermissionsSubjectFactory.create(paramPlayerComponentBuilder.activityModule);
        // The video presenter is scoped and gathers thirteen inputs, including the camera
        // observable, script player, push-to-talk controller, navigator, SubscriptionBilling,
        // overlay controller, video view and permission subject.
        this.videoPresenterProvider = DoubleCheck.provider(VideoPresenterFactory.create(MembersInjectors.<CameraPlayerController>noOp(), this.observableProvider, this.cameraScriptPlayerProvider, this.lazyPushToTalkProvider, this.activityDProvider, this.appBroadcastProvider, this.activityControllerCProvider, this.serviceManagerProvider, this.managerBProvider, this.playerQProvider, this.videoSourceProvider, this.activityProvider, this.subjectProvider));
        // The video controls wrap the scoped presenter and are what getVideoControls returns, so
        // fragment components built on this one reach the same presenter.
        this.videoPlayerProvider = DoubleCheck.provider(PlayerModule_ProvideVideoControlsFactory.create(paramPlayerComponentBuilder.activityModule, this.videoPresenterProvider));
    }

    @Override
    public Application getApplication() {
        // App-level getters below delegate to bridges that call the app component on every
        // request; activity-level getters return the scoped instance for this component.
        return (Application) this.applicationProvider.get();
    }

    @Override
    public FeatureFlags getAppProvider() {
        return (FeatureFlags) this.appComponentProvider.get();
    }

    @Override
    public ApplicationMetadata getAppService() {
        return (ApplicationMetadata) this.appSettingsProvider.get();
    }

    @Override
    public FeedbackSubmitter getCameraSessions() {
        return (FeedbackSubmitter) this.ioFactoryProvider.get();
    }

    @Override
    public UserDataSource getCameraSession() {
        return (UserDataSource) this.ioProvider.get();
    }

    @Override
    public OwlrServiceManager getServiceManager() {
        return (OwlrServiceManager) this.owlrServiceManagerProvider.get();
    }

    @Override
    public UserPreferences getStore() {
        return (UserPreferences) this.appBroadcastProvider.get();
    }

    @Override
    public AppPreferences getActions() {
        return (AppPreferences) this.appBroadcastAProvider.get();
    }

    @Override
    public HttpClientConfigurer getAppState() {
        return (HttpClientConfigurer) this.appFeatureProvider.get();
    }

    @Override
    public com.squareup.sqlbrite.BriteDatabase getRetrofit() {
        return (com.squareup.sqlbrite.BriteDatabase) this.busProvider.get();
    }

    @Override
    public Database getFileStore() {
        return (Database) this.ioBProvider.get();
    }

    @Override
    public AnalyticsTracker getAnalytics() {
        // Reads serviceManagerProvider, the field that holds the AnalyticsTracker.
        return (AnalyticsTracker) this.serviceManagerProvider.get();
    }

    @Override
    public WorldCameraManager getConnectionManager() {
        return (WorldCameraManager) this.managerPProvider.get();
    }

    @Override
    public NetworkMonitor getNetworkState() {
        return (NetworkMonitor) this.configProvider.get();
    }

    @Override
    public CameraScriptPlayer getScriptPlayer() {
        return (CameraScriptPlayer) this.cameraScriptPlayerProvider.get();
    }

    @Override
    public CameraFacade getCameraController() {
        return (CameraFacade) this.scriptProvider.get();
    }

    @Override
    public CameraScriptFinder getScriptFinder() {
        return (CameraScriptFinder) this.cameraScriptFinderProvider.get();
    }

    @Override
    public ConfigureCameraQueue getCameraRepository() {
        return (ConfigureCameraQueue) this.cameraProvider.get();
    }

    @Override
    public CameraServiceApi getEventManager() {
        // Reads analyticsProvider, the field that holds the CameraServiceApi.
        return (CameraServiceApi) this.analyticsProvider.get();
    }

    @Override
    public CameraSettingsRepository getDeviceManager() {
        return (CameraSettingsRepository) this.managerBProvider.get();
    }

    @Override
    public AppRating getSessionManager() {
        return (AppRating) this.appAProvider.get();
    }

    @Override
    public RemoteConfigManager getAppSettings() {
        return (RemoteConfigManager) this.appPProvider.get();
    }

    @Override
    public FirebaseCameraRepository getFirebaseService() {
        return (FirebaseCameraRepository) this.firebaseProvider.get();
    }

    @Override
    public CameraConfigLoader getCameraManager() {
        return (CameraConfigLoader) this.managerAProvider.get();
    }

    @Override
    public ActivityNavigator getDialogComponent() {
        // Scoped, so this returns the same ActivityNavigator that the toolbar controller,
        // presenters and activity received.
        return (ActivityNavigator) this.activityDProvider.get();
    }

    @Override
    public Activity getActivity() {
        // Not scoped here, so the result depends on how the PlayerModule factory supplies the
        // activity.
        return (Activity) this.activityProvider.get();
    }

    @Override
    public ActivityState getActivityModule() {
        // Scoped ActivityState, created on the first call and reused afterwards.
        return (ActivityState) this.activityAAProvider.get();
    }

    @Override
    public ToolbarController getScreenComponent() {
        return (ToolbarController) this.activityHProvider.get();
    }

    @Override
    public void accept(DiscoveredCameraVideoPlayerActivity activity) {
        // Fills the activity's injected members from twelve providers, using the scoped ones built
        // in attach.
        this.playerInjector.injectMembers(activity);
    }

    public void inject(IRLinearLayout layout) {
        // Also reached through bindView.
        this.layoutInjector.injectMembers(layout);
    }

    @Override
    public void inject(DiscoveredCameraPlayerStatusView view) {
        // Supplies the status view with the camera observable, the cached notification channel
        // stream and the overlay controller.
        this.statusViewInjector.injectMembers(view);
    }

    @Override
    public void attach(VideoGestureHandler gestureHandler) {
        // Supplies the gesture handler with the same overlay controller the activity uses.
        this.videoViewInjector.injectMembers(gestureHandler);
    }

    @Override
    public BasePlayerController getVideoControls() {
        // Returns the scoped controller, so repeated calls give one instance per component.
        return (BasePlayerController) this.videoPlayerProvider.get();
    }

    /**
     * Adapts one FullAppComponent getter to a Provider. Dagger's checkNotNull turns a null result
     * into a NullPointerException carrying the message, and nothing is cached between calls.
     */
    private static class ApplicationProvider implements Provider<Application> {
        private final FullAppComponent component;

        ApplicationProvider(FullAppComponent paramFullAppComponent) {
            this.component = paramFullAppComponent;
        }

        @Override
        public Application get() {
            return (Application) Preconditions.checkNotNull(this.component.getApplication(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Bridges getAppProvider, which yields FeatureFlags.
     */
    private static class AppComponentProvider implements Provider<FeatureFlags> {
        private final FullAppComponent component;

        AppComponentProvider(FullAppComponent paramFullAppComponent) {
            this.component = paramFullAppComponent;
        }

        @Override
        public FeatureFlags get() {
            return (FeatureFlags) Preconditions.checkNotNull(this.component.getAppProvider(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Bridges getAppService, which yields ApplicationMetadata.
     */
    private static class AppSettingsProvider implements Provider<ApplicationMetadata> {
        private final FullAppComponent component;

        AppSettingsProvider(FullAppComponent paramFullAppComponent) {
            this.component = paramFullAppComponent;
        }

        @Override
        public ApplicationMetadata get() {
            return (ApplicationMetadata) Preconditions.checkNotNull(this.component.getAppService(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Bridges getCameraSessions, which yields FeedbackSubmitter.
     */
    private static class IoFactoryProvider implements Provider<FeedbackSubmitter> {
        private final FullAppComponent component;

        IoFactoryProvider(FullAppComponent paramFullAppComponent) {
            this.component = paramFullAppComponent;
        }

        @Override
        public FeedbackSubmitter get() {
            return (FeedbackSubmitter) Preconditions.checkNotNull(this.component.getCameraSessions(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Bridges getCameraSession, which yields UserDataSource.
     */
    private static class IoProvider implements Provider<UserDataSource> {
        private final FullAppComponent component;

        IoProvider(FullAppComponent paramFullAppComponent) {
            this.component = paramFullAppComponent;
        }

        @Override
        public UserDataSource get() {
            return (UserDataSource) Preconditions.checkNotNull(this.component.getCameraSession(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Bridges getServiceManager for OwlrServiceManager.
     */
    private static class ServiceManagerProvider implements Provider<OwlrServiceManager> {
        private final FullAppComponent component;

        ServiceManagerProvider(FullAppComponent paramFullAppComponent) {
            this.component = paramFullAppComponent;
        }

        @Override
        public OwlrServiceManager get() {
            return (OwlrServiceManager) Preconditions.checkNotNull(this.component.getServiceManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Bridges getStore, which yields UserPreferences.
     */
    private static class AppBroadcastProvider implements Provider<UserPreferences> {
        private final FullAppComponent component;

        AppBroadcastProvider(FullAppComponent paramFullAppComponent) {
            this.component = paramFullAppComponent;
        }

        @Override
        public UserPreferences get() {
            return (UserPreferences) Preconditions.checkNotNull(this.component.getStore(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Bridges getActions, which yields AppPreferences.
     */
    private static class AppBroadcastAProvider implements Provider<AppPreferences> {
        private final FullAppComponent component;

        AppBroadcastAProvider(FullAppComponent paramFullAppComponent) {
            this.component = paramFullAppComponent;
        }

        @Override
        public AppPreferences get() {
            return (AppPreferences) Preconditions.checkNotNull(this.component.getActions(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Bridges getAppState, which yields HttpClientConfigurer.
     */
    private static class AppFeatureProvider implements Provider<HttpClientConfigurer> {
        private final FullAppComponent component;

        AppFeatureProvider(FullAppComponent paramFullAppComponent) {
            this.component = paramFullAppComponent;
        }

        @Override
        public HttpClientConfigurer get() {
            return (HttpClientConfigurer) Preconditions.checkNotNull(this.component.getAppState(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Bridges getRetrofit, which yields the sqlbrite BriteDatabase.
     */
    private static class BusProvider implements Provider<com.squareup.sqlbrite.BriteDatabase> {
        private final FullAppComponent component;

        BusProvider(FullAppComponent paramFullAppComponent) {
            this.component = paramFullAppComponent;
        }

        @Override
        public com.squareup.sqlbrite.BriteDatabase get() {
            return (com.squareup.sqlbrite.BriteDatabase) Preconditions.checkNotNull(this.component.getRetrofit(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Bridges getFileStore, which yields Database.
     */
    private static class IoBProvider implements Provider<Database> {
        private final FullAppComponent component;

        IoBProvider(FullAppComponent paramFullAppComponent) {
            this.component = paramFullAppComponent;
        }

        @Override
        public Database get() {
            return (Database) Preconditions.checkNotNull(this.component.getFileStore(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Bridges getAnalytics for AnalyticsTracker; attach stores it in serviceManagerProvider.
     */
    private static class AnalyticsProvider implements Provider<AnalyticsTracker> {
        private final FullAppComponent component;

        AnalyticsProvider(FullAppComponent paramFullAppComponent) {
            this.component = paramFullAppComponent;
        }

        @Override
        public AnalyticsTracker get() {
            return (AnalyticsTracker) Preconditions.checkNotNull(this.component.getAnalytics(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Bridges getConnectionManager, which yields WorldCameraManager.
     */
    private static class ManagerPProvider implements Provider<WorldCameraManager> {
        private final FullAppComponent component;

        ManagerPProvider(FullAppComponent paramFullAppComponent) {
            this.component = paramFullAppComponent;
        }

        @Override
        public WorldCameraManager get() {
            return (WorldCameraManager) Preconditions.checkNotNull(this.component.getConnectionManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Bridges getNetworkState, which yields NetworkMonitor.
     */
    private static class ConfigProvider implements Provider<NetworkMonitor> {
        private final FullAppComponent component;

        ConfigProvider(FullAppComponent paramFullAppComponent) {
            this.component = paramFullAppComponent;
        }

        @Override
        public NetworkMonitor get() {
            return (NetworkMonitor) Preconditions.checkNotNull(this.component.getNetworkState(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Bridges getScriptPlayer for CameraScriptPlayer.
     */
    private static class CameraScriptPlayerProvider implements Provider<CameraScriptPlayer> {
        private final FullAppComponent component;

        CameraScriptPlayerProvider(FullAppComponent paramFullAppComponent) {
            this.component = paramFullAppComponent;
        }

        @Override
        public CameraScriptPlayer get() {
            return (CameraScriptPlayer) Preconditions.checkNotNull(this.component.getScriptPlayer(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Bridges getCameraController, which yields CameraFacade.
     */
    private static class ScriptProvider implements Provider<CameraFacade> {
        private final FullAppComponent component;

        ScriptProvider(FullAppComponent paramFullAppComponent) {
            this.component = paramFullAppComponent;
        }

        @Override
        public CameraFacade get() {
            return (CameraFacade) Preconditions.checkNotNull(this.component.getCameraController(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Bridges getScriptFinder for CameraScriptFinder.
     */
    private static class CameraScriptFinderProvider implements Provider<CameraScriptFinder> {
        private final FullAppComponent component;

        CameraScriptFinderProvider(FullAppComponent paramFullAppComponent) {
            this.component = paramFullAppComponent;
        }

        @Override
        public CameraScriptFinder get() {
            return (CameraScriptFinder) Preconditions.checkNotNull(this.component.getScriptFinder(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Bridges getCameraRepository, which yields ConfigureCameraQueue.
     */
    private static class CameraProvider implements Provider<ConfigureCameraQueue> {
        private final FullAppComponent component;

        CameraProvider(FullAppComponent paramFullAppComponent) {
            this.component = paramFullAppComponent;
        }

        @Override
        public ConfigureCameraQueue get() {
            return (ConfigureCameraQueue) Preconditions.checkNotNull(this.component.getCameraRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Bridges getEventManager, which yields CameraServiceApi; attach stores it in
     * analyticsProvider.
     */
    private static class ManagerGProvider implements Provider<CameraServiceApi> {
        private final FullAppComponent component;

        ManagerGProvider(FullAppComponent paramFullAppComponent) {
            this.component = paramFullAppComponent;
        }

        @Override
        public CameraServiceApi get() {
            return (CameraServiceApi) Preconditions.checkNotNull(this.component.getEventManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Bridges getDeviceManager, which yields CameraSettingsRepository.
     */
    private static class ManagerBProvider implements Provider<CameraSettingsRepository> {
        private final FullAppComponent component;

        ManagerBProvider(FullAppComponent paramFullAppComponent) {
            this.component = paramFullAppComponent;
        }

        @Override
        public CameraSettingsRepository get() {
            return (CameraSettingsRepository) Preconditions.checkNotNull(this.component.getDeviceManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Bridges getSessionManager, which yields AppRating.
     */
    private static class AppAProvider implements Provider<AppRating> {
        private final FullAppComponent component;

        AppAProvider(FullAppComponent paramFullAppComponent) {
            this.component = paramFullAppComponent;
        }

        @Override
        public AppRating get() {
            return (AppRating) Preconditions.checkNotNull(this.component.getSessionManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Bridges getAppSettings, which yields RemoteConfigManager.
     */
    private static class AppPProvider implements Provider<RemoteConfigManager> {
        private final FullAppComponent component;

        AppPProvider(FullAppComponent paramFullAppComponent) {
            this.component = paramFullAppComponent;
        }

        @Override
        public RemoteConfigManager get() {
            return (RemoteConfigManager) Preconditions.checkNotNull(this.component.getAppSettings(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Bridges getFirebaseService for FirebaseCameraRepository.
     */
    private static class FirebaseProvider implements Provider<FirebaseCameraRepository> {
        private final FullAppComponent component;

        FirebaseProvider(FullAppComponent paramFullAppComponent) {
            this.component = paramFullAppComponent;
        }

        @Override
        public FirebaseCameraRepository get() {
            return (FirebaseCameraRepository) Preconditions.checkNotNull(this.component.getFirebaseService(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Bridges getCameraManager, which yields CameraConfigLoader.
     */
    private static class ManagerAProvider implements Provider<CameraConfigLoader> {
        private final FullAppComponent component;

        ManagerAProvider(FullAppComponent paramFullAppComponent) {
            this.component = paramFullAppComponent;
        }

        @Override
        public CameraConfigLoader get() {
            return (CameraConfigLoader) Preconditions.checkNotNull(this.component.getCameraManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Bridges getVideoSessionManager, which yields CameraControllerFactory for the push-to-talk
     * controller.
     */
    private static class VideoControllerProvider implements Provider<CameraControllerFactory> {
        private final FullAppComponent component;

        VideoControllerProvider(FullAppComponent paramFullAppComponent) {
            this.component = paramFullAppComponent;
        }

        @Override
        public CameraControllerFactory get() {
            return (CameraControllerFactory) Preconditions.checkNotNull(this.component.getVideoSessionManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Collects the two required inputs. Each setter rejects null at once and returns the builder
     * so calls can be chained.
     */
    public static final class PlayerComponentBuilder {
        private PlayerModule activityModule;
        private FullAppComponent appComponent;

        private PlayerComponentBuilder() {
        }

        /**
         * Checks the module before the app component, so when both are missing the error names
         * PlayerModule. Each call builds a separate component with its own scoped instances.
         */
        public PlayerActivityComponent build() {
            if (this.activityModule == null) {
                throw new IllegalStateException(PlayerModule.class.getCanonicalName() + " must be set");
            }
            if (this.appComponent == null) {
                throw new IllegalStateException(FullAppComponent.class.getCanonicalName() + " must be set");
            }
            return new PlayerComponentImpl(this);
        }

        public PlayerComponentBuilder setActivityModule(PlayerModule module) {
            // A null module throws NullPointerException here instead of failing later in build.
            this.activityModule = ((PlayerModule) Preconditions.checkNotNull(module));
            return this;
        }

        public PlayerComponentBuilder setAppComponent(FullAppComponent component) {
            // A null app component throws NullPointerException here; calling the setter again
            // replaces the earlier value.
            this.appComponent = ((FullAppComponent) Preconditions.checkNotNull(component));
            return this;
        }
    }
}
