package com.welvarel.ui.activities.camerasettings;

import android.app.Activity;

/**
 * Factory for VideoUrlController, which takes the Activity through its constructor and gets its
 * remaining members from the injector.
 */
public final class CameraSettingsScreenFactory implements dagger.internal.Factory<VideoUrlController> {
  private static final boolean assertionsOff = true;
  private final dagger.MembersInjector<VideoUrlController> membersInjector;

  private final javax.inject.Provider<Activity> activityProvider;

  public CameraSettingsScreenFactory(final dagger.MembersInjector<VideoUrlController>
      membersInjector, final javax.inject.Provider<Activity>
      activityProvider) {
    // These checks are disabled because assertionsOff is a constant true, so null arguments only
    // fail later, when get() dereferences them.
    if (!assertionsOff && membersInjector == null) {
      throw new AssertionError();
    }
    this.membersInjector = membersInjector;
    if (!assertionsOff && activityProvider == null) {
      throw new AssertionError();
    }
    this.activityProvider = activityProvider;
  }

  /**
   * The activity is fetched from its provider at creation time, not when the factory is built, so
   * the provider must be able to supply one by the time get() is first called.
   */
  @Override public VideoUrlController get() {
    return dagger.internal.MembersInjectors.injectMembers(
        membersInjector, new VideoUrlController(activityProvider.get()));
  }

  public static dagger.internal.Factory<VideoUrlController> create(
      final dagger.MembersInjector<VideoUrlController> membersInjector, final javax.inject.Provider<Activity>
          activityProvider) {
    return new CameraSettingsScreenFactory(membersInjector, activityProvider);
  }
}
