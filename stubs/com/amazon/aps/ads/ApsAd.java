// Stand-in for Amazon Publisher Services' ApsAd (no registry serves the APS SDK): a bid with its rendering data.
package com.amazon.aps.ads;

import android.os.Bundle;

public class ApsAd {
    private final Bundle renderingBundle = new Bundle();

    public Bundle getRenderingBundle() {
        return renderingBundle;
    }
}
