/*
 * Binds the feedback_dialog layout, whose RelativeLayout root holds three ImageViews, a nested
 * RelativeLayout named llRating, a ScaleRatingBar from the com.willy.ratingbar library, and three
 * TextViews. inflate builds the view tree and passes it to bind. bind resolves all eight children
 * in alphabetical order by id name and creates the object only when every one is present. Callers
 * then reach the views through final public fields and the root through getRoot.
 */
package com.evvatec.soundrecorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvatec.soundrecorder.R;
import com.willy.ratingbar.ScaleRatingBar;

public final class FeedbackDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrowRating;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivRatingIcon;

  @NonNull
  public final RelativeLayout llRating;

  /**
   * The field's type is the library's ScaleRatingBar, so the view with this id in the layout must
   * be that class or a subclass of it.
   */
  @NonNull
  public final ScaleRatingBar simpleRatingBar;

  @NonNull
  public final TextView tvRateUs;

  @NonNull
  public final TextView tvRatingSubTitel;

  @NonNull
  public final TextView tvRatingTitel;

  /**
   * Called only from bind, with every argument already checked for null, so none of the public
   * fields can hold null.
   */
  private FeedbackDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivArrowRating, @NonNull ImageView ivClose,
      @NonNull ImageView ivRatingIcon, @NonNull RelativeLayout llRating,
      @NonNull ScaleRatingBar simpleRatingBar, @NonNull TextView tvRateUs,
      @NonNull TextView tvRatingSubTitel, @NonNull TextView tvRatingTitel) {
    this.rootView = rootView;
    this.ivArrowRating = ivArrowRating;
    this.ivClose = ivClose;
    this.ivRatingIcon = ivRatingIcon;
    this.llRating = llRating;
    this.simpleRatingBar = simpleRatingBar;
    this.tvRateUs = tvRateUs;
    this.tvRatingSubTitel = tvRatingSubTitel;
    this.tvRatingTitel = tvRatingTitel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added only after inflation, and only when attachToParent is true; parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.feedback_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then names it in the error.
    int id;
    missingId: {
      // Lookups run in a fixed order. If ivClose and tvRateUs are both missing, the break happens
      // at ivClose and tvRateUs is never checked.
      id = R.id.ivArrowRating;
      ImageView ivArrowRating = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRating == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivRatingIcon;
      ImageView ivRatingIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRatingIcon == null) {
        break missingId;
      }

      id = R.id.llRating;
      // llRating is looked up beneath the root, so it is a separate RelativeLayout from rootView,
      // even though both have the same type.
      RelativeLayout llRating = ViewBindings.findChildViewById(rootView, id);
      if (llRating == null) {
        break missingId;
      }

      id = R.id.simpleRatingBar;
      ScaleRatingBar simpleRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleRatingBar == null) {
        break missingId;
      }

      id = R.id.tvRateUs;
      TextView tvRateUs = ViewBindings.findChildViewById(rootView, id);
      if (tvRateUs == null) {
        break missingId;
      }

      id = R.id.tvRatingSubTitel;
      TextView tvRatingSubTitel = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingSubTitel == null) {
        break missingId;
      }

      id = R.id.tvRatingTitel;
      TextView tvRatingTitel = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingTitel == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise this cast throws ClassCastException after all
      // eight lookups have already passed.
      return new FeedbackDialogBinding((RelativeLayout) rootView, ivArrowRating, ivClose,
          ivRatingIcon, llRating, simpleRatingBar, tvRateUs, tvRatingSubTitel, tvRatingTitel);
    }
    // The message holds the full resource name of whichever id was assigned last before the break,
    // for example one ending in id/tvRatingTitel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
