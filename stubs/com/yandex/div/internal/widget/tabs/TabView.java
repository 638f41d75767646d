// Stand-in for DivKit's tab title view (com.yandex.div), whose build here carries R8 names:
// only the members the app's code uses.
package com.yandex.div.internal.widget.tabs;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

public class TabView extends AppCompatTextView {
    /** Static state read by the app's tab click listener. */
    public static int l;

    public TabView(Context context) {
        super(context);
    }
}
