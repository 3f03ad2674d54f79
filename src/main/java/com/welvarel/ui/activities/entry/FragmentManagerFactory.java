package com.welvarel.ui.activities.entry;

/**
 * Provides the module's support fragment-manager typed value, which is the activity cast to FragmentActivity. A
 * null result raises an error rather than being returned.
 */
public final class FragmentManagerFactory implements dagger.internal.Factory<android.support.v4.app.FragmentActivity> {
  private static final boolean assertionsOff = true;
  private final EntryActivityModule module;

  public FragmentManagerFactory(final EntryActivityModule
      module) {
    if (!assertionsOff && module == null) {
      throw new AssertionError();
    }
    this.module = module;
  }

  /**
   * Each call asks the module again; caching happens only through the wrapper the component
   * applies.
   */
  @Override public android.support.v4.app.FragmentActivity get() {
    return dagger.internal.Preconditions.checkNotNull(
        module.getFragmentManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<android.support.v4.app.FragmentActivity> create(final EntryActivityModule
      module) {
    return new FragmentManagerFactory(module);
  }
}
