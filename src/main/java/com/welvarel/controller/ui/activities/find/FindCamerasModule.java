/*
 * Keeps the FindCamerasActivity the component is built for and returns it as a plain Activity;
 * null is stored unchanged and rejected only when FindCamerasModuleActivityFactory asks for it.
 */
package com.welvarel.controller.ui.activities.find;

import android.app.Activity;

public final class FindCamerasModule {
  private final FindCamerasActivity findCamerasActivity;

  public FindCamerasModule(FindCamerasActivity findCamerasActivity) {
    this.findCamerasActivity = findCamerasActivity;
  }

  public final Activity activity() {
    return findCamerasActivity;
  }
}
