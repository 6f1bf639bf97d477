/*
 * Wraps the dlg_storage_full layout, where the code refers to no child views, only the
 * ConstraintLayout root. inflate builds the tree and bind just checks the root and wraps it, so
 * getRoot is the only way to reach the content.
 */
package com.evvatec.soundrecorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evvatec.soundrecorder.R;

public final class DlgStorageFullBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private DlgStorageFullBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgStorageFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgStorageFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dlg_storage_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgStorageFullBinding bind(@NonNull View rootView) {
    // The explicit check turns a null argument into an exception with the message rootView, rather
    // than letting the cast pass null through and store it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // With no child lookups, the only requirement on the view is that it is a ConstraintLayout;
    // any other type throws ClassCastException.
    return new DlgStorageFullBinding((ConstraintLayout) rootView);
  }
}
