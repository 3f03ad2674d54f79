/*
 * Observable started flag for ChannelFragment that tells the controller about start and stop, then
 * re-sends the current visibility.
 */
package com.welvarel.ui.base.cameras;

import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

public final class StartedDelegate extends ObservableProperty {
  final Object initial;
  final ChannelFragment fragment;

  @Override
  protected void afterChange(KProperty property, Object oldState, Object newState) {
    Intrinsics.checkParameterIsNotNull(property, "property");
    boolean newValue = ((Boolean) newState).booleanValue();
    boolean oldValue = ((Boolean) oldState).booleanValue();
    // Only a real change is forwarded. On stop the flag is already false when this runs, so
    // UserVisibleDelegate does not pass the re-sent visibility on.
    if (oldValue != newValue) {
      if (oldValue != newValue) {
        this.fragment.getController().setStarted(newValue);
        // Re-apply the current visibility so the controller picks it up after a start.
        ChannelFragment.setUserVisible(this.fragment, ChannelFragment.isUserVisible(this.fragment));
      } else {
        return;
      }
    }
  }

  public StartedDelegate(Object initial, Object initialValue, ChannelFragment fragment) {
    super(initialValue);
    this.initial = initial;
    this.fragment = fragment;
  }
}
