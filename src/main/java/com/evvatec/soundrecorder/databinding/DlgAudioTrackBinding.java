/*
 * Binds a small layout holding a radio group and the two radio buttons with IDs rbMono and
 * rbStereo to typed fields. The inflate methods create the root and call bind. bind finds all
 * three children or throws a NullPointerException naming the first ID it could not find.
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

public final class DlgAudioTrackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup rbGrpAudioTrack;

  @NonNull
  public final RadioButton rbMono;

  @NonNull
  public final RadioButton rbStereo;

  private DlgAudioTrackBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup rbGrpAudioTrack, @NonNull RadioButton rbMono,
      @NonNull RadioButton rbStereo) {
    this.rootView = rootView;
    this.rbGrpAudioTrack = rbGrpAudioTrack;
    this.rbMono = rbMono;
    this.rbStereo = rbStereo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgAudioTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgAudioTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters, and addView below attaches the view on
    // request. attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.dlg_audio_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgAudioTrackBinding bind(@NonNull View rootView) {
    int id;
    // The group is checked before the buttons, and id always holds the ID being searched. A break
    // therefore reports exactly the first missing view.
    missingId: {
      id = R.id.rbGrpAudioTrack;
      RadioGroup rbGrpAudioTrack = ViewBindings.findChildViewById(rootView, id);
      if (rbGrpAudioTrack == null) {
        break missingId;
      }

      id = R.id.rbMono;
      RadioButton rbMono = ViewBindings.findChildViewById(rootView, id);
      if (rbMono == null) {
        break missingId;
      }

      id = R.id.rbStereo;
      RadioButton rbStereo = ViewBindings.findChildViewById(rootView, id);
      if (rbStereo == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The cast requires the layout's top view to be
      // a LinearLayout.
      return new DlgAudioTrackBinding((LinearLayout) rootView, rbGrpAudioTrack, rbMono, rbStereo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
