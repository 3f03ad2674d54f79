package com.welvarel.controller.ui.activities.setup;

import android.app.Activity;

import com.welvarel.analytics.AnalyticsTracker;
import com.welvarel.io.managers.CameraServiceApi;

import a.b_2;
import a.a.d_2;
import a.a.f;

/**
 * Factory that builds a new DefaultSetupFlow on every request, pulling each constructor dependency
 * from its provider at that moment.
 */
public final class SetupPresenterFactory2 implements d_2 {
    private final b_2<DefaultSetupFlow> membersInjector;
    private final javax.a.a_2<Activity> activityProvider;
    private final javax.a.a_2<AnalyticsTracker> analyticsProvider;
    private final javax.a.a_2<SetupNavigator> navigatorProvider;
    private final javax.a.a_2<CameraServiceApi> ioManagerProvider;

    @Override
    public Object b() {
        return createPresenter();
    }

    public SetupPresenterFactory2(
            b_2<DefaultSetupFlow> membersInjector,
            javax.a.a_2<Activity> activityProvider,
            javax.a.a_2<AnalyticsTracker> analyticsProvider,
            javax.a.a_2<SetupNavigator> navigatorProvider,
            javax.a.a_2<CameraServiceApi> ioManagerProvider) {
        // Each assert only fires when assertions are enabled; otherwise a null argument is stored
        // and fails later when createPresenter calls b() on it.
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
     * f.a, whose result is returned.
     */
    public DefaultSetupFlow createPresenter() {
        return f.a(
                membersInjector,
                new DefaultSetupFlow(
                        activityProvider.b(),
                        analyticsProvider.b(),
                        navigatorProvider.b(),
                        ioManagerProvider.b()));
    }

    /**
     * Static entry point equivalent to calling the constructor; callers receive the factory typed
     * as d_2.
     */
    public static d_2<DefaultSetupFlow> create(
            b_2<DefaultSetupFlow> membersInjector,
            javax.a.a_2<Activity> activityProvider,
            javax.a.a_2<AnalyticsTracker> analyticsProvider,
            javax.a.a_2<SetupNavigator> navigatorProvider,
            javax.a.a_2<CameraServiceApi> ioManagerProvider) {
        return new SetupPresenterFactory2(
                membersInjector,
                activityProvider,
                analyticsProvider,
                navigatorProvider,
                ioManagerProvider);
    }
}
