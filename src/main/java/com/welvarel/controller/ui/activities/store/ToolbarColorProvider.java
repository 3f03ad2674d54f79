/*
 * Supplies the toolbar color held by StoreViewModule to the store component, where
 * StoreControllerFactory receives it; nothing is cached, so each get reads the module's stored
 * value again.
 */
package com.welvarel.controller.ui.activities.store;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ToolbarColorProvider implements Factory<Integer> {
  private final StoreViewModule module;

  public ToolbarColorProvider(StoreViewModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Integer get() {
    return Preconditions.checkNotNull(
        module.provideToolbarColor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Integer> create(StoreViewModule module) {
    return new ToolbarColorProvider(module);
  }
}
