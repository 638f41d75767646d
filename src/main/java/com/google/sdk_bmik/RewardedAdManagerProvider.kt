package com.google.sdk_bmik

/** Returns the shared RewardedAdManager, creating it on first use. */
object RewardedAdManagerProvider : () -> RewardedAdManager {
    override fun invoke(): RewardedAdManager {
        // Reads the static instance on every call, so if RewardedAdManager.instance is set back to
        // null, the next call creates a new manager.
        var manager = RewardedAdManager.instance
        if (manager == null) {
            manager = RewardedAdManager()
            RewardedAdManager.instance = manager
        }
        return manager
    }
}
