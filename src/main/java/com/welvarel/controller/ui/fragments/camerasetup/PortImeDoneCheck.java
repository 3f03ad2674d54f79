/*
 * Singleton filter for editor actions on the main port field: invoke unboxes the action code and
 * returns a boxed true only for the done action.
 */
package com.welvarel.controller.ui.fragments.camerasetup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class PortImeDoneCheck extends Lambda implements Function1 {
  public static final PortImeDoneCheck INSTANCE;

  @Override
  public Object invoke(Object actionId) {
    // A non-Number argument throws ClassCastException.
    return this.isImeDone(((Number) actionId).intValue()) ? Boolean.TRUE : Boolean.FALSE;
  }

  // 6 is the IME "done" action
  public final boolean isImeDone(int actionId) {
    return actionId == 6;
  }

  static {
    PortImeDoneCheck check = new PortImeDoneCheck();
    INSTANCE = check;
  }

  PortImeDoneCheck() {
    super(1);
  }
}
