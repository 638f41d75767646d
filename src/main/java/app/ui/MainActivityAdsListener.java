/*
 * Ad listener for MainActivity that, once ads load, checks for the "yearly_sub" product and, if it
 * is owned, records that ads are removed and hides the ads layout.
 */
package app.ui;

import android.view.View;

import ads.AdsListener;

import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.MainActivity;

public final class MainActivityAdsListener implements AdsListener {
    public final MainActivity activity;

    public MainActivityAdsListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdsLoading() {
    }

    @Override
    public final void onAdsLoaded() {
        MainActivity mainActivity = activity;

        // Check if the subscription is active
        boolean isSubscribed = false;
        // Without a location helper, there is no purchase check and the card stays marked as not
        // subscribed.
        if (mainActivity.locationHelper != null) {
            mainActivity.locationHelper.purchases.queryPurchases();
            isSubscribed = mainActivity.locationHelper.purchases.ownedProducts.containsKey("yearly_sub");
        }

        // If subscribed, update the UI to reflect ads being removed
        if (isSubscribed) {
            // The flag is stored in preferences as well as the layout being hidden, so the removal
            // is kept beyond this screen.
            mainActivity.getViewModel().repository.preferences.putBoolean("ads_removed", true);
            mainActivity.getBinding().adsLayout.setVisibility(View.GONE);
        }
    }
}
