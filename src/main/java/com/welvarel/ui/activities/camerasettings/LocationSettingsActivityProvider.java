/*
 * Creates a new LocationSettingsActivity on each get() and passes it through the supplied members
 * injector before returning it; the component wraps this factory in DoubleCheck, so it keeps one
 * instance per component.
 */
package com.welvarel.ui.activities.camerasettings;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class LocationSettingsActivityProvider implements Factory<LocationSettingsActivity> {
  private final MembersInjector<LocationSettingsActivity> membersInjector;

  public LocationSettingsActivityProvider(
      MembersInjector<LocationSettingsActivity> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public LocationSettingsActivity get() {
    // With the no-op injector the component supplies, this returns the freshly constructed object
    // unchanged.
    return MembersInjectors.injectMembers(
        membersInjector, new LocationSettingsActivity());
  }

  public static Factory<LocationSettingsActivity> create(
      MembersInjector<LocationSettingsActivity> membersInjector) {
    return new LocationSettingsActivityProvider(membersInjector);
  }
}
