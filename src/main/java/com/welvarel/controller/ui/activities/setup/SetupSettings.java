/*
 * Get and set access to a single string label.
 */
package com.welvarel.controller.ui.activities.setup;

public interface SetupSettings {
    String getLabel();

    void setLabel(String s);
}
