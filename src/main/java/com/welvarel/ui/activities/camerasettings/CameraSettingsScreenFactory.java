package com.welvarel.ui.activities.camerasettings;

import android.app.Activity;

/**
 * Factory for VideoUrlController, which takes the Activity through its constructor and gets its
 * remaining members from the injector.
 */
public final class CameraSettingsScreenFactory implements a.a.d_2<VideoUrlController> {
  private static final boolean assertionsOff = true;
  private final a.b_2<VideoUrlController> membersInjector;

  private final javax.a.a_2<Activity> activityProvider;

  public CameraSettingsScreenFactory(final a.b_2<VideoUrlController>
      membersInjector, final javax.a.a_2<Activity>
      activityProvider) {
    // These checks are disabled because assertionsOff is a constant true, so null arguments only
    // fail later, when b() dereferences them.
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
   * the provider must be able to supply one by the time b() is first called.
   */
  @Override public VideoUrlController b() {
    return a.a.f.a(
        membersInjector, new VideoUrlController(activityProvider.b()));
  }

  public static a.a.d_2<VideoUrlController> create(
      final a.b_2<VideoUrlController> membersInjector, final javax.a.a_2<Activity>
          activityProvider) {
    return new CameraSettingsScreenFactory(membersInjector, activityProvider);
  }
}
