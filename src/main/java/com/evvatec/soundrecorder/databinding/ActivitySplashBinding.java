/*
 * Binds the activity_splash layout, rooted at a ConstraintLayout, to typed fields for its app
 * icon, two Lottie animation views, progress bar and two labels. inflate creates the tree and
 * passes the root to bind. bind looks up six children by id and either builds the immutable
 * binding or throws with the name of the first missing id.
 */
package com.evvatec.soundrecorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evvatec.soundrecorder.R;

@SuppressWarnings("MagicNumber")
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icApp;

  @NonNull
  public final LottieAnimationView lavSplash;

  @NonNull
  public final LottieAnimationView lavSplashlotti;

  /**
   * The same object as rootView, taken by casting the root instead of by a child lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvAdsContainLable;

  @NonNull
  public final TextView tvAppName;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icApp,
      @NonNull LottieAnimationView lavSplash, @NonNull LottieAnimationView lavSplashlotti,
      @NonNull ConstraintLayout main, @NonNull ProgressBar progressBar,
      @NonNull TextView tvAdsContainLable, @NonNull TextView tvAppName) {
    this.rootView = rootView;
    this.icApp = icApp;
    this.lavSplash = lavSplash;
    this.lavSplashlotti = lavSplashlotti;
    this.main = main;
    this.progressBar = progressBar;
    this.tvAdsContainLable = tvAdsContainLable;
    this.tvAppName = tvAppName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root itself while still letting parent
    // supply layout parameters. A requested attach is then done by addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The variable id always holds the id being searched, so a failed lookup breaks out with that id
   * still set, and the message names it. For example, if lavSplashlotti is absent, icApp and
   * lavSplash are found first and the error names lavSplashlotti.
   */
  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icApp;
      ImageView icApp = ViewBindings.findChildViewById(rootView, id);
      if (icApp == null) {
        break missingId;
      }

      id = R.id.lavSplash;
      LottieAnimationView lavSplash = ViewBindings.findChildViewById(rootView, id);
      if (lavSplash == null) {
        break missingId;
      }

      id = R.id.lavSplashlotti;
      LottieAnimationView lavSplashlotti = ViewBindings.findChildViewById(rootView, id);
      if (lavSplashlotti == null) {
        break missingId;
      }

      // Placed after three lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only once icApp, lavSplash and lavSplashlotti have been found.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvAdsContainLable;
      TextView tvAdsContainLable = ViewBindings.findChildViewById(rootView, id);
      if (tvAdsContainLable == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      return new ActivitySplashBinding((ConstraintLayout) rootView, icApp, lavSplash,
          lavSplashlotti, main, progressBar, tvAdsContainLable, tvAppName);
    }
    // getResourceName converts the numeric id into a readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
