/*
 * Supplies DefaultPasswordPresenter instances for dependency injection. get() builds a new
 * presenter on every call, reading all five constructor dependencies from their providers at that
 * moment, then passes it through the members injector and returns it. Nothing is cached, so two
 * calls return two distinct presenters. create is a static shortcut to the constructor and takes
 * the same six arguments.
 */
package com.welvarel.controller.ui.fragments.cameras;

import com.welvarel.analytics.AnalyticsTracker;
import com.welvarel.app.preferences.AppPreferences;
import com.welvarel.data.CameraConfig;
import com.welvarel.io.managers.CameraServiceApi;
import com.welvarel.ui.activities.ActivityNavigator;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import rx.Observable;

public final class DefaultPasswordPresenterFactory implements Factory<DefaultPasswordPresenter> {
    private static final boolean assertionsOff;

    /**
     * Runs after the constructor in get; MembersInjectors.injectMembers returns the same presenter
     * it was given.
     */
    private final MembersInjector<DefaultPasswordPresenter> membersInjector;
    /**
     * Each provider is stored unresolved and asked for a value only inside get, so a presenter
     * sees whatever its providers return at the moment it is built.
     */
    private final Provider<Observable<CameraServiceApi.CameraAndFeaturesResult>> cameraAndFeatureObservableProvider;
    private final Provider<Observable<CameraConfig>> cameraConfigObservableProvider;
    private final Provider<ActivityNavigator> navigationControllerProvider;
    private final Provider<AnalyticsTracker> analyticsManagerProvider;
    private final Provider<AppPreferences> localPreferenceManagerProvider;

    static {
        assertionsOff = true;
    }

    /**
     * Takes the same arguments, in the same order, as create, with the members injector first and
     * the providers in the presenter's constructor order.
     */
    public DefaultPasswordPresenterFactory(MembersInjector<DefaultPasswordPresenter> membersInjector,
                                           Provider<Observable<CameraServiceApi.CameraAndFeaturesResult>> cameraAndFeatureObservableProvider,
                                           Provider<Observable<CameraConfig>> cameraConfigObservableProvider,
                                           Provider<ActivityNavigator> navigationControllerProvider,
                                           Provider<AnalyticsTracker> analyticsManagerProvider,
                                           Provider<AppPreferences> localPreferenceManagerProvider) {
        if (!assertionsOff && membersInjector == null) {
            throw new AssertionError();
        }
        this.membersInjector = membersInjector;
        if (!assertionsOff && cameraAndFeatureObservableProvider == null) {
            throw new AssertionError();
        }
        this.cameraAndFeatureObservableProvider = cameraAndFeatureObservableProvider;
        if (!assertionsOff && cameraConfigObservableProvider == null) {
            throw new AssertionError();
        }
        this.cameraConfigObservableProvider = cameraConfigObservableProvider;
        if (!assertionsOff && navigationControllerProvider == null) {
            throw new AssertionError();
        }
        this.navigationControllerProvider = navigationControllerProvider;
        if (!assertionsOff && analyticsManagerProvider == null) {
            throw new AssertionError();
        }
        this.analyticsManagerProvider = analyticsManagerProvider;
        if (!assertionsOff && localPreferenceManagerProvider == null) {
            throw new AssertionError();
        }
        this.localPreferenceManagerProvider = localPreferenceManagerProvider;
    }

    @Override
    public DefaultPasswordPresenter get() {
        // Dependencies are pulled in constructor order: feature stream, config stream, navigator,
        // analytics, then preferences. A provider that throws aborts the build before the injector
        // runs.
        return MembersInjectors
                .injectMembers(
                        membersInjector,
                        new DefaultPasswordPresenter(
                                cameraAndFeatureObservableProvider.get(),
                                cameraConfigObservableProvider.get(),
                                navigationControllerProvider.get(),
                                analyticsManagerProvider.get(),
                                localPreferenceManagerProvider.get()));
    }

    /**
     * Lets callers obtain a Factory without calling the constructor directly; it adds no checks of
     * its own.
     */
    public static Factory<DefaultPasswordPresenter> create(
            MembersInjector<DefaultPasswordPresenter> membersInjector,
            Provider<Observable<CameraServiceApi.CameraAndFeaturesResult>> cameraAndFeatureObservableProvider,
            Provider<Observable<CameraConfig>> cameraConfigObservableProvider,
            Provider<ActivityNavigator> navigationControllerProvider,
            Provider<AnalyticsTracker> analyticsManagerProvider,
            Provider<AppPreferences> localPreferenceManagerProvider) {
        return new DefaultPasswordPresenterFactory(membersInjector, cameraAndFeatureObservableProvider, cameraConfigObservableProvider, navigationControllerProvider, analyticsManagerProvider, localPreferenceManagerProvider);
    }
}
