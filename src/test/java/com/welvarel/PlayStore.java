package com.welvarel;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.android.vending.billing.StandInBillingService;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's Play Store: on a device the store app holds the in-app billing service that the
 * billing library binds to; here the stand-in (stubs/java StandInBillingService) is registered
 * for the same bind intent. Purchases are only what a test records.
 */
public final class PlayStore {
    private PlayStore() {
    }

    public static void install(Application app) {
        ComponentName service = new ComponentName(StandInBillingService.PACKAGE, StandInBillingService.class.getName());
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(service);
        shadowOf(app.getPackageManager()).addIntentFilterForService(service, new IntentFilter(StandInBillingService.BIND_ACTION));
        Intent bind = new Intent(StandInBillingService.BIND_ACTION).setPackage(StandInBillingService.PACKAGE);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, service, StandInBillingService.binder());
        // Starts each install with no purchases, so a test sees only what it buys.
        StandInBillingService.clearPurchases();
    }

    /** A purchase made by the test, as if the user had paid for the subscription in the store. */
    public static void buy(Application app, String productId) {
        StandInBillingService.recordPurchase(app.getPackageName(), productId);
    }
}
