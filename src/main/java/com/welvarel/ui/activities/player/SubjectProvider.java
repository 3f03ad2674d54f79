/*
 * Binds the PermissionsRequestResult subject for the player graph. The factory holds only the
 * module and calls getRetainedSubject on every get, so the result is whatever the module returns
 * at that moment.
 */
package com.welvarel.ui.activities.player;

import com.welvarel.PermissionsRequestResult;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the module's retained rx.subjects.PublishSubject of PermissionsRequestResult. The same object comes back
 * as long as the module keeps returning it.
 */
public final class SubjectProvider implements Factory<rx.subjects.PublishSubject<PermissionsRequestResult>> {
  private static final boolean $assertionsDisabled = true;
  private final PlayerModule module;

  public SubjectProvider(PlayerModule paramPlayerModule) {
    // The flag is fixed at true, so the module is stored unchecked and a null module fails only
    // inside provideSubject.
    if (($assertionsDisabled) || (paramPlayerModule != null)) {
      this.module = paramPlayerModule;
      return;
    }
    throw new AssertionError();
  }

  public static Factory<rx.subjects.PublishSubject<PermissionsRequestResult>> create(PlayerModule paramPlayerModule) {
    return new SubjectProvider(paramPlayerModule);
  }

  @Override
  public rx.subjects.PublishSubject<PermissionsRequestResult> get() {
    return provideSubject();
  }

  public rx.subjects.PublishSubject<PermissionsRequestResult> provideSubject() {
    // A null subject from the module raises NullPointerException with this message instead of
    // reaching the code that injects it.
    return Preconditions.checkNotNull(this.module.getRetainedSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
