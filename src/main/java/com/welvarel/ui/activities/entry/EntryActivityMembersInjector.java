/*
 * Fills the two injected fields of an EntryActivity from providers. The constructor or create
 * keeps the providers, and each injectMembers call asks each provider for a fresh value and
 * assigns it to the given instance.
 */
package com.welvarel.ui.activities.entry;

import com.welvarel.ui.activities.ActivityExtras;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class EntryActivityMembersInjector implements MembersInjector<EntryActivity> {
  private final Provider<ActivityExtras> baseActivityProvider;

  private final Provider<EntryController> entryControllerProvider;

  public EntryActivityMembersInjector(
      Provider<ActivityExtras> baseActivityProvider,
      Provider<EntryController> entryControllerProvider) {
    // These asserts only run when the JVM has assertions enabled; with them off, a null provider
    // is stored and fails later at get().
    assert baseActivityProvider != null;
    this.baseActivityProvider = baseActivityProvider;
    assert entryControllerProvider != null;
    this.entryControllerProvider = entryControllerProvider;
  }

  public static MembersInjector<EntryActivity> create(
      Provider<ActivityExtras> baseActivityProvider,
      Provider<EntryController> entryControllerProvider) {
    return new EntryActivityMembersInjector(baseActivityProvider, entryControllerProvider);
  }

  @Override
  public void injectMembers(EntryActivity instance) {
    // A null activity is rejected up front rather than failing partway through the assignments.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field named bundleController receives the ActivityExtras provider's value.
    instance.bundleController = baseActivityProvider.get();
    instance.controller = entryControllerProvider.get();
  }
}
