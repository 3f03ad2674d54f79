/*
 * Copies four dependencies, including the camera id string, from their providers into the public
 * fields of an AlertSubscriptionPage2Fragment. create builds the injector from the providers a
 * component supplies, and injectMembers fills one fragment per call.
 */
package com.welvarel.controller.ui.fragments.alertsubscription;

import dagger.MembersInjector;
import com.welvarel.controller.ui.activities.billing.SubscriptionBilling;
import com.welvarel.ui.activities.ActivityNavigator;
import com.welvarel.ui.activities.ToolbarController;
import javax.inject.Provider;

public final class AlertSubscriptionPage2Fragment_MembersInjector implements MembersInjector<AlertSubscriptionPage2Fragment> {
  private final Provider<ToolbarController> toolbarControllerProvider;
  private final Provider<ActivityNavigator> navigationControllerProvider;
  private final Provider<SubscriptionBilling> billingControllerProvider;
  private final Provider<String> cameraIdProvider;
   
  public AlertSubscriptionPage2Fragment_MembersInjector(Provider<ToolbarController> toolbarControllerProvider, 
      Provider<ActivityNavigator> navigationControllerProvider, 
      Provider<SubscriptionBilling> billingControllerProvider, 
      Provider<String> cameraIdProvider) {
      // Asserts act only when Java assertions are enabled; otherwise a null provider surfaces as a
      // NullPointerException inside injectMembers.
      assert toolbarControllerProvider != null;
      
      this.toolbarControllerProvider = toolbarControllerProvider;
      
      assert navigationControllerProvider != null;
      
      this.navigationControllerProvider = navigationControllerProvider;
      
      assert billingControllerProvider != null;
      
      this.billingControllerProvider = billingControllerProvider;
      
      assert cameraIdProvider != null;
      
      this.cameraIdProvider = cameraIdProvider;
  }

  public static MembersInjector<AlertSubscriptionPage2Fragment> create(Provider<ToolbarController> toolbarControllerProvider, 
      Provider<ActivityNavigator> navigationControllerProvider, 
      Provider<SubscriptionBilling> billingControllerProvider, 
      Provider<String> cameraIdProvider) {  
      return new AlertSubscriptionPage2Fragment_MembersInjector(toolbarControllerProvider, navigationControllerProvider, billingControllerProvider, cameraIdProvider);
  }

  @Override
  public void injectMembers(AlertSubscriptionPage2Fragment instance) {  
    // A null fragment is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in this order with one provider call each. If a later provider throws, the
    // earlier fields stay set and the rest keep their previous values.
    instance.toolbarController = toolbarControllerProvider.get();
    instance.navigationController = navigationControllerProvider.get();
    instance.billingController = billingControllerProvider.get();
    // The component's camera id provider throws on null, so injection through that component never
    // leaves cameraId null.
    instance.cameraId = cameraIdProvider.get();
  }
}
