/*
 * Creates a new HookRegistry on every call to createCoreObject.
 */
package com.welvarel.di;

import com.welvarel.camera.HookRegistry;

public abstract class CoreModule {
  static HookRegistry createCoreObject() {
    return new HookRegistry();
  }
}
