/*
 * Dagger factory that builds a new SnapshotController on every get(). It pulls a fresh value from
 * each of its four providers, then passes the controller through the members injector. The
 * constructor stores the injector and the providers, and create is a static entry point that does
 * the same. The null checks in the constructor never fire, because assertionsDisabled is set to
 * true in the static initializer.
 */
package com.welvarel.video.snapshot;

import android.app.Activity;

import com.welvarel.PermissionsRequestResult;
import com.welvarel.ui.activities.player.VideoPlayerOverlayController;
import com.welvarel.video.VideoViewProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SnapshotControllerFactory implements Factory<SnapshotController> {
    private final MembersInjector<SnapshotController> membersInjector;
    private final Provider<VideoPlayerOverlayController> videoPlayerOverlayControllerProvider;
    private final Provider<VideoViewProvider> videoViewProviderProvider;
    private final Provider<Activity> activityProvider;
    private final Provider<rx.subjects.PublishSubject<PermissionsRequestResult>> permissionSubjectProvider;
    /**
     * Set once in the static block; while it is true, every constructor check short-circuits.
     */
    private static final boolean assertionsDisabled;

    @Override
    public final SnapshotController get() {
        return this.createController();
    }

    public SnapshotControllerFactory(
            final MembersInjector<SnapshotController> membersInjector,
            final Provider<VideoPlayerOverlayController> videoPlayerOverlayControllerProvider,
            final Provider<VideoViewProvider> videoViewProviderProvider,
            final Provider<Activity> activityProvider,
            final Provider<rx.subjects.PublishSubject<PermissionsRequestResult>> permissionSubjectProvider) {
        // With assertionsDisabled true, a null provider is stored without error and only surfaces
        // as a NullPointerException when get() calls it.
        if (SnapshotControllerFactory.assertionsDisabled || membersInjector != null) {
            this.membersInjector = membersInjector;
            if (SnapshotControllerFactory.assertionsDisabled || videoPlayerOverlayControllerProvider != null) {
                this.videoPlayerOverlayControllerProvider = videoPlayerOverlayControllerProvider;
                if (SnapshotControllerFactory.assertionsDisabled || videoViewProviderProvider != null) {
                    this.videoViewProviderProvider = videoViewProviderProvider;
                    if (SnapshotControllerFactory.assertionsDisabled || activityProvider != null) {
                        this.activityProvider = activityProvider;
                        if (SnapshotControllerFactory.assertionsDisabled || permissionSubjectProvider != null) {
                            this.permissionSubjectProvider = permissionSubjectProvider;
                            return;
                        }

                        throw new AssertionError();
                    }
                    throw new AssertionError();
                }
                throw new AssertionError();
            }
            throw new AssertionError();
        }
        throw new AssertionError();
    }

    public final SnapshotController createController() {
        // Providers are called in argument order: overlay controller, video view provider,
        // activity, then permission subject. The controller's constructor reorders these for its
        // base class.
        return MembersInjectors.injectMembers(this.membersInjector, new SnapshotController(
                this.videoPlayerOverlayControllerProvider.get(),
                this.videoViewProviderProvider.get(),
                this.activityProvider.get(),
                this.permissionSubjectProvider.get()));
    }

    public static Factory<SnapshotController> create(
            final MembersInjector<SnapshotController> membersInjector,
            final Provider<VideoPlayerOverlayController> videoPlayerOverlayControllerProvider,
            final Provider<VideoViewProvider> videoViewProviderProvider,
            final Provider<Activity> activityProvider,
            final Provider<rx.subjects.PublishSubject<PermissionsRequestResult>> permissionSubjectProvider) {
        // Equivalent to calling the constructor directly, but returned as the Factory interface.
        return new SnapshotControllerFactory(membersInjector, videoPlayerOverlayControllerProvider, videoViewProviderProvider, activityProvider, permissionSubjectProvider);
    }

    static {
        // Fixed to true here, so the AssertionError branches in the constructor are unreachable.
        assertionsDisabled = true;
    }
}
