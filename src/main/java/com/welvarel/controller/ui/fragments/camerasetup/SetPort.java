/*
 * Setter for the shared main port holder: every value is stored unconditionally, and the dialog's
 * change action later reads the last one.
 */
package com.welvarel.controller.ui.fragments.camerasetup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

final class SetPort extends Lambda implements Function1 {
  final Ref.ObjectRef<String> newPort;

  @Override
  public Object invoke(Object value) {
    this.update((String) value);
    return Unit.INSTANCE;
  }

  public final void update(String it) {
    this.newPort.element = it;
  }

  SetPort(Ref.ObjectRef<String> newPort) {
    super(1);
    this.newPort = newPort;
  }
}
