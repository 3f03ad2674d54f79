/*
 * Builds four tutorial steps for the alert settings screen and hands them to a single
 * ClingManager. A Kotlin lazy delegate creates that manager on first use, through the inner
 * clingManager$2 initializer, from the injected activity. showTutorial builds every step with
 * Cling.Builder on that activity and passes it to the manager's a method. It then calls the
 * manager's b() when its a() is false. Because the activity is a dagger.Lazy, it is not resolved
 * until a step or the manager first needs it.
 */
package com.welvarel.controller.ui.activities.alert;

import android.app.Activity;
import android.support.v4.content.res.ResourcesCompat;
import com.majeur.cling.ClingManager;
import com.welvarel.controller.amcrest.R;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class AlertTutorial {

  static final KProperty[] $$delegatedProperties = {
    (KProperty)
        Reflection.property1(
            new PropertyReference1Impl(
                Reflection.getOrCreateKotlinClass(AlertTutorial.class),
                "clingManager",
                "getClingManager()Lcom/majeur/cling/ClingManager;"))
  };

  /**
   * LazyKt.lazy with only an initializer uses Kotlin's synchronized mode, so the initializer runs
   * on the first access and every later getClingManager call reuses that same ClingManager.
   */
  private final Lazy clingManager$delegate = LazyKt.lazy(new clingManager$2());

  /**
   * Held as dagger.Lazy so an AlertTutorial can be constructed before the activity is needed; by
   * the dagger.Lazy contract every get() returns the same Activity, so the manager and all four
   * steps share it.
   */
  private final dagger.Lazy<Activity> activity;

  /**
   * Get the lazily created {@link ClingManager} of the activity.
   */
  public final ClingManager getClingManager() {
    Lazy delegate = clingManager$delegate;
    KProperty property = $$delegatedProperties[0];
    return (ClingManager) delegate.getValue();
  }

  public AlertTutorial(dagger.Lazy<Activity> activity) {
    this.activity = activity;
  }

  /**
   * Add the alert settings tutorial steps to the cling manager and show them.
   */
  public final void showTutorial() {
    // Every step is built the same way, from its _title and _message string resources, a
    // ViewTarget on one view id, the primary colour resolved with a null theme, and the Headline
    // and Subhead text appearances. Only the strings and the target view differ. They reach the
    // manager in this order: email field, push switch, sensitivity seek bar, motion detection
    // switch.
    getClingManager()
        .a(
            new com.majeur.cling.Cling.Builder(activity.get())
                .a(R.string.alerts_motion_tutorial_set_email_address_title)
                .b(R.string.alerts_motion_tutorial_set_email_address_message)
                .a(new com.majeur.cling.ViewTarget(activity.get(), R.id.alert_setting_email_edit_text))
                .c(ResourcesCompat.getColor(activity.get().getResources(), R.color.primary, null))
                .d(com.welvarel.data.R.style.TextAppearance_AppCompat_Headline)
                .e(com.welvarel.data.R.style.TextAppearance_AppCompat_Subhead)
                .a());

    getClingManager()
        .a(
            new com.majeur.cling.Cling.Builder(activity.get())
                .a(R.string.alerts_motion_tutorial_set_push_title)
                .b(R.string.alerts_motion_tutorial_set_push_message)
                .a(new com.majeur.cling.ViewTarget(activity.get(), R.id.alert_setting_push_switch))
                .c(ResourcesCompat.getColor(activity.get().getResources(), R.color.primary, null))
                .d(com.welvarel.data.R.style.TextAppearance_AppCompat_Headline)
                .e(com.welvarel.data.R.style.TextAppearance_AppCompat_Subhead)
                .a());

    getClingManager()
        .a(
            new com.majeur.cling.Cling.Builder(activity.get())
                .a(R.string.alerts_motion_tutorial_set_sensitivity_title)
                .b(R.string.alerts_motion_tutorial_set_sensitivity_message)
                .a(new com.majeur.cling.ViewTarget(activity.get(), R.id.alert_setting_motion_sen_seek))
                .c(ResourcesCompat.getColor(activity.get().getResources(), R.color.primary, null))
                .d(com.welvarel.data.R.style.TextAppearance_AppCompat_Headline)
                .e(com.welvarel.data.R.style.TextAppearance_AppCompat_Subhead)
                .a());

    getClingManager()
        .a(
            new com.majeur.cling.Cling.Builder(activity.get())
                .a(R.string.alerts_motion_tutorial_set_switch_title)
                .b(R.string.alerts_motion_tutorial_set_switch_message)
                .a(new com.majeur.cling.ViewTarget(activity.get(), R.id.alert_setting_motion_detection_switch))
                .c(ResourcesCompat.getColor(activity.get().getResources(), R.color.primary, null))
                .d(com.welvarel.data.R.style.TextAppearance_AppCompat_Headline)
                .e(com.welvarel.data.R.style.TextAppearance_AppCompat_Subhead)
                .a());

    // The manager's b() runs only when its a() returns false; when a() is true, showTutorial ends
    // with the four steps already handed over.
    if (!getClingManager().a()) {
      getClingManager().b();
    }
  }

  /**
   * Non-static inner class so the initializer can read the enclosing activity field; super(0)
   * declares it as a zero-argument function for the lazy delegate.
   */
  final class clingManager$2 extends Lambda implements Function0 {
    private final ClingManager createClingManager() {
      // The first getClingManager call reaches here, so it can also be the point where the
      // Activity is first resolved.
      return new ClingManager(activity.get());
    }

    @Override
    public final Object invoke() {
      return createClingManager();
    }

    clingManager$2() {
      super(0);
    }
  }
}
