/*
 * Supplies the clipboard service that the module's activity returns on each get, with no null
 * check, so a null service reaches AddCameraController, where pasteFromClipboard skips it.
 */
package com.welvarel.ui.activities.addcamera;

import android.content.ClipboardManager;

import dagger.internal.Factory;

public final class ProvideClipboardManagerFactory implements Factory<ClipboardManager> {
  private final AddCameraModule module;

  public ProvideClipboardManagerFactory(AddCameraModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ClipboardManager get() {
    return module.getClipboardManager();
  }

  public static Factory<ClipboardManager> create(AddCameraModule module) {
    return new ProvideClipboardManagerFactory(module);
  }
}
