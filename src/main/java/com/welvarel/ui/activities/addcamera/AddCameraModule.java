package com.welvarel.ui.activities.addcamera;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * A module to wrap the Activity state and expose it to the graph.
 */
public final class AddCameraModule {
  /**
   * The graph built from this module holds the activity, so it must not outlive it.
   */
  private final AddCameraActivity activity;

  public AddCameraModule(AddCameraActivity activity) {
    this.activity = activity;
  }

  /**
   * Expose the activity to dependents in the graph.
   */
  public final Activity getActivity() {
    return activity;
  }

  /**
   * getSystemService can return null; the controller checks for that before reading the clipboard.
   */
  public final ClipboardManager getClipboardManager() {
    return (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
  }
}
