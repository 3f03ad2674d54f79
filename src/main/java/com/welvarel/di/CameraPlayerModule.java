package com.welvarel.di;

import com.welvarel.io.cameras.CameraScriptPlayer;
import com.welvarel.io.cameras.FallbackCameraScriptPlayer;
import com.welvarel.io.cameras.FallbackCameraScriptPlayer2;
import com.welvarel.io.cameras.FoscamCameraScriptPlayer;
import com.welvarel.io.cameras.ScriptedCameraPlayer;

/**
 * Exposes each concrete camera script player under the shared CameraScriptPlayer type.
 */
public class CameraPlayerModule {
  /**
   * Every overload returns its argument unchanged; the argument's static type decides which
   * overload runs, so each player factory binds its own player type.
   */
  CameraScriptPlayer asPlayer(ScriptedCameraPlayer player) {
    return player;
  }

  CameraScriptPlayer asPlayer(FoscamCameraScriptPlayer player) {
    return player;
  }

  CameraScriptPlayer asPlayer(FallbackCameraScriptPlayer player) {
    return player;
  }

  CameraScriptPlayer asPlayer(FallbackCameraScriptPlayer2 player2) {
    return player2;
  }
}
