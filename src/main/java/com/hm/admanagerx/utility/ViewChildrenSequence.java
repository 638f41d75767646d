/*
 * Iterates over the direct children of a view group in index order, reading each one with
 * getChildAt. The child count is captured when the iterator is created and rechecked on every
 * hasNext. Adding or removing children mid-iteration therefore throws
 * ConcurrentModificationException.
 */
package com.hm.admanagerx.utility;

import D7.k;

import E7.a_2;

import J7.d_2;

import android.view.View;
import android.view.ViewGroup;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

import p7.o_2;

final class ViewChildrenSequence implements d_2 {
    private final View view;

    public ViewChildrenSequence(View view) {
        k.f(view, "view");
        this.view = view;
    }

    @Override
    public Iterator<View> iterator() {
        View view = this.view;
        return view instanceof ViewGroup ? new ViewIterator((ViewGroup) view) : o_2.X;
    }

    public static final class ViewIterator implements Iterator<View>, a_2 {

        private final int count;

        private int index;

        private final ViewGroup view;

        public ViewIterator(ViewGroup viewGroup) {
            k.f(viewGroup, "view");
            this.view = viewGroup;
            // This snapshot serves both as the end bound and as the reference value for
            // checkCount.
            this.count = viewGroup.getChildCount();
        }

        // Fails fast if the group's children changed during iteration.
        private final void checkCount() {
            if (this.count != this.view.getChildCount()) {
                throw new ConcurrentModificationException();
            }
        }

        @Override
        public boolean hasNext() {
            checkCount();
            // With 3 children, indexes 0, 1 and 2 are returned, and this turns false once index
            // reaches 3. A group with no children yields nothing.
            return this.index < this.count;
        }

        @Override
        public View next() {
            // Going through hasNext means a changed child count is also detected here, before
            // getChildAt runs.
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            ViewGroup viewGroup = this.view;
            int position = this.index;
            this.index = position + 1;
            View childAt = viewGroup.getChildAt(position);
            k.e(childAt, "getChildAt(...)");
            return childAt;
        }

        @Override
        public void remove() {
            // Removal is rejected; children are only read, never detached.
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
