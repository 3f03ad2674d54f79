/*
 * Creates a new CameraNameController on each get() through its no-argument constructor, then
 * passes it through the members injector before returning it.
 */
package com.welvarel.ui.activities.camerasettings;

public final class CameraSettingsPresenterFactory implements dagger.internal.Factory<CameraNameController> {
  private static final boolean assertionsOff = true;
  private final dagger.MembersInjector<CameraNameController> membersInjector;

  public CameraSettingsPresenterFactory(final dagger.MembersInjector<CameraNameController>
      membersInjector) {
    if (!assertionsOff && membersInjector == null) {
      throw new AssertionError();
    }
    this.membersInjector = membersInjector;
  }

  /**
   * No provider is consulted and nothing is cached, so a second get() returns a separate
   * controller.
   */
  @Override public CameraNameController get() {
    return dagger.internal.MembersInjectors.injectMembers(
        membersInjector, new CameraNameController());
  }

  public static dagger.internal.Factory<CameraNameController> create(
      final dagger.MembersInjector<CameraNameController> membersInjector) {
    return new CameraSettingsPresenterFactory(membersInjector);
  }
}
