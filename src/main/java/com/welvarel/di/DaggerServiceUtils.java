/*
 * Reads dependency components published as Android system services under two fixed names, and
 * tests whether a requested service name is one of them.
 */
package com.welvarel.di;

import android.content.Context;

public final class DaggerServiceUtils {

  public static boolean isActivityService(String name) {
    return "dagger_service_activity".equals(name);
  }

  public static boolean isParentService(String name) {
    return equals2("dagger_service_parent", name);
  }

  public static boolean equals2(String first, String second) {
    return first.equals(second);
  }

  public static AppComponent2 getParentService(Context context) {
    return ((AppComponent2) context.getApplicationContext().getSystemService("dagger_service_parent"));
  }

  @SuppressWarnings("unchecked")
  public static <C extends ActivityComponent> C getActivityService(Context context) {
	return (C) context.getSystemService("dagger_service_activity");
  }

  /**
   * The same lookup as getActivityService but without the ActivityComponent bound; a mismatched C
   * shows up as a ClassCastException at the caller.
   */
  @SuppressWarnings("unchecked")
  public static <C> C getService(Context context) {
	return (C) context.getSystemService("dagger_service_activity");
  }
}
