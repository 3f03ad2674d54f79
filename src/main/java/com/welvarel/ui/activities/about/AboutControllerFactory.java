/*
 * Dagger factory for AboutController. It holds providers for the three constructor arguments plus
 * a members injector. Each get call draws an Activity, a ToolbarController and an
 * ActivityNavigator from the providers, builds a new controller, runs the members injector on it
 * and returns it, so no controller is reused between calls. create simply calls the constructor.
 */
package com.welvarel.ui.activities.about;

import android.app.Activity;

import com.welvarel.ui.activities.ActivityNavigator;
import com.welvarel.ui.activities.ToolbarController;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AboutControllerFactory implements Factory<AboutController> {
    private final MembersInjector<AboutController> membersInjector;
    private final Provider<Activity> activityProvider;
    private final Provider<ToolbarController> toolbarControllerProvider;
    private final Provider<ActivityNavigator> navigationControllerProvider;
    /**
     * Always true, so the chained null checks below never throw and null arguments are stored
     * unchanged.
     */
    private static final boolean assertionsOff = true;

    public AboutControllerFactory(MembersInjector<AboutController> membersInjector,
     Provider<Activity> activityProvider, Provider<ToolbarController> toolbarControllerProvider,
       Provider<ActivityNavigator> navigationControllerProvider) {

        // The nested else branches assign the fields in order; each assignment runs only if the
        // check before it passes.
        if (!assertionsOff && membersInjector == null) {
            throw new AssertionError();
        } else {
            this.membersInjector = membersInjector;

            if (!assertionsOff && activityProvider == null) {
                throw new AssertionError();
            } else {
                this.activityProvider = activityProvider;

                if (!assertionsOff && toolbarControllerProvider == null) {
                    throw new AssertionError();
                } else {
                    this.toolbarControllerProvider = toolbarControllerProvider;

                    if (assertionsOff || navigationControllerProvider != null) {
                        this.navigationControllerProvider = navigationControllerProvider;
                    } else {
                        throw new AssertionError();
                    }
                }
            }
        }
    }

    @Override
    public AboutController get() {
        // MembersInjectors.injectMembers returns the same instance after injecting it, which is
        // why its result is cast back to AboutController.
        return (AboutController)
        MembersInjectors.injectMembers(
                this.membersInjector,
                new AboutController(
                        (Activity)activityProvider.get(),
                        (ToolbarController)toolbarControllerProvider.get(),
                        (ActivityNavigator) navigationControllerProvider.get()
                )
        );
    }

    public static Factory<AboutController> create(MembersInjector<AboutController> membersInjector,
            Provider<Activity> activityProvider,
            Provider<ToolbarController> toolbarControllerProvider,
            Provider<ActivityNavigator> navigationControllerProvider) {
        return new AboutControllerFactory(membersInjector,
                activityProvider,
                toolbarControllerProvider,
                navigationControllerProvider);
    }
}
