/*
 * Turns the product id and free-trial period of a SkuDetails into display text. The three
 * classifiers look for "weekly", then "monthly", then "yearly" in the product id, ignoring case.
 * The first match wins, no match gives "unknown" and null details give "". formatFreeTrial reads
 * the count and unit from an ISO 8601 period and picks the matching plural resource.
 */
package com.welvarel.controller.ui.activities.billing;

import com.anjlab.android.iab.v3.SkuDetails;
import com.welvarel.AppHelpersKt;
import com.welvarel.controller.amcrest.R;

import kotlin.text.StringsKt;

public final class BillingUtils {

  public static String getPlanTitle(SkuDetails $this$planTitle) {
    // A productId such as "pro_Monthly_v2" contains "monthly" ignoring case and gets the monthly
    // title. An id containing both "weekly" and "yearly" resolves to weekly, because weekly is
    // tested first.
    return $this$planTitle == null ? "" : (StringsKt.contains((CharSequence) $this$planTitle.productId, (CharSequence) "weekly", true)
        ? AppHelpersKt.getViewUtils().getApplication().getString(R.string.alert_billing_weekly)
        : (StringsKt.contains((CharSequence) $this$planTitle.productId, (CharSequence) "monthly", true)
            ? AppHelpersKt.getViewUtils().getApplication().getString(R.string.alert_billing_monthly)
            : (StringsKt.contains((CharSequence) $this$planTitle.productId, (CharSequence) "yearly", true)
                ? AppHelpersKt.getViewUtils().getApplication().getString(R.string.alert_billing_yearly)
                : "unknown")));
  }

  public static String getSubscriptionPeriod(SkuDetails $this$periodName) {
    // Same test order as getPlanTitle, but the result is the single-period word (week, month,
    // year) rather than the plan name.
    return $this$periodName == null ? "" : (StringsKt.contains((CharSequence) $this$periodName.productId, (CharSequence) "weekly", true)
        ? AppHelpersKt.getViewUtils().getApplication().getString(R.string.alert_billing_week)
        : (StringsKt.contains((CharSequence) $this$periodName.productId, (CharSequence) "monthly", true)
            ? AppHelpersKt.getViewUtils().getApplication().getString(R.string.alert_billing_month)
            : (StringsKt.contains((CharSequence) $this$periodName.productId, (CharSequence) "yearly", true)
                ? AppHelpersKt.getViewUtils().getApplication().getString(R.string.alert_billing_year)
                : "unknown")));
  }

  public static String getBillingType(SkuDetails $this$periodKey) {
    // Returns fixed lowercase keys instead of resource strings, so the result does not change with
    // the device language.
    return $this$periodKey == null ? "" : (StringsKt.contains((CharSequence) $this$periodKey.productId, (CharSequence) "weekly", true) ? "weekly"
        : (StringsKt.contains((CharSequence) $this$periodKey.productId, (CharSequence) "monthly", true) ? "monthly"
            : (StringsKt.contains((CharSequence) $this$periodKey.productId, (CharSequence) "yearly", true) ? "yearly" : "unknown")));
  }

  /**
   * The free-trial period of a subscription (ISO 8601, such as "P1M" or "P7D") as text, such as
   * "1 month"; empty when the product has no trial.
   */
  public static String formatFreeTrial(SkuDetails $this$freeTrial) {
    String period = $this$freeTrial == null ? null : $this$freeTrial.subscriptionFreeTrialPeriod;
    // Anything that isn't P, digits and one of D, W, M or Y gives an empty string; combined forms
    // with several units fail the match.
    if (period == null || !period.matches("P\\d+[DWMY]")) {
      return "";
    }
    // Takes the digits between the leading P and the unit letter: "P3W" gives 3. A digit run too
    // large for an int makes parseInt throw NumberFormatException.
    int count = Integer.parseInt(period.substring(1, period.length() - 1));
    int[] units = {R.plurals.alert_billing_trial_days, R.plurals.alert_billing_trial_weeks,
        R.plurals.alert_billing_trial_months, R.plurals.alert_billing_trial_years};
    // indexOf turns the unit letter into an array position: D is 0, W 1, M 2 and Y 3. The regex
    // above ensures the letter is always found, so "P3W" selects the weeks plural.
    int unit = units["DWMY".indexOf(period.charAt(period.length() - 1))];
    // count is passed twice: once to choose the plural form and once as the format argument, so
    // "P3W" becomes the weeks text for 3.
    return AppHelpersKt.getViewUtils().getApplication().getResources().getQuantityString(unit, count, count);
  }
}
