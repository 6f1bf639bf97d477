/*
 * Binds the views of the activity_main layout to typed fields, so callers reach them without
 * repeated lookups. Either inflate overload creates the layout and hands its root to bind, which
 * looks up fourteen required child views by resource id in a fixed order and builds the binding. A
 * missing view stops the lookups at once and ends in a NullPointerException naming its resource,
 * so a partly filled binding is never returned.
 */
package com.evvatec.soundrecorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvatec.soundrecorder.R;

/**
 * Holds one final reference per required view plus the layout root; the constructor is private, so
 * instances come only from bind, directly or through inflate.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to LinearLayout, so a layout whose root is another
   * type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnDeleteSelected;

  @NonNull
  public final FrameLayout flAds;

  /**
   * Filled from the resource id getNative_id, camel-cased into this field name.
   */
  @NonNull
  public final FrameLayout getNativeId;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final LinearLayout llAds;

  @NonNull
  public final LinearLayout llSubScription;

  @NonNull
  public final RecyclerView rvRecordingList;

  @NonNull
  public final TextView tvHomeTitle;

  @NonNull
  public final TextView tvNoRecord;

  @NonNull
  public final TextView tvSbsTitle;

  @NonNull
  public final AppCompatTextView txtLoadingAd;

  /**
   * Only bind calls this, and only after every lookup has returned a view.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnDeleteSelected,
      @NonNull FrameLayout flAds, @NonNull FrameLayout getNativeId, @NonNull ImageView ivBack,
      @NonNull ImageView ivFavorite, @NonNull ImageView ivRecord, @NonNull ImageView ivSetting,
      @NonNull LinearLayout llAds, @NonNull LinearLayout llSubScription,
      @NonNull RecyclerView rvRecordingList, @NonNull TextView tvHomeTitle,
      @NonNull TextView tvNoRecord, @NonNull TextView tvSbsTitle,
      @NonNull AppCompatTextView txtLoadingAd) {
    this.rootView = rootView;
    this.btnDeleteSelected = btnDeleteSelected;
    this.flAds = flAds;
    this.getNativeId = getNativeId;
    this.ivBack = ivBack;
    this.ivFavorite = ivFavorite;
    this.ivRecord = ivRecord;
    this.ivSetting = ivSetting;
    this.llAds = llAds;
    this.llSubScription = llSubScription;
    this.rvRecordingList = rvRecordingList;
    this.tvHomeTitle = tvHomeTitle;
    this.tvNoRecord = tvNoRecord;
    this.tvSbsTitle = tvSbsTitle;
    this.txtLoadingAd = txtLoadingAd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params from the XML are not applied; the caller
   * must attach getRoot() itself.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never asked to attach, so it returns the layout root rather than parent, and
   * bind receives the view it expects. When attachToParent is true the root is added afterwards,
   * which needs a non-null parent.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns from inside the labeled block only when every lookup succeeds. Lookups stop at the
   * first null, so only the earliest missing view is reported: if ivBack and tvNoRecord were both
   * absent, the message would name ivBack and tvNoRecord would never be looked up.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds its resource id for the error message.
    int id;
    // Each failed check breaks out of this block to the throw below, so the success path must
    // return inside it.
    missingId: {
      id = R.id.btnDeleteSelected;
      ImageView btnDeleteSelected = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteSelected == null) {
        break missingId;
      }

      id = R.id.flAds;
      FrameLayout flAds = ViewBindings.findChildViewById(rootView, id);
      if (flAds == null) {
        break missingId;
      }

      id = R.id.getNative_id;
      FrameLayout getNativeId = ViewBindings.findChildViewById(rootView, id);
      if (getNativeId == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivFavorite;
      ImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.ivRecord;
      ImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.ivSetting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.llAds;
      LinearLayout llAds = ViewBindings.findChildViewById(rootView, id);
      if (llAds == null) {
        break missingId;
      }

      id = R.id.llSubScription;
      LinearLayout llSubScription = ViewBindings.findChildViewById(rootView, id);
      if (llSubScription == null) {
        break missingId;
      }

      id = R.id.rvRecordingList;
      RecyclerView rvRecordingList = ViewBindings.findChildViewById(rootView, id);
      if (rvRecordingList == null) {
        break missingId;
      }

      id = R.id.tvHomeTitle;
      TextView tvHomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTitle == null) {
        break missingId;
      }

      id = R.id.tvNoRecord;
      TextView tvNoRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRecord == null) {
        break missingId;
      }

      id = R.id.tvSbsTitle;
      TextView tvSbsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSbsTitle == null) {
        break missingId;
      }

      id = R.id.txtLoadingAd;
      AppCompatTextView txtLoadingAd = ViewBindings.findChildViewById(rootView, id);
      if (txtLoadingAd == null) {
        break missingId;
      }

      return new ActivityMainBinding((LinearLayout) rootView, btnDeleteSelected, flAds,
          getNativeId, ivBack, ivFavorite, ivRecord, ivSetting, llAds, llSubScription,
          rvRecordingList, tvHomeTitle, tvNoRecord, tvSbsTitle, txtLoadingAd);
    }
    // getResourceName gives the full package:type/entry name, for example ending in id/ivBack,
    // which is easier to trace than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
