/*
 * Feeds a pager with fragments and tab titles kept in two parallel lists. addFragment appends to
 * both lists, so index i in one always matches index i in the other, and getCount, getItem and
 * getPageTitle all index by that shared position.
 */
package ui.list;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

import app.screens.BaseAdFragment;

public final class FragmentTabAdapter extends FragmentStatePagerAdapter {
    public final ArrayList fragments;
    public final ArrayList titles;

    public FragmentTabAdapter(FragmentManager fragmentManager) {
        // Behavior 1 is FragmentStatePagerAdapter's resume-only-current-fragment mode, so only the
        // visible page's fragment is resumed.
        super(fragmentManager, 1);
        this.fragments = new ArrayList();
        this.titles = new ArrayList();
    }

    public final void addFragment(BaseAdFragment fragment, String str) {
        this.fragments.add(fragment);
        this.titles.add(str);
    }

    @Override
    public final int getCount() {
        return this.fragments.size();
    }

    @Override
    public final Fragment getItem(int i) {
        return (Fragment) this.fragments.get(i);
    }

    @Override
    public final CharSequence getPageTitle(int i) {
        return (CharSequence) this.titles.get(i);
    }

    @Override
    public final void setPrimaryItem(ViewGroup container, int i, Object obj) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(container, "container");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj, "obj");
        if (this.fragments.get(i) != obj) {
            Fragment fragment = (Fragment) obj;
        }
        super.setPrimaryItem(container, i, obj);
    }
}
