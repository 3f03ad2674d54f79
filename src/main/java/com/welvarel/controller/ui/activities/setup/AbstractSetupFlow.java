/*
 * Drives a fixed, ordered list of fragment steps supplied by subclasses and mirrors the current
 * position in a progress bar. The host navigator reports which fragment class sits in the
 * container, and the flow finds that class's index in fragmentClasses(). It moves forward by
 * showing a new instance of a later class. Past the last step, it reports the discovered cameras
 * to analytics and finishes setup. Back stack changes come back through showFragmentClass, which
 * animates the bar to that step's position, with each step worth pageSize progress units.
 */
package com.welvarel.controller.ui.activities.setup;

import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.ProgressBar;

import butterknife.ButterknifeKt;

import java.util.List;

import com.welvarel.analytics.AnalyticsTracker;
import com.welvarel.controller.amcrest.R;
import com.welvarel.io.managers.CameraServiceApi;
import com.welvarel.ui.activities.ViewPresenter;

import kotlin.Unit;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;
import rx.functions.Func1;

/**
 * Handles logic to progress through the setup views.
 */
public abstract class AbstractSetupFlow extends ViewPresenter implements ScreenNavigator {

    public AbstractSetupFlow(AnalyticsTracker analyticsManager, SetupNavigator callbacks,
                                CameraServiceApi cameraDataManager, Activity activity) {
        this.analyticsManager = analyticsManager;
        this.callbacks = callbacks;
        this.cameraDataManager = cameraDataManager;
        this.activity = activity;
        // Progress units per step. With five steps the bar's maximum is 500, and zero-based step k
        // is shown as (k + 1) * 100.
        pageSize = 100;
        // Delegate for the progress bar view with id setup_camera_progress; its value is read
        // through getProgressBar3 using the property entry in $$delegatedProperties.
        progressBar = ButterknifeKt.findView(this, R.id.setup_camera_progress);
    }

    private final SetupNavigator callbacks;
    private final CameraServiceApi cameraDataManager;
    private final Activity activity;
    private final int pageSize;
    private final ReadOnlyProperty progressBar;

    protected final AnalyticsTracker getAnalyticsManager() {
        return this.analyticsManager;
    }

    abstract protected List<Class<? extends Fragment>> fragmentClasses();

    private final AnalyticsTracker analyticsManager;

    @Override
    protected void onViewAttached() {
        // The max is set before any progress value, because ProgressBar clamps progress to the
        // current max. The max is the step count times pageSize, for example 5 * 100 = 500. The
        // bar then starts at one step, which is 100.
        this.getProgressBar3().setMax(this.fragmentClasses().size() * this.getPageSize(this));
        this.updateProgressMax();
        this.getProgressBar3().setProgress(this.getPageSize(this) * 1);
    }

    protected final void updateProgressMax() {
        // Acts only while the container holds no fragment, so attaching again after a step is
        // shown does not restart the flow.
        if (this.callbacks.getFragmentClass() == null) ScreenNavigator.NextScreenDefaults.nextScreen(this, 0, 1, null);
    }

    @Override
    protected void onViewDetached() {
    }

    private int currentIndex() {
        Class currentFragment = this.callbacks.getFragmentClass();
        // Returns -1 when the container is empty or holds a class not in the list, which makes the
        // next step index 0.
        return kotlin.collections.CollectionsKt.indexOf(this.fragmentClasses(), currentFragment);
    }

    private Class<? extends Fragment> fragmentClassAt(int index) {
        // The offset counts from the step after the current one. From step 1, index 0 gives step 2
        // and index 1 gives step 3. From an empty container (-1), index 0 gives step 0.
        int step_index = currentIndex() + 1 + index;
        if (step_index < this.fragmentClasses().size()) {
            return this.fragmentClasses().get(step_index);
        } else {
            // Null tells nextScreen that the flow has run past its last step.
            return null;
        }
    }

    @Override
    public void nextScreen(int index) {
        Class nextFragment = this.fragmentClassAt(index);
        // Past the last step, the discovered cameras are collected into one list and sent to
        // analytics, and errors are only logged. finishSetup is called after subscribing, not from
        // inside the subscriber.
        if(nextFragment==null) {
            cameraDataManager.getFirstDiscoveredCamera(false)
                    .toList()
                    .map(new Func1() {

                        @Override
                        public Object call(Object o) {
                            // Returns Unit so the result matches the Unit-typed
                            // NoOpCompletableAction subscriber.
                            trackCameras((List) o);
                            return Unit.INSTANCE;
                        }

                        public final void trackCameras(List it) {
                            analyticsManager.trackCameraList(it);
                        }

                    })
                    .subscribe(NoOpCompletableAction.INSTANCE, TrackingErrorLogger.INSTANCE);

            this.callbacks.finishSetup();
        } else {
            this.callbacks.showFragment(this.newFragment(nextFragment));
        }
    }

    @Override
    public void launchActivity(Class<? extends android.support.v7.app.AppCompatActivity> activity, Bundle bundle) {
        // Starts the given activity with the bundle as extras. The request code 104 must stay
        // equal to the one compared in CameraSetupActivity.onActivityResult, which advances one
        // step on RESULT_OK.
        Intent intent = (new Intent((Context) this.activity, activity)).putExtras(bundle);
        // The result is handled in CameraSetupActivity.onActivityResult.
        this.activity.startActivityForResult(intent, 104);
    }

    public final void showFragmentClass(Class<? extends Fragment> fragmentClass) {
        // An unknown or null class gives index -1, so the bar animates to 0; index 2 animates to
        // 300.
        int index = kotlin.collections.CollectionsKt.indexOf(this.fragmentClasses(), fragmentClass);
        this.animateProgress(index);
    }

    private <T extends Fragment> T newFragment(Class<T> fragmentClass) {
        Fragment fragmentT = (Fragment)null;

        try {
            fragmentT = fragmentClass.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
        }

        return (T)fragmentT;
    }

    private final void animateProgress(int index) {
        // Target is the end of step index: index 0 gives 100, and index 4 gives 500, the full bar
        // for five steps.
        int progress = (index + 1) * this.getPageSize(this);
        ObjectAnimator animator = ObjectAnimator.ofInt(this.getProgressBar3(), "progress", new int[]{progress});

        // Runs for the platform's short animation time with a fast-out, linear-in curve, starting
        // from the bar's current value.
        animator.setDuration((long)this.getProgressBar3().getResources().getInteger(android.R.integer.config_shortAnimTime));
        animator.setInterpolator((TimeInterpolator)(new android.support.v4.view.animation.FastOutLinearInInterpolator()));
        animator.start();
    }

    private final ProgressBar getProgressBar3() {
        // Reads the delegate with its property metadata; entry 0 of $$delegatedProperties
        // describes progressBar.
        return (ProgressBar)this.progressBar.getValue(this, $$delegatedProperties[0]);
    }

    /**
     * Static accessor for the step size; callers pass the flow itself.
     */
    public static final int getPageSize(AbstractSetupFlow flow) {
        return flow.pageSize;
    }

    /**
     * Property metadata used by getProgressBar3 when reading the progressBar delegate.
     */
    static final KProperty[] $$delegatedProperties = new KProperty[]{(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AbstractSetupFlow.class), "progressBar", "getProgressBar()Landroid/widget/ProgressBar;"))};
}
