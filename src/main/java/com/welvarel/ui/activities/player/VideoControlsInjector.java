/*
 * Sets a ControllerFragment's videoControlsController field, asking the provider once for each
 * injectMembers call.
 */
package com.welvarel.ui.activities.player;

import com.welvarel.video.snapshot.BasePlayerController;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class VideoControlsInjector implements MembersInjector<ControllerFragment> {
  private final Provider<BasePlayerController> controlsProvider;

  public VideoControlsInjector(Provider<BasePlayerController> controlsProvider) {
    // The assert runs only when assertions are enabled, so a null provider otherwise slips through
    // and throws NullPointerException at the first injection.
    assert controlsProvider != null;
    this.controlsProvider = controlsProvider;
  }

  public static MembersInjector<ControllerFragment> create(Provider<BasePlayerController> controlsProvider) {
    return new VideoControlsInjector(controlsProvider);
  }

  @Override
  public void injectMembers(ControllerFragment instance) {
    // A null fragment is rejected before the provider is touched, so no controller is requested
    // for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.videoControlsController = controlsProvider.get();
  }
}
