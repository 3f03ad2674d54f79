/*
 * Exposes the module's permissions-result subject through Dagger's Factory interface, so the
 * presenter can be built with it.
 */
package com.welvarel.ui.activities.feedback;

import com.welvarel.PermissionsRequestResult;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import rx.subjects.PublishSubject;

public final class SubjectProvider implements Factory<PublishSubject<PermissionsRequestResult>> {
  private final FeedBackModule module;

  public SubjectProvider(FeedBackModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PublishSubject<PermissionsRequestResult> get() {
    return provideSubject();
  }

  /**
   * No caching here: each get() re-reads the module's final field and so yields the same subject;
   * a null subject makes checkNotNull throw NullPointerException with this message.
   */
  public PublishSubject<PermissionsRequestResult> provideSubject() {
    return Preconditions.checkNotNull(
        module.provideSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PublishSubject<PermissionsRequestResult>> create(
      FeedBackModule module) {
    return new SubjectProvider(module);
  }
}
