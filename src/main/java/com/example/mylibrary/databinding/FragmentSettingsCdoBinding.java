/*
 * Wraps the fragment_settings_cdo layout, whose root is itself the one view exposed, so frameMain
 * and getRoot() return the same FrameLayout. inflate inflates without attaching, then adds the
 * root to the parent when asked, and bind casts the given view to FrameLayout.
 */
package com.example.mylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.mylibrary.R;

public final class FragmentSettingsCdoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameMain;

  private FragmentSettingsCdoBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameMain) {
    this.rootView = rootView;
    this.frameMain = frameMain;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsCdoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsCdoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only supplies layout params; when attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_settings_cdo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsCdoBinding bind(@NonNull View rootView) {
    // Checks for a null view despite the annotation and names the argument in the exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup because the root view is the FrameLayout itself; a view of any
    // other class fails this cast.
    FrameLayout frameMain = (FrameLayout) rootView;

    return new FragmentSettingsCdoBinding((FrameLayout) rootView, frameMain);
  }
}
