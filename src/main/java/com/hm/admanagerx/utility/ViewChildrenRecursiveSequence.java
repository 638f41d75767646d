/*
 * Iterates over the descendants of a view group without recursion, keeping a list of child
 * sequences that are still pending. The iterator walks one sequence at a time. Each returned child
 * that is a group with children adds its own children sequence to the list. When the current
 * sequence runs out, a queued one is taken from the list and becomes current.
 */
package com.hm.admanagerx.utility;

import D7.k;

import E7.a_2;

import J7.d_2;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import p7.j;
import p7.o_2;

final class ViewChildrenRecursiveSequence implements d_2 {
    private final View view;

    public ViewChildrenRecursiveSequence(View view) {
        k.f(view, "view");
        this.view = view;
    }

    @Override
    public Iterator<View> iterator() {
        View view = this.view;
        // A view that is not a group has no descendants, so no recursive iterator is built for it.
        return view instanceof ViewGroup ? new RecursiveViewIterator(view) : o_2.X;
    }

    public static final class RecursiveViewIterator implements Iterator<View>, a_2 {
        private Iterator<? extends View> current;
        private final ArrayList<d_2> sequences;

        public RecursiveViewIterator(View view) {
            k.f(view, "view");
            ArrayList<d_2> arrayList = new ArrayList<>();
            this.sequences = arrayList;
            arrayList.add(ViewChildrenSequencesKt.childrenSequence(view));
            // The list starts with only the given view's children sequence, which is made current
            // immediately.
            this.current = this.sequences.remove(j.j(this.sequences)).iterator();
        }

        private final <T> T removeLast(List<T> list) {
            if (list.isEmpty()) {
                throw new NoSuchElementException();
            }
            return list.remove(list.size() - 1);
        }

        @Override
        public boolean hasNext() {
            // At most one queued sequence is swapped in per call. next queues only groups that had
            // children, which keeps a swapped-in sequence from ending iteration while others are
            // still waiting.
            if (!this.current.hasNext() && !this.sequences.isEmpty()) {
                this.current = this.sequences.remove(j.j(this.sequences)).iterator();
            }
            return this.current.hasNext();
        }

        @Override
        public View next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            View view = this.current.next();
            // Queue the children of non-empty groups so they are visited later.
            if (view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0) {
                this.sequences.add(ViewChildrenSequencesKt.childrenSequence(view));
            }
            return view;
        }

        @Override
        public void remove() {
            // Removal is rejected; the iterator only reads the hierarchy.
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
