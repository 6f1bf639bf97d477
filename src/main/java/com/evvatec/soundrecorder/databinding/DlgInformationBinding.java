/*
 * Holds typed references to the root LinearLayout of the dlg_information layout and to its six
 * TextViews: tvAudioTrack, tvDuration, tvMineType, tvName, tvPath and tvSize. Both inflate methods
 * end in bind, and callers may also pass an already inflated view straight to bind. bind looks up
 * each child by id and creates an instance only when all six are found, so every public field is
 * non-null once an object exists.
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

public final class DlgInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAudioTrack;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvMineType;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPath;

  @NonNull
  public final TextView tvSize;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so each final
   * field receives a view that is really present in the tree.
   */
  private DlgInformationBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAudioTrack,
      @NonNull TextView tvDuration, @NonNull TextView tvMineType, @NonNull TextView tvName,
      @NonNull TextView tvPath, @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.tvAudioTrack = tvAudioTrack;
    this.tvDuration = tvDuration;
    this.tvMineType = tvMineType;
    this.tvName = tvName;
    this.tvPath = tvPath;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflated root gets no layout params from a container, and
    // nothing is attached; the caller places the returned root view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses false for attaching, and the view is added afterwards only on request.
    // Passing parent still lets the root take layout params suited to that container. When
    // attachToParent is true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.dlg_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgInformationBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.tvAudioTrack;
      TextView tvAudioTrack = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioTrack == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvMineType;
      TextView tvMineType = ViewBindings.findChildViewById(rootView, id);
      if (tvMineType == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPath;
      TextView tvPath = ViewBindings.findChildViewById(rootView, id);
      if (tvPath == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new DlgInformationBinding((LinearLayout) rootView, tvAudioTrack, tvDuration,
          tvMineType, tvName, tvPath, tvSize);
    }
    // getResourceName turns the int id into its full package:id/name form, so a missing tvPath
    // view gives a message ending in id/tvPath.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
