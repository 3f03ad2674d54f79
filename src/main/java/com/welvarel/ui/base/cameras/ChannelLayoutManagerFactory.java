/*
 * Dagger factory that builds a RecyclerView layout manager through ChannelModule, passing it the
 * activity from the provider on every get.
 */
package com.welvarel.ui.base.cameras;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChannelLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
  private final ChannelModule module;
  private final Provider<Activity> activityProvider;

  public RecyclerView.LayoutManager provideLayoutManager() {
    // Each call asks the module again, so every injection receives a new layout manager; a null
    // from the module becomes a NullPointerException.
    return (RecyclerView.LayoutManager) Preconditions.checkNotNull(this.module.provideLayoutManager((Activity) this.activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RecyclerView.LayoutManager get() {
    return this.provideLayoutManager();
  }

  /**
   * True, so the constructor's null guards are skipped and null arguments are stored as given.
   */
  private static final boolean $assertionsOff = true;

  public static Factory<RecyclerView.LayoutManager> create(ChannelModule module, Provider<Activity> activityProvider) {
    return new ChannelLayoutManagerFactory(module, activityProvider);
  }

  public ChannelLayoutManagerFactory(ChannelModule module, Provider<Activity> activityProvider) {
    if (!$assertionsOff && module == null) {
      throw new AssertionError();
    } else {
      this.module = module;
      if (!$assertionsOff && activityProvider == null) {
        throw new AssertionError();
      } else {
        this.activityProvider = activityProvider;
      }
    }
  }
}
