package com.welvarel.ui.activities.entry;

/**
 * Provides the module's support fragment-manager typed value, which is the activity cast to i. A
 * null result raises an error rather than being returned.
 */
public final class FragmentManagerFactory implements a.a.d_2<android.support.v4.app.i> {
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
  @Override public android.support.v4.app.i b() {
    return a.a.g.a(
        module.getFragmentManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.d_2<android.support.v4.app.i> create(final EntryActivityModule
      module) {
    return new FragmentManagerFactory(module);
  }
}
