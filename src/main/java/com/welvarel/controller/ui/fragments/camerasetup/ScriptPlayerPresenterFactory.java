/*
 * Builds CameraStreamFragment objects for dependency injection from five providers, including an
 * analytics tracker and a CompletionCallback, then runs the members injector on each new object.
 * get() only delegates to createInstance, so every request creates a fresh instance with freshly
 * provided dependencies.
 */
package com.welvarel.controller.ui.fragments.camerasetup;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.welvarel.analytics.AnalyticsTracker;
import com.welvarel.controller.ui.activities.setup.SetupSettings;
import com.welvarel.io.managers.CameraServiceApi;
import com.welvarel.ui.activities.ToolbarController;

import javax.inject.Provider;

public final class ScriptPlayerPresenterFactory
      implements Factory<CameraStreamFragment> {
    private final MembersInjector<CameraStreamFragment> membersInjector;

    private final Provider<CameraServiceApi> dataManagerProvider;

    private final Provider<SetupSettings> cameraIdCallbacksProvider;

    private final Provider<ToolbarController> toolbarControllerProvider;

    private final Provider<AnalyticsTracker> analyticsProvider;

    /**
     * Supplies the CompletionCallback passed as the last constructor argument.
     */
    private final Provider<CompletionCallback> callbackProvider;

    /**
     * The asserts run only with assertions enabled; otherwise a null provider shows up as a
     * NullPointerException in createInstance.
     */
    public ScriptPlayerPresenterFactory(
            MembersInjector<CameraStreamFragment> membersInjector,
            Provider<CameraServiceApi> dataManagerProvider,
            Provider<SetupSettings> cameraIdCallbacksProvider,
            Provider<ToolbarController> toolbarControllerProvider,
            Provider<AnalyticsTracker> analyticsProvider,
            Provider<CompletionCallback> callbackProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
        assert cameraIdCallbacksProvider != null;
        this.cameraIdCallbacksProvider = cameraIdCallbacksProvider;
        assert toolbarControllerProvider != null;
        this.toolbarControllerProvider = toolbarControllerProvider;
        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;
        assert callbackProvider != null;
        this.callbackProvider = callbackProvider;
    }

    @Override
    public CameraStreamFragment get() {
        return createInstance();
    }

    /**
     * Order must follow the constructor: data manager, settings, toolbar controller, analytics
     * tracker, completion callback; each provider is asked once per object built.
     */
    public CameraStreamFragment createInstance() {
        return MembersInjectors.injectMembers(
                membersInjector,
                new CameraStreamFragment(
                        dataManagerProvider.get(),
                        cameraIdCallbacksProvider.get(),
                        toolbarControllerProvider.get(),
                        analyticsProvider.get(),
                        callbackProvider.get()));
    }

    /**
     * Static entry point returning the Factory interface; the fully qualified name refers to this
     * same class.
     */
    public static Factory<CameraStreamFragment> create(
            MembersInjector<CameraStreamFragment> membersInjector,
            Provider<CameraServiceApi> dataManagerProvider,
            Provider<SetupSettings> cameraIdCallbacksProvider,
            Provider<ToolbarController> toolbarControllerProvider,
            Provider<AnalyticsTracker> analyticsProvider,
            Provider<CompletionCallback> callbackProvider) {
        return new com.welvarel.controller.ui.fragments.camerasetup.ScriptPlayerPresenterFactory(
                membersInjector,
                dataManagerProvider,
                cameraIdCallbacksProvider,
                toolbarControllerProvider,
                analyticsProvider,
                callbackProvider);
    }
}
