// Stand-in for Play Billing's BillingClientStateListener (unpaid): told when the client's setup has finished.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
