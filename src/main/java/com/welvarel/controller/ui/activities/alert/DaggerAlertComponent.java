/*
 * Assembles the object graph for the alert onboarding screen: it re-exposes services from a parent
 * AppComponent2 and builds screen-level objects from an AlertOnboardingModule. A Builder must
 * receive both before build(), which hands them to initialize(). That method wires every Provider
 * once, in dependency order, and the getters and accept() afterwards only read those providers.
 * Parent services are fetched from the parent on each call, while screen objects wrapped in
 * DoubleCheck are created on first use and then reused for the life of this component.
 * SubscriptionBilling and BillingHandler need each other, so a DelegateFactory stands in until the
 * real provider exists.
 */
package com.welvarel.controller.ui.activities.alert;

import android.app.Activity;
import android.app.Application;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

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
import com.welvarel.discovery.NetworkMonitor;
import com.welvarel.firebase.FirebaseCameraRepository;
import com.welvarel.di.AppComponent2;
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
 * Each instance keeps its own DoubleCheck-held objects, so two components built from two builders
 * never share a memoized screen object, even when they share one parent.
 */
public final class DaggerAlertComponent implements AlertOnboardingComponent {
	private Provider<ActivityExtras> onboardingPresenter;
	private MembersInjector<AlertOnboardingActivity> onboardingInjector;
	private Provider<AlertEventHandler> alertViewModel;
	/**
	 * Holds the DelegateFactory placeholder only while initialize() runs; afterwards it is the
	 * DoubleCheck provider, so every later reader, including getBillingController() and the
	 * activity injector, sees the single memoized SubscriptionBilling.
	 */
	private Provider<SubscriptionBilling> actionsDelegate;
	private Provider<Application> application;
	private Provider<FeatureFlags> appSettings;
	private Provider<ApplicationMetadata> preferences;
	private Provider<FeedbackSubmitter> cameraDataSource;
	private Provider<UserDataSource> cameraConnector;
	private Provider<OwlrServiceManager> serviceManager;
	private Provider<UserPreferences> bluetoothManager;
	private Provider<AppPreferences> networkMonitor;
	private Provider<HttpClientConfigurer> appConfig;
	private Provider<com.squareup.sqlbrite.BriteDatabase> bus;
	private Provider<Database> ioBackend;
	private Provider<AnalyticsTracker> analyticsTracker;
	private Provider<WorldCameraManager> notificationManager;
	private Provider<NetworkMonitor> eventLogger;
	private Provider<CameraScriptPlayer> scriptPlayer;
	private Provider<CameraFacade> cameraStreamer;
	private Provider<CameraScriptFinder> scriptFinder;
	private Provider<ConfigureCameraQueue> cameraRegistry;
	private Provider<CameraServiceApi> locationManager;
	private Provider<CameraSettingsRepository> dataManager;
	private Provider<AppRating> settingsStore;
	private Provider<RemoteConfigManager> sessionManager;
	private Provider<FirebaseCameraRepository> firebaseMessenger;
	private Provider<CameraConfigLoader> permissionManager;
	private Provider<Activity> activity;
	private Provider<ActivityState> stateHolder;
	private Provider<ToolbarController> dialogHelper;
	private Provider<ActivityNavigator> activityNavigator;
	private Provider<String> alertTitle;
	private Provider<String> alertMessage;
	private Provider<android.support.v4.app.FragmentManager> fragmentManager;
	private Provider<AlertOnboardingPagerAdapter> alertRouter;
	private Provider<BillingHandler> actionsHandler;
	private Provider<AlertOnboardingActivity2> alertFlow;

	/**
	 * The assert is checked only when the JVM enables assertions; build() is the only caller and
	 * passes its own Builder, so it is never null there.
	 */
	private DaggerAlertComponent(Builder builder) {
		assert builder != null;
		initialize(builder);
	}

	/**
	 * Callers set alertModule() and appComponent() on the returned Builder and then call build();
	 * there is no other way to construct the component.
	 */
	public static Builder builder() {
		return new Builder();
	}

	/**
	 * The unchecked warning comes from casting the Provider field back to DelegateFactory when the
	 * billing cycle is closed further down.
	 */
	@SuppressWarnings("unchecked")
	private void initialize(final Builder builder) {

		// Each parent-backed provider copies builder.appComponent into its own final field when
		// initialize() runs, so changing the Builder afterwards does not affect an existing
		// component. Every get() asks the parent again rather than caching; whether that yields
		// the same object each time is up to the parent.
		this.application = new Provider<Application>() {
			private final AppComponent2 appComponent = builder.appComponent;

			@Override
			public Application get() {
				// checkNotNull throws a NullPointerException carrying this message when the parent
				// returns null, so a missing parent binding fails at the call site rather than
				// later as a null dereference elsewhere.
				Application _provideApplication = Preconditions.checkNotNull(appComponent.getApplication(), "Cannot return null from a non-@Nullable component method");
				return _provideApplication;
			}
		};

		// Most parent-backed providers are read only through their matching getter; the ones also
		// fed into factories in this method are preferences, serviceManager, bluetoothManager,
		// sessionManager, analyticsTracker, locationManager and dataManager.
		this.appSettings = new Provider<FeatureFlags>() {
			private final AppComponent2 appComponent = builder.appComponent;

			@Override
			public FeatureFlags get() {
				FeatureFlags _provideAppSettings = Preconditions.checkNotNull(appComponent.getAppProvider(), "Cannot return null from a non-@Nullable component method");
				return _provideAppSettings;
			}
		};

		this.preferences = new Provider<ApplicationMetadata>() {
			private final AppComponent2 appComponent = builder.appComponent;

			@Override
			public ApplicationMetadata get() {
				ApplicationMetadata _providePreferences = Preconditions.checkNotNull(appComponent.getAppService(), "Cannot return null from a non-@Nullable component method");
				return _providePreferences;
			}
		};

		this.cameraDataSource = new Provider<FeedbackSubmitter>() {
			private final AppComponent2 appComponent = builder.appComponent;

			@Override
			public FeedbackSubmitter get() {
				FeedbackSubmitter _provideFeedbackSubmitter = Preconditions.checkNotNull(appComponent.getCameraSessions(), "Cannot return null from a non-@Nullable component method");
				return _provideFeedbackSubmitter;
			}
		};

		this.cameraConnector = new Provider<UserDataSource>() {
			private final AppComponent2 appComponent = builder.appComponent;

			@Override
			public UserDataSource get() {
				UserDataSource _provideUserDataSource = Preconditions.checkNotNull(appComponent.getCameraSession(), "Cannot return null from a non-@Nullable component method");
				return _provideUserDataSource;
			}
		};

		this.serviceManager = new Provider<OwlrServiceManager>() {
			private final AppComponent2 appComponent = builder.appComponent;

			@Override
			public OwlrServiceManager get() {
				OwlrServiceManager _provideServiceManager = Preconditions.checkNotNull(appComponent.getServiceManager(), "Cannot return null from a non-@Nullable component method");
				return _provideServiceManager;
			}
		};

		this.bluetoothManager = new Provider<UserPreferences>() {
			private final AppComponent2 appComponent = builder.appComponent;

			@Override
			public UserPreferences get() {
				UserPreferences _provideBluetoothManager = Preconditions.checkNotNull(appComponent.getStore(), "Cannot return null from a non-@Nullable component method");
				return _provideBluetoothManager;
			}
		};

		this.networkMonitor = new Provider<AppPreferences>() {
			private final AppComponent2 appComponent = builder.appComponent;

			@Override
			public AppPreferences get() {
				AppPreferences _provideNetworkMonitor = Preconditions.checkNotNull(appComponent.getActions(), "Cannot return null from a non-@Nullable component method");
				return _provideNetworkMonitor;
			}
		};

		this.appConfig = new Provider<HttpClientConfigurer>() {
			private final AppComponent2 appComponent = builder.appComponent;

			@Override
			public HttpClientConfigurer get() {
				HttpClientConfigurer _provideAppConfig = Preconditions.checkNotNull(appComponent.getAppState(), "Cannot return null from a non-@Nullable component method");
				return _provideAppConfig;
			}
		};

		this.bus = new Provider<com.squareup.sqlbrite.BriteDatabase>() {
			private final AppComponent2 appComponent = builder.appComponent;

			@Override
			public com.squareup.sqlbrite.BriteDatabase get() {
				com.squareup.sqlbrite.BriteDatabase _provideBus = Preconditions.checkNotNull(appComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method");
				return _provideBus;
			}
		};

		this.ioBackend = new Provider<Database>() {
			private final AppComponent2 appComponent = builder.appComponent;

			@Override
			public Database get() {
				Database _provideIoBackend = Preconditions.checkNotNull(appComponent.getFileStore(), "Cannot return null from a non-@Nullable component method");
				return _provideIoBackend;
			}
		};

		this.analyticsTracker = new Provider<AnalyticsTracker>() {
			private final AppComponent2 appComponent = builder.appComponent;

			@Override
			public AnalyticsTracker get() {
				AnalyticsTracker _provideAnalyticsTracker = Preconditions.checkNotNull(appComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method");
				return _provideAnalyticsTracker;
			}
		};

		this.notificationManager = new Provider<WorldCameraManager>() {
			private final AppComponent2 appComponent = builder.appComponent;

			@Override
			public WorldCameraManager get() {
				WorldCameraManager _provideNotificationManager = Preconditions.checkNotNull(appComponent.getConnectionManager(), "Cannot return null from a non-@Nullable component method");
				return _provideNotificationManager;
			}
		};

		this.eventLogger = new Provider<NetworkMonitor>() {
			private final AppComponent2 appComponent = builder.appComponent;

			@Override
			public NetworkMonitor get() {
				NetworkMonitor _provideEventLogger = Preconditions.checkNotNull(appComponent.getNetworkState(), "Cannot return null from a non-@Nullable component method");
				return _provideEventLogger;
			}
		};

		this.scriptPlayer = new Provider<CameraScriptPlayer>() {
			private final AppComponent2 appComponent = builder.appComponent;

			@Override
			public CameraScriptPlayer get() {
				CameraScriptPlayer _provideScriptPlayer = Preconditions.checkNotNull(appComponent.getScriptPlayer(), "Cannot return null from a non-@Nullable component method");
				return _provideScriptPlayer;
			}
		};

		this.cameraStreamer = new Provider<CameraFacade>() {
			private final AppComponent2 appComponent = builder.appComponent;

			@Override
			public CameraFacade get() {
				CameraFacade _provideCameraStreamer = Preconditions.checkNotNull(appComponent.getCameraController(), "Cannot return null from a non-@Nullable component method");
				return _provideCameraStreamer;
			}
		};

		this.scriptFinder = new Provider<CameraScriptFinder>() {
			private final AppComponent2 appComponent = builder.appComponent;

			@Override
			public CameraScriptFinder get() {
				CameraScriptFinder _provideScriptFinder = Preconditions.checkNotNull(appComponent.getScriptFinder(), "Cannot return null from a non-@Nullable component method");
				return _provideScriptFinder;
			}
		};

		this.cameraRegistry = new Provider<ConfigureCameraQueue>() {
			private final AppComponent2 appComponent = builder.appComponent;

			@Override
			public ConfigureCameraQueue get() {
				ConfigureCameraQueue _provideCameraRegistry = Preconditions.checkNotNull(appComponent.getCameraRepository(), "Cannot return null from a non-@Nullable component method");
				return _provideCameraRegistry;
			}
		};

		this.locationManager = new Provider<CameraServiceApi>() {
			private final AppComponent2 appComponent = builder.appComponent;

			@Override
			public CameraServiceApi get() {
				CameraServiceApi _provideLocationManager = Preconditions.checkNotNull(appComponent.getEventManager(), "Cannot return null from a non-@Nullable component method");
				return _provideLocationManager;
			}
		};

		this.dataManager = new Provider<CameraSettingsRepository>() {
			private final AppComponent2 appComponent = builder.appComponent;

			@Override
			public CameraSettingsRepository get() {
				CameraSettingsRepository _provideDataManager = Preconditions.checkNotNull(appComponent.getDeviceManager(), "Cannot return null from a non-@Nullable component method");
				return _provideDataManager;
			}
		};

		this.settingsStore = new Provider<AppRating>() {
			private final AppComponent2 appComponent = builder.appComponent;

			@Override
			public AppRating get() {
				AppRating _provideSettingsStore = Preconditions.checkNotNull(appComponent.getSessionManager(), "Cannot return null from a non-@Nullable component method");
				return _provideSettingsStore;
			}
		};

		this.sessionManager = new Provider<RemoteConfigManager>() {
			private final AppComponent2 appComponent = builder.appComponent;

			@Override
			public RemoteConfigManager get() {
				RemoteConfigManager _provideSessionManager = Preconditions.checkNotNull(appComponent.getAppSettings(), "Cannot return null from a non-@Nullable component method");
				return _provideSessionManager;
			}
		};

		this.firebaseMessenger = new Provider<FirebaseCameraRepository>() {
			private final AppComponent2 appComponent = builder.appComponent;

			@Override
			public FirebaseCameraRepository get() {
				FirebaseCameraRepository _provideFirebaseMessenger = Preconditions.checkNotNull(appComponent.getFirebaseService(), "Cannot return null from a non-@Nullable component method");
				return _provideFirebaseMessenger;
			}
		};

		this.permissionManager = new Provider<CameraConfigLoader>() {
			private final AppComponent2 appComponent = builder.appComponent;

			@Override
			public CameraConfigLoader get() {
				CameraConfigLoader _providePermissionManager = Preconditions.checkNotNull(appComponent.getCameraManager(), "Cannot return null from a non-@Nullable component method");
				return _providePermissionManager;
			}
		};

		// Not wrapped in DoubleCheck, so whether repeated get() calls return one Activity depends
		// on the module's factory. It must be assigned before the factories below, because they
		// receive the field's current value and an unassigned field would hand them null.
		this.activity = ProvideActivityFactory.create(builder.alertModule);

		// DoubleCheck memoizes the first get() result for this component, with locking so
		// concurrent first callers still end up with one object.
		this.onboardingPresenter = DoubleCheck.provider(ActivityExtrasFactory.create(activity));

		this.stateHolder = DoubleCheck.provider(ActivityStateFactory.create());

		this.activityNavigator = DoubleCheck.provider(ActivityNavigatorFactory.create(activity));

		// dialogHelper is built from the activityNavigator provider, so that field has to be
		// assigned on the line above; both getDialogComponent() and the ToolbarController then
		// rely on the same memoized ActivityNavigator.
		this.dialogHelper = DoubleCheck.provider(ToolbarControllerFactory.create(activityNavigator));

		// These three module-backed providers are not wrapped in DoubleCheck, so any reuse of
		// their values depends on the module's own factories; fragmentManager must exist before
		// the pager adapter below is wired.
		this.alertTitle = ProvideCameraIdFactory.create(builder.alertModule);

		this.alertMessage = AlertTitleFactory.create(builder.alertModule);

		this.fragmentManager = AlertFragmentFactory.create(builder.alertModule);

		// MembersInjectors.noOp() means nothing is injected into the adapter after construction;
		// it depends only on the fragment manager provider.
		this.alertRouter = DoubleCheck.provider(AlertOnboardingPagerAdapterFactory.create(MembersInjectors.noOp(), fragmentManager));

		// ActionsHandler and SubscriptionBilling depend on each other; the delegate breaks the cycle.
		this.actionsDelegate = new DelegateFactory<SubscriptionBilling>();
		// BillingHandler receives the still-empty DelegateFactory. Calling get() on that
		// placeholder before setDelegatedProvider runs would throw IllegalStateException, so
		// nothing in initialize() may resolve BillingHandler before the cycle is closed.
		this.actionsHandler = DoubleCheck.provider(BillingHandlerFactory.create(activity, preferences, actionsDelegate));

		// The local copy keeps a handle on the placeholder, because the next line overwrites the
		// field with the real provider and the placeholder still has to be pointed at it.
		DelegateFactory<SubscriptionBilling> actionsDelegate = (DelegateFactory<SubscriptionBilling>) this.actionsDelegate;
		// SubscriptionBilling is given actionsHandler, which reaches back to SubscriptionBilling
		// through the delegate; both are memoized, so the cycle settles on one instance of each
		// per component.
		this.actionsDelegate = DoubleCheck.provider(SubscriptionBillingFactory.create(activity, sessionManager, serviceManager, bluetoothManager, actionsHandler));
		// From here on the delegate forwards to the DoubleCheck provider, so the
		// SubscriptionBilling that BillingHandler reaches is the same object
		// getBillingController() returns.
		actionsDelegate.setDelegatedProvider(this.actionsDelegate);

		// Uses this.actionsDelegate, which is now the real provider rather than the placeholder.
		// alertTitle and alertMessage are both String providers and are matched only by position,
		// so swapping them would still compile but change what the presenter receives.
		this.alertFlow = DoubleCheck.provider(AlertPresenterFactory.create(MembersInjectors.noOp(), alertTitle, alertMessage, alertRouter, activityNavigator, this.actionsDelegate, bluetoothManager, locationManager, analyticsTracker, dataManager));

		// The activity is injected with the same memoized presenter and billing providers, so the
		// AlertOnboardingActivity2 it holds is the instance also handed to
		// ProvideControllerFactory on the next line.
		this.onboardingInjector = AlertOnboardingActivityInjector.create(onboardingPresenter, alertFlow, this.actionsDelegate);

		// alertViewModel is not wrapped in DoubleCheck, so whether getAlertEventHandler() returns
		// one object or a new one per call depends on the module's factory; the presenter it is
		// built from is shared either way.
		this.alertViewModel = ProvideControllerFactory.create(builder.alertModule, alertFlow);
	}


	/**
	 * This getter and the ones through getCameraManager() forward to the parent on every call,
	 * applying the null check each time instead of holding a reference.
	 */
	@Override
	public Application getApplication() {
		return application.get();
	}

	@Override
	public FeatureFlags getAppProvider() {
		return appSettings.get();
	}

	@Override
	public ApplicationMetadata getAppService() {
		return preferences.get();
	}

	@Override
	public FeedbackSubmitter getCameraSessions() {
		return cameraDataSource.get();
	}

	@Override
	public UserDataSource getCameraSession() {
		return cameraConnector.get();
	}

	@Override
	public OwlrServiceManager getServiceManager() {
		return serviceManager.get();
	}

	@Override
	public UserPreferences getStore() {
		return bluetoothManager.get();
	}

	@Override
	public AppPreferences getActions() {
		return networkMonitor.get();
	}

	@Override
	public HttpClientConfigurer getAppState() {
		return appConfig.get();
	}

	@Override
	public com.squareup.sqlbrite.BriteDatabase getRetrofit() {
		return bus.get();
	}

	@Override
	public Database getFileStore() {
		return ioBackend.get();
	}

	@Override
	public AnalyticsTracker getAnalytics() {
		return analyticsTracker.get();
	}

	@Override
	public WorldCameraManager getConnectionManager() {
		return notificationManager.get();
	}

	@Override
	public NetworkMonitor getNetworkState() {
		return eventLogger.get();
	}

	@Override
	public CameraScriptPlayer getScriptPlayer() {
		return scriptPlayer.get();
	}

	@Override
	public CameraFacade getCameraController() {
		return cameraStreamer.get();
	}

	@Override
	public CameraScriptFinder getScriptFinder() {
		return scriptFinder.get();
	}

	@Override
	public ConfigureCameraQueue getCameraRepository() {
		return cameraRegistry.get();
	}

	@Override
	public CameraServiceApi getEventManager() {
		return locationManager.get();
	}

	@Override
	public CameraSettingsRepository getDeviceManager() {
		return dataManager.get();
	}

	@Override
	public AppRating getSessionManager() {
		return settingsStore.get();
	}

	@Override
	public RemoteConfigManager getAppSettings() {
		return sessionManager.get();
	}

	@Override
	public FirebaseCameraRepository getFirebaseService() {
		return firebaseMessenger.get();
	}

	@Override
	public CameraConfigLoader getCameraManager() {
		return permissionManager.get();
	}

	/**
	 * getActivity() and the three getters after it read screen-level providers; the last three are
	 * memoized, so repeated calls return the same object.
	 */
	@Override
	public Activity getActivity() {
		return activity.get();
	}

	@Override
	public ActivityState getActivityModule() {
		return stateHolder.get();
	}

	@Override
	public ToolbarController getScreenComponent() {
		return dialogHelper.get();
	}

	@Override
	public ActivityNavigator getDialogComponent() {
		return activityNavigator.get();
	}

	/**
	 * Sets the activity's injected members from the presenter, billing and extras providers;
	 * because those are memoized, a second call would inject the same instances again.
	 */
	@Override
	public void accept(AlertOnboardingActivity activity) {
		onboardingInjector.injectMembers(activity);
	}

	/**
	 * Reads the field after initialize() replaced the placeholder, so this call goes straight to
	 * the memoized provider and never through the DelegateFactory.
	 */
	@Override
	public SubscriptionBilling getBillingController() {
		return actionsDelegate.get();
	}

	@Override
	public AlertEventHandler getAlertEventHandler() {
		return alertViewModel.get();
	}

	/**
	 * Collects the two required inputs. Setters reject null immediately with a
	 * NullPointerException, and build() rejects unset ones with an IllegalStateException, so a
	 * component never starts with either absent.
	 */
	public static final class Builder {
		private AlertOnboardingModule alertModule;

		private AppComponent2 appComponent;

		private Builder() {
		}

		/**
		 * Example: builder().appComponent(parent).build() without alertModule throws
		 * IllegalStateException whose message is the module's canonical class name followed by "
		 * must be set". The module is checked first, so when both are missing only the module is
		 * reported.
		 */
		public AlertOnboardingComponent build() {
			if (alertModule == null) {
				throw new IllegalStateException(AlertOnboardingModule.class.getCanonicalName() + " must be set");
			}
			if (appComponent == null) {
				throw new IllegalStateException(AppComponent2.class.getCanonicalName() + " must be set");
			}
			return new DaggerAlertComponent(this);
		}

		/**
		 * Calling a setter again replaces the earlier value; only what is set when build() runs is
		 * used, and calling build() twice yields two independent components with separate memoized
		 * objects.
		 */
		public Builder alertModule(AlertOnboardingModule alertModule) {
			this.alertModule = Preconditions.checkNotNull(alertModule);
			return this;
		}

		public Builder appComponent(AppComponent2 appComponent) {
			this.appComponent = Preconditions.checkNotNull(appComponent);
			return this;
		}
	}
}
