/*
 * Logs each combined switch state at info level; it runs before skip(1), so the dropped first pair
 * is logged too.
 */
package com.welvarel.controller.ui.fragments.camerasettings;

import rx.functions.Action1;

final class SwitchStateLogger<T> implements Action1<CameraVideoSettingsFragment.SwitchState> {

  public static final SwitchStateLogger instance = new SwitchStateLogger();

  @Override
  public final void call(CameraVideoSettingsFragment.SwitchState it) {
    timber.log.Timber.i("Switches: " + it);
  }
}
