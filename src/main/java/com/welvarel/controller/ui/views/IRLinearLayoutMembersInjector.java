/*
 * Fills an IRLinearLayout's cameraObservable field from a provider, asking the provider for a
 * value on every injectMembers call.
 */
package com.welvarel.controller.ui.views;

import com.welvarel.io.managers.CameraServiceApi;

import dagger.MembersInjector;
import javax.inject.Provider;

import rx.Observable;

public final class IRLinearLayoutMembersInjector
    implements MembersInjector<IRLinearLayout> {
  private final Provider<Observable<CameraServiceApi.CameraAndFeaturesResult>> provider;

  public IRLinearLayoutMembersInjector(Provider<Observable<CameraServiceApi.CameraAndFeaturesResult>> provider) {
    // This check runs only when assertions are enabled; otherwise a null provider is stored and
    // the failure surfaces later, when injectMembers calls get on it.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<IRLinearLayout> create(Provider<Observable<CameraServiceApi.CameraAndFeaturesResult>> provider) {    return new IRLinearLayoutMembersInjector(provider);
  }

  @Override
  public void injectMembers(IRLinearLayout instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.cameraObservable = provider.get();
  }

}
