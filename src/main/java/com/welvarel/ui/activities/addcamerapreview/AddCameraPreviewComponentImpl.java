package com.welvarel.ui.activities.addcamerapreview;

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
import com.welvarel.ui.activities.ActivityExtrasFactory;
import com.welvarel.ui.activities.ActivityNavigator;
import com.welvarel.ui.activities.ActivityNavigatorFactory;
import com.welvarel.ui.activities.FeatureBundle;
import com.welvarel.ui.activities.ToolbarController;
import com.welvarel.ui.activities.ToolbarControllerFactory;
import com.welvarel.ui.activities.a.ActivityState;
import com.welvarel.ui.activities.a.ActivityStateFactory;

/**
 * Component for the add-camera preview screen: every object shared with the wider app is delegated
 * to an AppComponent2, and the Activity-scoped objects are built from an AddCameraPreviewModule.
 */
public final class AddCameraPreviewComponentImpl implements AddCameraPreviewComponent {
	private javax.a.a_2<AddCameraPreviewController> presenterProvider;
	private javax.a.a_2<String> cameraAddressProvider;
	private javax.a.a_2<FeatureFlags> appConfigProvider;
	private javax.a.a_2<CameraScriptPlayer> scriptPlayerProvider;
	private javax.a.a_2<CameraScriptFinder> scriptFinderProvider;
	private javax.a.a_2<NetworkMonitor> settingsProvider;
	private javax.a.a_2<UserPreferences> appBindingProvider;
	private a.b_2<AddCameraPreviewActivity> membersInjector;
	private javax.a.a_2<WorldCameraManager> managersProvider;
	private javax.a.a_2<Activity> activityProvider;
	private javax.a.a_2<com.squareup.a.a_2> httpClientProvider;
	private javax.a.a_2<AppRating> networkConfigProvider;
	private javax.a.a_2<Application> application;
	private javax.a.a_2<CameraSettingsRepository> scanManagerProvider;
	private javax.a.a_2<AppPreferences> appBindingBProvider;
	private javax.a.a_2<UserDataSource> ioProvider;
	private javax.a.a_2<AnalyticsTracker> analyticsProvider;
	private javax.a.a_2<ToolbarController> activityRouterProvider;
	private javax.a.a_2<FeedbackSubmitter> deviceProvider;
	private javax.a.a_2<CameraServiceApi> cameraSessionManagerProvider;
	private javax.a.a_2<FirebaseCameraRepository> firebaseProvider;
	private javax.a.a_2<FeatureBundle> activityFeatureProvider;
	private javax.a.a_2<CameraFacade> scriptProvider;
	private javax.a.a_2<ActivityNavigator> activityResultProvider;
	private javax.a.a_2<ConfigureCameraQueue> cameraManagerProvider;
	private javax.a.a_2<Database> storageProvider;
	private javax.a.a_2<RemoteConfigManager> appSettingsProvider;
	private javax.a.a_2<ApplicationMetadata> appStateProvider;
	private javax.a.a_2<HttpClientConfigurer> appServiceProvider;
	private javax.a.a_2<OwlrServiceManager> serviceManagerProvider;
	private javax.a.a_2<ActivityState> activityFeatureBProvider;
	private javax.a.a_2<CameraConfigLoader> serviceManagerBProvider;

	private AddCameraPreviewComponentImpl(Builder builder) {
		assert builder != null;
		initialize(builder);
	}

	public static Builder builder() {
		return new Builder();
	}

	/**
	 * Wires every provider once; the order matters because each of the later providers needs the
	 * ones it receives to be assigned first.
	 */
	@SuppressWarnings("unchecked")
	private void initialize(final Builder builder) {
		// Each provider below fetches its object from the parent component anew on every b() call,
		// so whether the same instance comes back depends on the parent's own scoping.
		this.application = new javax.a.a_2<Application>() {
			private final AppComponent2 component = builder.component;

			@Override
			public Application b() {
				// A null from the parent is turned into a failure with this message at the point
				// of use, rather than a null being handed into the screen.
				return a.a.g.a(component.getApplication(), "Cannot return null from a non-@Nullable component method");
			}
		};

		this.appConfigProvider = new javax.a.a_2<FeatureFlags>() {
			private final AppComponent2 component = builder.component;

			@Override
			public FeatureFlags b() {
				return a.a.g.a(component.getFeatureFlags(), "Cannot return null from a non-@Nullable component method");
			}
		};

		this.appStateProvider = new javax.a.a_2<ApplicationMetadata>() {
			private final AppComponent2 component = builder.component;

			@Override
			public ApplicationMetadata b() {
				return a.a.g.a(component.getApplicationMetadata(), "Cannot return null from a non-@Nullable component method");
			}
		};

		this.deviceProvider = new javax.a.a_2<FeedbackSubmitter>() {
			private final AppComponent2 component = builder.component;

			@Override
			public FeedbackSubmitter b() {
				return a.a.g.a(component.getFeedbackSubmitter(), "Cannot return null from a non-@Nullable component method");
			}
		};

		this.ioProvider = new javax.a.a_2<UserDataSource>() {
			private final AppComponent2 component = builder.component;

			@Override
			public UserDataSource b() {
				return a.a.g.a(component.getUserData(), "Cannot return null from a non-@Nullable component method");
			}
		};

		this.serviceManagerProvider = new javax.a.a_2<OwlrServiceManager>() {
			private final AppComponent2 component = builder.component;

			@Override
			public OwlrServiceManager b() {
				return a.a.g.a(component.getServiceManager2(), "Cannot return null from a non-@Nullable component method");
			}
		};

		this.appBindingProvider = new javax.a.a_2<UserPreferences>() {
			private final AppComponent2 component = builder.component;

			@Override
			public UserPreferences b() {
				return a.a.g.a(component.getUserPreferences(), "Cannot return null from a non-@Nullable component method");
			}
		};

		this.appBindingBProvider = new javax.a.a_2<AppPreferences>() {
			private final AppComponent2 component = builder.component;

			@Override
			public AppPreferences b() {
				return a.a.g.a(component.getPreferences2(), "Cannot return null from a non-@Nullable component method");
			}
		};

		this.appServiceProvider = new javax.a.a_2<HttpClientConfigurer>() {
			private final AppComponent2 component = builder.component;

			@Override
			public HttpClientConfigurer b() {
				return a.a.g.a(component.getHttpClient(), "Cannot return null from a non-@Nullable component method");
			}
		};

		this.httpClientProvider = new javax.a.a_2<com.squareup.a.a_2>() {
			private final AppComponent2 component = builder.component;

			@Override
			public com.squareup.a.a_2 b() {
				return a.a.g.a(component.getRetrofit(), "Cannot return null from a non-@Nullable component method");
			}
		};

		this.storageProvider = new javax.a.a_2<Database>() {
			private final AppComponent2 component = builder.component;

			@Override
			public Database b() {
				return a.a.g.a(component.getFileStore(), "Cannot return null from a non-@Nullable component method");
			}
		};

		this.analyticsProvider = new javax.a.a_2<AnalyticsTracker>() {
			private final AppComponent2 component = builder.component;

			@Override
			public AnalyticsTracker b() {
				return a.a.g.a(component.getAnalytics(), "Cannot return null from a non-@Nullable component method");
			}
		};

		this.managersProvider = new javax.a.a_2<WorldCameraManager>() {
			private final AppComponent2 component = builder.component;

			@Override
			public WorldCameraManager b() {
				return a.a.g.a(component.getConnectionManager(), "Cannot return null from a non-@Nullable component method");
			}
		};

		this.settingsProvider = new javax.a.a_2<NetworkMonitor>() {
			private final AppComponent2 component = builder.component;

			@Override
			public NetworkMonitor b() {
				return a.a.g.a(component.getNetworkState(), "Cannot return null from a non-@Nullable component method");
			}
		};

		this.scriptPlayerProvider = new javax.a.a_2<CameraScriptPlayer>() {
			private final AppComponent2 component = builder.component;

			@Override
			public CameraScriptPlayer b() {
				return a.a.g.a(component.getScriptPlayer(), "Cannot return null from a non-@Nullable component method");
			}
		};

		this.scriptProvider = new javax.a.a_2<CameraFacade>() {
			private final AppComponent2 component = builder.component;

			@Override
			public CameraFacade b() {
				return a.a.g.a(component.getScriptPlayer2(), "Cannot return null from a non-@Nullable component method");
			}
		};

		this.scriptFinderProvider = new javax.a.a_2<CameraScriptFinder>() {
			private final AppComponent2 component = builder.component;

			@Override
			public CameraScriptFinder b() {
				return a.a.g.a(component.getScriptFinder(), "Cannot return null from a non-@Nullable component method");
			}
		};

		this.cameraManagerProvider = new javax.a.a_2<ConfigureCameraQueue>() {
			private final AppComponent2 component = builder.component;

			@Override
			public ConfigureCameraQueue b() {
				return a.a.g.a(component.getCameraRepository(), "Cannot return null from a non-@Nullable component method");
			}
		};

		this.cameraSessionManagerProvider = new javax.a.a_2<CameraServiceApi>() {
			private final AppComponent2 component = builder.component;

			@Override
			public CameraServiceApi b() {
				return a.a.g.a(component.getEventManager(), "Cannot return null from a non-@Nullable component method");
			}
		};

		this.scanManagerProvider = new javax.a.a_2<CameraSettingsRepository>() {
			private final AppComponent2 component = builder.component;

			@Override
			public CameraSettingsRepository b() {
				return a.a.g.a(component.getDeviceManager(), "Cannot return null from a non-@Nullable component method");
			}
		};

		this.networkConfigProvider = new javax.a.a_2<AppRating>() {
			private final AppComponent2 component = builder.component;

			@Override
			public AppRating b() {
				return a.a.g.a(component.getSessionManager(), "Cannot return null from a non-@Nullable component method");
			}
		};

		this.appSettingsProvider = new javax.a.a_2<RemoteConfigManager>() {
			private final AppComponent2 component = builder.component;

			@Override
			public RemoteConfigManager b() {
				return a.a.g.a(component.getAppSettings(), "Cannot return null from a non-@Nullable component method");
			}
		};

		this.firebaseProvider = new javax.a.a_2<FirebaseCameraRepository>() {
			private final AppComponent2 component = builder.component;

			@Override
			public FirebaseCameraRepository b() {
				return a.a.g.a(component.getFirebaseService(), "Cannot return null from a non-@Nullable component method");
			}
		};

		this.serviceManagerBProvider = new javax.a.a_2<CameraConfigLoader>() {
			private final AppComponent2 component = builder.component;

			@Override
			public CameraConfigLoader b() {
				return a.a.g.a(component.getCameraManager2(), "Cannot return null from a non-@Nullable component method");
			}
		};

		// Wrapping in a.a.c_2 makes this provider hand out one Activity instance per component, so
		// every dependent built from it below sees the same Activity.
		this.activityProvider = a.a.c_2.a(AddCameraPreviewModule_ProvideActivityFactory.a(builder.module));

		// Needs activityProvider, so it must come after the line above.
		this.activityFeatureProvider = a.a.c_2.a(ActivityExtrasFactory.a(activityProvider));

		// Depends on nothing from the builder, yet is still wrapped so the same ActivityState is
		// returned for the life of this component.
		this.activityFeatureBProvider = a.a.c_2.a(ActivityStateFactory.c());

		// activityRouterProvider below takes this navigator, so this assignment must stay ahead of
		// it.
		this.activityResultProvider = a.a.c_2.a(ActivityNavigatorFactory.a(activityProvider));

		this.activityRouterProvider = a.a.c_2.a(ToolbarControllerFactory.a(activityResultProvider));

		// Not wrapped in a.a.c_2, so the module is asked for the camera address each time this
		// provider is read rather than once.
		this.cameraAddressProvider = AddCameraPreviewModule_ProvideCameraUrlFactory.a(builder.module);

		// The controller is wrapped, so the activity and any later reads share one controller per
		// component; it reads the address, the navigator and the camera manager, all of which must
		// already be assigned.
		this.presenterProvider = a.a.c_2.a(AddCameraPreviewController_Factory.a(a.a.f.a(), cameraAddressProvider, activityResultProvider, managersProvider));

		// Built last because it takes providers assigned above; it feeds the activity its extras,
		// toolbar controller and controller when injectActivity runs.
		this.membersInjector = AddCameraPreviewActivity_MembersInjector.a(activityFeatureProvider, activityRouterProvider, presenterProvider);
	}

	@Override
	public Application getApplication() {
		return application.b();
	}

	@Override
	public FeatureFlags getAppConfig() {
		return appConfigProvider.b();
	}

	@Override
	public ApplicationMetadata getAppState() {
		return appStateProvider.b();
	}

	@Override
	public FeedbackSubmitter getDeviceManager2() {
		return deviceProvider.b();
	}

	@Override
	public UserDataSource getIoManager() {
		return ioProvider.b();
	}

	@Override
	public OwlrServiceManager getServiceManager() {
		return serviceManagerProvider.b();
	}

	@Override
	public UserPreferences getAppBindingB() {
		return appBindingProvider.b();
	}

	@Override
	public AppPreferences getAppBindingA() {
		return appBindingBProvider.b();
	}

	@Override
	public HttpClientConfigurer getAppService() {
		return appServiceProvider.b();
	}

	@Override
	public com.squareup.a.a_2 getRetrofit() {
		return httpClientProvider.b();
	}

	@Override
	public Database getFileStore() {
		return storageProvider.b();
	}

	@Override
	public AnalyticsTracker getAnalytics() {
		return analyticsProvider.b();
	}

	@Override
	public WorldCameraManager getConnectionManager() {
		return managersProvider.b();
	}

	@Override
	public NetworkMonitor getNetworkState() {
		return settingsProvider.b();
	}

	@Override
	public CameraScriptPlayer getScriptPlayer() {
		return scriptPlayerProvider.b();
	}

	@Override
	public CameraFacade getCameraController() {
		return scriptProvider.b();
	}

	@Override
	public CameraScriptFinder getScriptFinder() {
		return scriptFinderProvider.b();
	}

	@Override
	public ConfigureCameraQueue getCameraRepository() {
		return cameraManagerProvider.b();
	}

	@Override
	public CameraServiceApi getEventManager() {
		return cameraSessionManagerProvider.b();
	}

	@Override
	public CameraSettingsRepository getDeviceManager() {
		return scanManagerProvider.b();
	}

	@Override
	public AppRating getSessionManager() {
		return networkConfigProvider.b();
	}

	@Override
	public RemoteConfigManager getAppSettings() {
		return appSettingsProvider.b();
	}

	@Override
	public FirebaseCameraRepository getFirebaseService() {
		return firebaseProvider.b();
	}

	@Override
	public CameraConfigLoader getCameraManager() {
		return serviceManagerBProvider.b();
	}

	@Override
	public Activity getActivity() {
		// Same Activity on every call of this component, as it comes from the wrapped provider.
		return activityProvider.b();
	}

	@Override
	public ActivityState getActivityModule() {
		return activityFeatureBProvider.b();
	}

	@Override
	public ToolbarController getScreenComponent() {
		return activityRouterProvider.b();
	}

	@Override
	public ActivityNavigator getDialogComponent() {
		return activityResultProvider.b();
	}

	@Override
	public void injectActivity(AddCameraPreviewActivity activity) {
		// Injects into the given activity the members wired in initialize; the activity passed in
		// is expected to be the one the module supplies.
		membersInjector.a(activity);
	}

	public static final class Builder {
		private AddCameraPreviewModule module;
		private AppComponent2 component;

		private Builder() {
		}

		/**
		 * Both the module and the parent component must be set before building; either missing
		 * fails here with IllegalStateException, before any provider is created.
		 */
		public AddCameraPreviewComponent build() {
			if (module == null) {
				throw new IllegalStateException(AddCameraPreviewModule.class.getCanonicalName() + " must be set");
			}
			if (component == null) {
				throw new IllegalStateException(AppComponent2.class.getCanonicalName() + " must be set");
			}
			return new AddCameraPreviewComponentImpl(this);
		}

		public Builder setModule(AddCameraPreviewModule module) {
			// Rejects a null module at once, so a caller can only reach the missing-module error
			// in build() by never calling this setter.
			this.module = a.a.g.a(module);
			return this;
		}

		public Builder setComponent(AppComponent2 component) {
			// Same null rejection for the parent component; a later call replaces an earlier one.
			this.component = a.a.g.a(component);
			return this;
		}
	}
}
