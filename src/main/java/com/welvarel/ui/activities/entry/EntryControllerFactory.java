/*
 * Builds EntryController instances for Dagger. Each get() asks the three providers for an
 * activity, preferences and a navigator, constructs the controller with them, then passes it
 * through the members injector before returning it; create is a static shortcut for the
 * constructor.
 */
package com.welvarel.ui.activities.entry;

import android.support.v4.app.FragmentActivity;
import com.welvarel.app.preferences.AppPreferences;
import com.welvarel.ui.activities.ActivityNavigator;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class EntryControllerFactory implements Factory<EntryController> {
  /**
   * Applied after construction, so any field injection runs on a fully built controller.
   */
  private final MembersInjector<EntryController> membersInjector;

  private final Provider<FragmentActivity> activityProvider;

  private final Provider<AppPreferences> preferenceManagerProvider;

  private final Provider<ActivityNavigator> navigationControllerProvider;

  public EntryControllerFactory(
      MembersInjector<EntryController> membersInjector,
      Provider<FragmentActivity> activityProvider,
      Provider<AppPreferences> preferenceManagerProvider,
      Provider<ActivityNavigator> navigationControllerProvider) {
    // Only checked when assertions are enabled; otherwise a null provider surfaces later in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert preferenceManagerProvider != null;
    this.preferenceManagerProvider = preferenceManagerProvider;
    assert navigationControllerProvider != null;
    this.navigationControllerProvider = navigationControllerProvider;
  }

  @Override
  public EntryController get() {
    // MembersInjectors.injectMembers runs the injector on the new controller and returns that same
    // instance, so each call yields a new, field-injected object.
    return MembersInjectors.injectMembers(
        membersInjector,
        new EntryController(
            activityProvider.get(),
            preferenceManagerProvider.get(),
            navigationControllerProvider.get()));
  }

  /**
   * Same as calling the constructor, typed as the Factory interface.
   */
  public static Factory<EntryController> create(
      MembersInjector<EntryController> membersInjector,
      Provider<FragmentActivity> activityProvider,
      Provider<AppPreferences> preferenceManagerProvider,
      Provider<ActivityNavigator> navigationControllerProvider) {
    return new EntryControllerFactory(
        membersInjector,
        activityProvider,
        preferenceManagerProvider,
        navigationControllerProvider);
  }
}
