// Stand-in for a helper class that the build merged into this package (no registry serves it):
// only the members the tree calls. W0 is Fast Android Networking's report of a finished network
// request's time and size to an analytics listener; the app registers none.
package com.bumptech.glide;

public class d {
    public static void W0(long timeTakenMillis, long bytesReceived) {
    }
}
