/*
 * Creates CameraSettingsFragment controllers for dependency injection. Each get call runs
 * newController, which builds a new CameraSettingsFragment from one value of each of seven
 * providers and then runs controllerInjector on that instance. The constructor only stores the
 * providers, so no dependency is resolved until a controller is requested. The static create
 * method wraps the constructor and returns the result as a typed Factory.
 */
package com.welvarel.controller.ui.fragments.camerasettings;

import com.welvarel.controller.ui.activities.camerasettings.FragmentNavigator;
import com.welvarel.controller.ui.activities.setup.ScreenNavigator;
import com.welvarel.camera.HookRegistry;
import com.welvarel.io.managers.CameraServiceApi;
import com.welvarel.io.managers.OwlrServiceManager;
import com.welvarel.ui.activities.ToolbarController;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class NetworkControllerFactory implements Factory {
    /**
     * The static block sets this to true, so each null check in the constructor short-circuits and
     * never throws; the providers are stored as given.
     */
    private static final boolean $assertionsOff;
    private final MembersInjector<CameraSettingsFragment> controllerInjector;
    private final Provider<FragmentNavigator> cameraSettingsActivityProvider;
    private final Provider<HookRegistry> cameraSettingsProvider;
    private final Provider<CameraServiceApi> managerProvider;
    private final Provider<OwlrServiceManager> serviceManager;
    private final Provider<ToolbarController> activityProvider;
    private final Provider<ScreenNavigator> setupProvider;
    private final Provider<String> tag;

    static {
        $assertionsOff = true;
    }

    @Override
    public Object get() {
        // Factory is used raw here, so the controller is returned as Object.
        return newController();
    }

    /**
     * The parameters come in the same order as the CameraSettingsFragment constructor arguments in
     * newController, starting with the tag provider.
     */
    public NetworkControllerFactory(MembersInjector<CameraSettingsFragment> controllerInjector, Provider<String> tag, Provider<HookRegistry> cameraSettingsProvider, Provider<ToolbarController> activityProvider, Provider<OwlrServiceManager> serviceManager, Provider<ScreenNavigator> setupProvider, Provider<FragmentNavigator> cameraSettingsActivityProvider, Provider<CameraServiceApi> managerProvider) {
        if (!$assertionsOff && controllerInjector == null) {
            throw new AssertionError();
        } else {
            this.controllerInjector = controllerInjector;
            if (!$assertionsOff && tag == null) {
                throw new AssertionError();
            } else {
                this.tag = tag;
                if (!$assertionsOff && cameraSettingsProvider == null) {
                    throw new AssertionError();
                } else {
                    this.cameraSettingsProvider = cameraSettingsProvider;
                    if (!$assertionsOff && activityProvider == null) {
                        throw new AssertionError();
                    } else {
                        this.activityProvider = activityProvider;
                        if (!$assertionsOff && serviceManager == null) {
                            throw new AssertionError();
                        } else {
                            this.serviceManager = serviceManager;
                            if (!$assertionsOff && setupProvider == null) {
                                throw new AssertionError();
                            } else {
                                this.setupProvider = setupProvider;
                                if (!$assertionsOff && cameraSettingsActivityProvider == null) {
                                    throw new AssertionError();
                                } else {
                                    this.cameraSettingsActivityProvider = cameraSettingsActivityProvider;
                                    if (!$assertionsOff && managerProvider == null) {
                                        throw new AssertionError();
                                    } else {
                                        this.managerProvider = managerProvider;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Arguments are read from the providers in this fixed order: tag, HookRegistry,
     * ToolbarController, OwlrServiceManager, ScreenNavigator, FragmentNavigator, CameraServiceApi.
     * The members injector runs only after the constructor has returned, so member injection works
     * on a fully constructed controller. MembersInjectors.injectMembers hands back that same
     * instance, which is what the caller receives.
     */
    public CameraSettingsFragment newController() {
        return MembersInjectors.injectMembers(this.controllerInjector, new CameraSettingsFragment(this.tag.get(), this.cameraSettingsProvider.get(), this.activityProvider.get(), this.serviceManager.get(), this.setupProvider.get(), this.cameraSettingsActivityProvider.get(), this.managerProvider.get()));
    }

    /**
     * Passes its arguments unchanged to the constructor, so callers can use the same parameter
     * order.
     */
    public static Factory<CameraSettingsFragment> create(MembersInjector<CameraSettingsFragment> controllerInjector, Provider<String> tag, Provider<HookRegistry> cameraSettingsProvider, Provider<ToolbarController> activityProvider, Provider<OwlrServiceManager> serviceManager, Provider<ScreenNavigator> setupProvider, Provider<FragmentNavigator> cameraSettingsActivityProvider, Provider<CameraServiceApi> managerProvider) {
        return new NetworkControllerFactory(controllerInjector, tag, cameraSettingsProvider, activityProvider, serviceManager, setupProvider, cameraSettingsActivityProvider, managerProvider);
    }
}
