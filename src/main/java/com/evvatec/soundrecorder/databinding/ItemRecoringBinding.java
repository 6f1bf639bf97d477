/*
 * Binds the item_recoring layout: a LinearLayout root holding a RadioButton used for selection, a
 * play ImageView, an inner LinearLayout named llItemRecording, and five TextViews for title,
 * duration, location, day and month, and a new marker. inflate builds the tree and passes it to
 * bind. bind looks up all eight children by id in alphabetical order and builds the instance only
 * when every one exists. The object then gives the caller final, non-null access to each view,
 * with the root available through getRoot.
 */
package com.evvatec.soundrecorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvatec.soundrecorder.R;

public final class ItemRecoringBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Despite the cb prefix, the field is typed RadioButton, so the view with this id must be a
   * RadioButton or a subclass; a plain CheckBox would fail the assignment.
   */
  @NonNull
  public final RadioButton cbSelectRecording;

  @NonNull
  public final ImageView ivItemPlay;

  /**
   * This is a child found beneath the root, unlike bindings that reuse the root as a field, so it
   * is a different object from rootView.
   */
  @NonNull
  public final LinearLayout llItemRecording;

  @NonNull
  public final TextView tvIsNew;

  @NonNull
  public final TextView tvItemDayMonth;

  @NonNull
  public final TextView tvItemDuration;

  @NonNull
  public final TextView tvItemLocation;

  @NonNull
  public final TextView tvItemTitle;

  /**
   * Only bind calls this constructor, after all eight lookups have returned non-null views.
   */
  private ItemRecoringBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton cbSelectRecording, @NonNull ImageView ivItemPlay,
      @NonNull LinearLayout llItemRecording, @NonNull TextView tvIsNew,
      @NonNull TextView tvItemDayMonth, @NonNull TextView tvItemDuration,
      @NonNull TextView tvItemLocation, @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.cbSelectRecording = cbSelectRecording;
    this.ivItemPlay = ivItemPlay;
    this.llItemRecording = llItemRecording;
    this.tvIsNew = tvIsNew;
    this.tvItemDayMonth = tvItemDayMonth;
    this.tvItemDuration = tvItemDuration;
    this.tvItemLocation = tvItemLocation;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecoringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecoringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; addView runs afterwards only when attachToParent is true,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_recoring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecoringBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then names it in the error.
    int id;
    missingId: {
      // Lookup order decides which id is reported. If cbSelectRecording and tvItemTitle are both
      // missing, the break happens at the first lookup, so only cbSelectRecording is named.
      id = R.id.cbSelectRecording;
      RadioButton cbSelectRecording = ViewBindings.findChildViewById(rootView, id);
      if (cbSelectRecording == null) {
        break missingId;
      }

      id = R.id.ivItemPlay;
      ImageView ivItemPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivItemPlay == null) {
        break missingId;
      }

      id = R.id.llItemRecording;
      LinearLayout llItemRecording = ViewBindings.findChildViewById(rootView, id);
      if (llItemRecording == null) {
        break missingId;
      }

      id = R.id.tvIsNew;
      TextView tvIsNew = ViewBindings.findChildViewById(rootView, id);
      if (tvIsNew == null) {
        break missingId;
      }

      id = R.id.tvItemDayMonth;
      TextView tvItemDayMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDayMonth == null) {
        break missingId;
      }

      id = R.id.tvItemDuration;
      TextView tvItemDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDuration == null) {
        break missingId;
      }

      id = R.id.tvItemLocation;
      TextView tvItemLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvItemLocation == null) {
        break missingId;
      }

      id = R.id.tvItemTitle;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; any other type fails only here, after all
      // eight child lookups have passed.
      return new ItemRecoringBinding((LinearLayout) rootView, cbSelectRecording, ivItemPlay,
          llItemRecording, tvIsNew, tvItemDayMonth, tvItemDuration, tvItemLocation, tvItemTitle);
    }
    // The int id left from the failed lookup is resolved to its full resource name, such as one
    // ending in id/tvItemDuration, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
