/*
 * Builds the object graph for a CameraNameSetupFragment. Each dependency comes from a parent
 * CameraSetupComponent through a small adapter provider. CameraNameControllerFactory combines the
 * adapters into one cached CameraNameFragment, and a members injector hands it to the fragment.
 * The Builder must receive the parent before build(), which runs initialize once; inject can then
 * be called as often as needed. The controller provider is wrapped in DoubleCheck, so it yields
 * the same CameraNameFragment instance each time it is asked, for the life of this component.
 */
package com.welvarel.controller.ui.fragments.camerasetup;

import com.welvarel.analytics.AnalyticsTracker;
import com.welvarel.controller.ui.activities.setup.CameraSetupComponent;
import com.welvarel.controller.ui.activities.setup.ScreenNavigator;
import com.welvarel.controller.ui.activities.setup.SetupSettings;
import com.welvarel.io.cameras.ConfigureCameraQueue;
import com.welvarel.io.db.Database;
import com.welvarel.io.managers.CameraServiceApi;
import com.welvarel.ui.activities.ToolbarController;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Generated component that takes its bindings from a {@link CameraSetupComponent}
 * and injects {@link CameraNameFragment}.
 */
public final class CameraAccessComponent implements CameraNameComponent {
    /**
     * Each adapter forwards get() to a single parent getter and null-checks the result. The parent
     * is read on each call, not captured once.
     */
    private Provider<CameraServiceApi> cameraServiceApiProvider;
    private Provider<SetupSettings> setupSettingsProvider;
    private Provider<ScreenNavigator> screenNavigatorProvider;
    private Provider<Database> databaseProvider;
    private Provider<ToolbarController> toolbarControllerProvider;
    private Provider<ConfigureCameraQueue> configureCameraQueueProvider;
    private Provider<AnalyticsTracker> analyticsTrackerProvider;
    /**
     * Memoized by DoubleCheck, so the first CameraNameFragment it creates is reused from then on.
     */
    private Provider<CameraNameFragment> cameraNamePresenterProvider;
    /**
     * Built from cameraNamePresenterProvider in initialize; inject delegates entirely to it.
     */
    private MembersInjector<CameraNameSetupFragment> cameraNameFragmentMembersInjector;

    /**
     * Reachable only through Builder.build(), which has already rejected a missing parent. This
     * assert checks only the builder reference.
     */
    private CameraAccessComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: the adapters must exist before they are passed to
     * CameraNameControllerFactory.create, and the cached controller provider must exist before the
     * members injector is made from it. Every adapter shares the same parent reference.
     */
    private void initialize(Builder builder) {
        cameraServiceApiProvider = new CameraServiceApiProvider(builder.cameraSetupComponent);
        setupSettingsProvider = new SetupSettingsProvider(builder.cameraSetupComponent);
        screenNavigatorProvider = new ScreenNavigatorProvider(builder.cameraSetupComponent);
        databaseProvider = new DatabaseProvider(builder.cameraSetupComponent);
        toolbarControllerProvider = new ToolbarControllerProvider(builder.cameraSetupComponent);
        configureCameraQueueProvider = new ConfigureCameraQueueProvider(builder.cameraSetupComponent);
        analyticsTrackerProvider = new AnalyticsTrackerProvider(builder.cameraSetupComponent);
        // The noOp injector runs no extra member injection on the created CameraNameFragment.
        // DoubleCheck caches the first instance using thread-safe double-checked locking.
        cameraNamePresenterProvider = DoubleCheck.provider(CameraNameControllerFactory.create(
                MembersInjectors.<CameraNameFragment>noOp(),
                cameraServiceApiProvider,
                setupSettingsProvider,
                screenNavigatorProvider,
                databaseProvider,
                toolbarControllerProvider,
                configureCameraQueueProvider,
                analyticsTrackerProvider));
        cameraNameFragmentMembersInjector = CameraNameFragmentMembersInjector.create(cameraNamePresenterProvider);
    }

    /**
     * The injector is assigned during construction, so it is set before any caller can reach this
     * method.
     */
    @Override
    public void inject(CameraNameSetupFragment fragment) {
        cameraNameFragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * A null from the parent's getAnalytics() throws a NullPointerException carrying this message,
     * instead of injecting null.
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
     * Supplies the ConfigureCameraQueue binding from the parent's getCameraRepository(), with the
     * same null check.
     */
    private static class ConfigureCameraQueueProvider implements Provider<ConfigureCameraQueue> {
        private final CameraSetupComponent component;

        ConfigureCameraQueueProvider(CameraSetupComponent component) {
            this.component = component;
        }

        @Override
        public ConfigureCameraQueue get() {
            return Preconditions.checkNotNull(component.getCameraRepository(),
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
     * The Database binding comes from the parent's getFileStore(), null-checked like the others.
     */
    private static class DatabaseProvider implements Provider<Database> {
        private final CameraSetupComponent component;

        DatabaseProvider(CameraSetupComponent component) {
            this.component = component;
        }

        @Override
        public Database get() {
            return Preconditions.checkNotNull(component.getFileStore(),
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
     * Holds the one required input. setComponent rejects null immediately and build() rejects an
     * unset value, so no component is ever built without a parent.
     */
    public static final class Builder {
        private CameraSetupComponent cameraSetupComponent;

        private Builder() {}

        public CameraNameComponent build() {
            if (cameraSetupComponent == null) {
                // Example: builder().build() without setComponent throws IllegalStateException,
                // with the parent interface's canonical name followed by " must be set".
                throw new IllegalStateException(CameraSetupComponent.class.getCanonicalName() + " must be set");
            }
            return new CameraAccessComponent(this);
        }

        /**
         * Returns this so calls can chain; if it is called twice, only the last component is kept.
         */
        public Builder setComponent(CameraSetupComponent component) {
            cameraSetupComponent = Preconditions.checkNotNull(component);
            return this;
        }
    }
}
