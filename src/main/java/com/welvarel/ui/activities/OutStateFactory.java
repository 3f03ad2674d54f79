/*
 * Serves as the lazy initializer for the output bundle in ActivityExtras; each invoke returns a
 * new empty Bundle, while the single INSTANCE is shared.
 */
package com.welvarel.ui.activities;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class OutStateFactory extends Lambda implements Function0 {
   public static final OutStateFactory INSTANCE = new OutStateFactory();

   public final Bundle createBundle() {
      return new Bundle();
   }

   OutStateFactory() {
      super(0);
   }

   @Override
   public Object invoke() {
      return this.createBundle();
   }
}
