/*
 * Binds the native_ads_admob_new layout, rooted in a NativeAdView, to fields for the icon,
 * headline, body, call-to-action button, media view and the layouts around them. inflate creates
 * the tree and passes its root to bind. bind checks nine children in a fixed order and, when all
 * are present, hands them with the cast root to the private constructor. Callers then use the
 * fields to reach each view and getRoot to reach the NativeAdView.
 */
package com.example.mylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mylibrary.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdsAdmobNewBinding implements ViewBinding {
  /**
   * bind casts the root to NativeAdView, so a layout with another root type throws
   * ClassCastException.
   */
  @NonNull
  private final NativeAdView rootView;

  /**
   * Typed as plain View, so bind accepts a view of any type with this ID. Callers must cast it
   * before using type-specific methods.
   */
  @NonNull
  public final View adAppIcon;

  @NonNull
  public final RelativeLayout adAppIconLay;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final AppCompatButton adCallToAction;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final RelativeLayout mediaLay;

  @NonNull
  public final TextView textView3;

  /**
   * Private, so a binding exists only after bind has found all nine children.
   */
  private NativeAdsAdmobNewBinding(@NonNull NativeAdView rootView, @NonNull View adAppIcon,
      @NonNull RelativeLayout adAppIconLay, @NonNull TextView adBody,
      @NonNull AppCompatButton adCallToAction, @NonNull TextView adHeadline,
      @NonNull MediaView adMedia, @NonNull LinearLayout linearLayout3,
      @NonNull RelativeLayout mediaLay, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.adAppIcon = adAppIcon;
    this.adAppIconLay = adAppIconLay;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adMedia = adMedia;
    this.linearLayout3 = linearLayout3;
    this.mediaLay = mediaLay;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdsAdmobNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdsAdmobNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here. It is added to only when attachToParent is
    // true, and then it must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.native_ads_admob_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdsAdmobNewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in an exception naming its ID.
    int id;
    missingId: {
      // Nine children are checked in this order, and the first absent one stops the search. For
      // example, if ad_body and textView3 are both absent, only ad_body is reported.
      id = R.id.ad_app_icon;
      View adAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (adAppIcon == null) {
        break missingId;
      }

      id = R.id.ad_app_icon_Lay;
      RelativeLayout adAppIconLay = ViewBindings.findChildViewById(rootView, id);
      if (adAppIconLay == null) {
        break missingId;
      }

      id = R.id.ad_body;
      TextView adBody = ViewBindings.findChildViewById(rootView, id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      AppCompatButton adCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_media;
      MediaView adMedia = ViewBindings.findChildViewById(rootView, id);
      if (adMedia == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.media_lay;
      RelativeLayout mediaLay = ViewBindings.findChildViewById(rootView, id);
      if (mediaLay == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so missing children are reported before
      // a wrong root type.
      return new NativeAdsAdmobNewBinding((NativeAdView) rootView, adAppIcon, adAppIconLay, adBody,
          adCallToAction, adHeadline, adMedia, linearLayout3, mediaLay, textView3);
    }
    // Reached only via a break, with id at the failed lookup. Its resource name forms the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
