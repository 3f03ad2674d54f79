package com.welvarel.controller.ui.activities.setup;

import android.app.Activity;

import com.welvarel.analytics.AnalyticsTracker;
import com.welvarel.io.managers.CameraServiceApi;

import a.b_2;
import a.a.d_2;
import a.a.f;

/**
 * Factory that builds a new SetupFlow on every request, pulling each constructor dependency from
 * its provider at that moment.
 */
public final class SetupFlowFactory2 implements d_2 {
    private final b_2<SetupFlow> membersInjector;
    private final javax.a.a_2<Activity> activityProvider;
    private final javax.a.a_2<AnalyticsTracker> analyticsProvider;
    private final javax.a.a_2<SetupNavigator> navigatorProvider;
    private final javax.a.a_2<CameraServiceApi> ioManagerProvider;

    @Override
    public Object b() {
        // Satisfies the d_2 contract by delegating to createFlow, so every call yields a fresh
        // instance.
        return createFlow();
    }

    public SetupFlowFactory2(
            b_2<SetupFlow> membersInjector,
            javax.a.a_2<Activity> activityProvider,
            javax.a.a_2<AnalyticsTracker> analyticsProvider,
            javax.a.a_2<SetupNavigator> navigatorProvider,
            javax.a.a_2<CameraServiceApi> ioManagerProvider) {
        // These asserts only run with assertions enabled; without them a null provider is accepted
        // and fails when createFlow calls b() on it.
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
     * to f.a and returns that result.
     */
    public SetupFlow createFlow() {
        return f.a(
                membersInjector,
                new SetupFlow(
                        activityProvider.b(),
                        analyticsProvider.b(),
                        navigatorProvider.b(),
                        ioManagerProvider.b()));
    }

    /**
     * Static entry point equivalent to calling the constructor, returning the factory typed as
     * d_2.
     */
    public static d_2<SetupFlow> create(
            b_2<SetupFlow> membersInjector,
            javax.a.a_2<Activity> activityProvider,
            javax.a.a_2<AnalyticsTracker> analyticsProvider,
            javax.a.a_2<SetupNavigator> navigatorProvider,
            javax.a.a_2<CameraServiceApi> ioManagerProvider) {
        return new SetupFlowFactory2(
                membersInjector,
                activityProvider,
                analyticsProvider,
                navigatorProvider,
                ioManagerProvider);
    }
}
