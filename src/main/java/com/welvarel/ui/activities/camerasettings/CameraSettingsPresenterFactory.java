package com.welvarel.ui.activities.camerasettings;

/**
 * Factory that builds a new CameraNameController on every call and passes it through the members
 * injector, so field injection runs before the instance is returned.
 */
public final class CameraSettingsPresenterFactory implements a.a.d_2<CameraNameController> {
  private static final boolean assertionsOff = true;
  private final a.b_2<CameraNameController> membersInjector;

  public CameraSettingsPresenterFactory(final a.b_2<CameraNameController>
      membersInjector) {
    // assertionsOff is always true, so this null check never runs and a null injector is stored
    // without error.
    if (!assertionsOff && membersInjector == null) {
      throw new AssertionError();
    }
    this.membersInjector = membersInjector;
  }

  /**
   * Each call returns a fresh instance; any scoping or caching has to come from whoever wraps this
   * factory.
   */
  @Override public CameraNameController b() {
    return a.a.f.a(
        membersInjector, new CameraNameController());
  }

  public static a.a.d_2<CameraNameController> create(
      final a.b_2<CameraNameController> membersInjector) {
    return new CameraSettingsPresenterFactory(membersInjector);
  }
}
