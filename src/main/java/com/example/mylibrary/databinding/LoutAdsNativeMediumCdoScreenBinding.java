/*
 * Binds the lout_ads_native_medium_cdo_screen layout, rooted in a NativeAdView, to typed fields
 * for the media, icon, title, advertiser, description and two buttons. inflate builds the tree and
 * hands its root to bind. bind finds seven children in a fixed order and, only if all exist,
 * passes them with the root cast to NativeAdView to the private constructor. Callers fill the ad
 * views through the fields and reach the NativeAdView through getRoot.
 */
package com.example.mylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mylibrary.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class LoutAdsNativeMediumCdoScreenBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to NativeAdView, so a layout with any other root type
   * throws ClassCastException.
   */
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final MediaView adMediaView;

  @NonNull
  public final Button btnAdCancel;

  @NonNull
  public final Button btnCallToAction;

  @NonNull
  public final AppCompatImageView imgAdIcon;

  @NonNull
  public final TextView txtAdAdvertiser;

  @NonNull
  public final TextView txtAdDescription;

  @NonNull
  public final TextView txtAdTitle;

  /**
   * Private, so every instance comes from bind and holds all seven views.
   */
  private LoutAdsNativeMediumCdoScreenBinding(@NonNull NativeAdView rootView,
      @NonNull MediaView adMediaView, @NonNull Button btnAdCancel,
      @NonNull Button btnCallToAction, @NonNull AppCompatImageView imgAdIcon,
      @NonNull TextView txtAdAdvertiser, @NonNull TextView txtAdDescription,
      @NonNull TextView txtAdTitle) {
    this.rootView = rootView;
    this.adMediaView = adMediaView;
    this.btnAdCancel = btnAdCancel;
    this.btnCallToAction = btnCallToAction;
    this.imgAdIcon = imgAdIcon;
    this.txtAdAdvertiser = txtAdAdvertiser;
    this.txtAdDescription = txtAdDescription;
    this.txtAdTitle = txtAdTitle;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static LoutAdsNativeMediumCdoScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoutAdsNativeMediumCdoScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that attaching happens only below, by hand. A true attachToParent
    // with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.lout_ads_native_medium_cdo_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoutAdsNativeMediumCdoScreenBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in an exception naming its ID.
    int id;
    missingId: {
      // Lookup order decides which ID the exception names when several are absent: adMediaView is
      // checked first and txtAdTitle last.
      id = R.id.adMediaView;
      MediaView adMediaView = ViewBindings.findChildViewById(rootView, id);
      if (adMediaView == null) {
        break missingId;
      }

      id = R.id.btnAdCancel;
      Button btnAdCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnAdCancel == null) {
        break missingId;
      }

      id = R.id.btnCallToAction;
      Button btnCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (btnCallToAction == null) {
        break missingId;
      }

      id = R.id.imgAdIcon;
      AppCompatImageView imgAdIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgAdIcon == null) {
        break missingId;
      }

      id = R.id.txtAdAdvertiser;
      TextView txtAdAdvertiser = ViewBindings.findChildViewById(rootView, id);
      if (txtAdAdvertiser == null) {
        break missingId;
      }

      id = R.id.txtAdDescription;
      TextView txtAdDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtAdDescription == null) {
        break missingId;
      }

      id = R.id.txtAdTitle;
      TextView txtAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtAdTitle == null) {
        break missingId;
      }

      // The cast runs after all lookups, so a missing child is reported before a wrong root type
      // would be.
      return new LoutAdsNativeMediumCdoScreenBinding((NativeAdView) rootView, adMediaView,
          btnAdCancel, btnCallToAction, imgAdIcon, txtAdAdvertiser, txtAdDescription, txtAdTitle);
    }
    // id still holds the ID whose lookup returned null, and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
