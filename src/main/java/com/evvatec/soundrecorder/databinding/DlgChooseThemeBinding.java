/*
 * Binds a layout of three radio buttons and their radio group, with IDs rbDark, rbLight and
 * rbSystemDefault, to typed fields. The inflate methods create the root and pass it to bind. bind
 * checks each ID under that root and throws a NullPointerException naming the first one missing.
 * If none is missing, it builds the instance.
 */
package com.evvatec.soundrecorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvatec.soundrecorder.R;

public final class DlgChooseThemeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbDark;

  @NonNull
  public final RadioGroup rbGrpTheme;

  @NonNull
  public final RadioButton rbLight;

  @NonNull
  public final RadioButton rbSystemDefault;

  private DlgChooseThemeBinding(@NonNull LinearLayout rootView, @NonNull RadioButton rbDark,
      @NonNull RadioGroup rbGrpTheme, @NonNull RadioButton rbLight,
      @NonNull RadioButton rbSystemDefault) {
    this.rootView = rootView;
    this.rbDark = rbDark;
    this.rbGrpTheme = rbGrpTheme;
    this.rbLight = rbLight;
    this.rbSystemDefault = rbSystemDefault;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgChooseThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgChooseThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false only supplies layout parameters. The view is attached
    // by the explicit addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dlg_choose_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgChooseThemeBinding bind(@NonNull View rootView) {
    int id;
    // The lookups follow field order, with rbDark searched before rbGrpTheme. If both were absent,
    // the message would name rbDark, because id is overwritten only when the next lookup starts.
    missingId: {
      id = R.id.rbDark;
      RadioButton rbDark = ViewBindings.findChildViewById(rootView, id);
      if (rbDark == null) {
        break missingId;
      }

      id = R.id.rbGrpTheme;
      RadioGroup rbGrpTheme = ViewBindings.findChildViewById(rootView, id);
      if (rbGrpTheme == null) {
        break missingId;
      }

      id = R.id.rbLight;
      RadioButton rbLight = ViewBindings.findChildViewById(rootView, id);
      if (rbLight == null) {
        break missingId;
      }

      id = R.id.rbSystemDefault;
      RadioButton rbSystemDefault = ViewBindings.findChildViewById(rootView, id);
      if (rbSystemDefault == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. The root must be a LinearLayout, or
      // this cast throws a ClassCastException.
      return new DlgChooseThemeBinding((LinearLayout) rootView, rbDark, rbGrpTheme, rbLight,
          rbSystemDefault);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name of the failing ID, such as "<package>:id/rbLight".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
