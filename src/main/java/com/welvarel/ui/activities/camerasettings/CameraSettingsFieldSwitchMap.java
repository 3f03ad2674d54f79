/*
 * Gives each Field constant's ordinal a small case number, NAME 1, LOCATION 2 and URL 3, so code
 * can switch on plain ints instead of enum constants.
 */
package com.welvarel.ui.activities.camerasettings;

// Maps each setting type to its case index in the controller's switch.
public final class CameraSettingsFieldSwitchMap {
  /**
   * The array is sized by Field.values().length, and any Field constant not assigned in the static
   * block below keeps the default 0.
   */
  public static final int[] $SwitchMap$com$owlr$ui$activities$camerasettings$CameraSettingsController$SettingType =
      new int[CameraSettingsController.Field.values().length];

  static {
    $SwitchMap$com$owlr$ui$activities$camerasettings$CameraSettingsController$SettingType[
        CameraSettingsController.Field.NAME.ordinal()] = 1;
    $SwitchMap$com$owlr$ui$activities$camerasettings$CameraSettingsController$SettingType[
        CameraSettingsController.Field.LOCATION.ordinal()] = 2;
    $SwitchMap$com$owlr$ui$activities$camerasettings$CameraSettingsController$SettingType[
        CameraSettingsController.Field.URL.ordinal()] = 3;
  }
}
