/*
 * Builds the setup fragment's injection component from an AlertSetupComponent. The builder insists
 * on that activity component, and initialize wraps three of its accessor methods in providers.
 * Those providers feed one members injector that inject reuses for each fragment. Every provider
 * re-reads the activity component on each get and turns a null result into a NullPointerException.
 */
package com.welvarel.controller.ui.fragments.alert;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import com.welvarel.controller.ui.activities.alert.AlertInteractor;
import com.welvarel.controller.ui.activities.alert.AlertSetupCallback;
import com.welvarel.controller.ui.activities.alert.AlertSetupComponent;
import com.welvarel.data.AlertSetupBuilder;

import javax.inject.Provider;

public final class DaggerAlertSetupFragmentComponent implements AlertSetupFragmentComponent {
    private Provider<AlertSetupCallback> navigationCallbacksProvider;

    private Provider<AlertInteractor> alertControllerProvider;

    private Provider<AlertSetupBuilder> alertSetupBuilderProvider;

    private MembersInjector<AlertSetupFragment> fragmentInjector;

    private DaggerAlertSetupFragmentComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // Accessor mapping: navigationCallbacks comes from getTutorialController, alertController
        // from getSettingsController and alertSetupBuilder from getAlertSetupBuilder; changing an
        // activity accessor means changing the matching provider below.
        this.navigationCallbacksProvider = new NavigationCallbacksProvider(builder.activityComponent);

        this.alertControllerProvider = new AlertControllerProvider(builder.activityComponent);

        this.alertSetupBuilderProvider = new AlertSetupBuilderProvider(builder.activityComponent);

        // Provider order must match the create signature: navigation, interactor, builder.
        this.fragmentInjector = AlertSetupFragmentMembersInjector.create(navigationCallbacksProvider, alertControllerProvider, alertSetupBuilderProvider);
    }

    @Override
    public void inject(final AlertSetupFragment fragment) {
        fragmentInjector.injectMembers(fragment);
    }

    public static final class Builder {
        private AlertSetupComponent activityComponent;

        private Builder() {}

        /**
         * Fails with IllegalStateException naming AlertSetupComponent when no activity component
         * was set.
         */
        public AlertSetupFragmentComponent build() {
            if (activityComponent == null) {
                throw new IllegalStateException(com.welvarel.controller.ui.activities.alert.AlertSetupComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerAlertSetupFragmentComponent(this);
        }

        public Builder setActivityComponent(final AlertSetupComponent activityComponent) {
            this.activityComponent = Preconditions.checkNotNull(activityComponent);
            return this;
        }
    }

    private static class NavigationCallbacksProvider implements Provider<AlertSetupCallback> {

        private final AlertSetupComponent activityComponent;

        @Override
        public AlertSetupCallback get() {
            // The setup navigation callback is whatever getTutorialController returns; null aborts
            // injection.
            AlertSetupCallback _result = activityComponent.getTutorialController();
            if (_result == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return _result;
        }

        NavigationCallbacksProvider(AlertSetupComponent activityComponent) {
            this.activityComponent = activityComponent;
        }
    }

    private static class AlertControllerProvider implements Provider<AlertInteractor> {

        private final AlertSetupComponent activityComponent;

        @Override
        public AlertInteractor get() {
            // The interactor used for the camera stream comes from getSettingsController; null
            // aborts injection.
            AlertInteractor _result = activityComponent.getSettingsController();
            if (_result == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return _result;
        }

        AlertControllerProvider(AlertSetupComponent activityComponent) {
            this.activityComponent = activityComponent;
        }
    }

    private static class AlertSetupBuilderProvider implements Provider<AlertSetupBuilder> {

        private final AlertSetupComponent activityComponent;

        @Override
        public AlertSetupBuilder get() {
            // Queried on every get, so whether pages share one builder depends on what
            // getAlertSetupBuilder returns each time.
            AlertSetupBuilder _result = activityComponent.getAlertSetupBuilder();
            if (_result == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return _result;
        }

        AlertSetupBuilderProvider(AlertSetupComponent activityComponent) {
            this.activityComponent = activityComponent;
        }
    }
}
