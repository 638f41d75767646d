/*
 * Callback that receives either a text message or a loaded list of items.
 */
package com.google.sdk_bmik;

import java.util.List;

public interface DataCallback {
    public void onMessage(String message);

    public void onItemsLoaded(List data);
}
