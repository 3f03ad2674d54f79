/*
 * Builds the dependencies for a CameraSettingsInternalHostFragment from a parent
 * CameraSettingsComponent and injects them into it. The Builder takes the parent. initialize then
 * wraps six of the parent's getters as providers, and these feed one cached
 * CameraSettingsInternalHostController. inject hands that controller to the fragment through a
 * members injector. setComponent must be called before build, and initialize must create the
 * providers before the factory and the factory before the injector.
 */
package com.welvarel.controller.ui.fragments.camerasettings;

import com.welvarel.controller.ui.activities.camerasettings.CameraSettingsComponent;
import com.welvarel.discovery.NetworkMonitor;
import com.welvarel.io.cameras.CameraScriptPlayer;
import com.welvarel.io.managers.CameraServiceApi;
import com.welvarel.ui.activities.ActivityNavigator;
import com.welvarel.ui.activities.ToolbarController;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CameraSettingsPlayerComponentImpl implements CameraSettingsInternalHostComponent {

    private static final boolean assertionsOff;

    private Provider<String> stringProvider;

    private Provider<NetworkMonitor> settingsProvider;

    private Provider<ActivityNavigator> dialogProvider;

    private Provider<CameraServiceApi> managerProvider;

    private Provider<CameraScriptPlayer> scriptPlayerProvider;

    private Provider<ToolbarController> activityProvider;

    /**
     * Wrapped by DoubleCheck, so every inject on this component instance receives the same
     * controller, created on the first get().
     */
    private Provider<CameraSettingsInternalHostController> interactorProvider;

    /**
     * Writes the cached controller into a fragment. It is created last because it captures
     * interactorProvider.
     */
    private MembersInjector<CameraSettingsInternalHostFragment> injector;

    private CameraSettingsPlayerComponentImpl(Builder builder) {

        if (!assertionsOff && builder == null) {
            throw new AssertionError();
        }
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each adapter holds the same parent taken from the builder. The provider fields are assigned
     * before the factory call because that call captures their current values. Moving the factory
     * earlier would pass null providers into it.
     */
    private void initialize(final Builder builder) {

        this.stringProvider = new StringProvider(builder.component);

        this.settingsProvider = new SettingsProvider(builder.component);

        this.dialogProvider = new DialogProvider(builder.component);

        this.managerProvider = new ManagerProvider(builder.component);

        this.scriptPlayerProvider = new ScriptPlayerProvider(builder.component);

        this.activityProvider = new ActivityProvider(builder.component);

        // DoubleCheck makes sure the controller is built at most once per component, with a lock
        // around the first creation. noOp means nothing is injected into the controller's own
        // members. The argument order is camera id, network state, dialog, event manager, script
        // player, screen, and it must match the factory's parameter order.
        this.interactorProvider =
                DoubleCheck.provider(
                        CameraSettingsInternalHostController_Factory.create(
                                MembersInjectors.noOp(),
                                stringProvider,
                                settingsProvider,
                                dialogProvider,
                                managerProvider,
                                scriptPlayerProvider,
                                activityProvider));

        this.injector = CameraSettingsInternalHostFragment_MembersInjector.create(interactorProvider);
    }

    @Override
    public void inject(CameraSettingsInternalHostFragment target) {
        // Each call overwrites the fragment's injected member with the cached controller. For
        // example, two fragments injected from one component both get the same controller
        // instance.
        injector.injectMembers(target);
    }

    public static final class Builder {
        private CameraSettingsComponent component;

        private Builder() {}

        /**
         * Throws IllegalStateException naming the parent component class if setComponent was never
         * called.
         */
        public CameraSettingsInternalHostComponent build() {
            if (component == null) {
                throw new IllegalStateException(
                        CameraSettingsComponent.class.getCanonicalName() + " must be set");
            }
            return new CameraSettingsPlayerComponentImpl(this);
        }

        public Builder setComponent(CameraSettingsComponent component) {
            // A null argument fails here at once with NullPointerException. That means build's
            // check only catches a builder whose setComponent was skipped.
            this.component = Preconditions.checkNotNull(component);
            return this;
        }
    }

    /**
     * Adapts the parent's getScreenComponent to Provider<ToolbarController>. Nothing is cached
     * here, so each get() asks the parent again.
     */
    private static class ActivityProvider implements Provider<ToolbarController> {
        private final CameraSettingsComponent component;

        ActivityProvider(CameraSettingsComponent component) {
            this.component = component;
        }

        @Override
        public ToolbarController get() {
            return provideActivity();
        }

        public ToolbarController provideActivity() {
            // A null from the parent becomes a NullPointerException with this message instead of
            // being passed on as a null dependency.
            return Preconditions.checkNotNull(
                    component.getScreenComponent(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards getEventManager as a CameraServiceApi, failing on null like the other adapters.
     */
    private static class ManagerProvider implements Provider<CameraServiceApi> {
        private final CameraSettingsComponent component;

        ManagerProvider(CameraSettingsComponent component) {
            this.component = component;
        }

        @Override
        public CameraServiceApi get() {
            return provideManager();
        }

        public CameraServiceApi provideManager() {
            return Preconditions.checkNotNull(
                    component.getEventManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards the parent's getScriptPlayer, and each get() calls the parent again.
     */
    private static class ScriptPlayerProvider implements Provider<CameraScriptPlayer> {
        private final CameraSettingsComponent component;

        ScriptPlayerProvider(CameraSettingsComponent component) {
            this.component = component;
        }

        @Override
        public CameraScriptPlayer get() {
            return provideScriptPlayer();
        }

        public CameraScriptPlayer provideScriptPlayer() {
            return Preconditions.checkNotNull(
                    component.getScriptPlayer(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards getDialogComponent, whose result is typed here as an ActivityNavigator.
     */
    private static class DialogProvider implements Provider<ActivityNavigator> {
        private final CameraSettingsComponent component;

        DialogProvider(CameraSettingsComponent component) {
            this.component = component;
        }

        @Override
        public ActivityNavigator get() {
            return provideDialog();
        }

        public ActivityNavigator provideDialog() {
            return Preconditions.checkNotNull(component.getDialogComponent(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards getNetworkState as a NetworkMonitor.
     */
    private static class SettingsProvider implements Provider<NetworkMonitor> {
        private final CameraSettingsComponent component;

        SettingsProvider(CameraSettingsComponent component) {
            this.component = component;
        }

        @Override
        public NetworkMonitor get() {
            return provideSettings();
        }

        public NetworkMonitor provideSettings() {
            return Preconditions.checkNotNull(
                    component.getNetworkState(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies the camera id String from getCameraId. The controller factory receives it as its
     * first argument.
     */
    private static class StringProvider implements Provider<String> {
        private final CameraSettingsComponent component;

        StringProvider(CameraSettingsComponent component) {
            this.component = component;
        }

        @Override
        public String get() {
            return provideString();
        }

        public String provideString() {
            return Preconditions.checkNotNull(
                    component.getCameraId(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    static {
        assertionsOff = true;
    }
}
