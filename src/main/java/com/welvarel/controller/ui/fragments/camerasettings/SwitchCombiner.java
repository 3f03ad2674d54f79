/*
 * Turns the latest horizontal and vertical checked events into one SwitchState, first argument as
 * horizontal and second as vertical, matching the combineLatest order in applySwitchChanges; call
 * casts both raw arguments, and a null event fails the parameter check.
 */
package com.welvarel.controller.ui.fragments.camerasettings;

import com.welvarel.ui.events.CompoundButtonCheckedEvent;

import kotlin.jvm.internal.Intrinsics;

import rx.functions.Func2;

final class SwitchCombiner<T1, T2, R> implements Func2 {

  public static final SwitchCombiner instance = new SwitchCombiner();

  @Override
  public Object call(Object o1, Object o2) {
    return this.combine((CompoundButtonCheckedEvent) o1, (CompoundButtonCheckedEvent) o2);
  }

  public final CameraVideoSettingsFragment.SwitchState combine(CompoundButtonCheckedEvent hoz,
      CompoundButtonCheckedEvent ver) {
    Intrinsics.checkParameterIsNotNull(hoz, "hoz");
    Intrinsics.checkParameterIsNotNull(ver, "ver");
    return new CameraVideoSettingsFragment.SwitchState(hoz.getChecked(), ver.getChecked());
  }
}
