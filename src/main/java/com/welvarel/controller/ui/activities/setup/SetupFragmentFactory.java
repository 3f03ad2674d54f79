/*
 * Resolves the CompletionCallback binding. Both candidate presenters are wrapped lazily and passed
 * to CameraSetupModule.provideCompletionCallback. The module builds only CameraIdLookupPresenter
 * in discovering mode, and only ActivityCameraPresenter otherwise.
 */
package com.welvarel.controller.ui.activities.setup;

import com.welvarel.controller.ui.fragments.camerasetup.ActivityCameraPresenter;
import com.welvarel.controller.ui.fragments.camerasetup.CameraIdLookupPresenter;
import com.welvarel.controller.ui.fragments.camerasetup.CompletionCallback;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SetupFragmentFactory implements Factory<CompletionCallback> {
    private final CameraSetupModule module;
    private final Provider<ActivityCameraPresenter> activityCameraPresenterProvider;
    private final Provider<CameraIdLookupPresenter> cameraIdLookupPresenterProvider;
    /**
     * Fixed to true, so the assertion guards in the constructor never fire.
     */
    private static final boolean $assertionsDisabled;
    static {
        $assertionsDisabled = true;
    }

    @Override
    public CompletionCallback get() {
        return this.createCompletionCallback();
    }

    public CompletionCallback createCompletionCallback() {
        // The wrappers are made anew per call, so their caching lasts only for that call. Whether
        // two calls share a presenter depends on the providers given to the constructor. A null
        // result throws a NullPointerException.
        return Preconditions.checkNotNull(this.module.provideCompletionCallback(DoubleCheck.lazy(this.activityCameraPresenterProvider), DoubleCheck.lazy(this.cameraIdLookupPresenterProvider)), "Cannot return null from a non-@Nullable @Provides method");
    }

    public SetupFragmentFactory(CameraSetupModule module, Provider<ActivityCameraPresenter> activityCameraPresenterProvider, Provider<CameraIdLookupPresenter> cameraIdLookupPresenterProvider) {
        if (!$assertionsDisabled && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        if (!$assertionsDisabled && activityCameraPresenterProvider == null) {
            throw new AssertionError();
        }
        this.activityCameraPresenterProvider = activityCameraPresenterProvider;
        if (!$assertionsDisabled && cameraIdLookupPresenterProvider == null) {
            throw new AssertionError();
        }
        this.cameraIdLookupPresenterProvider = cameraIdLookupPresenterProvider;
    }

    public static Factory<CompletionCallback> create(CameraSetupModule module, Provider<ActivityCameraPresenter> activityCameraPresenterProvider, Provider<CameraIdLookupPresenter> cameraIdLookupPresenterProvider){
        return new SetupFragmentFactory(module, activityCameraPresenterProvider, cameraIdLookupPresenterProvider);
    }
}
