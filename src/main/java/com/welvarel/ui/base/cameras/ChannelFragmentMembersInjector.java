/*
 * Fills ChannelFragment's controller field from a Provider and calls get on every injection, so
 * each fragment asks the provider afresh.
 */
package com.welvarel.ui.base.cameras;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChannelFragmentMembersInjector implements MembersInjector<ChannelFragment> {
  private final Provider<ChannelController> controllerProvider;

  @Override
  public void injectMembers(ChannelFragment instance) {
    if (instance == null) {
      // A null fragment fails with a NullPointerException instead of being skipped.
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      instance.controller = (ChannelController) this.controllerProvider.get();
    }
  }

  /**
   * True, so the constructor stores a null provider without complaint.
   */
  private static final boolean $assertionsOff = true;

  public static MembersInjector<ChannelFragment> create(Provider<ChannelController> controllerProvider) {
    return new ChannelFragmentMembersInjector(controllerProvider);
  }

  public ChannelFragmentMembersInjector(Provider<ChannelController> controllerProvider) {
    if (!$assertionsOff && controllerProvider == null) {
      throw new AssertionError();
    } else {
      this.controllerProvider = controllerProvider;
    }
  }
}
