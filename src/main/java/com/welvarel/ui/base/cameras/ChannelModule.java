/*
 * Supplies the channel screen's layout manager and picks which ChannelController to use from the
 * channel type given at construction.
 */
package com.welvarel.ui.base.cameras;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import dagger.Lazy;

import kotlin.jvm.internal.Intrinsics;

public final class ChannelModule {
  private final String channelType;

  public final RecyclerView.LayoutManager provideLayoutManager(Activity activity) {
    Intrinsics.checkParameterIsNotNull(activity, "activity");
    // A default LinearLayoutManager, which lays the rows out vertically.
    return (RecyclerView.LayoutManager) (new LinearLayoutManager((Context) activity));
  }

  public final ChannelController provideController(Lazy<DiscoverController> discovery, Lazy<FavouritesController> favourite) {
    Intrinsics.checkParameterIsNotNull(discovery, "discovery");
    Intrinsics.checkParameterIsNotNull(favourite, "favourite");
    String type = this.channelType;
    if (type != null) {
      // The hash case only narrows the match and equals makes the final check, so only exactly
      // FAVORITES_CHANNEL selects the favourites controller.
      switch (type.hashCode()) {
        case 2008023771:
          if (type.equals("FAVORITES_CHANNEL")) {
            Object favouriteController = favourite.get();
            Intrinsics.checkExpressionValueIsNotNull(favouriteController, "favourite.get()");
            return (ChannelController) favouriteController;
          }
      }
    }

    // Any other type, including null, falls back to the discover controller; only the chosen Lazy
    // is read, so the other controller is not created here.
    Object discoveryController = discovery.get();
    Intrinsics.checkExpressionValueIsNotNull(discoveryController, "discovery.get()");
    return (ChannelController) discoveryController;
  }

  public ChannelModule(String channelType) {
    this.channelType = channelType;
  }
}
