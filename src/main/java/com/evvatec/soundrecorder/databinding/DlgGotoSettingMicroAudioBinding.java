/*
 * Binds a LinearLayout-rooted layout of six text views and one frame layout to typed fields. The
 * inflate methods create the root and pass it to bind. bind finds each required child or throws a
 * NullPointerException naming the first missing ID. Its ID names match those in the binding above
 * plus tv4, but each bind searches only under the root it is given, so the shared IDs cannot pick
 * up views from another layout.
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

public final class DlgGotoSettingMicroAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  /**
   * This field holds a FrameLayout, not a TextView, so it offers View and ViewGroup methods but no
   * TextView setters.
   */
  @NonNull
  public final FrameLayout tvContinue;

  @NonNull
  public final TextView tvDlgTitle;

  @NonNull
  public final TextView tvSubTitle;

  private DlgGotoSettingMicroAudioBinding(@NonNull LinearLayout rootView, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4,
      @NonNull FrameLayout tvContinue, @NonNull TextView tvDlgTitle, @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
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
  public static DlgGotoSettingMicroAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgGotoSettingMicroAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout parameters come from parent here. When attachToParent is true, addView attaches
    // the view and needs a non-null parent.
    View root = inflater.inflate(R.layout.dlg_goto_setting_micro_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgGotoSettingMicroAudioBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order: tv1 to tv4, then tvContinue, tvDlgTitle and tvSubTitle. id is
    // overwritten before each search, so after a break it holds the ID of the first view not
    // found.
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

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tvContinue;
      // The generic result is cast to FrameLayout on assignment. A view of another class under
      // this ID would raise a ClassCastException here rather than the missing-view error.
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

      // Reached only when all seven lookups succeed. The root must be a LinearLayout for this cast
      // to pass.
      return new DlgGotoSettingMicroAudioBinding((LinearLayout) rootView, tv1, tv2, tv3, tv4,
          tvContinue, tvDlgTitle, tvSubTitle);
    }
    // The reported name has the package:type/entry form, such as "<package>:id/tv4".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
