/*
 * Maps a hook check result into a pair: true pairs the stored camera with its processor, false
 * pairs it with null, so the subscriber can branch on the second element.
 */
package com.welvarel.controller.ui.fragments.camerasetup;

import com.welvarel.camera.HookProcessor;
import com.welvarel.data.DiscoveredCamera;

import kotlin.Pair;
import kotlin.TuplesKt;

import rx.functions.Func1;

final class PairWithTrigger<T, R> implements Func1<Boolean, Pair<DiscoveredCamera, HookProcessor>> {
  final DiscoveredCamera camera;
  final HookProcessor processor;

  @Override
  public final Pair<DiscoveredCamera, HookProcessor> call(Boolean trigger) {
    // A null trigger throws NullPointerException on unboxing.
    return trigger.booleanValue() ? TuplesKt.to(this.camera, this.processor) : TuplesKt.to(this.camera, (HookProcessor) null);
  }

  PairWithTrigger(DiscoveredCamera camera, HookProcessor processor) {
    this.camera = camera;
    this.processor = processor;
  }
}
