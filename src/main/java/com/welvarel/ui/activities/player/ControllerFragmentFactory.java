/*
 * Returns the preset static instance whenever it is set, ignoring the argument. Otherwise it
 * builds a new ControllerFragmentComponentImpl around the given PlayerComponent, and a null
 * argument throws NullPointerException.
 */
package com.welvarel.ui.activities.player;

public class ControllerFragmentFactory {

  public static ControllerFragmentComponent instance;

  static ControllerFragmentComponent createControllerComponent(PlayerComponent playerComponent) {
    if (instance != null)
      return instance;
    return ControllerFragmentComponentImpl
        .builder()
        .setComponent(playerComponent)
        .build();
  }

}
