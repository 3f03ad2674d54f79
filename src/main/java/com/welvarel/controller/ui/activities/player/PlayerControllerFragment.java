/*
 * Fragment that hosts the player control layout and hands its view to an injected
 * BasePlayerController. createComponent builds the fragment's own component from the activity's
 * PlayerActivityComponent. videoControlsController must be injected before onViewCreated, which
 * attaches the view, and onDestroy detaches it before the base class finishes.
 */
package com.welvarel.controller.ui.activities.player;

import android.os.Bundle;
import android.view.View;

import com.welvarel.ui.base.ComponentFragment;
import com.welvarel.video.snapshot.BasePlayerController;

public final class PlayerControllerFragment extends ComponentFragment<PlayerFragmentComponent, PlayerActivityComponent> {
    private int layoutId = com.welvarel.controller.amcrest.R.layout.discovered_player_controller_fragment;
    public BasePlayerController videoControlsController;

    @Override
    protected int getLayoutResId() {
        return this.layoutId;
    }

    @Override
    protected PlayerFragmentComponent createComponent(PlayerActivityComponent component) {

        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(component, "component");

        PlayerFragmentComponent component1 = PlayerInjectorImpl.builder()
                .setModule(component)
                .build();

        // Throws if the builder returned null; the second argument only labels the failure.
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(component1, "DaggerDiscoveredCameraCo…\n                .build()");
        return component1;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);

        BasePlayerController controller = this.videoControlsController;

        // Reaching here without injection throws UninitializedPropertyAccessException instead of a
        // plain null dereference.
        if (controller == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("videoControlsController");
        }

        controller.attachView(view);
    }

    @Override
    public void onDestroy() {

        BasePlayerController controller = this.videoControlsController;

        if (controller == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("videoControlsController");
        }

        // The controller lets go of the view before super.onDestroy runs.
        controller.detachView();
        super.onDestroy();
    }
}
