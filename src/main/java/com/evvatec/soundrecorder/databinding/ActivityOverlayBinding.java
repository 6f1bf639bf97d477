/*
 * Binds the activity_overlay layout, whose root is a ConstraintLayout, to typed fields. The
 * inflate overloads create the layout and pass its root to bind, which looks up four required
 * children by id and throws a NullPointerException naming the first one that is missing.
 */
package com.evvatec.soundrecorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.evvatec.soundrecorder.R;

public final class ActivityOverlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivOverlayBanner;

  /**
   * Refers to the same object as rootView, so main and getRoot() are interchangeable.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView textView;

  @NonNull
  public final MaterialTextView tvAftercall;

  @NonNull
  public final TextView tvOverlay;

  private ActivityOverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivOverlayBanner, @NonNull ConstraintLayout main,
      @NonNull TextView textView, @NonNull MaterialTextView tvAftercall,
      @NonNull TextView tvOverlay) {
    this.rootView = rootView;
    this.ivOverlayBanner = ivOverlayBanner;
    this.main = main;
    this.textView = textView;
    this.tvAftercall = tvAftercall;
    this.tvOverlay = tvOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never asked to attach, so it returns the layout root; the root is added to
   * parent afterwards only when attachToParent is true, and that path needs a non-null parent.
   */
  @NonNull
  public static ActivityOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOverlayBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.ivOverlayBanner;
      ImageView ivOverlayBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivOverlayBanner == null) {
        break missingId;
      }

      // No lookup and no null check happen here because main is the root itself; if rootView is
      // not a ConstraintLayout, this cast throws ClassCastException instead of reaching the
      // missing-view error.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tvAftercall;
      MaterialTextView tvAftercall = ViewBindings.findChildViewById(rootView, id);
      if (tvAftercall == null) {
        break missingId;
      }

      id = R.id.tvOverlay;
      TextView tvOverlay = ViewBindings.findChildViewById(rootView, id);
      if (tvOverlay == null) {
        break missingId;
      }

      return new ActivityOverlayBinding((ConstraintLayout) rootView, ivOverlayBanner, main,
          textView, tvAftercall, tvOverlay);
    }
    // Turns the integer id into its resource name, so the message shows a name ending in, for
    // example, id/tvOverlay rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
