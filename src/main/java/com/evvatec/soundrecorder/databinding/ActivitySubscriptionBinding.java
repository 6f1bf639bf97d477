/*
 * Gives typed, ready-made references to the views of the subscription screen layout, so callers
 * use fields instead of repeated ID lookups. Both inflate methods build the layout and pass its
 * root to bind. A caller can also hand bind a root that was inflated elsewhere. bind looks up
 * every required child ID and throws a NullPointerException naming the first one it cannot find.
 * Otherwise it passes all the views to the private constructor. The resulting object only holds
 * final references and keeps no other state.
 */
package com.evvatec.soundrecorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evvatec.soundrecorder.R;

public final class ActivitySubscriptionBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts whatever root it receives to ScrollView, so a layout with
   * another top-level view type fails there with a ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout clvBottom;

  @NonNull
  public final ConstraintLayout cslBody;

  @NonNull
  public final ConstraintLayout cslHeader;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LottieAnimationView lavNext;

  @NonNull
  public final ConstraintLayout llContinueContainer;

  @NonNull
  public final LinearLayout llDetailContainer;

  @NonNull
  public final LinearLayout llPrivacyPolicyTermCondition;

  /**
   * Holds the same object as rootView, because bind takes it from the root itself rather than from
   * a child lookup.
   */
  @NonNull
  public final ScrollView main;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvFreeVPI;

  @NonNull
  public final TextView tvRestore;

  @NonNull
  public final TextView tvSbsPrivacyPolicy;

  @NonNull
  public final TextView tvSbsTermCondition;

  @NonNull
  public final TextView tvTryLimitedVersion;

  @NonNull
  public final AppCompatTextView tvVoicerecorderpro;

  @NonNull
  public final TextView tvYearlyPrice;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument was found.
   */
  private ActivitySubscriptionBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout clvBottom, @NonNull ConstraintLayout cslBody,
      @NonNull ConstraintLayout cslHeader, @NonNull ImageView imageView2,
      @NonNull LottieAnimationView lavNext, @NonNull ConstraintLayout llContinueContainer,
      @NonNull LinearLayout llDetailContainer,
      @NonNull LinearLayout llPrivacyPolicyTermCondition, @NonNull ScrollView main,
      @NonNull TextView tvContinue, @NonNull TextView tvFreeVPI, @NonNull TextView tvRestore,
      @NonNull TextView tvSbsPrivacyPolicy, @NonNull TextView tvSbsTermCondition,
      @NonNull TextView tvTryLimitedVersion, @NonNull AppCompatTextView tvVoicerecorderpro,
      @NonNull TextView tvYearlyPrice) {
    this.rootView = rootView;
    this.clvBottom = clvBottom;
    this.cslBody = cslBody;
    this.cslHeader = cslHeader;
    this.imageView2 = imageView2;
    this.lavNext = lavNext;
    this.llContinueContainer = llContinueContainer;
    this.llDetailContainer = llDetailContainer;
    this.llPrivacyPolicyTermCondition = llPrivacyPolicyTermCondition;
    this.main = main;
    this.tvContinue = tvContinue;
    this.tvFreeVPI = tvFreeVPI;
    this.tvRestore = tvRestore;
    this.tvSbsPrivacyPolicy = tvSbsPrivacyPolicy;
    this.tvSbsTermCondition = tvSbsTermCondition;
    this.tvTryLimitedVersion = tvTryLimitedVersion;
    this.tvVoicerecorderpro = tvVoicerecorderpro;
    this.tvYearlyPrice = tvYearlyPrice;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * The root gets no parent layout parameters and is not attached anywhere, so the caller must
   * place getRoot() itself.
   */
  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the inflater can build layout parameters
    // from it without adding the view. The explicit addView below attaches the view only when
    // asked. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionBinding bind(@NonNull View rootView) {
    // Each step stores its ID in id before searching. When a break leaves the block, id still
    // names the view that was not found.
    int id;
    // Any failed lookup breaks out of the labelled block to the throw, and only a run in which
    // every lookup succeeds reaches the return inside. Lookups run in the order written, so if
    // clvBottom and tvRestore were both absent, only clvBottom would be reported.
    missingId: {
      id = R.id.clvBottom;
      // findChildViewById is generic, so the result is cast on assignment. If this ID belongs to a
      // view of another class, a ClassCastException is raised here instead of the missing-view
      // error.
      ConstraintLayout clvBottom = ViewBindings.findChildViewById(rootView, id);
      if (clvBottom == null) {
        break missingId;
      }

      id = R.id.cslBody;
      ConstraintLayout cslBody = ViewBindings.findChildViewById(rootView, id);
      if (cslBody == null) {
        break missingId;
      }

      id = R.id.cslHeader;
      ConstraintLayout cslHeader = ViewBindings.findChildViewById(rootView, id);
      if (cslHeader == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.lavNext;
      LottieAnimationView lavNext = ViewBindings.findChildViewById(rootView, id);
      if (lavNext == null) {
        break missingId;
      }

      id = R.id.llContinueContainer;
      ConstraintLayout llContinueContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContinueContainer == null) {
        break missingId;
      }

      id = R.id.llDetailContainer;
      LinearLayout llDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDetailContainer == null) {
        break missingId;
      }

      id = R.id.llPrivacyPolicyTermCondition;
      LinearLayout llPrivacyPolicyTermCondition = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacyPolicyTermCondition == null) {
        break missingId;
      }

      // main is not searched for because it is the root, so it cannot be missing and id is left
      // unchanged.
      ScrollView main = (ScrollView) rootView;

      id = R.id.tvContinue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tvFreeVPI;
      TextView tvFreeVPI = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeVPI == null) {
        break missingId;
      }

      id = R.id.tvRestore;
      TextView tvRestore = ViewBindings.findChildViewById(rootView, id);
      if (tvRestore == null) {
        break missingId;
      }

      id = R.id.tvSbsPrivacyPolicy;
      TextView tvSbsPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvSbsPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvSbsTermCondition;
      TextView tvSbsTermCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvSbsTermCondition == null) {
        break missingId;
      }

      id = R.id.tvTryLimitedVersion;
      TextView tvTryLimitedVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvTryLimitedVersion == null) {
        break missingId;
      }

      id = R.id.tvVoicerecorderpro;
      AppCompatTextView tvVoicerecorderpro = ViewBindings.findChildViewById(rootView, id);
      if (tvVoicerecorderpro == null) {
        break missingId;
      }

      id = R.id.tvYearlyPrice;
      TextView tvYearlyPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvYearlyPrice == null) {
        break missingId;
      }

      return new ActivitySubscriptionBinding((ScrollView) rootView, clvBottom, cslBody, cslHeader,
          imageView2, lavNext, llContinueContainer, llDetailContainer, llPrivacyPolicyTermCondition,
          main, tvContinue, tvFreeVPI, tvRestore, tvSbsPrivacyPolicy, tvSbsTermCondition,
          tvTryLimitedVersion, tvVoicerecorderpro, tvYearlyPrice);
    }
    // getResourceName gives the package:type/entry form. A missing price view would produce
    // "Missing required view with ID: <package>:id/tvYearlyPrice".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
