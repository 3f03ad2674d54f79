/*
 * Connects the second page's fragment component to its parent AlertSubscriptionComponent. The
 * builder holds the parent and build creates the component. initialize wraps the parent in four
 * providers and passes them to AlertSubscriptionPage2Fragment_MembersInjector. inject fills the
 * fragment's toolbar, navigation, billing and camera id fields by asking the parent afresh on
 * every call. Each provider turns a null from the parent into a NullPointerException with a fixed
 * message.
 */
package com.welvarel.controller.ui.fragments.alertsubscription;

import dagger.MembersInjector;
import dagger.internal.Preconditions;
import com.welvarel.controller.ui.activities.billing.SubscriptionBilling;
import com.welvarel.controller.ui.activities.subscription.AlertSubscriptionComponent;
import com.welvarel.ui.activities.ActivityNavigator;
import com.welvarel.ui.activities.ToolbarController;
import javax.inject.Provider;

public final class DaggerAlertSubscriptionPage2FragmentComponent implements AlertSubscriptionPage2FragmentComponent {
  /**
   * Assigned once in initialize; the four providers all wrap the same parent component.
   */
  private Provider<ToolbarController> toolbarControllerProvider;
  private Provider<ActivityNavigator> navigationControllerProvider;
  private Provider<SubscriptionBilling> billingControllerProvider;
  private Provider<String> cameraIdProvider;
  private MembersInjector<AlertSubscriptionPage2Fragment> membersInjector;
   
  /**
   * Reachable only through Page2ComponentBuilder.build, after the parent has been checked.
   */
  private DaggerAlertSubscriptionPage2FragmentComponent(Page2ComponentBuilder builder) {    
      assert builder != null;
      initialize(builder);
  }
  
  public static Page2ComponentBuilder builder() {  
      return new Page2ComponentBuilder();
  }

  
  private void initialize(final Page2ComponentBuilder builder) {  
    // The providers are created before the injector because create reads these fields at that
    // moment.
    this.toolbarControllerProvider = new Page2ToolbarControllerProvider(builder.subscriptionComponent);
    this.navigationControllerProvider = new Page2NavigationControllerProvider(builder.subscriptionComponent);
    this.billingControllerProvider = new Page2BillingControllerProvider(builder.subscriptionComponent);
    this.cameraIdProvider = new Page2CameraIdProvider(builder.subscriptionComponent);
    // The injector receives the providers in the order its fields are filled: toolbar, navigation,
    // billing, camera id.
    this.membersInjector = AlertSubscriptionPage2Fragment_MembersInjector.create(toolbarControllerProvider, navigationControllerProvider, billingControllerProvider, cameraIdProvider);
  }

  
  @Override
  public void inject(AlertSubscriptionPage2Fragment fragment) {  
    membersInjector.injectMembers(fragment);
  }

  public static final class Page2ComponentBuilder {
    private AlertSubscriptionComponent subscriptionComponent;
    
    private Page2ComponentBuilder() {  
    }
    
    public AlertSubscriptionPage2FragmentComponent build() {  
      // Throws IllegalStateException naming the parent type when no parent was given; a second
      // call to the setter replaces the first parent.
      if (subscriptionComponent == null) {
        throw new IllegalStateException(AlertSubscriptionComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAlertSubscriptionPage2FragmentComponent(this);
    }
    
    public Page2ComponentBuilder subscriptionComponent(AlertSubscriptionComponent subscriptionComponent) {  
      // A null parent is rejected immediately instead of at build time.
      this.subscriptionComponent = Preconditions.checkNotNull(subscriptionComponent);
      return this;
    }
  }

  /**
   * Each provider keeps the parent and asks it again on every get(), so nothing is cached between
   * injections.
   */
  private static class Page2ToolbarControllerProvider implements Provider<ToolbarController> {
    private final AlertSubscriptionComponent subscriptionComponent;
    
    Page2ToolbarControllerProvider(AlertSubscriptionComponent subscriptionComponent) {  
      this.subscriptionComponent = subscriptionComponent;
    }
    
    @Override
    public ToolbarController get() {  
      return getToolbarController();
    }
    
    public ToolbarController getToolbarController() {  
      // The toolbar controller comes from the parent's getScreenComponent(); null throws at
      // injection time.
      return Preconditions.checkNotNull(subscriptionComponent.getScreenComponent(), "Cannot return null from a non-@Nullable component method");
    }
  }
  
  private static class Page2NavigationControllerProvider implements Provider<ActivityNavigator> {
    private final AlertSubscriptionComponent subscriptionComponent;
    
    Page2NavigationControllerProvider(AlertSubscriptionComponent subscriptionComponent) {  
      this.subscriptionComponent = subscriptionComponent;
    }
    
    @Override
    public ActivityNavigator get() {  
      return getNavigationController();
    }
    
    public ActivityNavigator getNavigationController() {  
      // The fragment's ActivityNavigator is taken from the parent's getDialogComponent(), with the
      // same null check.
      return Preconditions.checkNotNull(subscriptionComponent.getDialogComponent(), "Cannot return null from a non-@Nullable component method");
    }
  }
  
  private static class Page2BillingControllerProvider implements Provider<SubscriptionBilling> {
    private final AlertSubscriptionComponent subscriptionComponent;
    
    Page2BillingControllerProvider(AlertSubscriptionComponent subscriptionComponent) {  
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
  
  private static class Page2CameraIdProvider implements Provider<String> {
    private final AlertSubscriptionComponent subscriptionComponent;
    
    Page2CameraIdProvider(AlertSubscriptionComponent subscriptionComponent) {  
      this.subscriptionComponent = subscriptionComponent;
    }
    
    @Override
    public String get() {  
      return getCameraId();
    }
    
    public String getCameraId() {  
      // A null camera id from the parent throws here, which is why an injected fragment's cameraId
      // is non-null.
      return Preconditions.checkNotNull(subscriptionComponent.getCameraId(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
