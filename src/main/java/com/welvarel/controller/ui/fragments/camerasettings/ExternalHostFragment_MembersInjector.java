/*
 * Fills ExternalHostFragment.controller from a provider, calling it once per injection, so the
 * fragment gets whatever that provider returns at that moment.
 */
package com.welvarel.controller.ui.fragments.camerasettings;

public final class ExternalHostFragment_MembersInjector implements dagger.MembersInjector<ExternalHostFragment> {
  private final javax.inject.Provider<ExternalHostController> controllerProvider;

  private static final boolean $assertionsOff;

  static {
    $assertionsOff = true;
  }

  public ExternalHostFragment_MembersInjector(javax.inject.Provider<ExternalHostController> controllerProvider) {  
    // $assertionsOff is always true, so a null provider is accepted here and fails only when
    // injectMembers runs.
    if (!$assertionsOff && controllerProvider == null) {
      throw new AssertionError();
    }
    this.controllerProvider = controllerProvider;
  }

  public static dagger.MembersInjector<ExternalHostFragment> create(javax.inject.Provider<ExternalHostController> controllerProvider) {  
      return new ExternalHostFragment_MembersInjector(controllerProvider);
  }


  @Override
  public void injectMembers(ExternalHostFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.controller = controllerProvider.get();
  }


}
