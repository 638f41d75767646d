package app.tasks;

import com.chartboost.sdk.ads.Rewarded;
import com.chartboost.sdk.callbacks.RewardedCallback;
import com.chartboost.sdk.impl.m9_2;

/**
 * Runs one of the {@link m9_2} dispatches for a rewarded callback, selected by eventType.
 */
public final class RewardedEventTask implements Runnable {

    public final RewardedCallback rewardedCallback;
    public final Rewarded rewarded;
    /**
     * 0 selects m9_2.a and 1 selects m9_2.b. Every other value selects m9_2.c.
     */
    public final int eventType;

    public RewardedEventTask(
        RewardedCallback rewardedCallback,
        Rewarded rewarded,
        int eventType
    ) {
        this.eventType = eventType;
        this.rewardedCallback = rewardedCallback;
        this.rewarded = rewarded;
    }

    @Override
    public void run() {
        // Out-of-range eventType values are not rejected; they fall through to m9_2.c.
        switch (eventType) {
            case 0:
                m9_2.a(rewardedCallback, rewarded);
                break;
            case 1:
                m9_2.b(rewardedCallback, rewarded);
                break;
            default:
                m9_2.c(rewardedCallback, rewarded);
                break;
        }
    }
}
