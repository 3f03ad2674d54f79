/*
 * Holds an activity's launch extras and state bundles across recreation. restoreState copies the
 * current intent's extras into a private bundle and keeps the saved-instance bundle it is given.
 * saveState copies a lazily created output bundle into the bundle it receives.
 */
package com.welvarel.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class ActivityExtras {
   private Bundle savedState;
   private final Lazy outState$delegate;
   private final Bundle extras;
   private final Activity activity;
   static final KProperty[] $$delegatedProperties;

   public final void restoreState(Bundle savedInstanceState) {
      Intent intent = this.activity.getIntent();
      if(intent != null) {
         android.os.Bundle intentExtras = intent.getExtras();
         if(intentExtras != null) {
            // putAll merges rather than replaces, so keys from an earlier restoreState call stay
            // unless the new extras overwrite them; a null intent or null extras leaves the bundle
            // unchanged.
            this.extras.putAll(intentExtras);
         }
      }

      // Stored as given, null included, replacing any earlier value.
      this.savedState = savedInstanceState;
   }

   public final void saveState(Bundle outState) {
      if(outState != null) {
         // A null target is skipped; otherwise keys from the lazy bundle overwrite keys of the
         // same name already in outState.
         outState.putAll(this.getOutState());
      }

   }

   private final Bundle getOutState() {
      Lazy delegate = this.outState$delegate;
      KProperty property = $$delegatedProperties[0];
      // The first call builds the bundle through OutStateFactory, and later calls return that same
      // instance.
      return (Bundle)delegate.getValue();
   }

   public ActivityExtras(Activity activity) {
      Intrinsics.checkParameterIsNotNull(activity, "activity");
      this.activity = activity;
      this.extras = new Bundle();
      this.outState$delegate = LazyKt.lazy((Function0)OutStateFactory.INSTANCE);
   }

   static {
      KProperty[] properties = new KProperty[]{(KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ActivityExtras.class), "outState", "getOutState()Landroid/os/Bundle;"))};
      $$delegatedProperties = properties;
   }
}
