// Stand-in for the Play Store's in-app billing service (the IInAppBillingService that the anjlab
// BillingProcessor binds with the intent com.android.vending.billing.InAppBillingService.BIND,
// package com.android.vending). Billing is supported, every product asked for is listed with one
// fixed price, nothing is bought, and a purchase is turned down as unpaid
// (BILLING_RESPONSE_RESULT_ERROR). Only recordPurchase, which a test calls, makes a purchase; the
// purchase is then owned, so a later purchase answers ITEM_ALREADY_OWNED, as Play does.
// The host registers the service for the bind intent (Robolectric: see src/test/java PlayStore).
package com.android.vending.billing;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StandInBillingService extends Service {
    public static final String BIND_ACTION = "com.android.vending.billing.InAppBillingService.BIND";
    public static final String PACKAGE = "com.android.vending";

    private static final int RESULT_OK = 0;
    private static final int RESULT_ERROR = 6;
    private static final int RESULT_ITEM_ALREADY_OWNED = 7;

    /** Purchase data (the JSON Play signs) by product id. */
    private static final Map<String, String> purchases = new LinkedHashMap<>();

    /** A test's purchase of a subscription: from now on it is owned by this device's account. */
    public static synchronized void recordPurchase(String packageName, String productId) {
        try {
            purchases.put(productId, new JSONObject()
                    .put("orderId", "GPA.standin-" + (purchases.size() + 1))
                    .put("packageName", packageName)
                    .put("productId", productId)
                    .put("purchaseTime", System.currentTimeMillis())
                    .put("purchaseState", 0)
                    .put("purchaseToken", "standin-token-" + productId)
                    .put("autoRenewing", true)
                    .toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Forgets every purchase (a new account). */
    public static synchronized void clearPurchases() {
        purchases.clear();
    }

    public static IInAppBillingService.Stub binder() {
        return new IInAppBillingService.Stub() {
            @Override
            public int isBillingSupported(int apiVersion, String packageName, String type) {
                return RESULT_OK;
            }

            @Override
            public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
                ArrayList<String> details = new ArrayList<>();
                // Every requested id gets a listing, even one the store does not know, where Play
                // leaves unknown ids out of DETAILS_LIST.
                for (String productId : skusBundle.getStringArrayList("ITEM_ID_LIST")) {
                    details.add(listing(productId, type));
                }
                Bundle answer = response(RESULT_OK);
                answer.putStringArrayList("DETAILS_LIST", details);
                return answer;
            }

            @Override
            public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
                synchronized (StandInBillingService.class) {
                    // The type is not checked, so a product recorded as a subscription also counts
                    // as owned when bought as an in-app product.
                    return response(purchases.containsKey(sku) ? RESULT_ITEM_ALREADY_OWNED : RESULT_ERROR);
                }
            }

            @Override
            public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
                ArrayList<String> items = new ArrayList<>();
                ArrayList<String> data = new ArrayList<>();
                ArrayList<String> signatures = new ArrayList<>();
                synchronized (StandInBillingService.class) {
                    // Only subscriptions are listed: for "inapp" the lists stay empty, where Play
                    // gives the owned in-app products. Each signature is empty, where Play signs
                    // the purchase data.
                    if ("subs".equals(type)) {
                        for (Map.Entry<String, String> purchase : purchases.entrySet()) {
                            items.add(purchase.getKey());
                            data.add(purchase.getValue());
                            signatures.add("");
                        }
                    }
                }
                Bundle answer = response(RESULT_OK);
                answer.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", items);
                answer.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
                answer.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
                return answer;
            }

            @Override
            public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
                // This always fails and removes nothing, where Play consumes an owned in-app
                // purchase and answers OK.
                return RESULT_ERROR;
            }

            @Override
            public int stub(int apiVersion, String packageName, String type) {
                return RESULT_OK;
            }

            @Override
            public Bundle getBuyIntentToReplaceSkus(int apiVersion, String packageName, List<String> oldSkus, String newSku, String type, String developerPayload) {
                // The oldSkus are ignored, so nothing is replaced.
                return getBuyIntent(apiVersion, packageName, newSku, type, developerPayload);
            }

            @Override
            public Bundle getBuyIntentExtraParams(int apiVersion, String packageName, String sku, String type, String developerPayload, Bundle extraParams) {
                return getBuyIntent(apiVersion, packageName, sku, type, developerPayload);
            }

            @Override
            public Bundle getPurchaseHistory(int apiVersion, String packageName, String type, String continuationToken, Bundle extraParams) {
                // This gives only what is owned now, where Play's history also holds expired and
                // consumed purchases.
                return getPurchases(apiVersion, packageName, type, continuationToken);
            }

            @Override
            public int isBillingSupportedExtraParams(int apiVersion, String packageName, String type, Bundle extraParams) {
                return RESULT_OK;
            }
        };
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder();
    }

    private static Bundle response(int code) {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", code);
        return bundle;
    }

    /** The store listing of a product: one price, a one-month trial, the period its id names. */
    private static String listing(String productId, String type) {
        String id = productId.toLowerCase();
        // The period comes from the id alone, and weekly is checked first: "Pro_Monthly" gives
        // P1M, "weekly_monthly" gives P1W, and an id with neither word gives P1Y.
        String period = id.contains("weekly") ? "P1W" : id.contains("monthly") ? "P1M" : "P1Y";
        try {
            return new JSONObject()
                    .put("productId", productId)
                    .put("type", type)
                    .put("title", "Motion alerts")
                    .put("description", "Motion alerts by push and email")
                    .put("price", "$9.99")
                    .put("price_amount_micros", 9990000L)
                    .put("price_currency_code", "USD")
                    .put("subscriptionPeriod", period)
                    .put("freeTrialPeriod", "P1M")
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
