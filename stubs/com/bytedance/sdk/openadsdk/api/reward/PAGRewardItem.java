// Stand-in for Pangle's PAGRewardItem (no registry serves the Pangle SDK): a reward, only passed along.
package com.bytedance.sdk.openadsdk.api.reward;

public class PAGRewardItem {
}
