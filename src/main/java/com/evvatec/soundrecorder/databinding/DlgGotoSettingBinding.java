/*
 * Binds a LinearLayout-rooted layout of five text views and one frame layout to typed fields.
 * Callers obtain a binding either by inflating through inflate, which ends in bind, or by calling
 * bind on a root they already have. bind searches each required child ID in turn. It throws a
 * NullPointerException naming the first missing ID, and otherwise builds the instance.
 */
package com.evvatec.soundrecorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvatec.soundrecorder.R;

public final class DlgGotoSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  /**
   * This field holds a FrameLayout, not a TextView, so only View and ViewGroup methods apply to
   * it, such as click listeners or adding children. TextView setters do not apply.
   */
  @NonNull
  public final FrameLayout tvContinue;

  @NonNull
  public final TextView tvDlgTitle;

  @NonNull
  public final TextView tvSubTitle;

  private DlgGotoSettingBinding(@NonNull LinearLayout rootView, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull FrameLayout tvContinue,
      @NonNull TextView tvDlgTitle, @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvContinue = tvContinue;
    this.tvDlgTitle = tvDlgTitle;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgGotoSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgGotoSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null. The inflater reads only layout parameters
    // from it, and addView does the attaching.
    View root = inflater.inflate(R.layout.dlg_goto_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgGotoSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches. A break out of this block leaves id naming the first
    // view that was not found, and the throw below reports it.
    missingId: {
      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tvContinue;
      // The generic lookup is cast to FrameLayout on assignment. If the view with this ID were a
      // TextView, a ClassCastException would result here.
      FrameLayout tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tvDlgTitle;
      TextView tvDlgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgTitle == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      return new DlgGotoSettingBinding((LinearLayout) rootView, tv1, tv2, tv3, tvContinue,
          tvDlgTitle, tvSubTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Produces, for example, "Missing required view with ID: <package>:id/tvSubTitle" from the
    // failing ID's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
