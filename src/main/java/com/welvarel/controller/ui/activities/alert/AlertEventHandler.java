/*
 * Declares three argument-free callbacks that an implementer receives when an alert is enabled,
 * disabled or saved.
 */
package com.welvarel.controller.ui.activities.alert;

public interface AlertEventHandler {

    void onAlertEnabled();

    void onAlertDisabled();

    void onAlertSaved();
}
