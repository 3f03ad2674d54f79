/*
 * Copies dependencies into a setup fragment. Each injectMembers call queries three providers and
 * assigns the navigation callback, the alert interactor and the setup builder to the fragment's
 * protected fields. DaggerAlertSetupFragmentComponent builds one instance through create with
 * providers that read from the activity component.
 */
package com.welvarel.controller.ui.fragments.alert;

import dagger.MembersInjector;

import com.welvarel.controller.ui.activities.alert.AlertInteractor;
import com.welvarel.controller.ui.activities.alert.AlertSetupCallback;
import com.welvarel.data.AlertSetupBuilder;

import javax.inject.Provider;

public final class AlertSetupFragmentMembersInjector implements MembersInjector<AlertSetupFragment> {

    @Override
    public void injectMembers(AlertSetupFragment instance) {
        // Null fragments fail fast, before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        // Field assignment order follows provider order; a provider that throws leaves the later
        // fields unset.
        instance.navigationCallbacks = navigationCallbacksProvider.get();

        instance.alertController = alertControllerProvider.get();

        instance.alertSetupBuilder = alertSetupBuilderProvider.get();

    }

    private final Provider<AlertSetupCallback> navigationCallbacksProvider;

    private final Provider<AlertInteractor> alertControllerProvider;

    private final Provider<AlertSetupBuilder> alertSetupBuilderProvider;

    public AlertSetupFragmentMembersInjector(Provider<AlertSetupCallback> navigationCallbacksProvider, Provider<AlertInteractor> alertControllerProvider, Provider<AlertSetupBuilder> alertSetupBuilderProvider) {
        if (!assertionsOff && navigationCallbacksProvider == null) {
            throw new AssertionError();
        }
        this.navigationCallbacksProvider = navigationCallbacksProvider;
        if (!assertionsOff && alertControllerProvider == null) {
            throw new AssertionError();
        }
        this.alertControllerProvider = alertControllerProvider;
        if (!assertionsOff && alertSetupBuilderProvider == null) {
            throw new AssertionError();
        }
        this.alertSetupBuilderProvider = alertSetupBuilderProvider;
    }

    private static final boolean assertionsOff = true;

    /**
     * Factory used by the component; it only forwards the three providers to the constructor.
     */
    public static MembersInjector<AlertSetupFragment> create(Provider<AlertSetupCallback> navigationCallbacksProvider, Provider<AlertInteractor> alertControllerProvider, Provider<AlertSetupBuilder> alertSetupBuilderProvider){
        return new AlertSetupFragmentMembersInjector(navigationCallbacksProvider, alertControllerProvider, alertSetupBuilderProvider);
    }
}
