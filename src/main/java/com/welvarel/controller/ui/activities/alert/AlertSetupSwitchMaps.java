/*
 * Translates enum ordinals into small case numbers for switches over
 * SubscriptionBilling.SubscriptionState and MDState. Both tables are filled once, when the class
 * is first loaded.
 */
package com.welvarel.controller.ui.activities.alert;

import com.welvarel.controller.ui.activities.billing.SubscriptionBilling;
import com.welvarel.data.MDState;

// Ordinal lookup tables for switches over these enums.
public final class AlertSetupSwitchMaps {
  /**
   * Only VALID gets a case number (1); every other subscription state keeps 0, which matches no
   * case.
   */
  public static final int[] $SwitchMap$com$owlr$controller$ui$activities$billing$SubscriptionBilling$Status =
      new int[SubscriptionBilling.SubscriptionState.values().length];

  public static final int[] $SwitchMap$com$owlr$data$MDState;

  static {
    $SwitchMap$com$owlr$controller$ui$activities$billing$SubscriptionBilling$Status[SubscriptionBilling.SubscriptionState.VALID.ordinal()] = 1;
    // OFF, ON and MUTED map to 1, 2 and 3; any other MDState value keeps 0.
    $SwitchMap$com$owlr$data$MDState = new int[MDState.values().length];
    $SwitchMap$com$owlr$data$MDState[MDState.OFF.ordinal()] = 1;
    $SwitchMap$com$owlr$data$MDState[MDState.ON.ordinal()] = 2;
    $SwitchMap$com$owlr$data$MDState[MDState.MUTED.ordinal()] = 3;
  }
}
