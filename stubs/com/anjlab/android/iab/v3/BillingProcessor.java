package com.anjlab.android.iab.v3;

import android.app.Activity;
import android.content.Context;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the billing library's BillingProcessor; the store is not rebuilt. It answers
 * unpaid: nothing is owned or subscribed, and a purchase or subscription reports a billing
 * error, unless a test's own call put the product in boughtInTest.
 */
public class BillingProcessor {

    /** Only tests add to this; nothing else marks a product as bought. */
    public static final Set<String> boughtInTest = new HashSet<>();

    /** The store's "billing unavailable" response code. */
    private static final int BILLING_UNAVAILABLE = 3;

    private final IBillingHandler handler;

    public BillingProcessor(Context context, String licenseKey, String merchantId, IBillingHandler handler) {
        this.handler = handler;
    }

    public boolean isPurchased(String productId) {
        return boughtInTest.contains(productId);
    }

    public boolean isSubscribed(String productId) {
        return false;
    }

    public boolean purchase(Activity activity, String productId) {
        if (!boughtInTest.contains(productId)) {
            handler.onBillingError(BILLING_UNAVAILABLE, null);
            return false;
        }
        handler.onProductPurchased(productId, new TransactionDetails());
        return true;
    }

    public boolean subscribe(Activity activity, String productId) {
        handler.onBillingError(BILLING_UNAVAILABLE, null);
        return false;
    }

    public interface IBillingHandler {
        void onProductPurchased(String productId, TransactionDetails details);

        void onPurchaseHistoryRestored();

        void onBillingError(int errorCode, Throwable error);

        void onBillingInitialized();
    }
}
