/*
 * Copies three dependencies from their providers into the public fields of an
 * AlertSubscriptionPage1Fragment. A component builds it once through create from its providers,
 * then calls injectMembers for each fragment to fill.
 */
package com.welvarel.controller.ui.fragments.alertsubscription;

import dagger.MembersInjector;
import com.welvarel.controller.ui.activities.billing.SubscriptionBilling;
import com.welvarel.controller.ui.activities.subscription.SubscriptionNavigator;
import com.welvarel.ui.activities.ToolbarController;
import javax.inject.Provider;

public final class AlertSubscriptionPage1Fragment_MembersInjector implements MembersInjector<AlertSubscriptionPage1Fragment> {
  private final Provider<ToolbarController> toolbarControllerProvider;
  private final Provider<SubscriptionNavigator> pageControllerProvider;
  private final Provider<SubscriptionBilling> billingControllerProvider;
   
  public AlertSubscriptionPage1Fragment_MembersInjector(Provider<ToolbarController> toolbarControllerProvider, 
      Provider<SubscriptionNavigator> pageControllerProvider, 
      Provider<SubscriptionBilling> billingControllerProvider) {
      // These asserts run only when Java assertions are enabled; otherwise a null provider shows
      // up later, as a NullPointerException in injectMembers.
      assert toolbarControllerProvider != null;
      
      this.toolbarControllerProvider = toolbarControllerProvider;
      
      assert pageControllerProvider != null;
      
      this.pageControllerProvider = pageControllerProvider;
      
      assert billingControllerProvider != null;
      
      this.billingControllerProvider = billingControllerProvider;
  }

  public static MembersInjector<AlertSubscriptionPage1Fragment> create(Provider<ToolbarController> toolbarControllerProvider, 
      Provider<SubscriptionNavigator> pageControllerProvider, 
      Provider<SubscriptionBilling> billingControllerProvider) {  
      return new AlertSubscriptionPage1Fragment_MembersInjector(toolbarControllerProvider, pageControllerProvider, billingControllerProvider);
  }

  @Override
  public void injectMembers(AlertSubscriptionPage1Fragment instance) {  
    // A null fragment is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks every provider again, so each fragment gets whatever the providers return at
    // that moment. The providers in DaggerAlertSubscriptionPage1FragmentComponent throw if the
    // parent component returns null.
    instance.toolbarController = toolbarControllerProvider.get();
    instance.pageController = pageControllerProvider.get();
    instance.billingController = billingControllerProvider.get();
  }
}
