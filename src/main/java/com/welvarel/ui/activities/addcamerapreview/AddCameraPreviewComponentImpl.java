/*
 * Builds and holds the dependency graph for the add-camera preview screen. A Builder collects an
 * AddCameraPreviewModule and a parent AppComponent2, and the private constructor wires every
 * provider once in initialize. Objects taken from the parent are fetched again on each request.
 * The Activity, its extras, navigator, toolbar controller, state object and preview controller are
 * cached per component instance. accept then pushes the extras, toolbar controller and controller
 * into an AddCameraPreviewActivity through the members injector, so build must succeed before any
 * getter or accept call.
 */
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
import com.welvarel.ui.activities.ActivityExtras;
import com.welvarel.ui.activities.ToolbarController;
import com.welvarel.ui.activities.ToolbarControllerFactory;
import com.welvarel.ui.activities.a.ActivityState;
import com.welvarel.ui.activities.a.ActivityStateFactory;

/**
 * Every provider field is assigned once in initialize and then only read. When matching a field to
 * its getter, go by the field's type parameter rather than its name.
 */
public final class AddCameraPreviewComponentImpl implements AddCameraPreviewComponent {
	/**
	 * Cached per component, so repeated accept calls on one component hand the same
	 * AddCameraPreviewController to every activity they inject.
	 */
	private javax.inject.Provider<AddCameraPreviewController> presenterProvider;
	/**
	 * Read only by the controller's factory; no getter exposes it.
	 */
	private javax.inject.Provider<String> cameraAddressProvider;
	private javax.inject.Provider<FeatureFlags> appConfigProvider;
	private javax.inject.Provider<CameraScriptPlayer> scriptPlayerProvider;
	private javax.inject.Provider<CameraScriptFinder> scriptFinderProvider;
	private javax.inject.Provider<NetworkMonitor> settingsProvider;
	private javax.inject.Provider<UserPreferences> appBindingProvider;
	/**
	 * Built last in initialize from three of the cached providers; accept is its only caller.
	 */
	private dagger.MembersInjector<AddCameraPreviewActivity> membersInjector;
	private javax.inject.Provider<WorldCameraManager> managersProvider;
	/**
	 * Shared root for the extras and navigator providers, which captured this provider object when
	 * they were created.
	 */
	private javax.inject.Provider<Activity> activityProvider;
	/**
	 * Supplies the BriteDatabase that getRetrofit returns, taken straight from the parent on each
	 * call.
	 */
	private javax.inject.Provider<com.squareup.sqlbrite.BriteDatabase> httpClientProvider;
	private javax.inject.Provider<AppRating> networkConfigProvider;
	private javax.inject.Provider<Application> application;
	private javax.inject.Provider<CameraSettingsRepository> scanManagerProvider;
	private javax.inject.Provider<AppPreferences> appBindingBProvider;
	private javax.inject.Provider<UserDataSource> ioProvider;
	private javax.inject.Provider<AnalyticsTracker> analyticsProvider;
	private javax.inject.Provider<ToolbarController> activityRouterProvider;
	private javax.inject.Provider<FeedbackSubmitter> deviceProvider;
	private javax.inject.Provider<CameraServiceApi> cameraSessionManagerProvider;
	private javax.inject.Provider<FirebaseCameraRepository> firebaseProvider;
	private javax.inject.Provider<ActivityExtras> activityFeatureProvider;
	private javax.inject.Provider<CameraFacade> scriptProvider;
	private javax.inject.Provider<ActivityNavigator> activityResultProvider;
	private javax.inject.Provider<ConfigureCameraQueue> cameraManagerProvider;
	private javax.inject.Provider<Database> storageProvider;
	private javax.inject.Provider<RemoteConfigManager> appSettingsProvider;
	private javax.inject.Provider<ApplicationMetadata> appStateProvider;
	private javax.inject.Provider<HttpClientConfigurer> appServiceProvider;
	private javax.inject.Provider<OwlrServiceManager> serviceManagerProvider;
	private javax.inject.Provider<ActivityState> activityFeatureBProvider;
	private javax.inject.Provider<CameraConfigLoader> serviceManagerBProvider;

	/**
	 * Private, so instances come only from Builder.build, which has already rejected a missing
	 * module or parent. The assert below only runs when Java assertions are enabled, so it is not
	 * the null guard callers rely on.
	 */
	private AddCameraPreviewComponentImpl(Builder builder) {
		assert builder != null;
		initialize(builder);
	}

	/**
	 * Sole way to obtain a Builder, since its constructor is private; nothing is validated until
	 * build.
	 */
	public static Builder builder() {
		return new Builder();
	}

	/**
	 * Assigns every provider field in dependency order: parent-backed providers first, then the
	 * Activity, then the objects built from it, then the controller, and finally the members
	 * injector. Each factory create call captures the provider it is handed at that moment. Moving
	 * a line above the line that assigns its input would hand a null provider to that factory.
	 */
	@SuppressWarnings("unchecked")
	private void initialize(final Builder builder) {
		// Each provider below fetches its object from the parent component anew on every get() call,
		// so whether the same instance comes back depends on the parent's own scoping.
		this.application = new javax.inject.Provider<Application>() {
			// Copied from the builder when this provider object is created, so a later
			// setComponent on the same builder does not change which parent this component reads
			// from.
			private final AppComponent2 component = builder.component;

			@Override
			public Application get() {
				// checkNotNull turns a null from the parent into a NullPointerException carrying
				// this message at the moment of get(), rather than letting null reach an injected
				// field or caller.
				return dagger.internal.Preconditions.checkNotNull(component.getApplication(), "Cannot return null from a non-@Nullable component method");
			}
		};

		this.appConfigProvider = new javax.inject.Provider<FeatureFlags>() {
			private final AppComponent2 component = builder.component;

			@Override
			public FeatureFlags get() {
				return dagger.internal.Preconditions.checkNotNull(component.getAppProvider(), "Cannot return null from a non-@Nullable component method");
			}
		};

		this.appStateProvider = new javax.inject.Provider<ApplicationMetadata>() {
			private final AppComponent2 component = builder.component;

			@Override
			public ApplicationMetadata get() {
				return dagger.internal.Preconditions.checkNotNull(component.getAppService(), "Cannot return null from a non-@Nullable component method");
			}
		};

		this.deviceProvider = new javax.inject.Provider<FeedbackSubmitter>() {
			private final AppComponent2 component = builder.component;

			@Override
			public FeedbackSubmitter get() {
				return dagger.internal.Preconditions.checkNotNull(component.getCameraSessions(), "Cannot return null from a non-@Nullable component method");
			}
		};

		this.ioProvider = new javax.inject.Provider<UserDataSource>() {
			private final AppComponent2 component = builder.component;

			@Override
			public UserDataSource get() {
				return dagger.internal.Preconditions.checkNotNull(component.getCameraSession(), "Cannot return null from a non-@Nullable component method");
			}
		};

		this.serviceManagerProvider = new javax.inject.Provider<OwlrServiceManager>() {
			private final AppComponent2 component = builder.component;

			@Override
			public OwlrServiceManager get() {
				return dagger.internal.Preconditions.checkNotNull(component.getServiceManager(), "Cannot return null from a non-@Nullable component method");
			}
		};

		this.appBindingProvider = new javax.inject.Provider<UserPreferences>() {
			private final AppComponent2 component = builder.component;

			@Override
			public UserPreferences get() {
				return dagger.internal.Preconditions.checkNotNull(component.getStore(), "Cannot return null from a non-@Nullable component method");
			}
		};

		this.appBindingBProvider = new javax.inject.Provider<AppPreferences>() {
			private final AppComponent2 component = builder.component;

			@Override
			public AppPreferences get() {
				return dagger.internal.Preconditions.checkNotNull(component.getActions(), "Cannot return null from a non-@Nullable component method");
			}
		};

		this.appServiceProvider = new javax.inject.Provider<HttpClientConfigurer>() {
			private final AppComponent2 component = builder.component;

			@Override
			public HttpClientConfigurer get() {
				return dagger.internal.Preconditions.checkNotNull(component.getAppState(), "Cannot return null from a non-@Nullable component method");
			}
		};

		this.httpClientProvider = new javax.inject.Provider<com.squareup.sqlbrite.BriteDatabase>() {
			private final AppComponent2 component = builder.component;

			@Override
			public com.squareup.sqlbrite.BriteDatabase get() {
				return dagger.internal.Preconditions.checkNotNull(component.getRetrofit(), "Cannot return null from a non-@Nullable component method");
			}
		};

		this.storageProvider = new javax.inject.Provider<Database>() {
			private final AppComponent2 component = builder.component;

			@Override
			public Database get() {
				return dagger.internal.Preconditions.checkNotNull(component.getFileStore(), "Cannot return null from a non-@Nullable component method");
			}
		};

		this.analyticsProvider = new javax.inject.Provider<AnalyticsTracker>() {
			private final AppComponent2 component = builder.component;

			@Override
			public AnalyticsTracker get() {
				return dagger.internal.Preconditions.checkNotNull(component.getAnalytics(), "Cannot return null from a non-@Nullable component method");
			}
		};

		this.managersProvider = new javax.inject.Provider<WorldCameraManager>() {
			private final AppComponent2 component = builder.component;

			@Override
			public WorldCameraManager get() {
				// This parent-backed provider is also fed to the controller factory, so the
				// controller gets its WorldCameraManager from the parent rather than from the
				// screen module.
				return dagger.internal.Preconditions.checkNotNull(component.getConnectionManager(), "Cannot return null from a non-@Nullable component method");
			}
		};

		this.settingsProvider = new javax.inject.Provider<NetworkMonitor>() {
			private final AppComponent2 component = builder.component;

			@Override
			public NetworkMonitor get() {
				return dagger.internal.Preconditions.checkNotNull(component.getNetworkState(), "Cannot return null from a non-@Nullable component method");
			}
		};

		this.scriptPlayerProvider = new javax.inject.Provider<CameraScriptPlayer>() {
			private final AppComponent2 component = builder.component;

			@Override
			public CameraScriptPlayer get() {
				return dagger.internal.Preconditions.checkNotNull(component.getScriptPlayer(), "Cannot return null from a non-@Nullable component method");
			}
		};

		this.scriptProvider = new javax.inject.Provider<CameraFacade>() {
			private final AppComponent2 component = builder.component;

			@Override
			public CameraFacade get() {
				return dagger.internal.Preconditions.checkNotNull(component.getCameraController(), "Cannot return null from a non-@Nullable component method");
			}
		};

		this.scriptFinderProvider = new javax.inject.Provider<CameraScriptFinder>() {
			private final AppComponent2 component = builder.component;

			@Override
			public CameraScriptFinder get() {
				return dagger.internal.Preconditions.checkNotNull(component.getScriptFinder(), "Cannot return null from a non-@Nullable component method");
			}
		};

		this.cameraManagerProvider = new javax.inject.Provider<ConfigureCameraQueue>() {
			private final AppComponent2 component = builder.component;

			@Override
			public ConfigureCameraQueue get() {
				return dagger.internal.Preconditions.checkNotNull(component.getCameraRepository(), "Cannot return null from a non-@Nullable component method");
			}
		};

		this.cameraSessionManagerProvider = new javax.inject.Provider<CameraServiceApi>() {
			private final AppComponent2 component = builder.component;

			@Override
			public CameraServiceApi get() {
				return dagger.internal.Preconditions.checkNotNull(component.getEventManager(), "Cannot return null from a non-@Nullable component method");
			}
		};

		this.scanManagerProvider = new javax.inject.Provider<CameraSettingsRepository>() {
			private final AppComponent2 component = builder.component;

			@Override
			public CameraSettingsRepository get() {
				return dagger.internal.Preconditions.checkNotNull(component.getDeviceManager(), "Cannot return null from a non-@Nullable component method");
			}
		};

		this.networkConfigProvider = new javax.inject.Provider<AppRating>() {
			private final AppComponent2 component = builder.component;

			@Override
			public AppRating get() {
				return dagger.internal.Preconditions.checkNotNull(component.getSessionManager(), "Cannot return null from a non-@Nullable component method");
			}
		};

		this.appSettingsProvider = new javax.inject.Provider<RemoteConfigManager>() {
			private final AppComponent2 component = builder.component;

			@Override
			public RemoteConfigManager get() {
				return dagger.internal.Preconditions.checkNotNull(component.getAppSettings(), "Cannot return null from a non-@Nullable component method");
			}
		};

		this.firebaseProvider = new javax.inject.Provider<FirebaseCameraRepository>() {
			private final AppComponent2 component = builder.component;

			@Override
			public FirebaseCameraRepository get() {
				return dagger.internal.Preconditions.checkNotNull(component.getFirebaseService(), "Cannot return null from a non-@Nullable component method");
			}
		};

		this.serviceManagerBProvider = new javax.inject.Provider<CameraConfigLoader>() {
			private final AppComponent2 component = builder.component;

			@Override
			public CameraConfigLoader get() {
				return dagger.internal.Preconditions.checkNotNull(component.getCameraManager(), "Cannot return null from a non-@Nullable component method");
			}
		};

		// Wrapping in DoubleCheck makes this provider hand out one Activity instance per component, so
		// every dependent built from it below sees the same Activity.
		this.activityProvider = dagger.internal.DoubleCheck.provider(AddCameraPreviewModule_ProvideActivityFactory.create(builder.module));

		// Captures activityProvider, so it must stay below the line that assigns it. Because it is
		// cached, the extras object is created from the Activity once per component.
		this.activityFeatureProvider = dagger.internal.DoubleCheck.provider(ActivityExtrasFactory.create(activityProvider));

		// Takes no inputs; it is reached only through getActivityModule and never through the
		// members injector.
		this.activityFeatureBProvider = dagger.internal.DoubleCheck.provider(ActivityStateFactory.create());

		// Also built on activityProvider. The toolbar and controller providers below both depend
		// on this one, so it has to be assigned before them.
		this.activityResultProvider = dagger.internal.DoubleCheck.provider(ActivityNavigatorFactory.create(activityProvider));

		// Depends on the navigator provider, not on the Activity directly.
		this.activityRouterProvider = dagger.internal.DoubleCheck.provider(ToolbarControllerFactory.create(activityResultProvider));

		// Not wrapped in DoubleCheck, so the module is asked for the camera address each time this
		// provider is read rather than once.
		this.cameraAddressProvider = AddCameraPreviewModule_ProvideCameraUrlFactory.create(builder.module);

		// DoubleCheck runs this factory at most once per component, so two accept calls on one
		// component inject the same controller into both activities. MembersInjectors.noOp() means
		// no fields are injected into the controller after its constructor.
		this.presenterProvider = dagger.internal.DoubleCheck.provider(AddCameraPreviewController_Factory.newInstance(dagger.internal.MembersInjectors.noOp(), cameraAddressProvider, activityResultProvider, managersProvider));

		// Ties the activity's injected members to the extras, toolbar controller and controller
		// providers, so it must come after all three are assigned.
		this.membersInjector = AddCameraPreviewActivity_MembersInjector.create(activityFeatureProvider, activityRouterProvider, presenterProvider);
	}

	/**
	 * Getters from here through getCameraManager call get() on a parent-backed provider. Each call
	 * goes back to AppComponent2 and throws NullPointerException if the parent returns null.
	 */
	@Override
	public Application getApplication() {
		return application.get();
	}

	@Override
	public FeatureFlags getAppProvider() {
		return appConfigProvider.get();
	}

	@Override
	public ApplicationMetadata getAppService() {
		return appStateProvider.get();
	}

	@Override
	public FeedbackSubmitter getCameraSessions() {
		return deviceProvider.get();
	}

	@Override
	public UserDataSource getCameraSession() {
		return ioProvider.get();
	}

	@Override
	public OwlrServiceManager getServiceManager() {
		return serviceManagerProvider.get();
	}

	@Override
	public UserPreferences getStore() {
		return appBindingProvider.get();
	}

	@Override
	public AppPreferences getActions() {
		return appBindingBProvider.get();
	}

	@Override
	public HttpClientConfigurer getAppState() {
		return appServiceProvider.get();
	}

	/**
	 * Returns the BriteDatabase the parent exposes through its own getRetrofit.
	 */
	@Override
	public com.squareup.sqlbrite.BriteDatabase getRetrofit() {
		return httpClientProvider.get();
	}

	@Override
	public Database getFileStore() {
		return storageProvider.get();
	}

	@Override
	public AnalyticsTracker getAnalytics() {
		return analyticsProvider.get();
	}

	@Override
	public WorldCameraManager getConnectionManager() {
		return managersProvider.get();
	}

	@Override
	public NetworkMonitor getNetworkState() {
		return settingsProvider.get();
	}

	@Override
	public CameraScriptPlayer getScriptPlayer() {
		return scriptPlayerProvider.get();
	}

	@Override
	public CameraFacade getCameraController() {
		return scriptProvider.get();
	}

	@Override
	public CameraScriptFinder getScriptFinder() {
		return scriptFinderProvider.get();
	}

	@Override
	public ConfigureCameraQueue getCameraRepository() {
		return cameraManagerProvider.get();
	}

	@Override
	public CameraServiceApi getEventManager() {
		return cameraSessionManagerProvider.get();
	}

	@Override
	public CameraSettingsRepository getDeviceManager() {
		return scanManagerProvider.get();
	}

	@Override
	public AppRating getSessionManager() {
		return networkConfigProvider.get();
	}

	@Override
	public RemoteConfigManager getAppSettings() {
		return appSettingsProvider.get();
	}

	@Override
	public FirebaseCameraRepository getFirebaseService() {
		return firebaseProvider.get();
	}

	@Override
	public CameraConfigLoader getCameraManager() {
		return serviceManagerBProvider.get();
	}

	/**
	 * Getters from here through getDialogComponent read cached providers. The first call builds
	 * the object, and later calls on the same component return that same instance.
	 */
	@Override
	public Activity getActivity() {
		return activityProvider.get();
	}

	@Override
	public ActivityState getActivityModule() {
		return activityFeatureBProvider.get();
	}

	/**
	 * Asking for the toolbar controller first also builds the navigator and the Activity it
	 * depends on. getDialogComponent and getActivity then return those same instances.
	 */
	@Override
	public ToolbarController getScreenComponent() {
		return activityRouterProvider.get();
	}

	@Override
	public ActivityNavigator getDialogComponent() {
		return activityResultProvider.get();
	}

	/**
	 * Injects the extras, toolbar controller and controller into the given activity. Passing
	 * another activity to the same component injects the same cached instances again.
	 */
	@Override
	public void accept(AddCameraPreviewActivity activity) {
		membersInjector.injectMembers(activity);
	}

	/**
	 * Collects the two required inputs. The setters may be called in any order and more than once,
	 * and the last non-null value wins.
	 */
	public static final class Builder {
		private AddCameraPreviewModule module;
		private AppComponent2 component;

		private Builder() {
		}

		/**
		 * Each build makes a new component with its own cached providers, so two builds from one
		 * builder share parent objects but not the Activity-level ones. Example: with neither
		 * input set, the module check runs first, so the IllegalStateException names
		 * AddCameraPreviewModule.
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
			// Rejects null here with NullPointerException, so build's null checks only catch a
			// setter that was never called.
			this.module = dagger.internal.Preconditions.checkNotNull(module);
			return this;
		}

		public Builder setComponent(AppComponent2 component) {
			// Same null rule as setModule. The value is read into each parent-backed provider
			// during initialize.
			this.component = dagger.internal.Preconditions.checkNotNull(component);
			return this;
		}
	}
}
