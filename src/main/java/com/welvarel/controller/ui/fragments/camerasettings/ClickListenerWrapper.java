/*
 * Passes each clicked View to the wrapped function and requires that function to return a non-null
 * value.
 */
package com.welvarel.controller.ui.fragments.camerasettings;

import android.view.View;

/**
 * Adapts a one-argument Kotlin function to a click listener.
 */
final class ClickListenerWrapper implements View.OnClickListener {
  private final kotlin.jvm.functions.Function1 function;

  ClickListenerWrapper(kotlin.jvm.functions.Function1 clickAction) {
    function = clickAction;
  }

  @Override public final void onClick(View p0) {
    // The result is not used beyond the check; Kotlin's Intrinsics throws if it is null, so a
    // function returning null makes the click throw.
    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(function.invoke(p0), "invoke(...)");
  }
}
