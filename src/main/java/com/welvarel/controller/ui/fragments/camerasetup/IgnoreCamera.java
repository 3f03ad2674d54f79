/*
 * Shared no-op consumer that drops every emitted camera, for subscriptions where only completion
 * matters.
 */
package com.welvarel.controller.ui.fragments.camerasetup;

import com.welvarel.data.DiscoveredCamera;

import rx.functions.Action1;

final class IgnoreCamera<T> implements Action1<DiscoveredCamera> {
  public static final IgnoreCamera INSTANCE = new IgnoreCamera();

  @Override
  public final void call(DiscoveredCamera camera) {
  }
}
