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

/**
 * Component for OnBoardingActivity. It passes the parent AppComponent2's objects through as they
 * are and adds onboarding objects built from ActivityModule.
 */
public final class OnBoardingComponentImpl implements OnBoardingActivityComponent {
	private static final boolean assertionsOff;
	private javax.a.a_2<ActivityExtras> mainActivityProvider;
	private javax.a.a_2<ActivityState> activityResultControllerProvider;
	private javax.a.a_2<ActivityNavigator> baseActivityProvider;
	private javax.a.a_2<ToolbarController> injectorProvider;
	private javax.a.a_2<OnboardingPagerAdapter> onboardingPresenterProvider;
	private javax.a.a_2<OnboardingController> onboardingControllerProvider;
	private a.b_2<OnBoardingActivity> onBoardingActivityMembersInjector;
	/**
	 * The fields from here to firmwareManagerProvider forward to the parent component. Each
	 * field's generic type, not its name, tells what it supplies.
	 */
	private javax.a.a_2<Application> applicationProvider;
	private javax.a.a_2<FeatureFlags> appControllerProvider;
	private javax.a.a_2<ApplicationMetadata> appSettingsProvider;
	private javax.a.a_2<FeedbackSubmitter> scriptStorageProvider;
	private javax.a.a_2<UserDataSource> scriptPlayerProvider;
	private javax.a.a_2<OwlrServiceManager> serviceManagerProvider;
	private javax.a.a_2<UserPreferences> billingClientProvider;
	private javax.a.a_2<AppPreferences> billingStoreProvider;
	private javax.a.a_2<HttpClientConfigurer> appStateProvider;
	private javax.a.a_2<com.squareup.a.a_2> okHttpClientProvider;
	private javax.a.a_2<Database> networkProvider;
	private javax.a.a_2<AnalyticsTracker> analyticsManagerProvider;
	private javax.a.a_2<WorldCameraManager> cameraManagerProvider;
	private javax.a.a_2<NetworkMonitor> settingsProvider;
	private javax.a.a_2<CameraScriptPlayer> cameraScriptPlayerProvider;
	private javax.a.a_2<CameraFacade> scriptRunnerProvider;
	private javax.a.a_2<CameraScriptFinder> cameraScriptFinderProvider;
	private javax.a.a_2<ConfigureCameraQueue> cameraConnectionProvider;
	private javax.a.a_2<CameraServiceApi> deviceManagerProvider;
	private javax.a.a_2<CameraSettingsRepository> stateManagerProvider;
	private javax.a.a_2<AppRating> appBaseProvider;
	private javax.a.a_2<RemoteConfigManager> appPreferencesProvider;
	private javax.a.a_2<FirebaseCameraRepository> firebaseProvider;
	private javax.a.a_2<CameraConfigLoader> firmwareManagerProvider;
	private javax.a.a_2<Activity> activityProvider;

	static {
		assertionsOff = true;
	}

	/**
	 * Only build() calls this, and it has already rejected a missing module or component.
	 */
	private OnBoardingComponentImpl(Builder builder) {
		if (!assertionsOff && builder == null) {
			throw new AssertionError();
		} else {
			initialize(builder);
		}
	}

	public static Builder builder() {
		return new Builder();
	}

	/**
	 * The order of the assignments matters. activityProvider must be set before
	 * mainActivityProvider, baseActivityProvider and onboardingPresenterProvider, because they
	 * receive it as an argument. baseActivityProvider must be set before injectorProvider. Moving
	 * one above its input would pass null.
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
		// Everything from here down depends on builder.module, through this activity provider.
		this.activityProvider = a.a.c_2
			.a(ActivityModuleProvideActivityFactory.create(builder.module));
		this.mainActivityProvider = a.a.c_2
			.a(ActivityExtrasFactory.create(this.activityProvider));
		this.activityResultControllerProvider = a.a.c_2.a(ActivityStateFactory.newActivityState());
		this.baseActivityProvider = a.a.c_2
			.a(ActivityNavigatorFactory.create(this.activityProvider));
		this.injectorProvider = a.a.c_2
			.a(ToolbarControllerFactory.create(this.baseActivityProvider));
		this.onboardingPresenterProvider = a.a.c_2
			.a(OnboardingPagerAdapterFactory.create(a.a.f.a(), this.activityProvider));
		// The controller takes the onboarding objects plus AppPreferences (billingStoreProvider)
		// and analytics from the parent. All of them are assigned above.
		this.onboardingControllerProvider = a.a.c_2.a(
			OnboardingControllerFactory.create(
				a.a.f.a(),
				this.baseActivityProvider,
				this.onboardingPresenterProvider,
				this.billingStoreProvider,
				this.analyticsManagerProvider,
				this.activityResultControllerProvider)
		);
		// Built last because it needs onboardingControllerProvider and three other providers, and
		// all must already be set.
		this.onBoardingActivityMembersInjector = OnBoardingActivityMembersInjector.create(this.mainActivityProvider,
			this.onboardingControllerProvider,
			this.analyticsManagerProvider,
			this.activityResultControllerProvider);
	}

	/**
	 * Each parent-backed getter asks its provider again on every call, which in turn calls the
	 * parent component. Nothing is held in this class.
	 */
	@Override
	public Application getApplication() {
		return (Application) this.applicationProvider.b();
	}

	@Override
	public FeatureFlags getFeatureFlags() {
		return (FeatureFlags) this.appControllerProvider.b();
	}

	@Override
	public ApplicationMetadata getApplicationMetadata() {
		return (ApplicationMetadata) this.appSettingsProvider.b();
	}

	@Override
	public FeedbackSubmitter getFeedbackSubmitter() {
		return (FeedbackSubmitter) this.scriptStorageProvider.b();
	}

	@Override
	public UserDataSource getUserDataSource() {
		return (UserDataSource) this.scriptPlayerProvider.b();
	}

	@Override
	public OwlrServiceManager getServiceManager() {
		return (OwlrServiceManager) this.serviceManagerProvider.b();
	}

	@Override
	public UserPreferences getUserPreferences() {
		return (UserPreferences) this.billingClientProvider.b();
	}

	@Override
	public AppPreferences getAppPreferences() {
		return (AppPreferences) this.billingStoreProvider.b();
	}

	@Override
	public HttpClientConfigurer getHttpClientConfigurer() {
		return (HttpClientConfigurer) this.appStateProvider.b();
	}

	@Override
	public com.squareup.a.a_2 getBus() {
		return (com.squareup.a.a_2) this.okHttpClientProvider.b();
	}

	@Override
	public Database getDatabase() {
		return (Database) this.networkProvider.b();
	}

	@Override
	public AnalyticsTracker getAnalyticsTracker() {
		return (AnalyticsTracker) this.analyticsManagerProvider.b();
	}

	@Override
	public WorldCameraManager getWorldCameraManager() {
		return (WorldCameraManager) this.cameraManagerProvider.b();
	}

	@Override
	public NetworkMonitor getNetworkMonitor() {
		return (NetworkMonitor) this.settingsProvider.b();
	}

	@Override
	public CameraScriptPlayer getCameraScriptPlayer() {
		return (CameraScriptPlayer) this.cameraScriptPlayerProvider.b();
	}

	@Override
	public CameraFacade getCameraFacade() {
		return (CameraFacade) this.scriptRunnerProvider.b();
	}

	@Override
	public CameraScriptFinder getCameraScriptFinder() {
		return (CameraScriptFinder) this.cameraScriptFinderProvider.b();
	}

	@Override
	public ConfigureCameraQueue getConfigureCameraQueue() {
		return (ConfigureCameraQueue) this.cameraConnectionProvider.b();
	}

	@Override
	public CameraServiceApi getCameraServiceApi() {
		return (CameraServiceApi) this.deviceManagerProvider.b();
	}

	@Override
	public CameraSettingsRepository getCameraSettingsRepository() {
		return (CameraSettingsRepository) this.stateManagerProvider.b();
	}

	@Override
	public AppRating getAppRating() {
		return (AppRating) this.appBaseProvider.b();
	}

	@Override
	public RemoteConfigManager getRemoteConfigManager() {
		return (RemoteConfigManager) this.appPreferencesProvider.b();
	}

	@Override
	public FirebaseCameraRepository getFirebaseCameraRepository() {
		return (FirebaseCameraRepository) this.firebaseProvider.b();
	}

	@Override
	public CameraConfigLoader getCameraConfigLoader() {
		return (CameraConfigLoader) this.firmwareManagerProvider.b();
	}

	@Override
	public Activity getActivity() {
		return (Activity) this.activityProvider.b();
	}

	@Override
	public ActivityState getActivityState() {
		return (ActivityState) this.activityResultControllerProvider.b();
	}

	@Override
	public ToolbarController getToolbarController() {
		return (ToolbarController) this.injectorProvider.b();
	}

	@Override
	public ActivityNavigator getActivityNavigator() {
		return (ActivityNavigator) this.baseActivityProvider.b();
	}

	/**
	 * Fills the activity's public fields. It must run before OnBoardingActivity.onCreate uses
	 * controller or analyticsManager.
	 */
	@Override
	public void inject(OnBoardingActivity activity) {
		this.onBoardingActivityMembersInjector.a(activity);
	}

	/**
	 * Every nested provider below has the same shape: it holds the parent component and forwards
	 * one getter. The message string is attached to each returned value.
	 */
	private static class ApplicationProvider implements javax.a.a_2 {
		private final com.welvarel.di.AppComponent2 component;

		ApplicationProvider(com.welvarel.di.AppComponent2 component) {
			this.component = component;
		}

		public Application provideApplication() {
			return (Application) a.a.g.a(
				(Application) this.component.getApplication(),
				"Cannot return null from a non-@Nullable component method");
		}

		@Override
		public Object b() {
			return this.provideApplication();
		}
	}

	/**
	 * Supplies FeatureFlags to appControllerProvider.
	 */
	private static class AppConfigProvider implements javax.a.a_2 {
		private final com.welvarel.di.AppComponent2 component;

		AppConfigProvider(com.welvarel.di.AppComponent2 component) {
			this.component = component;
		}

		public FeatureFlags provideAppController() {
			return (FeatureFlags) a.a.g.a(
				(FeatureFlags) this.component.getFeatureFlags(),
				"Cannot return null from a non-@Nullable component method");
		}

		@Override
		public Object b() {
			return this.provideAppController();
		}
	}

	/**
	 * Supplies ApplicationMetadata to appSettingsProvider.
	 */
	private static class AppInfoProvider implements javax.a.a_2 {
		private final com.welvarel.di.AppComponent2 component;

		AppInfoProvider(com.welvarel.di.AppComponent2 component) {
			this.component = component;
		}

		public ApplicationMetadata provideAppSettings() {
			return (ApplicationMetadata) a.a.g.a(
				(ApplicationMetadata) this.component.getApplicationMetadata(),
				"Cannot return null from a non-@Nullable component method");
		}

		@Override
		public Object b() {
			return this.provideAppSettings();
		}
	}

	/**
	 * Supplies FeedbackSubmitter to scriptStorageProvider.
	 */
	private static class DeviceProvider implements javax.a.a_2 {
		private final com.welvarel.di.AppComponent2 component;

		DeviceProvider(com.welvarel.di.AppComponent2 component) {
			this.component = component;
		}

		public FeedbackSubmitter provideScriptStorage() {
			return (FeedbackSubmitter) a.a.g.a(
				(FeedbackSubmitter) this.component.getFeedbackSubmitter(),
				"Cannot return null from a non-@Nullable component method");
		}

		@Override
		public Object b() {
			return this.provideScriptStorage();
		}
	}

	/**
	 * Supplies UserDataSource to scriptPlayerProvider.
	 */
	private static class CameraScriptProvider implements javax.a.a_2 {
		private final com.welvarel.di.AppComponent2 component;

		CameraScriptProvider(com.welvarel.di.AppComponent2 component) {
			this.component = component;
		}

		public UserDataSource provideScriptPlayer() {
			return (UserDataSource) a.a.g.a(
				(UserDataSource) this.component.getUserDataSource(),
				"Cannot return null from a non-@Nullable component method");
		}

		@Override
		public Object b() {
			return this.provideScriptPlayer();
		}
	}

	/**
	 * Supplies CameraSettingsRepository to stateManagerProvider.
	 */
	private static class ManagerProvider implements javax.a.a_2 {
		private final com.welvarel.di.AppComponent2 component;

		ManagerProvider(com.welvarel.di.AppComponent2 component) {
			this.component = component;
		}

		public CameraSettingsRepository provideStateManager() {
			return (CameraSettingsRepository) a.a.g.a(
				(CameraSettingsRepository) this.component.getCameraSettingsRepository(),
				"Cannot return null from a non-@Nullable component method");
		}

		@Override
		public Object b() {
			return this.provideStateManager();
		}
	}

	/**
	 * Supplies AppRating to appBaseProvider.
	 */
	private static class AppProvider implements javax.a.a_2 {
		private final com.welvarel.di.AppComponent2 component;

		AppProvider(com.welvarel.di.AppComponent2 component) {
			this.component = component;
		}

		public AppRating provideAppBase() {
			return (AppRating) a.a.g.a(
				(AppRating) this.component.getAppRating(),
				"Cannot return null from a non-@Nullable component method");
		}

		@Override
		public Object b() {
			return this.provideAppBase();
		}
	}

	/**
	 * Supplies RemoteConfigManager to appPreferencesProvider.
	 */
	private static class AppSettingsProvider implements javax.a.a_2 {
		private final com.welvarel.di.AppComponent2 component;

		AppSettingsProvider(com.welvarel.di.AppComponent2 component) {
			this.component = component;
		}

		public RemoteConfigManager provideAppPreferences() {
			return (RemoteConfigManager) a.a.g.a(
				(RemoteConfigManager) this.component.getRemoteConfigManager(),
				"Cannot return null from a non-@Nullable component method");
		}

		@Override
		public Object b() {
			return this.provideAppPreferences();
		}
	}

	/**
	 * Supplies CameraServiceApi to deviceManagerProvider.
	 */
	private static class CameraManagerProvider implements javax.a.a_2 {
		private final com.welvarel.di.AppComponent2 component;

		CameraManagerProvider(com.welvarel.di.AppComponent2 component) {
			this.component = component;
		}

		public CameraServiceApi provideDeviceManager() {
			return (CameraServiceApi) a.a.g.a(
				(CameraServiceApi) this.component.getCameraServiceApi(),
				"Cannot return null from a non-@Nullable component method");
		}

		@Override
		public Object b() {
			return this.provideDeviceManager();
		}
	}

	/**
	 * Supplies CameraConfigLoader to firmwareManagerProvider.
	 */
	private static class ServiceManagerProvider implements javax.a.a_2 {
		private final com.welvarel.di.AppComponent2 component;

		ServiceManagerProvider(com.welvarel.di.AppComponent2 component) {
			this.component = component;
		}

		public CameraConfigLoader provideManagerA() {
			return (CameraConfigLoader) a.a.g.a(
				(CameraConfigLoader) this.component.getCameraConfigLoader(),
				"Cannot return null from a non-@Nullable component method");
		}

		@Override
		public Object b() {
			return this.provideManagerA();
		}
	}

	/**
	 * Supplies OwlrServiceManager to serviceManagerProvider.
	 */
	private static class ServiceManagerProvider2 implements javax.a.a_2 {
		private final com.welvarel.di.AppComponent2 component;

		ServiceManagerProvider2(com.welvarel.di.AppComponent2 component) {
			this.component = component;
		}

		public OwlrServiceManager provideServiceManager() {
			return (OwlrServiceManager) a.a.g.a(
				(OwlrServiceManager) this.component.getServiceManager(),
				"Cannot return null from a non-@Nullable component method");
		}

		@Override
		public Object b() {
			return this.provideServiceManager();
		}
	}

	/**
	 * Supplies ConfigureCameraQueue to cameraConnectionProvider.
	 */
	private static class CameraProvider implements javax.a.a_2 {
		private final com.welvarel.di.AppComponent2 component;

		CameraProvider(com.welvarel.di.AppComponent2 component) {
			this.component = component;
		}

		public ConfigureCameraQueue provideCameraConnection() {
			return (ConfigureCameraQueue) a.a.g.a(
				(ConfigureCameraQueue) this.component.getConfigureCameraQueue(),
				"Cannot return null from a non-@Nullable component method");
		}

		@Override
		public Object b() {
			return this.provideCameraConnection();
		}
	}

	/**
	 * Supplies CameraScriptPlayer to cameraScriptPlayerProvider.
	 */
	private static class ScriptPlayerProvider implements javax.a.a_2 {
		private final com.welvarel.di.AppComponent2 component;

		ScriptPlayerProvider(com.welvarel.di.AppComponent2 component) {
			this.component = component;
		}

		public CameraScriptPlayer provideCameraScriptPlayer() {
			return (CameraScriptPlayer) a.a.g.a(
				(CameraScriptPlayer) this.component.getCameraScriptPlayer(),
				"Cannot return null from a non-@Nullable component method");
		}

		@Override
		public Object b() {
			return this.provideCameraScriptPlayer();
		}
	}

	/**
	 * Supplies AppPreferences to billingStoreProvider, which the onboarding controller receives.
	 */
	private static class ScriptManagerProvider implements javax.a.a_2 {
		private final com.welvarel.di.AppComponent2 component;

		ScriptManagerProvider(com.welvarel.di.AppComponent2 component) {
			this.component = component;
		}

		public AppPreferences provideBillingStore() {
			return (AppPreferences) a.a.g.a(
				(AppPreferences) this.component.getAppPreferences(),
				"Cannot return null from a non-@Nullable component method");
		}

		@Override
		public Object b() {
			return this.provideBillingStore();
		}
	}

	/**
	 * Supplies CameraScriptFinder to cameraScriptFinderProvider.
	 */
	private static class ScriptFinderProvider implements javax.a.a_2 {
		private final com.welvarel.di.AppComponent2 component;

		ScriptFinderProvider(com.welvarel.di.AppComponent2 component) {
			this.component = component;
		}

		public CameraScriptFinder provideCameraScriptFinder() {
			return (CameraScriptFinder) a.a.g.a(
				(CameraScriptFinder) this.component.getCameraScriptFinder(),
				"Cannot return null from a non-@Nullable component method");
		}

		@Override
		public Object b() {
			return this.provideCameraScriptFinder();
		}
	}

	/**
	 * Supplies NetworkMonitor to settingsProvider.
	 */
	private static class ServiceProvider implements javax.a.a_2 {
		private final com.welvarel.di.AppComponent2 component;

		ServiceProvider(com.welvarel.di.AppComponent2 component) {
			this.component = component;
		}

		public NetworkMonitor provideSettings() {
			return (NetworkMonitor) a.a.g.a(
				(NetworkMonitor) this.component.getNetworkMonitor(),
				"Cannot return null from a non-@Nullable component method");
		}

		@Override
		public Object b() {
			return this.provideSettings();
		}
	}

	/**
	 * Supplies CameraFacade to scriptRunnerProvider.
	 */
	private static class ScriptProvider implements javax.a.a_2 {
		private final com.welvarel.di.AppComponent2 component;

		ScriptProvider(com.welvarel.di.AppComponent2 component) {
			this.component = component;
		}

		public CameraFacade provideScriptRunner() {
			return (CameraFacade) a.a.g.a(
				(CameraFacade) this.component.getCameraFacade(),
				"Cannot return null from a non-@Nullable component method");
		}

		@Override
		public Object b() {
			return this.provideScriptRunner();
		}
	}

	/**
	 * Supplies WorldCameraManager to cameraManagerProvider.
	 */
	private static class ManagerPrefsProvider implements javax.a.a_2 {
		private final com.welvarel.di.AppComponent2 component;

		ManagerPrefsProvider(com.welvarel.di.AppComponent2 component) {
			this.component = component;
		}

		public WorldCameraManager provideCameraManager() {
			return (WorldCameraManager) a.a.g.a(
				(WorldCameraManager) this.component.getWorldCameraManager(),
				"Cannot return null from a non-@Nullable component method");
		}

		@Override
		public Object b() {
			return this.provideCameraManager();
		}
	}

	/**
	 * Supplies AnalyticsTracker to analyticsManagerProvider. The controller, the members injector
	 * and getAnalyticsTracker all use it.
	 */
	private static class AnalyticsProvider implements javax.a.a_2 {
		private final com.welvarel.di.AppComponent2 component;

		AnalyticsProvider(com.welvarel.di.AppComponent2 component) {
			this.component = component;
		}

		public AnalyticsTracker provideAnalytics() {
			return (AnalyticsTracker) a.a.g.a(
				(AnalyticsTracker) this.component.getAnalyticsTracker(),
				"Cannot return null from a non-@Nullable component method");
		}

		@Override
		public Object b() {
			return this.provideAnalytics();
		}
	}

	/**
	 * Supplies Database to networkProvider.
	 */
	private static class ConnectionProvider implements javax.a.a_2 {
		private final com.welvarel.di.AppComponent2 component;

		ConnectionProvider(com.welvarel.di.AppComponent2 component) {
			this.component = component;
		}

		public Database provideNetwork() {
			return (Database) a.a.g.a(
				(Database) this.component.getDatabase(),
				"Cannot return null from a non-@Nullable component method");
		}

		@Override
		public Object b() {
			return this.provideNetwork();
		}
	}

	/**
	 * Supplies FirebaseCameraRepository to firebaseProvider.
	 */
	private static class FirebaseProvider implements javax.a.a_2 {
		private final com.welvarel.di.AppComponent2 component;

		FirebaseProvider(com.welvarel.di.AppComponent2 component) {
			this.component = component;
		}

		public FirebaseCameraRepository provideFirebase() {
			return (FirebaseCameraRepository) a.a.g.a(
				(FirebaseCameraRepository) this.component.getFirebaseCameraRepository(),
				"Cannot return null from a non-@Nullable component method");
		}

		@Override
		public Object b() {
			return this.provideFirebase();
		}
	}

	/**
	 * Supplies HttpClientConfigurer to appStateProvider.
	 */
	private static class CrashReporterProvider implements javax.a.a_2 {
		private final com.welvarel.di.AppComponent2 component;

		CrashReporterProvider(com.welvarel.di.AppComponent2 component) {
			this.component = component;
		}

		public HttpClientConfigurer provideAppState() {
			return (HttpClientConfigurer) a.a.g.a(
				(HttpClientConfigurer) this.component.getHttpClientConfigurer(),
				"Cannot return null from a non-@Nullable component method");
		}

		@Override
		public Object b() {
			return this.provideAppState();
		}
	}

	/**
	 * Obtained only through builder(), because the constructor is private. Both setters must be
	 * called before build().
	 */
	public static final class Builder {
		private ActivityModule module;
		private AppComponent2 component;

		private Builder() {
		}

		public OnBoardingActivityComponent build() {
			// The module is checked first, so when both are missing the error names
			// ActivityModule.
			if (this.module == null) {
				throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
			} else if (this.component == null) {
				throw new IllegalStateException(AppComponent2.class.getCanonicalName() + " must be set");
			} else {
				return new OnBoardingComponentImpl(this);
			}
		}

		public OnBoardingComponentImpl.Builder setModule(ActivityModule module) {
			this.module = (ActivityModule) a.a.g.a(module);
			return this;
		}

		public OnBoardingComponentImpl.Builder setComponent(AppComponent2 component) {
			this.component = (AppComponent2) a.a.g.a(component);
			return this;
		}
	}

	/**
	 * Supplies UserPreferences to billingClientProvider.
	 */
	private static class UserPreferencesProvider implements javax.a.a_2 {
		private final com.welvarel.di.AppComponent2 component;
		UserPreferencesProvider(com.welvarel.di.AppComponent2 component) {
			this.component = component;
		}
		public UserPreferences provideBillingClient() {
			return (UserPreferences)a.a.g.a((UserPreferences)this.component.getUserPreferences(), "Cannot return null from a non-@Nullable component method");
		}

		@Override
		public Object b() {
			return this.provideBillingClient();
		}
	}

	/**
	 * Supplies the object from getBus to okHttpClientProvider.
	 */
	private static class SquareBusProvider implements javax.a.a_2 {
		private final com.welvarel.di.AppComponent2 component;
		SquareBusProvider(com.welvarel.di.AppComponent2 component) {
			this.component = component;
		}
		public com.squareup.a.a_2 provideOkHttp() {
			return (com.squareup.a.a_2)a.a.g.a((com.squareup.a.a_2)this.component.getBus(), "Cannot return null from a non-@Nullable component method");
		}

		@Override
		public Object b() {
			return this.provideOkHttp();
		}

	}
}
