/*
 * Pager adapter holding fragments and their tab titles in two parallel lists, so index i in one
 * list matches index i in the other. addFragment fills both lists together, and the pager reads
 * the count, the pages and the titles back by position. The mode value set at construction leads
 * to the same result in every method, so it does not change what is returned.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class CompassFragmentAdapter extends FragmentPagerAdapter {
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Raw list of String titles; getPageTitleAt casts each entry back to String.
     */
    public final ArrayList titles = new ArrayList();
    
    public final int mode;
    
    public CompassFragmentAdapter(FragmentManager fragmentManager, int i) {
        super(fragmentManager);
        this.mode = i;
    }

    @Override
    public final int getCount() {
        switch(this.mode) {
            case 0: return this.fragments.size();
            default: return this.fragments.size();
        }
    }

    @Override
    public final Fragment getItem(int i) {
        // An index outside 0 to size-1 throws IndexOutOfBoundsException from the list.
        Object fragment;
        switch(this.mode ) {
            case 0: fragment = this.fragments.get(i);
                Intrinsics.checkNotNullExpressionValue(fragment, "get(...)");
                break;
            default: fragment = this.fragments.get(i);
                Intrinsics.checkNotNullExpressionValue(fragment, "get(...)");
        }
        return (Fragment) fragment;
    }

    @Override
    public final CharSequence getPageTitle(int i) {
        switch(this.mode) {
            case 0: return this.getPageTitleAt(i);
            default: return this.getPageTitleAt(i);
        }
    }

    /**
     * Appends to both lists in one call, which keeps them the same length. Adding the same
     * fragment twice gives two pages.
     */
    public final void addFragment(final Fragment fragment, final String s) {
        final ArrayList<String> titles = this.titles;
        final ArrayList<Fragment> fragments = this.fragments;
        switch(this.mode) {
            case 0: {
                fragments.add(fragment);
                titles.add(s);
                break;
            }
            default: {
                fragments.add(fragment);
                titles.add(s);
            }
        }
    }

    public final String getPageTitleAt(final int n) {
        Object object;
        switch (this.mode) {
            case 0: {
                object = this.titles.get(n);
                Intrinsics.checkNotNullExpressionValue(object, "get(...)");
                break;
            }
            default: {
                object = this.titles.get(n);
                Intrinsics.checkNotNullExpressionValue(object, "get(...)");
            }
        }
        return (String)object;
    }
}
