/*
 * Binds the four views of one item_call_history_new row: three TextViews and an AppCompatImageView
 * under a RelativeLayout root. inflate inflates detached, adds the root to the parent when asked,
 * and passes it to bind. bind looks up each child by id in a fixed order and builds the binding
 * only when all are found; a missing view ends the lookup with an exception naming its resource.
 */
package com.example.mylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mylibrary.R;

public final class ItemCallHistoryNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView callTime1;

  @NonNull
  public final AppCompatImageView callType;

  @NonNull
  public final TextView callTypeText1;

  @NonNull
  public final TextView tvDuration;

  private ItemCallHistoryNewBinding(@NonNull RelativeLayout rootView, @NonNull TextView callTime1,
      @NonNull AppCompatImageView callType, @NonNull TextView callTypeText1,
      @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.callTime1 = callTime1;
    this.callType = callType;
    this.callTypeText1 = callTypeText1;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCallHistoryNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallHistoryNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; when attachToParent is true it must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.item_call_history_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallHistoryNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break leaves this labeled block with id holding the first id not found, which skips the
    // return.
    missingId: {
      id = R.id.callTime1;
      TextView callTime1 = ViewBindings.findChildViewById(rootView, id);
      if (callTime1 == null) {
        break missingId;
      }

      id = R.id.callType;
      AppCompatImageView callType = ViewBindings.findChildViewById(rootView, id);
      if (callType == null) {
        break missingId;
      }

      id = R.id.callTypeText1;
      TextView callTypeText1 = ViewBindings.findChildViewById(rootView, id);
      if (callTypeText1 == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root must be a RelativeLayout, or the cast
      // fails.
      return new ItemCallHistoryNewBinding((RelativeLayout) rootView, callTime1, callType,
          callTypeText1, tvDuration);
    }
    // For a missing tvDuration, getResourceName gives the full package, type and entry name of
    // R.id.tvDuration for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
