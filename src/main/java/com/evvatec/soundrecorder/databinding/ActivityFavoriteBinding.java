/*
 * Inflates the activity_favorite layout and keeps as fields its LinearLayout root, the ivBack
 * image, the rvRecordingList RecyclerView and the tvNoFavorite text view. inflate passes the new
 * root to bind. bind fetches the three views in order and throws NullPointerException naming the
 * first missing one.
 */
package com.evvatec.soundrecorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvatec.soundrecorder.R;

public final class ActivityFavoriteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvRecordingList;

  @NonNull
  public final TextView tvNoFavorite;

  private ActivityFavoriteBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvRecordingList, @NonNull TextView tvNoFavorite) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvRecordingList = rvRecordingList;
    this.tvNoFavorite = tvNoFavorite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so bind gets the layout root, not the parent. Passing
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.activity_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavoriteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivBack;
      // Each lookup's result is cast to the declared type. A view with this id but of another type
      // therefore throws ClassCastException rather than being skipped.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rvRecordingList;
      RecyclerView rvRecordingList = ViewBindings.findChildViewById(rootView, id);
      if (rvRecordingList == null) {
        break missingId;
      }

      id = R.id.tvNoFavorite;
      TextView tvNoFavorite = ViewBindings.findChildViewById(rootView, id);
      if (tvNoFavorite == null) {
        break missingId;
      }

      return new ActivityFavoriteBinding((LinearLayout) rootView, ivBack, rvRecordingList,
          tvNoFavorite);
    }
    // Reached only by a break. getResourceName turns the last id tried into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
