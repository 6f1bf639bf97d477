/*
 * Inflates the activity_after_call layout and holds its LinearLayout root and the
 * tvOverlayAfterCall text view, so callers reach them without their own lookups. Both inflate
 * overloads end in bind, which checks that the view exists and throws if it does not.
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

public final class ActivityAfterCallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOverlayAfterCall;

  private ActivityAfterCallBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvOverlayAfterCall) {
    this.rootView = rootView;
    this.tvOverlayAfterCall = tvOverlayAfterCall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAfterCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAfterCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach off and added by hand, so bind receives the layout's own root.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_after_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAfterCallBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvOverlayAfterCall;
      // Searches only the views below the root. If none has this id, the block is left and id
      // names the missing view.
      TextView tvOverlayAfterCall = ViewBindings.findChildViewById(rootView, id);
      if (tvOverlayAfterCall == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityAfterCallBinding((LinearLayout) rootView, tvOverlayAfterCall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
