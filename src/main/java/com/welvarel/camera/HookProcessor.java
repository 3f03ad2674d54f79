package com.welvarel.camera;

import com.welvarel.data.DiscoveredCamera;

import rx.Single;

/**
 * Handles a hook for a discovered camera, optionally through a setup activity.
 */
public interface HookProcessor {

  /**
   * Get activity class responsible for setup of the action
   * @return Activity class to start for setup
   */
  Class<? extends android.support.v7.app.AppCompatActivity> getActivityClass();

  /**
   * Process a discovered camera.
   *
   * @param discoveredCamera camera to process
   * @return Hook Result
   */
  Single<Boolean> process(DiscoveredCamera discoveredCamera);


}
