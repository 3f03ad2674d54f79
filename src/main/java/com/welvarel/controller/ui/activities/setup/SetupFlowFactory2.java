package com.welvarel.controller.ui.activities.setup;

import android.app.Activity;

import com.welvarel.analytics.AnalyticsTracker;
import com.welvarel.io.managers.CameraServiceApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Factory that builds a new SetupFlow on every request, pulling each constructor dependency from
 * its provider at that moment.
 */
public final class SetupFlowFactory2 implements Factory {
    private final MembersInjector<SetupFlow> membersInjector;
    private final javax.inject.Provider<Activity> activityProvider;
    private final javax.inject.Provider<AnalyticsTracker> analyticsProvider;
    private final javax.inject.Provider<SetupNavigator> navigatorProvider;
    private final javax.inject.Provider<CameraServiceApi> ioManagerProvider;

    @Override
    public Object get() {
        // Satisfies the Factory contract by delegating to createFlow, so every call yields a fresh
        // instance.
        return createFlow();
    }

    public SetupFlowFactory2(
            MembersInjector<SetupFlow> membersInjector,
            javax.inject.Provider<Activity> activityProvider,
            javax.inject.Provider<AnalyticsTracker> analyticsProvider,
            javax.inject.Provider<SetupNavigator> navigatorProvider,
            javax.inject.Provider<CameraServiceApi> ioManagerProvider) {
        // These asserts only run with assertions enabled; without them a null provider is accepted
        // and fails when createFlow calls get() on it.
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
     * Constructs the flow with current provider values, then passes it with the members injector
     * to MembersInjectors.injectMembers and returns that result.
     */
    public SetupFlow createFlow() {
        return MembersInjectors.injectMembers(
                membersInjector,
                new SetupFlow(
                        activityProvider.get(),
                        analyticsProvider.get(),
                        navigatorProvider.get(),
                        ioManagerProvider.get()));
    }

    /**
     * Static entry point equivalent to calling the constructor, returning the factory typed as
     * Factory.
     */
    public static Factory<SetupFlow> create(
            MembersInjector<SetupFlow> membersInjector,
            javax.inject.Provider<Activity> activityProvider,
            javax.inject.Provider<AnalyticsTracker> analyticsProvider,
            javax.inject.Provider<SetupNavigator> navigatorProvider,
            javax.inject.Provider<CameraServiceApi> ioManagerProvider) {
        return new SetupFlowFactory2(
                membersInjector,
                activityProvider,
                analyticsProvider,
                navigatorProvider,
                ioManagerProvider);
    }
}
