/*
 * Dagger factory that produces the ChannelController for a channel by asking ChannelModule to
 * choose between the discover and favourites controllers. Both providers are wrapped with
 * DoubleCheck.lazy, so only the controller the module actually picks is created, and at most once
 * per provideController call.
 */
package com.welvarel.ui.base.cameras;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChannelControllerFactory implements Factory<ChannelController> {
  private final ChannelModule module;
  private final Provider<DiscoverController> discoveryProvider;
  private final Provider<FavouritesController> favouriteProvider;

  public ChannelController provideController() {
    // A null result from the module becomes a NullPointerException carrying the message below.
    return (ChannelController) Preconditions.checkNotNull(this.module.provideController(DoubleCheck.lazy(this.discoveryProvider), DoubleCheck.lazy(this.favouriteProvider)),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ChannelController get() {
    return this.provideController();
  }

  /**
   * Fixed to true, so the constructor's null guards never throw and the arguments are stored as
   * given.
   */
  private static final boolean $assertionsOff = true;

  public static Factory<ChannelController> create(ChannelModule module, Provider<DiscoverController> discoveryProvider, Provider<FavouritesController> favouriteProvider) {
    return new ChannelControllerFactory(module, discoveryProvider, favouriteProvider);
  }

  public ChannelControllerFactory(ChannelModule module, Provider<DiscoverController> discoveryProvider, Provider<FavouritesController> favouriteProvider) {
    if (!$assertionsOff && module == null) {
      throw new AssertionError();
    } else {
      this.module = module;
      if (!$assertionsOff && discoveryProvider == null) {
        throw new AssertionError();
      } else {
        this.discoveryProvider = discoveryProvider;
        if (!$assertionsOff && favouriteProvider == null) {
          throw new AssertionError();
        } else {
          this.favouriteProvider = favouriteProvider;
        }
      }
    }
  }
}
