/*
 * Shows a horizontal list of template backgrounds. onCreate binds the layout, requiring two image
 * views and the RecyclerView to exist, then attaches a TemplatesAdapter and copies bgList into the
 * adapter's items before notifying it.
 */
package com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import ui.list.TemplatesAdapter;

import lottie.parser.ContentBinding;

public final class TemplateSelectionActivity extends AppCompatActivity {
    public ContentBinding binding;
    public TemplatesAdapter adapter;

    /**
     * Its contents are copied into the adapter in onCreate, so later changes here reach the list
     * only after another copy and notify.
     */
    public final ArrayList bgList = new ArrayList();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(2131558449, null, false);
        ConstraintLayout layout = (ConstraintLayout) root;
        // Bind the layout's views, stopping at the first one that is missing
        ContentBinding b = null;
        // missingId tracks the view being looked up, so the exception names the first view that is
        // absent.
        int missingId = 2131362054;
        AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(root, 2131362054);
        if (imageView != null) {
            missingId = 2131362565;
            AppCompatImageView secondImageView = (AppCompatImageView) ViewBindings.findChildViewById(root, 2131362565);
            if (secondImageView != null) {
                missingId = 2131363484;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, 2131363484);
                if (recyclerView != null) {
                    // Built only when all three views exist; the root layout is passed twice.
                    b = new ContentBinding(layout, layout, imageView, secondImageView, recyclerView, 3);
                }
            }
        }
        if (b == null) {
            String resourceName = root.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = b;
        setContentView(b.getRoot());

        adapter = new TemplatesAdapter();
        ContentBinding contentBinding = binding;
        // binding was assigned just above, so this uninitialized-property check and the ones that
        // follow cannot fire here.
        if (contentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((RecyclerView) contentBinding.recyclerView).setLayoutManager(new LinearLayoutManager(this, 0, false));

        ContentBinding listBinding = binding;
        if (listBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView list = (RecyclerView) listBinding.recyclerView;
        TemplatesAdapter templatesAdapter = adapter;
        if (templatesAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("templateSelectionAdapter");
            throw null;
        }
        list.setAdapter(templatesAdapter);

        TemplatesAdapter listAdapter = adapter;
        if (listAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("templateSelectionAdapter");
            throw null;
        }
        ArrayList backgrounds = this.bgList;
        Intrinsics.checkNotNullParameter(backgrounds, "bgList");
        // Replaces rather than appends: the adapter's items are cleared, refilled from bgList, and
        // then notifyDataSetChanged redraws the whole list.
        ArrayList items = listAdapter.items;
        items.clear();
        items.addAll(backgrounds);
        listAdapter.notifyDataSetChanged();
    }
}
