/*
 * Wires the dependencies of a CamerasFragment. A Builder collects a CamerasModule and the parent
 * HomeActivityComponent, the private constructor runs initialize once, and inject hands the
 * fragment to a members injector. Most providers forward each get() to one accessor on the parent
 * component and reject a null result. The layout manager, the PlaybackListController and the two
 * controllers, CameraListFragment and MyCamerasDiscoveryController, are wrapped in Dagger's
 * DoubleCheck, so each is built at most once per component instance. The two controller factories
 * share several parent-backed providers, and the members injector receives only the two cached
 * controller providers.
 */
package com.welvarel.controller.ui.fragments.cameras;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import com.welvarel.analytics.AnalyticsTracker;
import com.welvarel.app.AppRating;
import com.welvarel.app.preferences.UserPreferences;
import com.welvarel.discovery.CameraDiscoverer;
import com.welvarel.discovery.NetworkMonitor;
import com.welvarel.firebase.FirebaseCameraRepository;
import com.welvarel.io.db.Database;
import com.welvarel.io.managers.CameraServiceApi;
import com.welvarel.ui.activities.ActivityNavigator;
import com.welvarel.ui.activities.ToolbarController;
import com.welvarel.ui.activities.a.ActivityState;
import com.welvarel.ui.activities.home.HomeActivity.ActivityArgs;
import com.welvarel.ui.activities.home.HomeActivityComponent;
import com.welvarel.ui.activities.home.HomeTabFragment;
import com.welvarel.ui.base.list.PlaybackListController;
import com.welvarel.ui.base.list.PlaybackViewHolderFactory;
import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CameraFragmentComponent implements CamerasFragmentComponent {
    private final static boolean assertionsOff;

    /**
     * Every provider field is assigned once, in initialize, and after that is read only by later
     * lines of initialize; none is reassigned.
     */
    private Provider<ToolbarController> activityHelperProvider;
    private Provider<ActivityNavigator> navigationControllerProvider;
    private Provider<NetworkMonitor> configProvider;
    private Provider<PlaybackListController> presenterProvider;
    private Provider<HomeTabFragment> navigatorProvider;
    private Provider<Activity> activityProvider;
    private Provider<RecyclerView.LayoutManager> viewHolderProvider;
    private Provider<CameraServiceApi> cameraManagerProvider;
    private Provider<AppRating> appProvider;
    private Provider<AnalyticsTracker> analyticsProvider;
    private Provider<UserPreferences> preferenceProvider;
    private Provider<FirebaseCameraRepository> firebaseProvider;
    private Provider<ActivityState> activityHolderProvider;
    private Provider<CameraListFragment> cameraPresenterProvider;
    private Provider<CameraDiscoverer> sessionProvider;
    private Provider<Database> storageProvider;
    private Provider<ActivityArgs> activityStateProvider;
    private Provider<MyCamerasDiscoveryController> discoveryControllerProvider;
    /**
     * Built last in initialize from the two cached controller providers; inject is its only user.
     */
    private MembersInjector<CamerasFragment> membersInjector;

    static {
        assertionsOff = true;
    }

    /**
     * Reached only from Builder.build, after both the module and the parent component have been
     * checked for null, so initialize can read them without further checks.
     */
    private CameraFragmentComponent(Builder builder) {
        super();
        if (!assertionsOff && builder == null) {
            throw new AssertionError();
        }
        initialize(builder);
    }

    /**
     * Callers must give the Builder both module(...) and component(...) before build() succeeds.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here because Java passes the current value of each field. Every provider must
     * be assigned before a later factory captures it. For example, moving the activityProvider
     * line below the layout manager line would hand that factory a null provider.
     */
    private void initialize(Builder builder) {
        activityHelperProvider = new ActivityHelperProvider(builder.component);
        navigationControllerProvider = new NavigationControllerProvider(builder.component);
        configProvider = new ConfigProvider(builder.component);
        // DoubleCheck memoizes the factory: the first get() builds the PlaybackListController, and
        // every later get() on this component returns that same object.
        presenterProvider = dagger.internal.DoubleCheck.provider(PlaybackViewHolderFactory.getFactory());
        navigatorProvider = new NavigatorProvider(builder.component);
        activityProvider = new ActivityProvider(builder.component);
        // Cached the same way, so the factory built from the module and activityProvider runs at
        // most once for this component.
        viewHolderProvider = dagger.internal.DoubleCheck
                .provider(CamerasModule_ProvideLayoutManagerFactory.create(builder.module, activityProvider));
        cameraManagerProvider = new CameraManagerProvider(builder.component);
        appProvider = new AppProvider(builder.component);
        analyticsProvider = new AnalyticsProvider(builder.component);
        preferenceProvider = new PreferenceProvider(builder.component);
        firebaseProvider = new FirebaseProvider(builder.component);
        activityHolderProvider = new ActivityHolderProvider(builder.component);
        // CameraListFragment gets a no-op members injector, so all its dependencies arrive through
        // the twelve providers passed to its factory. Caching makes every request within this
        // component return the same instance.
        cameraPresenterProvider = dagger.internal.DoubleCheck
                .provider(
                        CamerasControllerFactory
                                .create(
                                        MembersInjectors.noOp(),
                                        activityHelperProvider,
                                        navigationControllerProvider,
                                        configProvider,
                                        presenterProvider,
                                        navigatorProvider,
                                        viewHolderProvider,
                                        cameraManagerProvider,
                                        appProvider,
                                        analyticsProvider,
                                        preferenceProvider,
                                        firebaseProvider,
                                        activityHolderProvider));
        // Unlike the layout manager, which is also module-backed, this binding is not wrapped in
        // DoubleCheck, so nothing here caches the CameraDiscoverer it yields.
        sessionProvider = CamerasModule_ProvideAppDependenciesFactory.create(builder.module);
        storageProvider = new StorageProvider(builder.component);
        activityStateProvider = new ActivityStateProvider(builder.component);
        // Shares the configProvider, cameraManagerProvider, navigationControllerProvider,
        // analyticsProvider and activityHolderProvider instances with the CameraListFragment
        // factory. Its own additions are the discoverer, storage and ActivityArgs providers.
        discoveryControllerProvider = dagger.internal.DoubleCheck
                .provider(
                        MyCamerasDiscoveryControllerFactory
                                .create(
                                        MembersInjectors.noOp(),
                                        activityHolderProvider,
                                        sessionProvider,
                                        storageProvider,
                                        configProvider,
                                        cameraManagerProvider,
                                        navigationControllerProvider,
                                        analyticsProvider,
                                        activityStateProvider));
        membersInjector =
                CamerasFragmentMembersInjector.create(cameraPresenterProvider, discoveryControllerProvider);
    }

    /**
     * May be called more than once. Because the injector holds only the two DoubleCheck providers,
     * whatever it draws from them is the same controller object on every call.
     */
    @Override
    public void inject(CamerasFragment camerasFragment) {
        membersInjector.injectMembers(camerasFragment);
    }

    /**
     * Each setter rejects null immediately with a NullPointerException from checkNotNull. Calling
     * a setter again replaces the earlier value.
     */
    public static final class Builder {
        private CamerasModule module;
        private HomeActivityComponent component;

        private Builder() {
        }

        /**
         * Fails fast with an IllegalStateException naming the missing type; a builder given only
         * component(...) reports the canonical name of CamerasModule.
         */
        public CamerasFragmentComponent build() {
            if (module == null) {
                throw new IllegalStateException(CamerasModule.class.getCanonicalName() + " must be set");
            }
            if (component == null) {
                throw new IllegalStateException(HomeActivityComponent.class.getCanonicalName() + " must be set");
            }
            return new CameraFragmentComponent(this);
        }

        public Builder module(CamerasModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder component(HomeActivityComponent component) {
            this.component = Preconditions.checkNotNull(component);
            return this;
        }
    }

    /**
     * Forwards every get() to the parent without caching, so each request calls getScreenComponent
     * again, and a null result throws a NullPointerException with the message shown. All the
     * provider classes below follow this pattern. This one feeds only the CameraListFragment
     * factory.
     */
    private static class ActivityHelperProvider implements Provider<ToolbarController> {
        private final HomeActivityComponent component;

        ActivityHelperProvider(HomeActivityComponent component) {
            this.component = component;
        }

        @Override
        public ToolbarController get() {
            return Preconditions.checkNotNull(component.getScreenComponent(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds both controller factories.
     */
    private static class NavigationControllerProvider implements Provider<ActivityNavigator> {
        private final HomeActivityComponent component;

        NavigationControllerProvider(HomeActivityComponent component) {
            this.component = component;
        }

        @Override
        public ActivityNavigator get() {
            return Preconditions.checkNotNull(component.getDialogComponent(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Shared by both controller factories, so both controllers get their NetworkMonitor from the
     * same parent accessor.
     */
    private static class ConfigProvider implements Provider<NetworkMonitor> {
        private final HomeActivityComponent component;

        ConfigProvider(HomeActivityComponent component) {
            this.component = component;
        }

        @Override
        public NetworkMonitor get() {
            return Preconditions.checkNotNull(component.getNetworkState(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Used only by the CameraListFragment factory.
     */
    private static class NavigatorProvider implements Provider<HomeTabFragment> {
        private final HomeActivityComponent component;

        NavigatorProvider(HomeActivityComponent component) {
            this.component = component;
        }

        @Override
        public HomeTabFragment get() {
            return Preconditions.checkNotNull(component.controller(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Used only by the layout manager factory, not directly by either controller.
     */
    private static class ActivityProvider implements Provider<Activity> {
        private final HomeActivityComponent component;

        ActivityProvider(HomeActivityComponent component) {
            this.component = component;
        }

        @Override
        public Activity get() {
            return Preconditions.checkNotNull(component.getActivity(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Passed to both controller factories.
     */
    private static class CameraManagerProvider implements Provider<CameraServiceApi> {
        private final HomeActivityComponent component;

        CameraManagerProvider(HomeActivityComponent component) {
            this.component = component;
        }

        @Override
        public CameraServiceApi get() {
            return Preconditions.checkNotNull(component.getEventManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Only the CameraListFragment factory takes this AppRating supplier.
     */
    private static class AppProvider implements Provider<AppRating> {
        private final HomeActivityComponent component;

        AppProvider(HomeActivityComponent component) {
            this.component = component;
        }

        @Override
        public AppRating get() {
            return Preconditions.checkNotNull(component.getSessionManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Passed to both controller factories.
     */
    private static class AnalyticsProvider implements Provider<AnalyticsTracker> {
        private final HomeActivityComponent component;

        AnalyticsProvider(HomeActivityComponent component) {
            this.component = component;
        }

        @Override
        public AnalyticsTracker get() {
            return Preconditions.checkNotNull(component.getAnalytics(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds UserPreferences to the CameraListFragment factory only.
     */
    private static class PreferenceProvider implements Provider<UserPreferences> {
        private final HomeActivityComponent component;

        PreferenceProvider(HomeActivityComponent component) {
            this.component = component;
        }

        @Override
        public UserPreferences get() {
            return Preconditions.checkNotNull(component.getStore(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds only the CameraListFragment factory.
     */
    private static class FirebaseProvider implements Provider<FirebaseCameraRepository> {
        private final HomeActivityComponent component;

        FirebaseProvider(HomeActivityComponent component) {
            this.component = component;
        }

        @Override
        public FirebaseCameraRepository get() {
            return Preconditions.checkNotNull(component.getFirebaseService(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Used by both controller factories; in the MyCamerasDiscoveryController factory it is the
     * first argument after the no-op injector.
     */
    private static class ActivityHolderProvider implements Provider<ActivityState> {
        private final HomeActivityComponent component;

        ActivityHolderProvider(HomeActivityComponent component) {
            this.component = component;
        }

        @Override
        public ActivityState get() {
            return Preconditions.checkNotNull(component.getActivityModule(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Used only by the MyCamerasDiscoveryController factory.
     */
    private static class StorageProvider implements Provider<Database> {
        private final HomeActivityComponent component;

        StorageProvider(HomeActivityComponent component) {
            this.component = component;
        }

        @Override
        public Database get() {
            return Preconditions.checkNotNull(component.getFileStore(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Used only by the MyCamerasDiscoveryController factory, as its last argument.
     */
    private static class ActivityStateProvider implements Provider<ActivityArgs> {
        private final HomeActivityComponent component;

        ActivityStateProvider(HomeActivityComponent component) {
            this.component = component;
        }

        @Override
        public ActivityArgs get() {
            return Preconditions.checkNotNull(component.activityArgs(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
