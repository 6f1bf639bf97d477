/*
 * Binds the activity_pop_up layout, whose root is a RelativeLayout, to typed fields including a
 * LottieAnimationView. The inflate overloads create the layout and pass its root to bind, which
 * looks up six required children by id and throws a NullPointerException naming the first missing
 * one.
 */
package com.evvatec.soundrecorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evvatec.soundrecorder.R;

public final class ActivityPopUpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView currentDate;

  @NonNull
  public final TextView enbaleLable;

  @NonNull
  public final LinearLayout loutBottom;

  @NonNull
  public final LottieAnimationView switchAnimation;

  @NonNull
  public final TextView textView5;

  /**
   * Filled by its own id lookup, not taken from the root; rootView holds the layout root
   * separately.
   */
  @NonNull
  public final RelativeLayout topLayout;

  private ActivityPopUpBinding(@NonNull RelativeLayout rootView, @NonNull ImageView currentDate,
      @NonNull TextView enbaleLable, @NonNull LinearLayout loutBottom,
      @NonNull LottieAnimationView switchAnimation, @NonNull TextView textView5,
      @NonNull RelativeLayout topLayout) {
    this.rootView = rootView;
    this.currentDate = currentDate;
    this.enbaleLable = enbaleLable;
    this.loutBottom = loutBottom;
    this.switchAnimation = switchAnimation;
    this.textView5 = textView5;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is not asked to attach, so it returns the layout root itself; the root is added
   * to parent only when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static ActivityPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pop_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first null. If switchAnimation and topLayout were both missing, only
   * switchAnimation's id would be reported, and topLayout would never be looked up.
   */
  @NonNull
  public static ActivityPopUpBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.currentDate;
      ImageView currentDate = ViewBindings.findChildViewById(rootView, id);
      if (currentDate == null) {
        break missingId;
      }

      id = R.id.enbaleLable;
      TextView enbaleLable = ViewBindings.findChildViewById(rootView, id);
      if (enbaleLable == null) {
        break missingId;
      }

      // The resource id lout_bottom is bound to the camel-cased field loutBottom.
      id = R.id.lout_bottom;
      LinearLayout loutBottom = ViewBindings.findChildViewById(rootView, id);
      if (loutBottom == null) {
        break missingId;
      }

      id = R.id.switchAnimation;
      LottieAnimationView switchAnimation = ViewBindings.findChildViewById(rootView, id);
      if (switchAnimation == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.topLayout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; otherwise it throws
      // ClassCastException instead of the missing-view error.
      return new ActivityPopUpBinding((RelativeLayout) rootView, currentDate, enbaleLable,
          loutBottom, switchAnimation, textView5, topLayout);
    }
    // Converts the failing integer id to its full resource name, so the message names the view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
