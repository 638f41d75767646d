// Stand-in for BidMachine's VastAdListener (no registry serves the SDK): events of a VAST ad in a VastActivity.
// The request, click callback and error are typed Object: their classes (vast.VastRequest, clicks.ClickCallback,
// errors.ShowError) are the project's own and are not in the tree yet.
package io.bidmachine.ads.networks.vast;

import com.explorestack.iab.vast.activity.VastActivity;

public interface VastAdListener {
    void onVastShown(VastActivity activity, Object request);

    void onVastClick(VastActivity activity, Object request, Object clickCallback, String url);

    void onVastComplete(VastActivity activity, Object request);

    void onVastShowFailed(Object request, Object error);
}
