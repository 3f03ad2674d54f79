package com.welvarel.controller.ui.activities.setup;

import android.app.Activity;

import com.welvarel.analytics.AnalyticsTracker;
import com.welvarel.io.managers.CameraServiceApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Factory that builds a new DefaultSetupFlow on every request, pulling each constructor dependency
 * from its provider at that moment.
 */
public final class SetupPresenterFactory2 implements Factory {
    private final MembersInjector<DefaultSetupFlow> membersInjector;
    private final javax.inject.Provider<Activity> activityProvider;
    private final javax.inject.Provider<AnalyticsTracker> analyticsProvider;
    private final javax.inject.Provider<SetupNavigator> navigatorProvider;
    private final javax.inject.Provider<CameraServiceApi> ioManagerProvider;

    @Override
    public Object get() {
        return createPresenter();
    }

    public SetupPresenterFactory2(
            MembersInjector<DefaultSetupFlow> membersInjector,
            javax.inject.Provider<Activity> activityProvider,
            javax.inject.Provider<AnalyticsTracker> analyticsProvider,
            javax.inject.Provider<SetupNavigator> navigatorProvider,
            javax.inject.Provider<CameraServiceApi> ioManagerProvider) {
        // Each assert only fires when assertions are enabled; otherwise a null argument is stored
        // and fails later when createPresenter calls get() on it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
        assert ioManagerProvider != null;
        this.ioManagerProvider = ioManagerProvider;
    }

    /**
     * Constructs the flow with current provider values, then hands it and the members injector to
     * MembersInjectors.injectMembers, whose result is returned.
     */
    public DefaultSetupFlow createPresenter() {
        return MembersInjectors.injectMembers(
                membersInjector,
                new DefaultSetupFlow(
                        activityProvider.get(),
                        analyticsProvider.get(),
                        navigatorProvider.get(),
                        ioManagerProvider.get()));
    }

    /**
     * Static entry point equivalent to calling the constructor; callers receive the factory typed
     * as Factory.
     */
    public static Factory<DefaultSetupFlow> create(
            MembersInjector<DefaultSetupFlow> membersInjector,
            javax.inject.Provider<Activity> activityProvider,
            javax.inject.Provider<AnalyticsTracker> analyticsProvider,
            javax.inject.Provider<SetupNavigator> navigatorProvider,
            javax.inject.Provider<CameraServiceApi> ioManagerProvider) {
        return new SetupPresenterFactory2(
                membersInjector,
                activityProvider,
                analyticsProvider,
                navigatorProvider,
                ioManagerProvider);
    }
}
