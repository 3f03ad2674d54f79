/*
 * Fragment for the cameras screen that inflates my_cameras_fragment and ties its lifecycle to two
 * injected collaborators, controller and discoveryController. createComponent builds its component
 * from the home activity component and a CamerasModule. Both fields must be injected before
 * onViewCreated, which attaches the view to both; onDestroyView detaches both before the base
 * class tears the view down. Two observable booleans track the visibility hint and whether the
 * fragment is started. A change in started calls controller.setStarted and rewrites the visibility
 * value, whose listener calls setAddActionEnabled only while started.
 */
package com.welvarel.controller.ui.fragments.cameras;

import android.os.Bundle;
import android.view.View;
import com.welvarel.controller.ControllerAccess;
import com.welvarel.controller.amcrest.R;
import com.welvarel.ui.activities.home.HomeActivityComponent;
import com.welvarel.ui.base.ComponentFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.Delegates;
import kotlin.properties.ObservableProperty;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class CamerasFragment extends ComponentFragment<CamerasFragmentComponent, HomeActivityComponent> {
    /**
     * Property handles passed to the delegates: index 0 is isUserVisible and index 1 is isStarted,
     * and the accessors below must use the matching index.
     */
    static final KProperty[] $$delegatedProperties = {
            (KProperty) Reflection.mutableProperty1(new MutablePropertyReference1Impl(
                    Reflection.getOrCreateKotlinClass(CamerasFragment.class), "isUserVisible", "isUserVisible()Z")),
            (KProperty) Reflection.mutableProperty1(new MutablePropertyReference1Impl(
                    Reflection.getOrCreateKotlinClass(CamerasFragment.class), "isStarted", "isStarted()Z"))};
    public static final Companion Companion = new Companion(null);

    /**
     * Set from outside by member injection; every read goes through a null check that throws
     * UninitializedPropertyAccessException if injection has not run.
     */
    public CameraListFragment controller;

    public MyCamerasDiscoveryController discoveryController;
    private final int layoutId = R.layout.my_cameras_fragment;
    private final ReadWriteProperty userVisibleDelegate;
    private final ReadWriteProperty startedDelegate;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Creates the fragment with no arguments bundle; its collaborators arrive later through
         * the component built in createComponent.
         */
        public final CamerasFragment newInstance() {
            return new CamerasFragment();
        }
    }

    public final CameraListFragment getController() {
        CameraListFragment localController = controller;
        if (localController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("controller");
        }
        return localController;
    }

    @Override
    protected int getLayoutResId() {
        return layoutId;
    }

    /**
     * Attaches the view to the list controller first and to the discovery controller second, after
     * the base class has handled the view.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        CameraListFragment localController = controller;
        if (localController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("controller");
        }
        localController.attachView(view);
        MyCamerasDiscoveryController localDiscoveryController = discoveryController;
        if (localDiscoveryController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("discoveryController");
        }
        localDiscoveryController.attachView(view);
    }

    /**
     * The hint is stored in the observable property, so while started each hint change reaches
     * controller.setAddActionEnabled; before onStart the controller is not touched, so a hint set
     * early does not read the uninjected field.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        setUserVisible(isVisibleToUser);
    }

    @Override
    public void onStart() {
        super.onStart();
        setStarted(true);
    }

    /**
     * Clears started before the base class stops, the reverse of onStart, which sets it only after
     * the base class has started.
     */
    @Override
    public void onStop() {
        setStarted(false);
        super.onStop();
    }

    /**
     * Detaches both controllers in the order they were attached, before the base class destroys
     * the view.
     */
    @Override
    public void onDestroyView() {
        CameraListFragment localController = controller;
        if (localController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("controller");
        }
        localController.detachView();
        MyCamerasDiscoveryController localDiscoveryController = discoveryController;
        if (localDiscoveryController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("discoveryController");
        }
        localDiscoveryController.detachView();
        super.onDestroyView();
    }

    /**
     * Passes the parent component and a CamerasModule built on ControllerAccess.getSubcomponent(),
     * which backs the camera discoverer binding; the built component is then checked to be
     * non-null.
     */
    @Override
    protected CamerasFragmentComponent createComponent(HomeActivityComponent component) {
        Intrinsics.checkParameterIsNotNull(component, "component");
        CamerasFragmentComponent fragmentComponent = CameraFragmentComponent.builder()
                .component(component)
                .module(new CamerasModule(ControllerAccess.getSubcomponent()))
                .build();
        Intrinsics.checkExpressionValueIsNotNull(fragmentComponent, "DaggerYourCamerasFragmen\u2026\n                .build()");
        return fragmentComponent;
    }

    private final void setUserVisible(boolean z) {
        userVisibleDelegate.setValue(this, $$delegatedProperties[0], Boolean.valueOf(z));
    }

    private final boolean isUserVisible() {
        return (Boolean) userVisibleDelegate.getValue(this, $$delegatedProperties[0]);
    }

    private final boolean isStarted() {
        return (Boolean) startedDelegate.getValue(this, $$delegatedProperties[1]);
    }

    private final void setStarted(boolean z) {
        startedDelegate.setValue(this, $$delegatedProperties[1], Boolean.valueOf(z));
    }

    /**
     * The visibility delegate starts from the hint reported at construction, and the started
     * delegate starts from false. Example: with visible true, onStart sets started to true; the
     * started listener calls controller.setStarted(true) and rewrites visible as true, and because
     * started already reads true, the visibility listener calls setAddActionEnabled(true). On
     * onStop the same path calls setStarted(false), and the rewrite then no longer reaches
     * setAddActionEnabled.
     */
    public CamerasFragment() {
        Delegates userVisibleDelegates = Delegates.INSTANCE;
        Boolean userVisible = getUserVisibleHint();
        ReadWriteProperty delegate = new ObservableProperty<Boolean>(userVisible) {
            @Override
            protected void afterChange(KProperty<?> prop, Boolean oldValue, Boolean newValue) {
                Intrinsics.checkParameterIsNotNull(prop, "property");
                boolean newBoolean = newValue;
                boolean oldBoolean = oldValue;
                if (CamerasFragment.readStarted(CamerasFragment.this)) {
                    CamerasFragment.this.getController().setAddActionEnabled(newBoolean);
                }
            }
        };
        userVisibleDelegate = delegate;
        Delegates startedDelegates = Delegates.INSTANCE;
        Boolean started = false;
        delegate = new ObservableProperty<Boolean>(started) {
            @Override
            protected void afterChange(KProperty<?> prop, Boolean oldValue, Boolean newValue) {
                Intrinsics.checkParameterIsNotNull(prop, "property");
                boolean newBoolean = newValue;
                boolean oldBoolean = oldValue;
                // Only a real change is forwarded, so setting started to true twice calls the
                // controller once; rewriting the visibility value fires its listener even when the
                // value is unchanged, which re-sends the add-action state after a start.
                if (oldBoolean != newBoolean) {
                    CamerasFragment.this.getController().setStarted(newBoolean);
                    CamerasFragment.writeUserVisible(CamerasFragment.this, CamerasFragment.readUserVisible(CamerasFragment.this));
                }
            }
        };
        startedDelegate = delegate;
    }

    /**
     * These static accessors let the delegate listeners reach the private property accessors.
     */
    public static final void writeUserVisible(CamerasFragment fragment, boolean value) {
        fragment.setUserVisible(value);
    }

    public static final boolean readStarted(CamerasFragment fragment) {
        return fragment.isStarted();
    }

    public static final boolean readUserVisible(CamerasFragment fragment) {
        return fragment.isUserVisible();
    }
}
