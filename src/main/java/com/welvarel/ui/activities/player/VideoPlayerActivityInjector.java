/*
 * Fills the injected fields of a VideoPlayerActivity from seven providers. create and the
 * constructor only store the providers; the work happens in injectMembers. That method calls get
 * on each provider once per activity and assigns the result to the matching field. Because values
 * are read at injection time, each activity receives whatever its providers hand out then, shared
 * or fresh according to their scopes.
 */
package com.welvarel.ui.activities.player;

import com.welvarel.app.AppRating;
import com.welvarel.data.WorldCamera;
import com.welvarel.discovery.NetworkMonitor;
import com.welvarel.ui.activities.ActivityExtras;
import com.welvarel.ui.activities.ActivityNavigator;
import com.welvarel.ui.activities.ToolbarController;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class VideoPlayerActivityInjector implements MembersInjector<VideoPlayerActivity> {
  private static final boolean $assertionsDisabled = true;
  private final Provider<AppRating> appProvider;
  /**
   * Feeds the activity's navigationController field.
   */
  private final Provider<ActivityNavigator> dialogProvider;
  /**
   * Feeds the activity's networkStateManger field.
   */
  private final Provider<NetworkMonitor> settingsProvider;
  /**
   * Supplies the ActivityExtras that is assigned to the activity's bundleController field.
   */
  private final Provider<ActivityExtras> toolbarControllerProvider;
  /**
   * Feeds the activity's toolbarController field; it is separate from toolbarControllerProvider
   * above, which feeds bundleController.
   */
  private final Provider<ToolbarController> toolbarProvider;

  private final Provider<VideoPlayerOverlayController> overlayControllerProvider;
  private final Provider<WorldCamera> worldCameraProvider;


  public VideoPlayerActivityInjector(Provider<ActivityExtras> toolbarControllerProvider, Provider<ToolbarController> toolbarProvider, Provider<VideoPlayerOverlayController> overlayControllerProvider, Provider<ActivityNavigator> dialogProvider, Provider<AppRating> appProvider, Provider<WorldCamera> worldCameraProvider, Provider<NetworkMonitor> settingsProvider) {
    // With the flag fixed at true, each nested test passes at once. All seven providers are
    // therefore stored unchecked, and the AssertionError throws below are not reached; a null
    // provider would fail later, inside injectMembers.
    if (($assertionsDisabled) || (toolbarControllerProvider != null)) {
      this.toolbarControllerProvider = toolbarControllerProvider;
      if (($assertionsDisabled) || (toolbarProvider != null)) {
        this.toolbarProvider = toolbarProvider;
        if (($assertionsDisabled) || (overlayControllerProvider != null)) {
          this.overlayControllerProvider = overlayControllerProvider;
          if (($assertionsDisabled) || (dialogProvider != null)) {
            this.dialogProvider = dialogProvider;
            if (($assertionsDisabled) || (appProvider != null)) {
              this.appProvider = appProvider;
              if (($assertionsDisabled) || (worldCameraProvider != null)) {
                this.worldCameraProvider = worldCameraProvider;
                if (($assertionsDisabled) || (settingsProvider != null)) {
                  this.settingsProvider = settingsProvider;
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
      throw new AssertionError();
    }
    throw new AssertionError();
  }

  public static MembersInjector<VideoPlayerActivity> create(Provider<ActivityExtras> toolbarControllerProvider, Provider<ToolbarController> toolbarProvider, Provider<VideoPlayerOverlayController> overlayControllerProvider, Provider<ActivityNavigator> dialogProvider, Provider<AppRating> appProvider, Provider<WorldCamera> worldCameraProvider, Provider<NetworkMonitor> settingsProvider ) {
    return new VideoPlayerActivityInjector(toolbarControllerProvider, toolbarProvider, overlayControllerProvider, dialogProvider, appProvider, worldCameraProvider, settingsProvider);
  }

  @Override
  public void injectMembers(VideoPlayerActivity activity) {
    // A null activity throws NullPointerException with the message below before any provider is
    // called.
    if (activity != null) {
      // Assignments run in this fixed order. If a provider throws, the fields assigned before it
      // are already set and the later ones keep their previous values.
      activity.bundleController = this.toolbarControllerProvider.get();
      activity.toolbarController = this.toolbarProvider.get();
      // The injected overlay controller is not yet bound; its decor-view methods throw until bind
      // is called on it.
      activity.videoPlayerOverlayController = this.overlayControllerProvider.get();
      activity.navigationController = this.dialogProvider.get();
      activity.appRatingManager = this.appProvider.get();
      activity.worldCamera = this.worldCameraProvider.get();
      activity.networkStateManger = this.settingsProvider.get();

      return;
    }
    throw new NullPointerException("Cannot inject members into a null reference");
  }
}
