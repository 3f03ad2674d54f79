/*
 * Hosts the player controls view and binds it to an injected BasePlayerController. The controller
 * is attached once the fragment's view exists and detached before that view is destroyed. On a
 * configuration change the fragment swaps a freshly inflated layout into the activity's controller
 * frame and attaches the controller to it. Its injection component is built from the parent
 * PlayerComponent through ControllerFragmentFactory, and every read of the controller first checks
 * that injection has already set it.
 */
package com.welvarel.ui.activities.player;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welvarel.R;
import com.welvarel.ui.base.ComponentFragment;
import com.welvarel.video.snapshot.BasePlayerController;
import javax.inject.Inject;

public final class ControllerFragment extends ComponentFragment<ControllerFragmentComponent, PlayerComponent> {
  
  /**
   * Static holder whose newInstance returns a new fragment with no arguments on each call.
   */
  public static final class Companion {
    private Companion() {}

    /**
     * Delegates to the private constructor and ignores the marker; COMPANION passes null.
     */
    public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
      this();
    }
    
    public final ControllerFragment newInstance() {
      return new ControllerFragment();
    }
  }
  
  public static final Companion COMPANION = new Companion(null);
  
  /**
   * Set by VideoControlsInjector when the component injects this fragment. It stays null until
   * then, and each read below throws UninitializedPropertyAccessException naming this field if
   * injection has not run.
   */
  @Inject
  public BasePlayerController videoControlsController;
  /**
   * Holds the layout resource that getLayoutResId reports, for the initial view and for the
   * re-inflation in onConfigurationChanged.
   */
  private int layoutRes;

  @Override
  protected int getLayoutResId() {
    return this.layoutRes;
  }

  {
    // The instance initializer runs during construction, before any lifecycle callback can call
    // getLayoutResId, so the value is already the controller layout.
    layoutRes = R.layout.player_controller_fragment;
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    BasePlayerController controller = this.videoControlsController;
    if(controller == null) {
      kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("videoControlsController");
    }

    // The controller is detached first, even when no container is found later. This means it is
    // never left attached to views that the removeAllViews call below takes out of the hierarchy.
    controller.detachView();
    FragmentActivity activity = this.getActivity();
    // This is null when the fragment has no activity or the activity has no
    // player_controller_frame view; in that case nothing is re-inflated and the controller stays
    // detached.
    ViewGroup container = activity != null?(ViewGroup)activity.findViewById(R.id.player_controller_frame):null;
    if(container != null) {
      container.removeAllViews();
      // The view is inflated with attachToRoot false, so the container's layout params apply but
      // the view joins the container only once, through addView.
      View view = LayoutInflater.from(this.getContext()).inflate(this.getLayoutResId(), container, false);
      container.addView(view);
      BasePlayerController boundController = this.videoControlsController;
      if(boundController == null) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("videoControlsController");
      }

      // The controller is bound to the newly inflated root rather than to the fragment's original
      // view.
      boundController.attachView(view);
    }

  }

  @Override
  protected ControllerFragmentComponent createComponent(PlayerComponent component) {
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(component, "component");
    // The factory may return a preset static component instead of one built from this
    // PlayerComponent. A null argument or a null result throws before anything is returned.
    ControllerFragmentComponent fragmentComponent = ControllerFragmentFactory.createControllerComponent(component);
    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(fragmentComponent, "VideoControllerFragmentC…Creator.create(component)");
    return fragmentComponent;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(view, "view");
    super.onViewCreated(view, savedInstanceState);
    BasePlayerController controller = this.videoControlsController;
    if(controller == null) {
      kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("videoControlsController");
    }

    // Attach runs after super.onViewCreated, and onDestroyView detaches before calling super, so
    // the binding sits inside the base class's view lifetime.
    controller.attachView(view);
  }

  @Override
  public void onDestroyView() {
    BasePlayerController controller = this.videoControlsController;
    if(controller == null) {
      kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("videoControlsController");
    }

    controller.detachView();
    super.onDestroyView();
  }
}
