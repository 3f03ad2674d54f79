/*
 * Builds the object graph for a CameraRemoteFragment. Eight adapter providers read each dependency
 * from a parent CameraSetupComponent. CameraScriptControllerFactory combines them into one cached
 * RemoteAccessFragment, and a members injector hands it to the fragment. The Builder must receive
 * the parent before build(), which runs initialize once; inject may then be called any number of
 * times. DoubleCheck wrapping means the same RemoteAccessFragment is returned for the whole life
 * of this component.
 */
package com.welvarel.controller.ui.fragments.camerasetup;

import com.welvarel.analytics.AnalyticsTracker;
import com.welvarel.camera.HookRegistry;
import com.welvarel.controller.ui.activities.setup.CameraSetupComponent;
import com.welvarel.controller.ui.activities.setup.ScreenNavigator;
import com.welvarel.controller.ui.activities.setup.SetupSettings;
import com.welvarel.discovery.NetworkMonitor;
import com.welvarel.io.cameras.CameraScriptPlayer;
import com.welvarel.io.managers.CameraServiceApi;
import com.welvarel.ui.activities.ToolbarController;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Generated component that takes its bindings from a {@link CameraSetupComponent}
 * and injects {@link CameraRemoteFragment}.
 */
public final class ScriptCameraAccessComponent implements CameraRemoteComponent {
    /**
     * Each adapter forwards get() to a single parent getter and null-checks the result on every
     * call.
     */
    private Provider<CameraServiceApi> cameraServiceApiProvider;
    private Provider<SetupSettings> setupSettingsProvider;
    private Provider<ScreenNavigator> screenNavigatorProvider;
    private Provider<HookRegistry> hookRegistryProvider;
    private Provider<ToolbarController> toolbarControllerProvider;
    private Provider<CameraScriptPlayer> cameraScriptPlayerProvider;
    private Provider<AnalyticsTracker> analyticsTrackerProvider;
    private Provider<NetworkMonitor> networkMonitorProvider;
    /**
     * Memoized by DoubleCheck, so the first RemoteAccessFragment it builds is the only one this
     * component creates.
     */
    private Provider<RemoteAccessFragment> cameraRemotePresenterProvider;
    private MembersInjector<CameraRemoteFragment> cameraRemoteFragmentMembersInjector;

    /**
     * Reachable only through Builder.build(), which has already rejected a missing parent.
     */
    private ScriptCameraAccessComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: all eight adapters must be assigned before they are passed to
     * CameraScriptControllerFactory.create, and the cached controller provider must exist before
     * the members injector is made from it.
     */
    private void initialize(Builder builder) {
        cameraServiceApiProvider = new CameraServiceApiProvider(builder.cameraSetupComponent);
        setupSettingsProvider = new SetupSettingsProvider(builder.cameraSetupComponent);
        screenNavigatorProvider = new ScreenNavigatorProvider(builder.cameraSetupComponent);
        hookRegistryProvider = new HookRegistryProvider(builder.cameraSetupComponent);
        toolbarControllerProvider = new ToolbarControllerProvider(builder.cameraSetupComponent);
        cameraScriptPlayerProvider = new CameraScriptPlayerProvider(builder.cameraSetupComponent);
        analyticsTrackerProvider = new AnalyticsTrackerProvider(builder.cameraSetupComponent);
        networkMonitorProvider = new NetworkMonitorProvider(builder.cameraSetupComponent);
        // The arguments follow the create signature by position: network monitor fourth, hook
        // registry last. The noOp injector means the controller gets no extra member injection.
        cameraRemotePresenterProvider = DoubleCheck.provider(CameraScriptControllerFactory.create(
                MembersInjectors.<RemoteAccessFragment>noOp(),
                cameraServiceApiProvider,
                setupSettingsProvider,
                screenNavigatorProvider,
                networkMonitorProvider,
                toolbarControllerProvider,
                cameraScriptPlayerProvider,
                analyticsTrackerProvider,
                hookRegistryProvider));
        cameraRemoteFragmentMembersInjector = CameraRemoteFragmentMembersInjector.create(cameraRemotePresenterProvider);
    }

    /**
     * The injector is assigned in the constructor, so it is already set by the time any caller
     * reaches this method.
     */
    @Override
    public void inject(CameraRemoteFragment fragment) {
        cameraRemoteFragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * Supplies NetworkMonitor from the parent's getNetworkState(). A null result throws
     * NullPointerException with this message instead of being injected.
     */
    private static class NetworkMonitorProvider implements Provider<NetworkMonitor> {
        private final CameraSetupComponent component;

        NetworkMonitorProvider(CameraSetupComponent component) {
            this.component = component;
        }

        @Override
        public NetworkMonitor get() {
            return Preconditions.checkNotNull(component.getNetworkState(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * The AnalyticsTracker binding comes from the parent's getAnalytics(), with the same null
     * check.
     */
    private static class AnalyticsTrackerProvider implements Provider<AnalyticsTracker> {
        private final CameraSetupComponent component;

        AnalyticsTrackerProvider(CameraSetupComponent component) {
            this.component = component;
        }

        @Override
        public AnalyticsTracker get() {
            return Preconditions.checkNotNull(component.getAnalytics(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * The CameraScriptPlayer binding comes from the parent's getScriptPlayer().
     */
    private static class CameraScriptPlayerProvider implements Provider<CameraScriptPlayer> {
        private final CameraSetupComponent component;

        CameraScriptPlayerProvider(CameraSetupComponent component) {
            this.component = component;
        }

        @Override
        public CameraScriptPlayer get() {
            return Preconditions.checkNotNull(component.getScriptPlayer(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * The ToolbarController binding comes from the parent's getScreenComponent().
     */
    private static class ToolbarControllerProvider implements Provider<ToolbarController> {
        private final CameraSetupComponent component;

        ToolbarControllerProvider(CameraSetupComponent component) {
            this.component = component;
        }

        @Override
        public ToolbarController get() {
            return Preconditions.checkNotNull(component.getScreenComponent(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * The HookRegistry binding comes from the parent's settings().
     */
    private static class HookRegistryProvider implements Provider<HookRegistry> {
        private final CameraSetupComponent component;

        HookRegistryProvider(CameraSetupComponent component) {
            this.component = component;
        }

        @Override
        public HookRegistry get() {
            return Preconditions.checkNotNull(component.settings(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * The ScreenNavigator binding comes from the parent's setupState().
     */
    private static class ScreenNavigatorProvider implements Provider<ScreenNavigator> {
        private final CameraSetupComponent component;

        ScreenNavigatorProvider(CameraSetupComponent component) {
            this.component = component;
        }

        @Override
        public ScreenNavigator get() {
            return Preconditions.checkNotNull(component.setupState(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * The SetupSettings binding comes from the parent's setupCamera().
     */
    private static class SetupSettingsProvider implements Provider<SetupSettings> {
        private final CameraSetupComponent component;

        SetupSettingsProvider(CameraSetupComponent component) {
            this.component = component;
        }

        @Override
        public SetupSettings get() {
            return Preconditions.checkNotNull(component.setupCamera(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * The CameraServiceApi binding comes from the parent's getEventManager().
     */
    private static class CameraServiceApiProvider implements Provider<CameraServiceApi> {
        private final CameraSetupComponent component;

        CameraServiceApiProvider(CameraSetupComponent component) {
            this.component = component;
        }

        @Override
        public CameraServiceApi get() {
            return Preconditions.checkNotNull(component.getEventManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Holds the one required input. setComponent rejects null and build() rejects an unset value,
     * so no component exists without a parent.
     */
    public static final class Builder {
        private CameraSetupComponent cameraSetupComponent;

        private Builder() {}

        public CameraRemoteComponent build() {
            if (cameraSetupComponent == null) {
                // Example: calling build() before setComponent throws IllegalStateException, with
                // the parent interface's canonical name followed by " must be set".
                throw new IllegalStateException(CameraSetupComponent.class.getCanonicalName() + " must be set");
            }
            return new ScriptCameraAccessComponent(this);
        }

        /**
         * Returns this for chaining; calling it again replaces the earlier component.
         */
        public Builder setComponent(CameraSetupComponent component) {
            cameraSetupComponent = Preconditions.checkNotNull(component);
            return this;
        }
    }
}
