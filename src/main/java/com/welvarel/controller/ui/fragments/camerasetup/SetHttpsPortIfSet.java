/*
 * Setter for the shared HTTPS port holder used by the port dialog: a value is stored only while
 * the holder is non-null, so an unused port stays null.
 */
package com.welvarel.controller.ui.fragments.camerasetup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

final class SetHttpsPortIfSet extends Lambda implements Function1 {
  final Ref.ObjectRef<String> httpsPort;

  @Override
  public Object invoke(Object value) {
    this.update((String) value);
    return Unit.INSTANCE;
  }

  public final void update(String it) {
    if (this.httpsPort.element != null) {
      this.httpsPort.element = it;
    }

  }

  SetHttpsPortIfSet(Ref.ObjectRef<String> httpsPort) {
    super(1);
    this.httpsPort = httpsPort;
  }
}
