/*
 * Singleton Dagger factory whose get builds a new PlaybackListController on every call, so each
 * injection point gets its own instance.
 */
package com.welvarel.ui.base.list;

import dagger.internal.Factory;

public final class PlaybackViewHolderFactory implements Factory<PlaybackListController> {
  private static final PlaybackViewHolderFactory INSTANCE = new PlaybackViewHolderFactory();

  @Override public PlaybackListController get() {
    return createHolder();
  }

  public static Factory<PlaybackListController> getFactory() {
    return INSTANCE;
  }

  public PlaybackListController createHolder() {
    return new PlaybackListController();
  }
}
