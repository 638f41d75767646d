/*
 * Renders home menu entries in three layouts chosen by each model's view type: 1 is a text row, 2
 * is a review card and any other value is an icon card. onCreateViewHolder inflates the matching
 * layout and holder class, and onBindViewHolder tells them apart by holder class, so the
 * type-to-holder mapping must agree in both methods. The review card and icon cards get click
 * listeners that report the model's id through onClick; text rows get none.
 */
package ui.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import callbacks.ScreenClickHandler;

import com.elrotra.gpsmapcamera.geotagging.gpscamera.R;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.model.HomeMenuModel;

import java.util.ArrayList;

import views.ItemBinding;

import widgets.RecyclerBinding;

public final class HomeMenuAdapter extends RecyclerView.Adapter {
    public final ArrayList items;
    /**
     * Receives the id of the tapped entry from HomeMenuClickListener.
     */
    public final kotlin.jvm.functions.Function1 onClick;

    public HomeMenuAdapter(ArrayList items, ScreenClickHandler function1) {
        this.items = items;
        this.onClick = function1;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // The model's own view type drives onCreateViewHolder; for example, an entry with view
        // type 2 gets a HomeMenuCardViewHolder.
        return ((HomeMenuModel) this.items.get(i)).getViewType();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // unit stays null unless an icon was set, which is how the icon branch below learns
        // whether to hide the image view.
        kotlin.Unit unit = null;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
        ArrayList arrayList = this.items;
        // The holder's class, not the stored view type, decides the branch; anything that is
        // neither a text holder nor a card holder is cast to HomeMenuIconViewHolder.
        if (holder instanceof HomeMenuTextViewHolder) {
            HomeMenuTextViewHolder textHolder = (HomeMenuTextViewHolder) holder;
            Object obj = arrayList.get(i);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
            HomeMenuModel model = (HomeMenuModel) obj;
            RecyclerBinding recyclerBinding = textHolder.binding;
            ((TextView) recyclerBinding.label).setText(model.getText());
            ((TextView) recyclerBinding.label).setTextColor(model.getTextColor());
        } else if (holder instanceof HomeMenuCardViewHolder) {
            HomeMenuCardViewHolder cardHolder = (HomeMenuCardViewHolder) holder;
            Object obj2 = arrayList.get(i);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(obj2, "get(...)");
            HomeMenuModel model2 = (HomeMenuModel) obj2;
            com.fyber.a_2 cardBinding = cardHolder.binding;
            TextView textView = (TextView) cardBinding.e_3;
            Context context = ((CardView) cardBinding.c).getContext();
            // The card ignores the model's text and always shows the two review strings joined by
            // a newline; only its colors come from the model.
            String str = context.getString(R.string.do_you_wanna_review_our_app) + "\n" + context.getString(R.string.thank_you_for_3_plus_ratings);
            textView.setText(str);
            ((TextView) cardBinding.e_3).setTextColor(model2.getTextColor());
            ((CardView) cardBinding.d_3).setCardBackgroundColor(model2.getBgColor());
            ((CardView) cardBinding.d_3).setOnClickListener(new HomeMenuClickListener(cardHolder.adapter, model2, 0));
        } else {
            HomeMenuIconViewHolder iconHolder = (HomeMenuIconViewHolder) holder;
            Object obj3 = arrayList.get(i);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(obj3, "get(...)");
            HomeMenuModel model3 = (HomeMenuModel) obj3;
            ItemBinding itemBinding = iconHolder.binding;
            ((TextView) itemBinding.detail).setText(model3.getText());
            TextView textView2 = (TextView) itemBinding.detail;
            textView2.setTextColor(model3.getTextColor());
            ((CardView) itemBinding.card).setCardBackgroundColor(model3.getBgColor());
            // The image view is hidden only when getIcon returns null; for example, a model
            // without an icon shows just its text on its colored card.
            Number icon = model3.getIcon();
            if (icon != null) {
                ((ImageView) itemBinding.image).setImageResource(icon.intValue());
                unit = kotlin.Unit.INSTANCE;
            }
            // Items without an icon hide the icon view
            if (unit == null) {
                ImageView imageView = (ImageView) itemBinding.image;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView, "ivIcon");
                imageView.setVisibility(8);
            }
            ((CardView) itemBinding.card).setOnClickListener(new HomeMenuClickListener(iconHolder.adapter, model3, 1));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        // Type 1 builds a text-only row; if card_text is missing from the inflated layout, an
        // exception naming that id is thrown.
        if (i == 1) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text, parent, false);
            int viewId = R.id.card_text;
            TextView cardText = (TextView) ViewBindings.findChildViewById(v, viewId);
            if (cardText != null) {
                RecyclerBinding recyclerBinding = new RecyclerBinding((ConstraintLayout) v, cardText, 21);
                return new HomeMenuTextViewHolder(recyclerBinding);
            }
            String concat = "Missing required view with ID: ".concat(v.getResources().getResourceName(viewId));
            throw new NullPointerException(concat);
        }
        // Type 2 builds the review card from item_card, with the same check for card_text.
        if (i == 2) {
            View v2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card, parent, false);
            CardView rootView = (CardView) v2;
            int viewId2 = R.id.card_text;
            TextView cardText2 = (TextView) ViewBindings.findChildViewById(v2, viewId2);
            if (cardText2 != null) {
                com.fyber.a_2 binding = new com.fyber.a_2(rootView, 17, rootView, cardText2);
                return new HomeMenuCardViewHolder(this, binding);
            }
            String concat2 = "Missing required view with ID: ".concat(v2.getResources().getResourceName(viewId2));
            throw new NullPointerException(concat2);
        }
        // Every other type falls through to the icon layout, whose views are found by
        // ItemBinding.bind.
        return new HomeMenuIconViewHolder(this, ItemBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_icon, parent, false)));
    }
}
