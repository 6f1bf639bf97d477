/*
 * Inflates the activity_caller_permission layout and holds its LinearLayout root, two inner
 * LinearLayouts and three text views, so callers use fields instead of repeated lookups. Both
 * inflate overloads end in bind. bind looks each view up in field order, stops at the first one it
 * cannot find, and throws with that view's resource name.
 */
package com.evvatec.soundrecorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvatec.soundrecorder.R;

public final class ActivityCallerPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llOverlay;

  @NonNull
  public final LinearLayout llTopBanner;

  @NonNull
  public final TextView tvAftercall;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView txtPravicy;

  private ActivityCallerPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llOverlay, @NonNull LinearLayout llTopBanner,
      @NonNull TextView tvAftercall, @NonNull TextView tvContinue, @NonNull TextView txtPravicy) {
    this.rootView = rootView;
    this.llOverlay = llOverlay;
    this.llTopBanner = llTopBanner;
    this.tvAftercall = tvAftercall;
    this.tvContinue = tvContinue;
    this.txtPravicy = txtPravicy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallerPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root is left for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallerPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because inflating with it true returns the parent instead of the
    // layout root. The root is added afterwards when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_caller_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallerPermissionBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so after a break it names the first view not found.
    // All five views must be present.
    missingId: {
      id = R.id.llOverlay;
      LinearLayout llOverlay = ViewBindings.findChildViewById(rootView, id);
      if (llOverlay == null) {
        break missingId;
      }

      id = R.id.llTopBanner;
      LinearLayout llTopBanner = ViewBindings.findChildViewById(rootView, id);
      if (llTopBanner == null) {
        break missingId;
      }

      id = R.id.tvAftercall;
      TextView tvAftercall = ViewBindings.findChildViewById(rootView, id);
      if (tvAftercall == null) {
        break missingId;
      }

      id = R.id.tvContinue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      // Ids are looked up as written in the layout, here txt_pravicy, and stored under the
      // camel-case field name.
      id = R.id.txt_pravicy;
      TextView txtPravicy = ViewBindings.findChildViewById(rootView, id);
      if (txtPravicy == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ActivityCallerPermissionBinding((LinearLayout) rootView, llOverlay, llTopBanner,
          tvAftercall, tvContinue, txtPravicy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
