package com.welvarel.camera;

import com.welvarel.data.DiscoveredCamera;

/**
 * Contributes an action to run for a camera when a hook fires; implementations are grouped per
 * Hook.
 */
public interface HookAction {

  /**
   * Return camera action to be performed
   *
   * @param discoveredCamera camera which the hook was triggered by
   * @return An action to be performed
   */
  rx.Completable getAction(DiscoveredCamera discoveredCamera);

}
