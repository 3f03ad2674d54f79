/*
 * Wires the on-boarding activity's object graph. Twenty-four providers forward to matching getters
 * on the app-wide AppComponent2 and ask it again on every get. The activity, its extras, state,
 * navigator, toolbar controller, pager adapter and OnboardingController are created lazily, once
 * per component, through DoubleCheck. initialize must build these in dependency order, and accept
 * then injects the controller, analytics tracker, ActivityState and ActivityExtras into an
 * OnBoardingActivity. Instances come only from Builder, which needs both an ActivityModule and an
 * AppComponent2.
 */
package com.welvarel.controller.ui.activities.onboarding;

import android.app.Activity;
import android.app.Application;

import com.welvarel.analytics.AnalyticsTracker;
import com.welvarel.app.ApplicationMetadata;
import com.welvarel.app.AppRating;
import com.welvarel.app.FeatureFlags;
import com.welvarel.app.HttpClientConfigurer;
import com.welvarel.app.RemoteConfigManager;
import com.welvarel.app.preferences.AppPreferences;
import com.welvarel.app.preferences.UserPreferences;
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

public final class OnBoardingComponentImpl implements OnBoardingActivityComponent {
	/**
	 * Always true, set once in the static block, so the constructor's null check on the builder
	 * never throws and initialize runs for every instance.
	 */
	private static final boolean assertionsOff;
	/**
	 * Activity-scoped bindings: each is assigned in initialize and, being wrapped in DoubleCheck,
	 * returns the same instance on every get for the life of this component.
	 */
	private javax.inject.Provider<ActivityExtras> mainActivityProvider;
	private javax.inject.Provider<ActivityState> activityResultControllerProvider;
	private javax.inject.Provider<ActivityNavigator> baseActivityProvider;
	private javax.inject.Provider<ToolbarController> injectorProvider;
	private javax.inject.Provider<OnboardingPagerAdapter> onboardingPresenterProvider;
	private javax.inject.Provider<OnboardingController> onboardingControllerProvider;
	/**
	 * Fills an OnBoardingActivity's injectable members; accept is its only user.
	 */
	private dagger.MembersInjector<OnBoardingActivity> onBoardingActivityMembersInjector;
	/**
	 * Parent-backed providers: none caches, so each get calls AppComponent2 again. Go by each
	 * field's type parameter, not its name; billingStoreProvider, for example, supplies
	 * AppPreferences and okHttpClientProvider a BriteDatabase.
	 */
	private javax.inject.Provider<Application> applicationProvider;
	private javax.inject.Provider<FeatureFlags> appControllerProvider;
	private javax.inject.Provider<ApplicationMetadata> appSettingsProvider;
	private javax.inject.Provider<FeedbackSubmitter> scriptStorageProvider;
	private javax.inject.Provider<UserDataSource> scriptPlayerProvider;
	private javax.inject.Provider<OwlrServiceManager> serviceManagerProvider;
	private javax.inject.Provider<UserPreferences> billingClientProvider;
	private javax.inject.Provider<AppPreferences> billingStoreProvider;
	private javax.inject.Provider<HttpClientConfigurer> appStateProvider;
	private javax.inject.Provider<com.squareup.sqlbrite.BriteDatabase> okHttpClientProvider;
	private javax.inject.Provider<Database> networkProvider;
	private javax.inject.Provider<AnalyticsTracker> analyticsManagerProvider;
	private javax.inject.Provider<WorldCameraManager> cameraManagerProvider;
	private javax.inject.Provider<NetworkMonitor> settingsProvider;
	private javax.inject.Provider<CameraScriptPlayer> cameraScriptPlayerProvider;
	private javax.inject.Provider<CameraFacade> scriptRunnerProvider;
	private javax.inject.Provider<CameraScriptFinder> cameraScriptFinderProvider;
	private javax.inject.Provider<ConfigureCameraQueue> cameraConnectionProvider;
	private javax.inject.Provider<CameraServiceApi> deviceManagerProvider;
	private javax.inject.Provider<CameraSettingsRepository> stateManagerProvider;
	private javax.inject.Provider<AppRating> appBaseProvider;
	private javax.inject.Provider<RemoteConfigManager> appPreferencesProvider;
	private javax.inject.Provider<FirebaseCameraRepository> firebaseProvider;
	private javax.inject.Provider<CameraConfigLoader> firmwareManagerProvider;
	/**
	 * Root of the activity-scoped bindings; the extras, navigator and pager adapter factories all
	 * read the Activity through it.
	 */
	private javax.inject.Provider<Activity> activityProvider;

	static {
		assertionsOff = true;
	}

	private OnBoardingComponentImpl(Builder builder) {
		// build passes itself, so builder is not null on that path; with assertionsOff true the
		// check is skipped for any builder anyway.
		if (!assertionsOff && builder == null) {
			throw new AssertionError();
		} else {
			initialize(builder);
		}
	}

	/**
	 * Starts an empty Builder; setModule and setComponent must both be called before build
	 * succeeds.
	 */
	public static Builder builder() {
		return new Builder();
	}

	/**
	 * Assignment order matters: each factory captures the provider fields it is handed when it is
	 * created, so a field read before its assignment would be captured as null. Parent-backed
	 * providers come first, then activityProvider, then the bindings built on it, then the
	 * controller, and the members injector last.
	 */
	private void initialize(final Builder builder) {
		this.applicationProvider = new ApplicationProvider(builder.component);
		this.appControllerProvider = new AppConfigProvider(builder.component);
		this.appSettingsProvider = new AppInfoProvider(builder.component);
		this.scriptStorageProvider = new DeviceProvider(builder.component);
		this.scriptPlayerProvider = new CameraScriptProvider(builder.component);
		this.serviceManagerProvider = new ServiceManagerProvider2(builder.component);
		this.billingClientProvider = new UserPreferencesProvider(builder.component);
		this.billingStoreProvider = new ScriptManagerProvider(builder.component);
		this.appStateProvider = new CrashReporterProvider(builder.component);
		this.okHttpClientProvider = new SquareBusProvider(builder.component);
		this.networkProvider = new ConnectionProvider(builder.component);
		this.analyticsManagerProvider = new AnalyticsProvider(builder.component);
		this.cameraManagerProvider = new ManagerPrefsProvider(builder.component);
		this.settingsProvider = new ServiceProvider(builder.component);
		this.cameraScriptPlayerProvider = new ScriptPlayerProvider(builder.component);
		this.scriptRunnerProvider = new ScriptProvider(builder.component);
		this.cameraScriptFinderProvider = new ScriptFinderProvider(builder.component);
		this.cameraConnectionProvider = new CameraProvider(builder.component);
		this.deviceManagerProvider = new CameraManagerProvider(builder.component);
		this.stateManagerProvider = new ManagerProvider(builder.component);
		this.appBaseProvider = new AppProvider(builder.component);
		this.appPreferencesProvider = new AppSettingsProvider(builder.component);
		this.firebaseProvider = new FirebaseProvider(builder.component);
		this.firmwareManagerProvider = new ServiceManagerProvider(builder.component);
		// DoubleCheck caches the first result, so every binding below shares the one Activity that
		// the ActivityModule supplies.
		this.activityProvider = dagger.internal.DoubleCheck
			.provider(ActivityModuleProvideActivityFactory.create(builder.module));
		this.mainActivityProvider = dagger.internal.DoubleCheck
			.provider(ActivityExtrasFactory.create(this.activityProvider));
		// ActivityState needs no inputs; caching it means the controller, the members injector and
		// getActivityModule all see the same instance.
		this.activityResultControllerProvider = dagger.internal.DoubleCheck.provider(ActivityStateFactory.create());
		this.baseActivityProvider = dagger.internal.DoubleCheck
			.provider(ActivityNavigatorFactory.create(this.activityProvider));
		// Built from the navigator, so it must follow baseActivityProvider.
		this.injectorProvider = dagger.internal.DoubleCheck
			.provider(ToolbarControllerFactory.create(this.baseActivityProvider));
		// noOp injects no members after construction; the adapter receives only the Activity.
		this.onboardingPresenterProvider = dagger.internal.DoubleCheck
			.provider(OnboardingPagerAdapterFactory.create(dagger.internal.MembersInjectors.noOp(), this.activityProvider));
		// The controller takes the navigator, pager adapter, AppPreferences, analytics tracker and
		// ActivityState. Since it is cached, repeated injections of an activity through this
		// component hand over the same controller. No getter exposes it; it leaves only through
		// the members injector.
		this.onboardingControllerProvider = dagger.internal.DoubleCheck.provider(
			OnboardingControllerFactory.create(
				dagger.internal.MembersInjectors.noOp(),
				this.baseActivityProvider,
				this.onboardingPresenterProvider,
				this.billingStoreProvider,
				this.analyticsManagerProvider,
				this.activityResultControllerProvider)
		);
		// Receives the providers for ActivityExtras, OnboardingController, AnalyticsTracker and
		// ActivityState. Every one of them must already be assigned at this point.
		this.onBoardingActivityMembersInjector = OnBoardingActivityMembersInjector.create(this.mainActivityProvider,
			this.onboardingControllerProvider,
			this.analyticsManagerProvider,
			this.activityResultControllerProvider);
	}

	/**
	 * Getters from here to getCameraManager read parent-backed providers, so each call queries
	 * AppComponent2 again and throws NullPointerException if the parent returns null.
	 */
	@Override
	public Application getApplication() {
		return (Application) this.applicationProvider.get();
	}

	@Override
	public FeatureFlags getAppProvider() {
		return (FeatureFlags) this.appControllerProvider.get();
	}

	@Override
	public ApplicationMetadata getAppService() {
		return (ApplicationMetadata) this.appSettingsProvider.get();
	}

	@Override
	public FeedbackSubmitter getCameraSessions() {
		return (FeedbackSubmitter) this.scriptStorageProvider.get();
	}

	@Override
	public UserDataSource getCameraSession() {
		return (UserDataSource) this.scriptPlayerProvider.get();
	}

	@Override
	public OwlrServiceManager getServiceManager() {
		return (OwlrServiceManager) this.serviceManagerProvider.get();
	}

	@Override
	public UserPreferences getStore() {
		return (UserPreferences) this.billingClientProvider.get();
	}

	@Override
	public AppPreferences getActions() {
		return (AppPreferences) this.billingStoreProvider.get();
	}

	@Override
	public HttpClientConfigurer getAppState() {
		return (HttpClientConfigurer) this.appStateProvider.get();
	}

	@Override
	public com.squareup.sqlbrite.BriteDatabase getRetrofit() {
		return (com.squareup.sqlbrite.BriteDatabase) this.okHttpClientProvider.get();
	}

	@Override
	public Database getFileStore() {
		return (Database) this.networkProvider.get();
	}

	@Override
	public AnalyticsTracker getAnalytics() {
		return (AnalyticsTracker) this.analyticsManagerProvider.get();
	}

	@Override
	public WorldCameraManager getConnectionManager() {
		return (WorldCameraManager) this.cameraManagerProvider.get();
	}

	@Override
	public NetworkMonitor getNetworkState() {
		return (NetworkMonitor) this.settingsProvider.get();
	}

	@Override
	public CameraScriptPlayer getScriptPlayer() {
		return (CameraScriptPlayer) this.cameraScriptPlayerProvider.get();
	}

	@Override
	public CameraFacade getCameraController() {
		return (CameraFacade) this.scriptRunnerProvider.get();
	}

	@Override
	public CameraScriptFinder getScriptFinder() {
		return (CameraScriptFinder) this.cameraScriptFinderProvider.get();
	}

	@Override
	public ConfigureCameraQueue getCameraRepository() {
		return (ConfigureCameraQueue) this.cameraConnectionProvider.get();
	}

	@Override
	public CameraServiceApi getEventManager() {
		return (CameraServiceApi) this.deviceManagerProvider.get();
	}

	@Override
	public CameraSettingsRepository getDeviceManager() {
		return (CameraSettingsRepository) this.stateManagerProvider.get();
	}

	@Override
	public AppRating getSessionManager() {
		return (AppRating) this.appBaseProvider.get();
	}

	@Override
	public RemoteConfigManager getAppSettings() {
		return (RemoteConfigManager) this.appPreferencesProvider.get();
	}

	@Override
	public FirebaseCameraRepository getFirebaseService() {
		return (FirebaseCameraRepository) this.firebaseProvider.get();
	}

	@Override
	public CameraConfigLoader getCameraManager() {
		return (CameraConfigLoader) this.firmwareManagerProvider.get();
	}

	/**
	 * This getter and the next three read cached providers and return the same instance on every
	 * call.
	 */
	@Override
	public Activity getActivity() {
		return (Activity) this.activityProvider.get();
	}

	@Override
	public ActivityState getActivityModule() {
		return (ActivityState) this.activityResultControllerProvider.get();
	}

	/**
	 * Returns the cached ToolbarController, which was built from the ActivityNavigator binding.
	 */
	@Override
	public ToolbarController getScreenComponent() {
		return (ToolbarController) this.injectorProvider.get();
	}

	@Override
	public ActivityNavigator getDialogComponent() {
		return (ActivityNavigator) this.baseActivityProvider.get();
	}

	/**
	 * Runs the members injector on the given activity, handing it the cached controller,
	 * ActivityExtras and ActivityState along with the parent's analytics tracker.
	 */
	@Override
	public void accept(OnBoardingActivity activity) {
		this.onBoardingActivityMembersInjector.injectMembers(activity);
	}

	/**
	 * Each nested provider below wraps one AppComponent2 getter. get delegates to a typed provide
	 * method that passes the result through checkNotNull, so a null from the parent surfaces as a
	 * NullPointerException carrying the message. Nothing is cached between calls. This one
	 * supplies the Application.
	 */
	private static class ApplicationProvider implements javax.inject.Provider {
		private final com.welvarel.di.AppComponent2 component;

		ApplicationProvider(com.welvarel.di.AppComponent2 component) {
			this.component = component;
		}

		public Application provideApplication() {
			return (Application) dagger.internal.Preconditions.checkNotNull(
				(Application) this.component.getApplication(),
				"Cannot return null from a non-@Nullable component method");
		}

		@Override
		public Object get() {
			return this.provideApplication();
		}
	}

	/**
	 * Supplies FeatureFlags from getAppProvider.
	 */
	private static class AppConfigProvider implements javax.inject.Provider {
		private final com.welvarel.di.AppComponent2 component;

		AppConfigProvider(com.welvarel.di.AppComponent2 component) {
			this.component = component;
		}

		public FeatureFlags provideAppController() {
			return (FeatureFlags) dagger.internal.Preconditions.checkNotNull(
				(FeatureFlags) this.component.getAppProvider(),
				"Cannot return null from a non-@Nullable component method");
		}

		@Override
		public Object get() {
			return this.provideAppController();
		}
	}

	/**
	 * Supplies ApplicationMetadata from getAppService.
	 */
	private static class AppInfoProvider implements javax.inject.Provider {
		private final com.welvarel.di.AppComponent2 component;

		AppInfoProvider(com.welvarel.di.AppComponent2 component) {
			this.component = component;
		}

		public ApplicationMetadata provideAppSettings() {
			return (ApplicationMetadata) dagger.internal.Preconditions.checkNotNull(
				(ApplicationMetadata) this.component.getAppService(),
				"Cannot return null from a non-@Nullable component method");
		}

		@Override
		public Object get() {
			return this.provideAppSettings();
		}
	}

	/**
	 * Supplies FeedbackSubmitter from getCameraSessions.
	 */
	private static class DeviceProvider implements javax.inject.Provider {
		private final com.welvarel.di.AppComponent2 component;

		DeviceProvider(com.welvarel.di.AppComponent2 component) {
			this.component = component;
		}

		public FeedbackSubmitter provideScriptStorage() {
			return (FeedbackSubmitter) dagger.internal.Preconditions.checkNotNull(
				(FeedbackSubmitter) this.component.getCameraSessions(),
				"Cannot return null from a non-@Nullable component method");
		}

		@Override
		public Object get() {
			return this.provideScriptStorage();
		}
	}

	/**
	 * Supplies UserDataSource from getCameraSession.
	 */
	private static class CameraScriptProvider implements javax.inject.Provider {
		private final com.welvarel.di.AppComponent2 component;

		CameraScriptProvider(com.welvarel.di.AppComponent2 component) {
			this.component = component;
		}

		public UserDataSource provideScriptPlayer() {
			return (UserDataSource) dagger.internal.Preconditions.checkNotNull(
				(UserDataSource) this.component.getCameraSession(),
				"Cannot return null from a non-@Nullable component method");
		}

		@Override
		public Object get() {
			return this.provideScriptPlayer();
		}
	}

	/**
	 * Supplies CameraSettingsRepository from getDeviceManager.
	 */
	private static class ManagerProvider implements javax.inject.Provider {
		private final com.welvarel.di.AppComponent2 component;

		ManagerProvider(com.welvarel.di.AppComponent2 component) {
			this.component = component;
		}

		public CameraSettingsRepository provideStateManager() {
			return (CameraSettingsRepository) dagger.internal.Preconditions.checkNotNull(
				(CameraSettingsRepository) this.component.getDeviceManager(),
				"Cannot return null from a non-@Nullable component method");
		}

		@Override
		public Object get() {
			return this.provideStateManager();
		}
	}

	/**
	 * Supplies AppRating from getSessionManager.
	 */
	private static class AppProvider implements javax.inject.Provider {
		private final com.welvarel.di.AppComponent2 component;

		AppProvider(com.welvarel.di.AppComponent2 component) {
			this.component = component;
		}

		public AppRating provideAppBase() {
			return (AppRating) dagger.internal.Preconditions.checkNotNull(
				(AppRating) this.component.getSessionManager(),
				"Cannot return null from a non-@Nullable component method");
		}

		@Override
		public Object get() {
			return this.provideAppBase();
		}
	}

	/**
	 * Supplies RemoteConfigManager from getAppSettings.
	 */
	private static class AppSettingsProvider implements javax.inject.Provider {
		private final com.welvarel.di.AppComponent2 component;

		AppSettingsProvider(com.welvarel.di.AppComponent2 component) {
			this.component = component;
		}

		public RemoteConfigManager provideAppPreferences() {
			return (RemoteConfigManager) dagger.internal.Preconditions.checkNotNull(
				(RemoteConfigManager) this.component.getAppSettings(),
				"Cannot return null from a non-@Nullable component method");
		}

		@Override
		public Object get() {
			return this.provideAppPreferences();
		}
	}

	/**
	 * Supplies CameraServiceApi from getEventManager.
	 */
	private static class CameraManagerProvider implements javax.inject.Provider {
		private final com.welvarel.di.AppComponent2 component;

		CameraManagerProvider(com.welvarel.di.AppComponent2 component) {
			this.component = component;
		}

		public CameraServiceApi provideDeviceManager() {
			return (CameraServiceApi) dagger.internal.Preconditions.checkNotNull(
				(CameraServiceApi) this.component.getEventManager(),
				"Cannot return null from a non-@Nullable component method");
		}

		@Override
		public Object get() {
			return this.provideDeviceManager();
		}
	}

	/**
	 * Supplies CameraConfigLoader from getCameraManager.
	 */
	private static class ServiceManagerProvider implements javax.inject.Provider {
		private final com.welvarel.di.AppComponent2 component;

		ServiceManagerProvider(com.welvarel.di.AppComponent2 component) {
			this.component = component;
		}

		public CameraConfigLoader provideManagerA() {
			return (CameraConfigLoader) dagger.internal.Preconditions.checkNotNull(
				(CameraConfigLoader) this.component.getCameraManager(),
				"Cannot return null from a non-@Nullable component method");
		}

		@Override
		public Object get() {
			return this.provideManagerA();
		}
	}

	/**
	 * Supplies OwlrServiceManager from getServiceManager.
	 */
	private static class ServiceManagerProvider2 implements javax.inject.Provider {
		private final com.welvarel.di.AppComponent2 component;

		ServiceManagerProvider2(com.welvarel.di.AppComponent2 component) {
			this.component = component;
		}

		public OwlrServiceManager provideServiceManager() {
			return (OwlrServiceManager) dagger.internal.Preconditions.checkNotNull(
				(OwlrServiceManager) this.component.getServiceManager(),
				"Cannot return null from a non-@Nullable component method");
		}

		@Override
		public Object get() {
			return this.provideServiceManager();
		}
	}

	/**
	 * Supplies ConfigureCameraQueue from getCameraRepository.
	 */
	private static class CameraProvider implements javax.inject.Provider {
		private final com.welvarel.di.AppComponent2 component;

		CameraProvider(com.welvarel.di.AppComponent2 component) {
			this.component = component;
		}

		public ConfigureCameraQueue provideCameraConnection() {
			return (ConfigureCameraQueue) dagger.internal.Preconditions.checkNotNull(
				(ConfigureCameraQueue) this.component.getCameraRepository(),
				"Cannot return null from a non-@Nullable component method");
		}

		@Override
		public Object get() {
			return this.provideCameraConnection();
		}
	}

	/**
	 * Supplies CameraScriptPlayer from getScriptPlayer.
	 */
	private static class ScriptPlayerProvider implements javax.inject.Provider {
		private final com.welvarel.di.AppComponent2 component;

		ScriptPlayerProvider(com.welvarel.di.AppComponent2 component) {
			this.component = component;
		}

		public CameraScriptPlayer provideCameraScriptPlayer() {
			return (CameraScriptPlayer) dagger.internal.Preconditions.checkNotNull(
				(CameraScriptPlayer) this.component.getScriptPlayer(),
				"Cannot return null from a non-@Nullable component method");
		}

		@Override
		public Object get() {
			return this.provideCameraScriptPlayer();
		}
	}

	/**
	 * Supplies AppPreferences from getActions; the OnboardingController factory also reads it.
	 */
	private static class ScriptManagerProvider implements javax.inject.Provider {
		private final com.welvarel.di.AppComponent2 component;

		ScriptManagerProvider(com.welvarel.di.AppComponent2 component) {
			this.component = component;
		}

		public AppPreferences provideBillingStore() {
			return (AppPreferences) dagger.internal.Preconditions.checkNotNull(
				(AppPreferences) this.component.getActions(),
				"Cannot return null from a non-@Nullable component method");
		}

		@Override
		public Object get() {
			return this.provideBillingStore();
		}
	}

	/**
	 * Supplies CameraScriptFinder from getScriptFinder.
	 */
	private static class ScriptFinderProvider implements javax.inject.Provider {
		private final com.welvarel.di.AppComponent2 component;

		ScriptFinderProvider(com.welvarel.di.AppComponent2 component) {
			this.component = component;
		}

		public CameraScriptFinder provideCameraScriptFinder() {
			return (CameraScriptFinder) dagger.internal.Preconditions.checkNotNull(
				(CameraScriptFinder) this.component.getScriptFinder(),
				"Cannot return null from a non-@Nullable component method");
		}

		@Override
		public Object get() {
			return this.provideCameraScriptFinder();
		}
	}

	/**
	 * Supplies NetworkMonitor from getNetworkState.
	 */
	private static class ServiceProvider implements javax.inject.Provider {
		private final com.welvarel.di.AppComponent2 component;

		ServiceProvider(com.welvarel.di.AppComponent2 component) {
			this.component = component;
		}

		public NetworkMonitor provideSettings() {
			return (NetworkMonitor) dagger.internal.Preconditions.checkNotNull(
				(NetworkMonitor) this.component.getNetworkState(),
				"Cannot return null from a non-@Nullable component method");
		}

		@Override
		public Object get() {
			return this.provideSettings();
		}
	}

	/**
	 * Supplies CameraFacade from getCameraController.
	 */
	private static class ScriptProvider implements javax.inject.Provider {
		private final com.welvarel.di.AppComponent2 component;

		ScriptProvider(com.welvarel.di.AppComponent2 component) {
			this.component = component;
		}

		public CameraFacade provideScriptRunner() {
			return (CameraFacade) dagger.internal.Preconditions.checkNotNull(
				(CameraFacade) this.component.getCameraController(),
				"Cannot return null from a non-@Nullable component method");
		}

		@Override
		public Object get() {
			return this.provideScriptRunner();
		}
	}

	/**
	 * Supplies WorldCameraManager from getConnectionManager.
	 */
	private static class ManagerPrefsProvider implements javax.inject.Provider {
		private final com.welvarel.di.AppComponent2 component;

		ManagerPrefsProvider(com.welvarel.di.AppComponent2 component) {
			this.component = component;
		}

		public WorldCameraManager provideCameraManager() {
			return (WorldCameraManager) dagger.internal.Preconditions.checkNotNull(
				(WorldCameraManager) this.component.getConnectionManager(),
				"Cannot return null from a non-@Nullable component method");
		}

		@Override
		public Object get() {
			return this.provideCameraManager();
		}
	}

	/**
	 * Supplies AnalyticsTracker from getAnalytics. It is uncached, so the controller and the
	 * activity each get whatever the parent returns at their creation.
	 */
	private static class AnalyticsProvider implements javax.inject.Provider {
		private final com.welvarel.di.AppComponent2 component;

		AnalyticsProvider(com.welvarel.di.AppComponent2 component) {
			this.component = component;
		}

		public AnalyticsTracker provideAnalytics() {
			return (AnalyticsTracker) dagger.internal.Preconditions.checkNotNull(
				(AnalyticsTracker) this.component.getAnalytics(),
				"Cannot return null from a non-@Nullable component method");
		}

		@Override
		public Object get() {
			return this.provideAnalytics();
		}
	}

	/**
	 * Supplies Database from getFileStore.
	 */
	private static class ConnectionProvider implements javax.inject.Provider {
		private final com.welvarel.di.AppComponent2 component;

		ConnectionProvider(com.welvarel.di.AppComponent2 component) {
			this.component = component;
		}

		public Database provideNetwork() {
			return (Database) dagger.internal.Preconditions.checkNotNull(
				(Database) this.component.getFileStore(),
				"Cannot return null from a non-@Nullable component method");
		}

		@Override
		public Object get() {
			return this.provideNetwork();
		}
	}

	/**
	 * Supplies FirebaseCameraRepository from getFirebaseService.
	 */
	private static class FirebaseProvider implements javax.inject.Provider {
		private final com.welvarel.di.AppComponent2 component;

		FirebaseProvider(com.welvarel.di.AppComponent2 component) {
			this.component = component;
		}

		public FirebaseCameraRepository provideFirebase() {
			return (FirebaseCameraRepository) dagger.internal.Preconditions.checkNotNull(
				(FirebaseCameraRepository) this.component.getFirebaseService(),
				"Cannot return null from a non-@Nullable component method");
		}

		@Override
		public Object get() {
			return this.provideFirebase();
		}
	}

	/**
	 * Supplies HttpClientConfigurer from getAppState.
	 */
	private static class CrashReporterProvider implements javax.inject.Provider {
		private final com.welvarel.di.AppComponent2 component;

		CrashReporterProvider(com.welvarel.di.AppComponent2 component) {
			this.component = component;
		}

		public HttpClientConfigurer provideAppState() {
			return (HttpClientConfigurer) dagger.internal.Preconditions.checkNotNull(
				(HttpClientConfigurer) this.component.getAppState(),
				"Cannot return null from a non-@Nullable component method");
		}

		@Override
		public Object get() {
			return this.provideAppState();
		}
	}

	/**
	 * Collects the two inputs a component needs; setters return this for chaining.
	 */
	public static final class Builder {
		private ActivityModule module;
		private AppComponent2 component;

		private Builder() {
		}

		public OnBoardingActivityComponent build() {
			// The module is checked first, so with neither input set the error names
			// ActivityModule; for example, builder().setComponent(c).build() throws
			// IllegalStateException with the module's canonical name followed by " must be set".
			if (this.module == null) {
				throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
			} else if (this.component == null) {
				throw new IllegalStateException(AppComponent2.class.getCanonicalName() + " must be set");
			} else {
				return new OnBoardingComponentImpl(this);
			}
		}

		public OnBoardingComponentImpl.Builder setModule(ActivityModule module) {
			// A null argument fails here with NullPointerException, whereas a module that was
			// never set fails later in build with IllegalStateException.
			this.module = (ActivityModule) dagger.internal.Preconditions.checkNotNull(module);
			return this;
		}

		public OnBoardingComponentImpl.Builder setComponent(AppComponent2 component) {
			// Same rule as setModule: null fails at once, and a component that was never set is
			// caught by build.
			this.component = (AppComponent2) dagger.internal.Preconditions.checkNotNull(component);
			return this;
		}
	}

	/**
	 * Supplies UserPreferences from getStore.
	 */
	private static class UserPreferencesProvider implements javax.inject.Provider {
		private final com.welvarel.di.AppComponent2 component;
		UserPreferencesProvider(com.welvarel.di.AppComponent2 component) {
			this.component = component;
		}
		public UserPreferences provideBillingClient() {
			return (UserPreferences)dagger.internal.Preconditions.checkNotNull((UserPreferences)this.component.getStore(), "Cannot return null from a non-@Nullable component method");
		}

		@Override
		public Object get() {
			return this.provideBillingClient();
		}
	}

	/**
	 * Supplies a BriteDatabase from getRetrofit.
	 */
	private static class SquareBusProvider implements javax.inject.Provider {
		private final com.welvarel.di.AppComponent2 component;
		SquareBusProvider(com.welvarel.di.AppComponent2 component) {
			this.component = component;
		}
		public com.squareup.sqlbrite.BriteDatabase provideOkHttp() {
			return (com.squareup.sqlbrite.BriteDatabase)dagger.internal.Preconditions.checkNotNull((com.squareup.sqlbrite.BriteDatabase)this.component.getRetrofit(), "Cannot return null from a non-@Nullable component method");
		}

		@Override
		public Object get() {
			return this.provideOkHttp();
		}

	}
}
