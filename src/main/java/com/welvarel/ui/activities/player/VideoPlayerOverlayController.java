/*
 * Manages the system bars and on-screen controls around a video view. bind attaches a decor view,
 * which every view-dependent method needs first, then applies the current orientation, lets the
 * subclass refresh its overlay and registers for toolbar menu clicks. In orientation 2 the bars
 * are shown, the toolbar is hidden and a delayed hide is queued on OverlayHandler; the decor
 * view's visibility callback fades the controls and overlay views to match. Any other orientation
 * keeps the bars and toolbar shown. Subclasses supply updateOverlay and may override the menu and
 * visibility callbacks.
 */
package com.welvarel.ui.activities.player;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.welvarel.ui.activities.ToolbarController;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Reflection;

public abstract class VideoPlayerOverlayController implements Toolbar.OnMenuItemClickListener, View.OnSystemUiVisibilityChangeListener {
   /**
    * Holds the reflected decorView property that the delegate's getValue and setValue calls take;
    * the static block below fills it.
    */
   static final kotlin.reflect.KProperty[] delegatedProperties;
   public static final VideoPlayerOverlayController.Companion Companion = new VideoPlayerOverlayController.Companion((kotlin.jvm.internal.DefaultConstructorMarker)null);
   /**
    * Delay before an automatic hide, used both when orientation 2 is applied and when auto-hide is
    * re-enabled.
    */
   private static final int HIDE_DELAY_MS = 3000;
   /**
    * Optional views faded by animateControls; either may stay null, and a null one is skipped.
    */
   private View overlayView;
   private View controlsView;
   /**
    * Queues message 0 as the pending hide; scheduleHide, showSystemUi and setAutoHide(false) clear
    * it first, so at most one hide is pending at a time.
    */
   private final OverlayHandler handler;
   /**
    * Not-null delegate: reading it before setDecorView throws IllegalStateException, so bind must
    * run before any method that calls getDecorView.
    */
   private final kotlin.properties.ReadWriteProperty decorViewDelegate;
   private final ToolbarController toolbarController;

   /**
    * Entry point for OverlayHandler's message 0, giving the nested class a way to reach the
    * private hideSystemUi.
    */
   public static final void onHideTimeout(VideoPlayerOverlayController controller) {
      controller.hideSystemUi();
   }

   protected final ToolbarController getToolbarController() {
      return this.toolbarController;
   }

   public final boolean isSystemUiVisible() {
      boolean visible;
      // Bit value 2 is set by hideSystemUi and cleared by showSystemUi: 3846 & 2 is 2, so after a
      // hide this returns false, and 1792 & 2 is 0, so after a show it returns true.
      if((this.getDecorView().getSystemUiVisibility() & 2) == 0) {
         visible = true;
      } else {
         visible = false;
      }

      return visible;
   }

   public final void bind(View decorView) {
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(decorView, "decorView");
      // The decor view is stored first because onOrientationChanged and the fade durations read
      // it; doing it later would hit the unset delegate.
      this.setDecorView(decorView);
      decorView.setOnSystemUiVisibilityChangeListener((View.OnSystemUiVisibilityChangeListener)this);
      Context context = decorView.getContext();
      kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(context, "decorView.context");
      Resources resources = context.getResources();
      kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(resources, "decorView.context.resources");
      // Applies the current orientation at bind time, so the bars, toolbar and hide timer start in
      // the matching state without waiting for a configuration change.
      this.onOrientationChanged(resources.getConfiguration().orientation);
      this.updateOverlay();
      this.toolbarController.addMenuItemClickListener((Toolbar.OnMenuItemClickListener)this);
   }

   protected VideoPlayerOverlayController(ToolbarController toolbarController) {
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(toolbarController, "toolbarController");

      this.toolbarController = toolbarController;
      // Handler's no-argument constructor ties it to the constructing thread's Looper, so the
      // controller must be created on a thread that has one, and hides run on that thread.
      this.handler = new OverlayHandler(this);
      this.decorViewDelegate = kotlin.properties.Delegates.INSTANCE.notNull();
   }

   public final boolean toggleSystemUi() {
      Resources resources = this.getDecorView().getResources();
      kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(resources, "decorView.resources");
      boolean handled;
      // Toggling applies only in orientation 2; in any other orientation the bars are left alone
      // and false reports that nothing was done.
      if(resources.getConfiguration().orientation != 2) {
         handled = false;
      } else {
         if(this.isSystemUiVisible()) {
            this.hideSystemUi();
         } else {
            // Showing cancels any pending hide and does not queue a new one, so the bars stay up
            // until they are toggled again or auto-hide is re-enabled.
            this.showSystemUi();
         }

         handled = true;
      }

      return handled;
   }

   public final void setControlsView(View view) {
      this.controlsView = view;
   }

   public final void setOverlayView(View view) {
      this.overlayView = view;
   }

   public final void handleConfiguration(Configuration newConfig) {
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(newConfig, "newConfig");
      this.onOrientationChanged(newConfig.orientation);
   }

   public final void setAutoHide(boolean enabled) {
      // Disabling only cancels a queued hide and does not show the bars. Enabling queues a fresh
      // 3000 ms hide, but only in orientation 2.
      if(!enabled) {
         this.handler.removeMessages(0);
      } else {
         Resources resources = this.getDecorView().getResources();
         kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(resources, "decorView.resources");
         if(resources.getConfiguration().orientation == 2) {
            this.scheduleHide(HIDE_DELAY_MS);
         }
      }

   }

   @SuppressLint({"InlinedApi"})
   private final void hideSystemUi() {
      // 3846 includes bit value 2, so isSystemUiVisible reads false afterwards;
      // onSystemUiVisibilityChange fades the views out whenever a reported value has that bit set.
      this.getDecorView().setSystemUiVisibility(3846);
   }

   @Override
   public boolean onMenuItemClick(MenuItem item) {
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(item, "item");
      // Returns false so the click is reported as not handled; subclasses can override this to
      // react to items.
      return false;
   }

   @Override
   public void onSystemUiVisibilityChange(int visibility) {
      // Same bit test as isSystemUiVisible, applied to the value the system reports, so the fade
      // follows the reported bar state even when the change came from outside this class.
      boolean visible = (visibility & 2) == 0;
      timber.log.Timber.i("SystemVisibility: %d", Integer.valueOf(visibility) );
      this.animateControls(visible);
   }

   private final void showSystemUi() {
      this.handler.removeMessages(0);
      // 1792 lacks bit value 2, so the bars read as visible; clearing message 0 first stops a
      // queued hide from undoing this.
      this.getDecorView().setSystemUiVisibility(1792);
   }

   private final void onOrientationChanged(int newOrientation) {
      // Any value other than 2, including 1 and unexpected values, takes the first branch.
      switch(newOrientation) {
      case 1:
      default:
         this.showSystemUi();
         this.toolbarController.setToolbarVisible(true);
         // The orientation-2 branch makes no direct fade call; there the views change only through
         // onSystemUiVisibilityChange.
         this.animateControls(true);
         break;
      case 2:
         // Showing also clears any earlier queued hide, so the hide queued below is the only one
         // pending.
         this.showSystemUi();
         this.toolbarController.setToolbarVisible(false);
         this.scheduleHide(HIDE_DELAY_MS);
      }

   }

   private final void animateControls(boolean visible) {
      View controls = this.controlsView;
      if(controls != null) {
         // Fades to full opacity or to zero over the platform's short animation time, read from
         // the decor view's resources.
         controls.animate().alpha(visible?1.0F:0.0F).setDuration((long)this.getDecorView().getResources().getInteger(android.R.integer.config_shortAnimTime)).start();
      }

      View overlay = this.overlayView;
      if(overlay != null) {
         overlay.animate().alpha(visible?1.0F:0.0F).setDuration((long)this.getDecorView().getResources().getInteger(android.R.integer.config_shortAnimTime)).start();
      }

   }

   private final void scheduleHide(int delay) {
      // Removing first restarts the countdown, so each call pushes the hide back by the full
      // delay.
      this.handler.removeMessages(0);
      this.handler.sendEmptyMessageDelayed(0, (long)delay);
   }

   /**
    * Called from bind after the orientation is applied; the decor view is already set, so
    * implementations may call getDecorView.
    */
   protected abstract void updateOverlay();

   protected final void setDecorView(View decorView) {
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(decorView, "<set-?>");
      this.decorViewDelegate.setValue(this, delegatedProperties[0], decorView);
   }

   protected final View getDecorView() {
      // Throws IllegalStateException if neither bind nor setDecorView has run yet.
      return (View)this.decorViewDelegate.getValue(this, delegatedProperties[0]);
   }

   // Property metadata for the not-null decorView delegate
   static {
      // Builds the KProperty for decorView at index 0 of delegatedProperties, which the delegate
      // takes on every read and write.
      delegatedProperties = new kotlin.reflect.KProperty[]{(kotlin.reflect.KProperty) Reflection.mutableProperty1(new kotlin.jvm.internal.MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(VideoPlayerOverlayController.class), "decorView", "getDecorView()Landroid/view/View;"))};
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(kotlin.jvm.internal.DefaultConstructorMarker $constructor_marker) {
          this();
      }
   }

   private static final class OverlayHandler extends Handler {
      /**
       * Weak, so a queued hide does not keep the controller reachable; if the controller has been
       * collected by the time message 0 arrives, the message does nothing.
       */
      private final WeakReference<VideoPlayerOverlayController> controllerRef;

      @Override
      public void handleMessage(Message msg) {
         kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(msg, "msg");
         VideoPlayerOverlayController controller;
         if((controller = this.controllerRef.get()) != null) {
            VideoPlayerOverlayController.onHideTimeout(controller);
         }

      }

      public OverlayHandler(VideoPlayerOverlayController videoPlayerOverlayController) {
         super();
         kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(videoPlayerOverlayController, "videoPlayerOverlayController");
         this.controllerRef = new WeakReference<>(videoPlayerOverlayController);
      }
   }
}
