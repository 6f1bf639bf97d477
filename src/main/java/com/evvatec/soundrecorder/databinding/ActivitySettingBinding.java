/*
 * Gives typed access to the views of the activity_setting layout, which is rooted at a
 * LinearLayout. inflate builds the view tree and hands the root to bind. bind resolves
 * twenty-three children by id in a fixed order and takes main from the root itself. If any child
 * is missing, no instance is created and a NullPointerException names the first id that failed.
 * Once built, the binding is immutable, and main and getRoot return the same object.
 */
package com.evvatec.soundrecorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.evvatec.soundrecorder.R;

@SuppressWarnings("MagicNumber")
public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llAudioTrack;

  /**
   * Unlike its ll-named neighbours, this field is typed ConstraintLayout, so code treating it as a
   * LinearLayout would not compile.
   */
  @NonNull
  public final ConstraintLayout llCallSetting;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llInapp;

  @NonNull
  public final LinearLayout llLanguages;

  @NonNull
  public final LinearLayout llManageSbs;

  @NonNull
  public final LinearLayout llPrivacyPolicy;

  @NonNull
  public final LinearLayout llRateUs;

  @NonNull
  public final LinearLayout llRestore;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llSubScription;

  @NonNull
  public final LinearLayout llTheme;

  /**
   * Same object as rootView, since bind obtains it by casting the root instead of searching the
   * children.
   */
  @NonNull
  public final LinearLayout main;

  /**
   * Filled from the id rly_AdsConsent, whose spelling differs from this field name.
   */
  @NonNull
  public final LinearLayout rlyAdsConsent;

  /**
   * A Material Components MaterialSwitch, the only switch in this binding, so its checked state is
   * read or set through this field.
   */
  @NonNull
  public final MaterialSwitch stcCallOnOff;

  @NonNull
  public final TextView tvCallSubTitle;

  @NonNull
  public final TextView tvCallTitle;

  @NonNull
  public final TextView tvLanguageName;

  @NonNull
  public final TextView tvSbsTitle;

  @NonNull
  public final TextView tvTheme;

  @NonNull
  public final TextView tvTimeTitle;

  @NonNull
  public final TextView tvTrack;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private, so the only way to obtain an instance is through bind, which guarantees every
   * argument is non-null.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llAudioTrack, @NonNull ConstraintLayout llCallSetting,
      @NonNull LinearLayout llFeedback, @NonNull LinearLayout llInapp,
      @NonNull LinearLayout llLanguages, @NonNull LinearLayout llManageSbs,
      @NonNull LinearLayout llPrivacyPolicy, @NonNull LinearLayout llRateUs,
      @NonNull LinearLayout llRestore, @NonNull LinearLayout llShare,
      @NonNull LinearLayout llSubScription, @NonNull LinearLayout llTheme,
      @NonNull LinearLayout main, @NonNull LinearLayout rlyAdsConsent,
      @NonNull MaterialSwitch stcCallOnOff, @NonNull TextView tvCallSubTitle,
      @NonNull TextView tvCallTitle, @NonNull TextView tvLanguageName, @NonNull TextView tvSbsTitle,
      @NonNull TextView tvTheme, @NonNull TextView tvTimeTitle, @NonNull TextView tvTrack,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llAudioTrack = llAudioTrack;
    this.llCallSetting = llCallSetting;
    this.llFeedback = llFeedback;
    this.llInapp = llInapp;
    this.llLanguages = llLanguages;
    this.llManageSbs = llManageSbs;
    this.llPrivacyPolicy = llPrivacyPolicy;
    this.llRateUs = llRateUs;
    this.llRestore = llRestore;
    this.llShare = llShare;
    this.llSubScription = llSubScription;
    this.llTheme = llTheme;
    this.main = main;
    this.rlyAdsConsent = rlyAdsConsent;
    this.stcCallOnOff = stcCallOnOff;
    this.tvCallSubTitle = tvCallSubTitle;
    this.tvCallTitle = tvCallTitle;
    this.tvLanguageName = tvLanguageName;
    this.tvSbsTitle = tvSbsTitle;
    this.tvTheme = tvTheme;
    this.tvTimeTitle = tvTimeTitle;
    this.tvTrack = tvTrack;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root passed to bind, identical to main.
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no parent-derived layout parameters and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root. The
    // optional attach below then adds that root to parent, which must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores the next resource id in id before searching, so breaking out of the labelled
   * block leaves id naming the view that was absent. Lookups stop at the first failure. For
   * example, if llShare and tvVersion are both missing, llShare is reached eleventh and tvVersion
   * last, so only llShare is reported.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llAudioTrack;
      LinearLayout llAudioTrack = ViewBindings.findChildViewById(rootView, id);
      if (llAudioTrack == null) {
        break missingId;
      }

      id = R.id.llCallSetting;
      // The generic return type is inferred from this variable, so a view with this id that is not
      // a ConstraintLayout would throw ClassCastException here rather than returning null.
      ConstraintLayout llCallSetting = ViewBindings.findChildViewById(rootView, id);
      if (llCallSetting == null) {
        break missingId;
      }

      id = R.id.llFeedback;
      LinearLayout llFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.llInapp;
      LinearLayout llInapp = ViewBindings.findChildViewById(rootView, id);
      if (llInapp == null) {
        break missingId;
      }

      id = R.id.llLanguages;
      LinearLayout llLanguages = ViewBindings.findChildViewById(rootView, id);
      if (llLanguages == null) {
        break missingId;
      }

      id = R.id.llManageSbs;
      LinearLayout llManageSbs = ViewBindings.findChildViewById(rootView, id);
      if (llManageSbs == null) {
        break missingId;
      }

      id = R.id.llPrivacyPolicy;
      LinearLayout llPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.llRateUs;
      LinearLayout llRateUs = ViewBindings.findChildViewById(rootView, id);
      if (llRateUs == null) {
        break missingId;
      }

      id = R.id.llRestore;
      LinearLayout llRestore = ViewBindings.findChildViewById(rootView, id);
      if (llRestore == null) {
        break missingId;
      }

      id = R.id.llShare;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.llSubScription;
      LinearLayout llSubScription = ViewBindings.findChildViewById(rootView, id);
      if (llSubScription == null) {
        break missingId;
      }

      id = R.id.llTheme;
      LinearLayout llTheme = ViewBindings.findChildViewById(rootView, id);
      if (llTheme == null) {
        break missingId;
      }

      // The cast runs only after the thirteen lookups above succeed, so a root of the wrong type
      // surfaces as ClassCastException only when those children all exist.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.rly_AdsConsent;
      LinearLayout rlyAdsConsent = ViewBindings.findChildViewById(rootView, id);
      if (rlyAdsConsent == null) {
        break missingId;
      }

      id = R.id.stcCallOnOff;
      // As with llCallSetting, the found view is cast to MaterialSwitch on assignment, so a plain
      // Switch or other class under this id fails here.
      MaterialSwitch stcCallOnOff = ViewBindings.findChildViewById(rootView, id);
      if (stcCallOnOff == null) {
        break missingId;
      }

      id = R.id.tvCallSubTitle;
      TextView tvCallSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCallSubTitle == null) {
        break missingId;
      }

      id = R.id.tvCallTitle;
      TextView tvCallTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCallTitle == null) {
        break missingId;
      }

      id = R.id.tvLanguageName;
      TextView tvLanguageName = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageName == null) {
        break missingId;
      }

      id = R.id.tvSbsTitle;
      TextView tvSbsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSbsTitle == null) {
        break missingId;
      }

      id = R.id.tvTheme;
      TextView tvTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvTheme == null) {
        break missingId;
      }

      id = R.id.tvTimeTitle;
      TextView tvTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      id = R.id.tvTrack;
      TextView tvTrack = ViewBindings.findChildViewById(rootView, id);
      if (tvTrack == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      return new ActivitySettingBinding((LinearLayout) rootView, ivBack, llAudioTrack,
          llCallSetting, llFeedback, llInapp, llLanguages, llManageSbs, llPrivacyPolicy, llRateUs,
          llRestore, llShare, llSubScription, llTheme, main, rlyAdsConsent, stcCallOnOff,
          tvCallSubTitle, tvCallTitle, tvLanguageName, tvSbsTitle, tvTheme, tvTimeTitle, tvTrack,
          tvVersion);
    }
    // Reached only by a break, because the success path returns inside the block. The numeric id
    // is turned into its package:type/entry name so the message identifies the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
