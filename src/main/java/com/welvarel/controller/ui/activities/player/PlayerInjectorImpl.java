/*
 * Builds a fragment-level injector that fills a PlayerControllerFragment's injected members with
 * the BasePlayerController taken from a parent PlayerActivityComponent. The builder must receive
 * that parent before build. Initialize then wraps the parent's getVideoControls in a provider and
 * hands it to the generated members injector, which inject delegates to.
 */
package com.welvarel.controller.ui.activities.player;

import com.welvarel.video.snapshot.BasePlayerController;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

public final class PlayerInjectorImpl implements PlayerFragmentComponent {
    /**
     * Always true, so the constructor's null check never throws; build rejects a missing parent
     * instead.
     */
    private static final boolean assertionsOff;
    private MembersInjector<PlayerControllerFragment> injectorDelegate;
    private Provider<BasePlayerController> videoPlayerProvider;

    static {
        assertionsOff = true;
    }

    private PlayerInjectorImpl(PlayerInjectorBuilder paramPlayerInjectorBuilder) {
        if ((!assertionsOff) && (paramPlayerInjectorBuilder == null)) {
            throw new AssertionError();
        }
        initialize(paramPlayerInjectorBuilder);
    }

    public static PlayerInjectorBuilder builder() {
        return new PlayerInjectorBuilder();
    }

    private void initialize(final PlayerInjectorBuilder paramPlayerInjectorBuilder) {
        this.videoPlayerProvider = new PlayerInjectorImpl.ProvidedVideoPlayerFactory(paramPlayerInjectorBuilder.module);
        // The members injector captures the provider once, and every inject call reuses it.
        this.injectorDelegate = PlayerFragmentMembersInjector.create(this.videoPlayerProvider);
    }

    @Override
    public void inject(PlayerControllerFragment paramPlayerControllerFragment) {
        this.injectorDelegate.injectMembers(paramPlayerControllerFragment);
    }

    private static class ProvidedVideoPlayerFactory implements Provider<BasePlayerController> {
        private final PlayerActivityComponent component;

        ProvidedVideoPlayerFactory(PlayerActivityComponent paramPlayerActivityComponent) {
            this.component = paramPlayerActivityComponent;
        }

        @Override
        public BasePlayerController get() {
            // Asks the parent on each get. A parent that caches its controller, as
            // PlayerComponentImpl does, gives every injected fragment the same instance, and a
            // null result throws NullPointerException.
            return (BasePlayerController) Preconditions.checkNotNull(this.component.getVideoControls(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class PlayerInjectorBuilder {
        private PlayerActivityComponent module;

        private PlayerInjectorBuilder() {
        }

        public PlayerFragmentComponent build() {
            // A builder whose setModule was never called fails here with IllegalStateException.
            if (this.module == null) {
                throw new IllegalStateException(PlayerActivityComponent.class.getCanonicalName() + " must be set");
            }
            return new PlayerInjectorImpl(this);
        }

        public PlayerInjectorBuilder setModule(PlayerActivityComponent paramPlayerActivityComponent) {
            this.module = ((PlayerActivityComponent) Preconditions.checkNotNull(paramPlayerActivityComponent));
            return this;
        }
    }
}
