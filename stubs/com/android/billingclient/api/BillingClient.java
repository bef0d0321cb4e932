// Stand-in for Play Billing's BillingClient (unpaid): setup succeeds, no purchase is ever made here;
// purchases exist only when a test in this package adds them to the static list below.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {

    public @interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    /** The owned purchases of every client; empty unless a test in this package adds to it. */
    static final List<Purchase> purchases = new ArrayList<>();

    /** The products on sale: sku id, sku type, price (stand-in prices). */
    static final String[][] products = {
            {"pro", SkuType.SUBS, "₩9,900"},
            {"one_click", SkuType.SUBS, "₩4,900"},
    };

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;
    private boolean connected;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /**
     * Ignores the context, which Play Billing uses to bind to the Play Store service.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /**
     * Setup always succeeds a moment later on the main thread, while Play Billing can also report
     * failures such as BILLING_UNAVAILABLE.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        mainHandler.post(() -> {
            connected = true;
            stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
        });
    }

    public void endConnection() {
        connected = false;
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        List<Purchase> list = new ArrayList<>();
        // When not connected this gives an empty list, while Play Billing reports
        // SERVICE_DISCONNECTED with a null list.
        if (!connected) {
            return new Purchase.PurchasesResult(list);
        }
        for (Purchase purchase : purchases) {
            if (purchase.skuType.equals(skuType)) {
                list.add(purchase);
            }
        }
        return new Purchase.PurchasesResult(list);
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        if (!connected) {
            BillingResult result = disconnected();
            mainHandler.post(() -> responseListener.onSkuDetailsResponse(result, null));
            return;
        }
        List<SkuDetails> list = new ArrayList<>();
        // Details come only from the fixed products table, not from Google Play.
        for (String sku : params.skus) {
            for (String[] product : products) {
                if (product[0].equals(sku) && product[1].equals(params.skuType)) {
                    list.add(new SkuDetails(product[0], product[1], product[2]));
                }
            }
        }
        mainHandler.post(() -> responseListener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), list));
    }

    /** Opens no payment screen: the flow always ends as cancelled by the user, with nothing bought. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!connected) {
            return disconnected();
        }
        mainHandler.post(() -> listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED, "User canceled"), null));
        return new BillingResult(BillingResponseCode.OK, "");
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        BillingResult result;
        if (!connected) {
            result = disconnected();
        } else {
            Purchase purchase = find(params.purchaseToken);
            if (purchase == null) {
                result = new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "Item not owned");
            } else {
                purchase.acknowledged = true;
                result = new BillingResult(BillingResponseCode.OK, "");
            }
        }
        mainHandler.post(() -> responseListener.onAcknowledgePurchaseResponse(result));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        BillingResult result;
        if (!connected) {
            result = disconnected();
        } else {
            Purchase purchase = find(params.purchaseToken);
            if (purchase == null) {
                result = new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "Item not owned");
            } else {
                purchases.remove(purchase);
                result = new BillingResult(BillingResponseCode.OK, "");
            }
        }
        mainHandler.post(() -> responseListener.onConsumeResponse(result, params.purchaseToken));
    }

    private static Purchase find(String purchaseToken) {
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseToken().equals(purchaseToken)) {
                return purchase;
            }
        }
        return null;
    }

    private static BillingResult disconnected() {
        return new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Client is not connected");
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Does nothing here, while Play Billing's build() throws unless this was called.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * Accepts a null listener, which Play Billing's build() rejects with an
         * IllegalArgumentException.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
