/*
 * Dagger factory that builds a new ActivityExtras on every get() call, asking the provider for the
 * activity each time, so no two injections share an instance.
 */
package com.welvarel.ui.activities;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityExtrasFactory implements Factory {
   private static final boolean $assertionsDisabled;
   private final Provider<Activity> activityProvider;

   static {
      // Fixed to true, so the constructor's null check never throws and a null provider only fails
      // later, when newExtras calls it.
      $assertionsDisabled = true;
   }

   public ActivityExtras newExtras() {
      return new ActivityExtras(this.activityProvider.get());
   }

   @Override
   public Object get() {
      return this.newExtras();
   }

   public ActivityExtrasFactory(Provider<Activity> activityProvider) {
      if(!$assertionsDisabled && activityProvider == null) {
         throw new AssertionError();
      } else {
         this.activityProvider = activityProvider;
      }
   }

   public static Factory<ActivityExtras> create(Provider<Activity> activityProvider) {
      return new ActivityExtrasFactory(activityProvider);
   }
}
