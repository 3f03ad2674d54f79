package com.welvarel.controller.ui.fragments.camerasetup;

import a.b_2;
import javax.a.a_2;

/**
 * Writes the presenter field into a CameraRemoteFragment from the given provider.
 */
public final class CameraRemoteFragmentMembersInjector
    implements b_2<CameraRemoteFragment> {
  private final a_2<RemoteAccessFragment> presenterProvider;

  public CameraRemoteFragmentMembersInjector(a_2<RemoteAccessFragment> presenterProvider) {
    // Checked only when assertions are on, so a null provider can otherwise pass here and fail
    // later, at injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static b_2<CameraRemoteFragment> create(
      a_2<RemoteAccessFragment> presenterProvider) {
    return new CameraRemoteFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void a(CameraRemoteFragment instance) {
    // Fails fast with a clear message instead of a bare null dereference on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Asks the provider on every injection, so each call may hand over a new or a shared
    // presenter, as the provider decides.
    instance.presenter = presenterProvider.b();
  }
}
