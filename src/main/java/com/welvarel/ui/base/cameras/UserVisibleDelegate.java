/*
 * Observable visibility flag for ChannelFragment that forwards each new value to the controller
 * while the fragment is started.
 */
package com.welvarel.ui.base.cameras;

import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

public final class UserVisibleDelegate extends ObservableProperty {
  final Object initial;
  final ChannelFragment fragment;

  @Override
  protected void afterChange(KProperty property, Object oldState, Object newState) {
    Intrinsics.checkParameterIsNotNull(property, "property");
    boolean newValue = ((Boolean) newState).booleanValue();
    boolean oldValue = ((Boolean) oldState).booleanValue();
    // This runs on every set, even when the value is unchanged, which lets StartedDelegate re-send
    // the same value after a start.
    if (ChannelFragment.isStarted(fragment)) {
      fragment.getController().setUserVisible(newValue);
    }
  }

  public UserVisibleDelegate(Object initial, Object initialValue, ChannelFragment fragment) {
    super(initialValue);
    this.initial = initial;
    this.fragment = fragment;
  }
}
