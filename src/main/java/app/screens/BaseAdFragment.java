/*
 * Base fragment that reapplies the app locale through LocaleHelper on attach and on each resume.
 * It also offers a helper that builds a full-screen native ad. initFullScreenNativeAd inflates a
 * fixed layout and checks that every required child view exists. It then registers the ad parts
 * with the root IkmWidgetAdLayout, tints it and hands it to the IkmWidgetAdView to show.
 */
package app.screens;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBindings;

import com.meltato.android.sdk.widgets.IkmWidgetAdLayout;
import com.meltato.android.sdk.widgets.IkmWidgetAdView;
import com.meltato.android.sdk.widgets.IkmWidgetMediaView;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.R;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AdCallback2;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AppUtils;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.LocaleHelper;

import kotlin.jvm.internal.Intrinsics;

public class BaseAdFragment extends Fragment {
   /**
    * All four arguments must be non-null, and each is checked before any work. A missing child
    * view ends in a NullPointerException naming that view's id, and nothing is shown.
    */
   public final void initFullScreenNativeAd(Activity activity, IkmWidgetAdView nativeAd, String screen, String trackingScreen) {
      Intrinsics.checkNotNullParameter(activity, "<this>");
      Intrinsics.checkNotNullParameter(nativeAd, "nativeAd");
      Intrinsics.checkNotNullParameter(screen, "screen");
      Intrinsics.checkNotNullParameter(trackingScreen, "trackingScreen");
      AppUtils.prepareNativeAd(nativeAd);
      LayoutInflater inflater = LayoutInflater.from(activity);
      View view = inflater.inflate(R.layout.layout_fullscreen_native_small, null, false);
      // id always holds the view being looked up, so a failed lookup reports exactly that
      // resource; for example, a missing ad_body reports ad_body.
      int id = R.id.ad_app_icon;
      ImageView iconView = (ImageView)ViewBindings.findChildViewById(view, R.id.ad_app_icon);
      if (iconView != null) {
         id = R.id.ad_attribution;
         if ((TextView)ViewBindings.findChildViewById(view, R.id.ad_attribution) != null) {
            id = R.id.ad_body;
            TextView bodyView = (TextView)ViewBindings.findChildViewById(view, R.id.ad_body);
            if (bodyView != null) {
               id = R.id.ad_call_to_action;
               Button actionButton = (Button)ViewBindings.findChildViewById(view, R.id.ad_call_to_action);
               if (actionButton != null) {
                  id = R.id.ad_headline;
                  TextView titleView = (TextView)ViewBindings.findChildViewById(view, R.id.ad_headline);
                  if (titleView != null) {
                     id = R.id.adsPlaceHolder;
                     // The placeholder and container views are only checked for presence; they are
                     // not passed on.
                     if ((CardView)ViewBindings.findChildViewById(view, R.id.adsPlaceHolder) != null) {
                        id = R.id.ads_container;
                        if ((RelativeLayout)ViewBindings.findChildViewById(view, R.id.ads_container) != null) {
                           id = R.id.media_image_view;
                           IkmWidgetMediaView mediaView = (IkmWidgetMediaView)ViewBindings.findChildViewById(view, R.id.media_image_view);
                           if (mediaView != null) {
                              id = R.id.native_ad_view;
                              // The inflated root itself is cast to IkmWidgetAdLayout, so the
                              // layout's root element must be that type or this cast throws.
                              IkmWidgetAdLayout adLayout = (IkmWidgetAdLayout)view;
                              ConstraintLayout adContainer = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.native_ad_view);
                              if (adContainer != null) {
                                 adLayout.setIconView(iconView);
                                 adLayout.setTitleView(titleView);
                                 adLayout.setBodyView(bodyView);
                                 adLayout.setCallToActionView(actionButton);
                                 adLayout.setMediaView(mediaView);
                                 ColorStateList colors = ContextCompat.getColorStateList(activity, R.color.colorPrimary);
                                 actionButton.setBackgroundTintList(colors);
                                 colors = ContextCompat.getColorStateList(activity, R.color.color424552);
                                 adContainer.setBackgroundTintList(colors);
                                 // Padding is in pixels: 2 px on each side.
                                 adContainer.setPadding(2, 2, 2, 2);
                                 // The configured layout is passed as the ad host along with a
                                 // second, included layout; AdCallback2 gets the same nativeAd.
                                 nativeAd.showBannerAdsCustom(R.layout.layout_fullscreen_native_included, adLayout, screen, trackingScreen, new AdCallback2(nativeAd, 2));
                                 return;
                              }

                              String resourceName = view.getResources().getResourceName(id);
                              throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached from any failed check except the last; id names the view that was missing.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public void onAttach(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      super.onAttach(context);
      final LocaleHelper localeHelper = LocaleHelper.INSTANCE;
      localeHelper.onAttach(context);
   }

   @Override
   public void onResume() {
      super.onResume();
      FragmentActivity activity = this.getActivity();
      if (activity != null) {
         // The locale is applied again with the activity each time the fragment comes back to the
         // foreground. Nothing happens if the fragment is detached.
         LocaleHelper.INSTANCE.onAttach(activity);
      }
   }
}
