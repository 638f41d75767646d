/*
 * Reports a completed Play Store subscription to Adjust once product details arrive. The success
 * callback takes price and currency from the product details. It takes the order ID, signature,
 * token and purchase time from the purchase info given at construction. Any missing part falls
 * back to 0 or an empty string. Errors are ignored, so nothing is sent when details cannot be
 * fetched.
 */
package com.google.sdk_bmik;

import callbacks.PurchaseCallback;
import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustPlayStoreSubscription;
import com.meltato.android.sdk.billing.dto.PurchaseData;
import com.meltato.android.sdk.billing.dto.PurchaseInfo;
import com.meltato.android.sdk.billing.dto.SdkProductDetails;

import java.util.Date;

public final class PurchaseSubscriptionCallback implements PurchaseCallback {
    public final String productId;
    public final PurchaseInfo purchaseInfo;

    public PurchaseSubscriptionCallback(String productId, PurchaseInfo purchaseInfo) {
        this.productId = productId;
        this.purchaseInfo = purchaseInfo;
    }

    @Override
    public final void onSuccess(Object productDetails) {
        String orderId;
        // The argument is cast to product details: a value of another type would throw
        // ClassCastException, while null is allowed.
        SdkProductDetails productDetails2 = (SdkProductDetails) productDetails;
        // This zero serves twice, as the price fallback here and as the purchase-time fallback
        // below.
        long j = 0;
        long priceLong = productDetails2 != null ? productDetails2.getPriceLong() : j;
        String currency = productDetails2 != null ? productDetails2.getCurrency() : null;
        if (currency == null) {
            currency = "";
        }
        String str = productId;

        PurchaseInfo purchaseInfo = this.purchaseInfo;
        if (purchaseInfo != null) {
            PurchaseData purchaseData = purchaseInfo.getPurchaseData();
            if (purchaseData == null || (orderId = purchaseData.getOrderId()) == null) {
                orderId = "";
            }
        } else {
            orderId = "";
        }
        String str2 = orderId;
        String str3;
        if (this.purchaseInfo == null || (str3 = this.purchaseInfo.getSignature()) == null) {
            str3 = "";
        }
        String token;
        PurchaseData tokenData;
        if (this.purchaseInfo == null || (tokenData = this.purchaseInfo.getPurchaseData()) == null
                || (token = tokenData.getPurchaseToken()) == null) {
            token = "";
        }
        // The six values go in this order: price, currency, product ID, order ID, signature,
        // token.
        AdjustPlayStoreSubscription adjustPlayStoreSubscription = new AdjustPlayStoreSubscription(priceLong, currency, str, str2, str3, token);
        PurchaseInfo purchaseInfo2 = this.purchaseInfo;
        if (purchaseInfo2 != null) {
            PurchaseData purchaseData2 = purchaseInfo2.getPurchaseData();
            if (purchaseData2 != null) {
                Date purchaseTime = purchaseData2.getPurchaseTime();
                if (purchaseTime != null) {
                    // Purchase time is sent as epoch milliseconds from the Date, or 0 when any
                    // link in the chain is null.
                    j = purchaseTime.getTime();
                }
            }
        }
        adjustPlayStoreSubscription.setPurchaseTime(j);
        Adjust.trackPlayStoreSubscription(adjustPlayStoreSubscription);
    }

    @Override
    public final void onError(String str) {
    }
}
