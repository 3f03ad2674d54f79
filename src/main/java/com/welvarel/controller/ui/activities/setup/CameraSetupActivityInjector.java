/*
 * Fills the activity's three injected fields, bundleController, toolbarController and presenter,
 * from their providers. Each injectMembers call pulls a value from each provider, so whether
 * values are shared depends on how those providers are scoped. A null activity raises a
 * NullPointerException with a message instead of being injected.
 */
package com.welvarel.controller.ui.activities.setup;

import com.welvarel.ui.activities.ActivityExtras;
import com.welvarel.ui.activities.ToolbarController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CameraSetupActivityInjector implements MembersInjector<CameraSetupActivity> {
    private final Provider<ActivityExtras> activityExtrasProvider;
    private final Provider<ToolbarController> toolbarControllerProvider;
    private final Provider<AbstractSetupFlow> presenterProvider;
    /**
     * Fixed to true, so the constructor's assertion guards never throw and null providers are
     * stored as given.
     */
    private static final boolean $assertionsDisabled;
    static {
        $assertionsDisabled = true;
    }

    public static MembersInjector<CameraSetupActivity> create(Provider<ActivityExtras> activityExtrasProvider, Provider<ToolbarController> toolbarControllerProvider, Provider<AbstractSetupFlow> presenterProvider){
        return new CameraSetupActivityInjector(activityExtrasProvider, toolbarControllerProvider, presenterProvider);
    }

    @Override
    public void injectMembers(CameraSetupActivity instance) {
        if(instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.bundleController = this.activityExtrasProvider.get();
            instance.toolbarController = this.toolbarControllerProvider.get();
            // This presenter is the object the activity later attaches to its decor view and
            // notifies on every back stack change.
            instance.presenter = this.presenterProvider.get();
        }
    }

    public CameraSetupActivityInjector(Provider<ActivityExtras> activityExtrasProvider, Provider<ToolbarController> toolbarControllerProvider, Provider<AbstractSetupFlow> presenter) {
        if (!$assertionsDisabled && activityExtrasProvider == null) {
            throw new AssertionError();
        }
        this.activityExtrasProvider = activityExtrasProvider;
        if (!$assertionsDisabled && toolbarControllerProvider == null) {
            throw new AssertionError();
        }
        this.toolbarControllerProvider = toolbarControllerProvider;
        if (!$assertionsDisabled && presenter == null) {
            throw new AssertionError();
        }
        this.presenterProvider = presenter;
    }
}
