/*
 * Builds the injector for ControllerFragment from a PlayerComponent. The builder requires the
 * PlayerComponent, initialize wraps it in a provider, and inject passes the fragment to
 * VideoControlsInjector, which sets the fragment's controller from that provider. The provider
 * asks the PlayerComponent again on every injection, so any sharing of one controller comes from
 * the PlayerComponent's own caching.
 */
package com.welvarel.ui.activities.player;

import static dagger.internal.Preconditions.checkNotNull;

import com.welvarel.video.snapshot.BasePlayerController;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ControllerFragmentComponentImpl implements ControllerFragmentComponent {
  private Provider<BasePlayerController> controlsProvider;

  private MembersInjector<ControllerFragment> injector;

  private ControllerFragmentComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.controlsProvider = new VideoControlsProvider(builder.component);

    this.injector = VideoControlsInjector.create(controlsProvider);
  }

  @Override
  public void inject(ControllerFragment fragment) {
    injector.injectMembers(fragment);
  }

  public static final class Builder {
    private PlayerComponent component;

    private Builder() {}

    public ControllerFragmentComponent build() {
      // The build fails with an IllegalStateException naming PlayerComponent if setComponent was
      // never called. setComponent itself rejects null with a NullPointerException.
      if (component == null) {
        throw new IllegalStateException(PlayerComponent.class.getCanonicalName() + " must be set");
      }
      return new ControllerFragmentComponentImpl(this);
    }

    /** Sets the value for the {@link #component} property. */
    public Builder setComponent(PlayerComponent component) {
      this.component = checkNotNull(component);
      return this;
    }
  }

  /**
   * Holds no cached value; each get() calls getVideoControls on the stored component.
   */
  private static class VideoControlsProvider implements Provider<BasePlayerController> {
    private final PlayerComponent component;

    VideoControlsProvider(PlayerComponent component) {
      this.component = component;
    }

    @Override
    public BasePlayerController get() {
      return provideVideoControlsController();
    }

    /**
     * A null result from getVideoControls becomes a NullPointerException with the message below,
     * so a fragment never receives a null controller through this path.
     */
    public BasePlayerController provideVideoControlsController() {
      return checkNotNull(
          component.getVideoControls(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
