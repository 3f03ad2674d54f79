/*
 * Hosts the camera setup steps as fragments in one container and serves as both navigator and
 * settings holder for them. Its dependency component is built from intent extras, and the injected
 * setup flow is attached to the window's decor view. Back stack changes are forwarded to the flow
 * so its progress bar follows the visible step. Fragment transactions go through a UiQueue that
 * runs between onStart and onStop and is paused while state is saved. The discovered camera id is
 * kept across restarts and returned as the result when setup finishes.
 */
package com.welvarel.controller.ui.activities.setup;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;

import com.welvarel.controller.amcrest.R;
import com.welvarel.data.DiscoveredCamera;
import com.welvarel.di.AppComponent2;
import com.welvarel.ui.activities.InjectableActivity;
import com.welvarel.ui.activities.ToolbarController;

import javax.inject.Inject;

import rx.Completable;
import rx.functions.Action0;

public class CameraSetupActivity
        extends InjectableActivity
        implements FragmentManager.OnBackStackChangedListener, SetupNavigator, SetupSettings {

    /**
     * Bundle key used to save and restore discoveredCameraId.
     */
    private static final String EXTRA_DISCOVERED_CAMERA_ID = "discovered_camera_id";

    @Inject
    ToolbarController toolbarController;

    @Inject
    AbstractSetupFlow presenter;

    /**
     * Shared by getLabel, setLabel and finishSetup. It is null when no camera was passed in and no
     * label was set.
     */
    private String discoveredCameraId;

    private UiQueue uiQueue = new UiQueue();

    @Override
    protected CameraSetupComponent createComponent(AppComponent2 parent) {
        DiscoveredCamera discoveredCamera = (DiscoveredCamera) getIntent()
                .getSerializableExtra("extra_setup_camera_discovered_camera");
        // Manual mode defaults to true exactly when no discovered camera extra was passed. The
        // value becomes the module's discoveringMode flag, which chooses the flow implementation.
        boolean manual = getIntent().getBooleanExtra("extra_setup_camera_manual",
                discoveredCamera == null);

        // Keeps an id that is already held, such as one restored from saved state.
        if (discoveredCamera != null && discoveredCameraId == null) {
            discoveredCameraId = discoveredCamera.getCameraId();
        }


        return SetupComponentImpl.builder()
                .setAppComponent(parent)
                .setSetupModule(new CameraSetupModule(this, manual))
                .build();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.setup_camera_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Restored ahead of super.onCreate so the id is in place before the superclass does its
        // creation work.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(EXTRA_DISCOVERED_CAMERA_ID)) {
                discoveredCameraId = savedInstanceState.getString(EXTRA_DISCOVERED_CAMERA_ID, null);
            }
        }
        super.onCreate(savedInstanceState);

        toolbarController.setToolbar((Toolbar) findViewById(R.id.toolbar));
        toolbarController.showBackNavigation();

        // Register for fragment backstack changes so we can track where a user is navigating through the
        // UI.
        getSupportFragmentManager().addOnBackStackChangedListener(this);
        presenter.attachView(getWindow().getDecorView());
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        // Prevent fragment add/remove calls from being fired while the activity state is being saved.
        uiQueue.setRunning(false);

        super.onSaveInstanceState(outState);
        // Saved under the key that onCreate reads back.
        outState.putString(EXTRA_DISCOVERED_CAMERA_ID, discoveredCameraId);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Turning the queue on starts any fragment changes queued while the activity was stopped
        // or saving state.
        uiQueue.setRunning(true);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Resume UI events if they were paused.
        if (!uiQueue.isRunning()) {
            uiQueue.setRunning(true);
        }
    }

    @Override
    protected void onStop() {
        // Paused before super.onStop so no queued transaction starts once the activity is
        // stopping.
        uiQueue.setRunning(false);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Detaches the flow and unregisters the listener before the superclass tears down.
        presenter.detachView();
        getSupportFragmentManager().removeOnBackStackChangedListener(this);
        super.onDestroy();
    }

    /**
     * Either add the first fragment or replace the current fragment, keeping the current one on
     * the back stack.
     */
    @Override
    public void showFragment(final Fragment fragment) {
        // The transaction runs only when the queue subscribes to this Completable, which can
        // happen later than this call if the queue is paused.
        uiQueue.enqueue(Completable.fromAction(new Action0() {
            @Override
            public void call() {
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();

                int containerId = R.id.container;
                Fragment existing = fm.findFragmentById(containerId);

                // The first step is added without a back stack entry. Each later step replaces the
                // shown one and pushes it, so back returns to the previous step and fires
                // onBackStackChanged.
                if (existing == null) {
                    ft.add(containerId, fragment).commit();
                } else {
                    ft.addToBackStack((String) null)
                            .replace(containerId, fragment)
                            .commit();
                }
            }
        }));
    }

    @Override
    public void finishSetup() {
        // The id can be null here when setup started without a discovered camera and no label was
        // set.
        setResult(RESULT_OK, new Intent()
                .putExtra("extra_camera_id", discoveredCameraId));
        finish();
    }

    @Override
    public Class<? extends Fragment> getFragmentClass() {
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.container);
        // Null when the container is empty, which the flow treats as being before the first step.
        return current != null ? current.getClass() : null;
    }

    @Override
    public void onBackStackChanged() {
        Class<? extends Fragment> fragmentClass = getFragmentClass();
        // Resyncs the flow's progress bar with whichever step is now on screen after a push or
        // pop.
        presenter.showFragmentClass(fragmentClass);
    }

    @Override
    public String getLabel() {
        return discoveredCameraId;
    }

    @Override
    public void setLabel(final String label) {
        this.discoveredCameraId = label;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 104 is the request code used by AbstractSetupFlow.launchActivity. Only a successful
        // result advances to the next step; any other result leaves the current step shown.
        if (requestCode == 104 && resultCode == RESULT_OK) {
            presenter.nextScreen(0);
        }
    }
}
