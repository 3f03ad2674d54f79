/*
 * Single-method callback: implementers receive onSetupFinished, which takes no arguments and
 * returns nothing.
 */
package com.welvarel.controller.ui.activities.alert;

public interface AlertSetupCallback {

  void onSetupFinished();
}
