/*
 * Connects the first page's fragment component to its parent AlertSubscriptionComponent. The
 * builder holds the parent and build creates the component. initialize then wraps the parent in
 * three small providers and passes them to AlertSubscriptionPage1Fragment_MembersInjector. inject
 * fills a fragment's toolbarController, pageController and billingController by asking the parent
 * afresh on every call, with no caching here. Each provider turns a null from the parent into a
 * NullPointerException carrying a fixed message.
 */
package com.welvarel.controller.ui.fragments.alertsubscription;

import dagger.MembersInjector;
import dagger.internal.Preconditions;
import com.welvarel.controller.ui.activities.billing.SubscriptionBilling;
import com.welvarel.controller.ui.activities.subscription.AlertSubscriptionComponent;
import com.welvarel.controller.ui.activities.subscription.SubscriptionNavigator;
import com.welvarel.ui.activities.ToolbarController;
import javax.inject.Provider;

public final class DaggerAlertSubscriptionPage1FragmentComponent implements AlertSubscriptionPage1FragmentComponent {
  /**
   * Assigned once in initialize and not replaced afterwards; all three providers share the same
   * parent component.
   */
  private Provider<ToolbarController> toolbarControllerProvider;
  private Provider<SubscriptionNavigator> pageControllerProvider;
  private Provider<SubscriptionBilling> billingControllerProvider;
  private MembersInjector<AlertSubscriptionPage1Fragment> membersInjector;
   
  /**
   * Reachable only through Page1ComponentBuilder.build, which has already checked that the parent
   * is set.
   */
  private DaggerAlertSubscriptionPage1FragmentComponent(Page1ComponentBuilder builder) {    
      assert builder != null;
      initialize(builder);
  }
  
  public static Page1ComponentBuilder builder() {  
      return new Page1ComponentBuilder();
  }

  
  private void initialize(final Page1ComponentBuilder builder) {  
    this.toolbarControllerProvider = new Page1ToolbarControllerProvider(builder.subscriptionComponent);
    this.pageControllerProvider = new Page1PageControllerProvider(builder.subscriptionComponent);
    this.billingControllerProvider = new Page1BillingControllerProvider(builder.subscriptionComponent);
    // The injector must be created after the providers because create captures the current field
    // values; reversing these steps would hand it null providers.
    this.membersInjector = AlertSubscriptionPage1Fragment_MembersInjector.create(toolbarControllerProvider, pageControllerProvider, billingControllerProvider);
  }

  
  @Override
  public void inject(AlertSubscriptionPage1Fragment fragment) {  
    membersInjector.injectMembers(fragment);
  }

  public static final class Page1ComponentBuilder {
    private AlertSubscriptionComponent subscriptionComponent;
    
    private Page1ComponentBuilder() {  
    }
    
    public AlertSubscriptionPage1FragmentComponent build() {  
      // Throws IllegalStateException naming the parent type when subscriptionComponent(...) was
      // never called; calling that setter twice keeps the last parent.
      if (subscriptionComponent == null) {
        throw new IllegalStateException(AlertSubscriptionComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAlertSubscriptionPage1FragmentComponent(this);
    }
    
    public Page1ComponentBuilder subscriptionComponent(AlertSubscriptionComponent subscriptionComponent) {  
      // A null parent fails here at once rather than later in build.
      this.subscriptionComponent = Preconditions.checkNotNull(subscriptionComponent);
      return this;
    }
  }

  /**
   * Each of the three providers holds the parent and calls it on every get(), so two injections
   * query the parent twice.
   */
  private static class Page1ToolbarControllerProvider implements Provider<ToolbarController> {
    private final AlertSubscriptionComponent subscriptionComponent;
    
    Page1ToolbarControllerProvider(AlertSubscriptionComponent subscriptionComponent) {  
      this.subscriptionComponent = subscriptionComponent;
    }
    
    @Override
    public ToolbarController get() {  
      return getToolbarController();
    }
    
    public ToolbarController getToolbarController() {  
      // The toolbar controller is taken from the parent's getScreenComponent(); a null result
      // throws at injection time.
      return Preconditions.checkNotNull(subscriptionComponent.getScreenComponent(), "Cannot return null from a non-@Nullable component method");
    }
  }
  
  private static class Page1PageControllerProvider implements Provider<SubscriptionNavigator> {
    private final AlertSubscriptionComponent subscriptionComponent;
    
    Page1PageControllerProvider(AlertSubscriptionComponent subscriptionComponent) {  
      this.subscriptionComponent = subscriptionComponent;
    }
    
    @Override
    public SubscriptionNavigator get() {  
      return getPageController();
    }
    
    public SubscriptionNavigator getPageController() {  
      // Same null check for the parent's getPageController().
      return Preconditions.checkNotNull(subscriptionComponent.getPageController(), "Cannot return null from a non-@Nullable component method");
    }
  }
  
  private static class Page1BillingControllerProvider implements Provider<SubscriptionBilling> {
    private final AlertSubscriptionComponent subscriptionComponent;
    
    Page1BillingControllerProvider(AlertSubscriptionComponent subscriptionComponent) {  
      this.subscriptionComponent = subscriptionComponent;
    }
    
    @Override
    public SubscriptionBilling get() {  
      return getBillingController();
    }
    
    public SubscriptionBilling getBillingController() {  
      // Same null check for the parent's getBillingController().
      return Preconditions.checkNotNull(subscriptionComponent.getBillingController(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
