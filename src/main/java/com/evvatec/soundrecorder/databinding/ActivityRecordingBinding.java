/*
 * Holds typed references to the views of the activity_recording layout so callers can reach them
 * without their own lookups. Both inflate overloads build the view tree from that layout and pass
 * its root to bind. bind looks up each required child by id. It either returns a fully populated
 * instance or throws, naming the first id it could not find. Every view field is final and set
 * once in the private constructor, so a binding always matches the tree it was built from. getRoot
 * returns the same LinearLayout that main also exposes.
 */
package com.evvatec.soundrecorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvatec.soundrecorder.R;
import com.belrovia.amplitude.AudioRecordView;

@SuppressWarnings("MagicNumber")
public final class ActivityRecordingBinding implements ViewBinding {
  /**
   * The top-level view of the inflated tree: the object passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AudioRecordView audioRecordView;

  @NonNull
  public final EditText etAddTitle;

  @NonNull
  public final FrameLayout flAds;

  /**
   * Filled from the id getNative_id, whose spelling differs from this field name.
   */
  @NonNull
  public final FrameLayout getNativeId;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivRecordPause;

  @NonNull
  public final LinearLayout llAds;

  @NonNull
  public final LinearLayout llLocationData;

  @NonNull
  public final LinearLayout llPaused;

  @NonNull
  public final LinearLayout llRecording;

  @NonNull
  public final LinearLayout llResume;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * Refers to the same object as rootView, because bind takes it from the root by a cast instead
   * of searching the children for it.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvResume;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTimeTitle;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final AppCompatTextView txtLoadingAd;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling it.
   */
  private ActivityRecordingBinding(@NonNull LinearLayout rootView,
      @NonNull AudioRecordView audioRecordView, @NonNull EditText etAddTitle,
      @NonNull FrameLayout flAds, @NonNull FrameLayout getNativeId, @NonNull ImageView ivBack,
      @NonNull ImageView ivLocation, @NonNull ImageView ivRecordPause,
      @NonNull LinearLayout llAds, @NonNull LinearLayout llLocationData,
      @NonNull LinearLayout llPaused, @NonNull LinearLayout llRecording,
      @NonNull LinearLayout llResume, @NonNull LinearLayout llTitle, @NonNull LinearLayout main,
      @NonNull TextView tvDelete, @NonNull TextView tvLocation, @NonNull TextView tvResume,
      @NonNull TextView tvSave, @NonNull TextView tvTimeTitle, @NonNull TextView tvTimer,
      @NonNull AppCompatTextView txtLoadingAd) {
    this.rootView = rootView;
    this.audioRecordView = audioRecordView;
    this.etAddTitle = etAddTitle;
    this.flAds = flAds;
    this.getNativeId = getNativeId;
    this.ivBack = ivBack;
    this.ivLocation = ivLocation;
    this.ivRecordPause = ivRecordPause;
    this.llAds = llAds;
    this.llLocationData = llLocationData;
    this.llPaused = llPaused;
    this.llRecording = llRecording;
    this.llResume = llResume;
    this.llTitle = llTitle;
    this.main = main;
    this.tvDelete = tvDelete;
    this.tvLocation = tvLocation;
    this.tvResume = tvResume;
    this.tvSave = tvSave;
    this.tvTimeTitle = tvTimeTitle;
    this.tvTimer = tvTimer;
    this.txtLoadingAd = txtLoadingAd;
  }

  /**
   * Returns the root LinearLayout kept from bind; it is the same object as the public main field.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and stays
   * detached.
   */
  @NonNull
  public static ActivityRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the inflater uses parent only to produce layout parameters
   * for the root and returns the root itself; attaching is then done explicitly with addView. When
   * attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ActivityRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_recording, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches for each child in a fixed order and writes its resource id into id just before the
   * search, so a failed lookup leaves id holding the id that was not found. The break then skips
   * the constructor call and falls through to the throw. For example, if both etAddTitle and
   * tvSave are absent, etAddTitle is checked second and tvSave seventeenth, so the error names
   * etAddTitle. There are twenty lookups in all.
   */
  @NonNull
  public static ActivityRecordingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.audioRecordView;
      AudioRecordView audioRecordView = ViewBindings.findChildViewById(rootView, id);
      if (audioRecordView == null) {
        break missingId;
      }

      id = R.id.etAddTitle;
      EditText etAddTitle = ViewBindings.findChildViewById(rootView, id);
      if (etAddTitle == null) {
        break missingId;
      }

      id = R.id.flAds;
      FrameLayout flAds = ViewBindings.findChildViewById(rootView, id);
      if (flAds == null) {
        break missingId;
      }

      id = R.id.getNative_id;
      FrameLayout getNativeId = ViewBindings.findChildViewById(rootView, id);
      if (getNativeId == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivLocation;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.ivRecordPause;
      ImageView ivRecordPause = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordPause == null) {
        break missingId;
      }

      id = R.id.llAds;
      LinearLayout llAds = ViewBindings.findChildViewById(rootView, id);
      if (llAds == null) {
        break missingId;
      }

      id = R.id.llLocationData;
      LinearLayout llLocationData = ViewBindings.findChildViewById(rootView, id);
      if (llLocationData == null) {
        break missingId;
      }

      id = R.id.llPaused;
      LinearLayout llPaused = ViewBindings.findChildViewById(rootView, id);
      if (llPaused == null) {
        break missingId;
      }

      id = R.id.llRecording;
      LinearLayout llRecording = ViewBindings.findChildViewById(rootView, id);
      if (llRecording == null) {
        break missingId;
      }

      id = R.id.llResume;
      LinearLayout llResume = ViewBindings.findChildViewById(rootView, id);
      if (llResume == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      // The cast runs only after the thirteen lookups above succeed, so a root that is not a
      // LinearLayout fails here with ClassCastException instead of with the missing-view error.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvResume;
      TextView tvResume = ViewBindings.findChildViewById(rootView, id);
      if (tvResume == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvTimeTitle;
      TextView tvTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.txtLoadingAd;
      // The type argument is inferred from the variable, so a view with this id of some other
      // class would fail with ClassCastException at this assignment.
      AppCompatTextView txtLoadingAd = ViewBindings.findChildViewById(rootView, id);
      if (txtLoadingAd == null) {
        break missingId;
      }

      return new ActivityRecordingBinding((LinearLayout) rootView, audioRecordView, etAddTitle,
          flAds, getNativeId, ivBack, ivLocation, ivRecordPause, llAds, llLocationData, llPaused,
          llRecording, llResume, llTitle, main, tvDelete, tvLocation, tvResume, tvSave, tvTimeTitle,
          tvTimer, txtLoadingAd);
    }
    // This line is reached only through a break, since every successful path returns inside the
    // labelled block. getResourceName turns the numeric id into its full package:type/entry name
    // so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
