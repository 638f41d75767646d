/*
 * Passes loaded items to a save coroutine and passes messages to BillingManager.deliverMessage.
 */
package com.google.sdk_bmik;

import java.util.List;

import managers.BillingManager;

public final class LoaderResultCallback implements DataCallback {

    public final DataCallback callback;
    public final BillingManager loader;

    public LoaderResultCallback(DataCallback callback, BillingManager loader) {
        this.callback = callback;
        this.loader = loader;
    }

    @Override
    public void onItemsLoaded(List list) {
        // A null list is dropped, as is any list when callback is null. Items are saved only while
        // manager.storage is set.
        if (list == null) {
            return;
        }
        if (callback != null) {
            BillingManager manager = loader;
            DataCallback target = callback;
            int state = BillingManager.status;
            if (manager.storage != null) {
                ItemsSaveCoroutine saveTask = new ItemsSaveCoroutine(target, list, null);
                // The save task receives the outer callback and the list and is launched in the
                // manager's scope.
                t9.a_2.W0(manager.scope, null, 0, saveTask, 3);
            }
        }
    }

    @Override
    public void onMessage(String string) {
        int state = BillingManager.status;
        // Forwarded even when callback is null.
        loader.deliverMessage(string, callback);
    }
}
