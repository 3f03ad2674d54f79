/*
 * Camera events that serve as keys for registered hook processors and actions.
 */
package com.welvarel.camera;

public enum Hook {
  CAMERA_SET_UP_EXTERNAL,
  CAMERA_DELETE
}
