/*
 * Binds the activity_player layout to twenty-one typed fields, including the custom
 * LineBarVisualizer and WaveformSeekBar types next to a plain SeekBar. The inflate overloads
 * create the layout and pass the root to bind. bind looks up twenty required children by id in a
 * fixed order, reuses the root as main, and builds the binding only when every lookup succeeds.
 * The first missing child ends the lookups with a NullPointerException that names its resource.
 */
package com.evvatec.soundrecorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvatec.soundrecorder.R;
import com.evvatec.soundrecorder.View.LineBarVisualizer;
import com.masoudss.lib.WaveformSeekBar;

/**
 * Every public field is final and set once; an instance exists only after bind has found all
 * views.
 */
public final class ActivityPlayerBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind passes the same object in as main too.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flAds;

  @NonNull
  public final FrameLayout getNativeId;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivNotplay;

  @NonNull
  public final ImageView ivPlayPause;

  @NonNull
  public final LinearLayout llAds;

  @NonNull
  public final LinearLayout llBackward;

  @NonNull
  public final LinearLayout llForward;

  @NonNull
  public final LinearLayout llLocationData;

  /**
   * Not looked up by id: bind assigns the root itself here, so main == getRoot().
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final SeekBar sbPlayer;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMaxDuration;

  @NonNull
  public final TextView tvMinDuration;

  @NonNull
  public final TextView tvPlayTitle;

  @NonNull
  public final AppCompatTextView txtLoadingAd;

  @NonNull
  public final LineBarVisualizer visualizer;

  @NonNull
  public final WaveformSeekBar waveformSeekBar;

  /**
   * Arguments follow the field order; rootView and main receive the same view from bind.
   */
  private ActivityPlayerBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flAds,
      @NonNull FrameLayout getNativeId, @NonNull ImageView ivBack, @NonNull ImageView ivFavorite,
      @NonNull ImageView ivLocation, @NonNull ImageView ivMenu, @NonNull ImageView ivNotplay,
      @NonNull ImageView ivPlayPause, @NonNull LinearLayout llAds, @NonNull LinearLayout llBackward,
      @NonNull LinearLayout llForward, @NonNull LinearLayout llLocationData,
      @NonNull LinearLayout main, @NonNull SeekBar sbPlayer, @NonNull TextView tvLocation,
      @NonNull TextView tvMaxDuration, @NonNull TextView tvMinDuration,
      @NonNull TextView tvPlayTitle, @NonNull AppCompatTextView txtLoadingAd,
      @NonNull LineBarVisualizer visualizer, @NonNull WaveformSeekBar waveformSeekBar) {
    this.rootView = rootView;
    this.flAds = flAds;
    this.getNativeId = getNativeId;
    this.ivBack = ivBack;
    this.ivFavorite = ivFavorite;
    this.ivLocation = ivLocation;
    this.ivMenu = ivMenu;
    this.ivNotplay = ivNotplay;
    this.ivPlayPause = ivPlayPause;
    this.llAds = llAds;
    this.llBackward = llBackward;
    this.llForward = llForward;
    this.llLocationData = llLocationData;
    this.main = main;
    this.sbPlayer = sbPlayer;
    this.tvLocation = tvLocation;
    this.tvMaxDuration = tvMaxDuration;
    this.tvMinDuration = tvMinDuration;
    this.tvPlayTitle = tvPlayTitle;
    this.txtLoadingAd = txtLoadingAd;
    this.visualizer = visualizer;
    this.waveformSeekBar = waveformSeekBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is not asked to attach, so it returns the layout root rather than parent. The
   * root is added to parent only when attachToParent is true, and that path needs a non-null
   * parent.
   */
  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the twenty id lookups top to bottom and reaches the constructor call only if none
   * returned null. Each result is cast to its local variable's declared type, so a layout view of
   * a different class fails at that assignment with ClassCastException rather than with the
   * missing-view error.
   */
  @NonNull
  public static ActivityPlayerBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds its resource id for the error message.
    int id;
    // A break from any check below skips the return and goes straight to building the error
    // message.
    missingId: {
      id = R.id.flAds;
      FrameLayout flAds = ViewBindings.findChildViewById(rootView, id);
      if (flAds == null) {
        break missingId;
      }

      // The resource is named getNative_id while the field is getNativeId.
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

      id = R.id.ivFavorite;
      ImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.ivLocation;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.ivMenu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.ivNotplay;
      ImageView ivNotplay = ViewBindings.findChildViewById(rootView, id);
      if (ivNotplay == null) {
        break missingId;
      }

      id = R.id.ivPlayPause;
      ImageView ivPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPause == null) {
        break missingId;
      }

      id = R.id.llAds;
      LinearLayout llAds = ViewBindings.findChildViewById(rootView, id);
      if (llAds == null) {
        break missingId;
      }

      id = R.id.llBackward;
      LinearLayout llBackward = ViewBindings.findChildViewById(rootView, id);
      if (llBackward == null) {
        break missingId;
      }

      id = R.id.llForward;
      LinearLayout llForward = ViewBindings.findChildViewById(rootView, id);
      if (llForward == null) {
        break missingId;
      }

      id = R.id.llLocationData;
      LinearLayout llLocationData = ViewBindings.findChildViewById(rootView, id);
      if (llLocationData == null) {
        break missingId;
      }

      // No lookup and no null check happen here because main is the root itself; a root that is
      // not a LinearLayout throws ClassCastException here instead of breaking to the missing-view
      // error.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.sbPlayer;
      SeekBar sbPlayer = ViewBindings.findChildViewById(rootView, id);
      if (sbPlayer == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvMaxDuration;
      TextView tvMaxDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxDuration == null) {
        break missingId;
      }

      id = R.id.tvMinDuration;
      TextView tvMinDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvMinDuration == null) {
        break missingId;
      }

      id = R.id.tvPlayTitle;
      TextView tvPlayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayTitle == null) {
        break missingId;
      }

      id = R.id.txtLoadingAd;
      AppCompatTextView txtLoadingAd = ViewBindings.findChildViewById(rootView, id);
      if (txtLoadingAd == null) {
        break missingId;
      }

      // visualizer and waveformSeekBar are custom view types, so the layout must declare these
      // classes or subclasses of them for the assignments to succeed.
      id = R.id.visualizer;
      LineBarVisualizer visualizer = ViewBindings.findChildViewById(rootView, id);
      if (visualizer == null) {
        break missingId;
      }

      id = R.id.waveformSeekBar;
      WaveformSeekBar waveformSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (waveformSeekBar == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as main.
      return new ActivityPlayerBinding((LinearLayout) rootView, flAds, getNativeId, ivBack,
          ivFavorite, ivLocation, ivMenu, ivNotplay, ivPlayPause, llAds, llBackward, llForward,
          llLocationData, main, sbPlayer, tvLocation, tvMaxDuration, tvMinDuration, tvPlayTitle,
          txtLoadingAd, visualizer, waveformSeekBar);
    }
    // Resolves the id of the first missing view to its full resource name; for example, if every
    // lookup before sbPlayer succeeded and sbPlayer were absent, the name would end in
    // id/sbPlayer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
