/*
 * Inflates the activity_language layout and holds its FrameLayout root and nine views: two image
 * views, four LinearLayouts, a FrameLayout, a RecyclerView and a ShimmerFrameLayout. inflate hands
 * the new root to bind, which looks the nine ids up one after another. It builds the binding only
 * when every one is found; otherwise it throws NullPointerException with the resource name of the
 * first missing id.
 */
package com.evvatec.soundrecorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evvatec.soundrecorder.R;

public final class ActivityLanguageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Fields are public and final: bind sets them once, and they point at views inside the root for
   * the binding's lifetime.
   */
  @NonNull
  public final FrameLayout getNativeId2;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout llAdView;

  @NonNull
  public final LinearLayout llTaptoContinue;

  @NonNull
  public final LinearLayout lltapfullscreenclick;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmerContainerNative;

  private ActivityLanguageBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout getNativeId2,
      @NonNull ImageView imgNext, @NonNull ImageView ivBack, @NonNull LinearLayout linearLayout5,
      @NonNull LinearLayout llAdView, @NonNull LinearLayout llTaptoContinue,
      @NonNull LinearLayout lltapfullscreenclick, @NonNull RecyclerView recyclerView,
      @NonNull ShimmerFrameLayout shimmerContainerNative) {
    this.rootView = rootView;
    this.getNativeId2 = getNativeId2;
    this.imgNext = imgNext;
    this.ivBack = ivBack;
    this.linearLayout5 = linearLayout5;
    this.llAdView = llAdView;
    this.llTaptoContinue = llTaptoContinue;
    this.lltapfullscreenclick = lltapfullscreenclick;
    this.recyclerView = recyclerView;
    this.shimmerContainerNative = shimmerContainerNative;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // The root is the layout's own top view, a FrameLayout here, not the parent passed to inflate.
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root. The later addView does the
    // attaching and needs parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block: every failed lookup breaks out with id still set to that lookup's id, so
    // the nine checks share one error path.
    missingId: {
      id = R.id.getNativeId2;
      FrameLayout getNativeId2 = ViewBindings.findChildViewById(rootView, id);
      if (getNativeId2 == null) {
        break missingId;
      }

      // Ids come from the layout as written, such as img_next, and differ from the camel-case
      // field names.
      id = R.id.img_next;
      ImageView imgNext = ViewBindings.findChildViewById(rootView, id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.llAdView;
      LinearLayout llAdView = ViewBindings.findChildViewById(rootView, id);
      if (llAdView == null) {
        break missingId;
      }

      id = R.id.llTaptoContinue;
      LinearLayout llTaptoContinue = ViewBindings.findChildViewById(rootView, id);
      if (llTaptoContinue == null) {
        break missingId;
      }

      id = R.id.lltapfullscreenclick;
      LinearLayout lltapfullscreenclick = ViewBindings.findChildViewById(rootView, id);
      if (lltapfullscreenclick == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shimmerContainerNative;
      // ShimmerFrameLayout comes from the shimmer library. As with the other lookups, a view of a
      // different type under this id throws ClassCastException.
      ShimmerFrameLayout shimmerContainerNative = ViewBindings.findChildViewById(rootView, id);
      if (shimmerContainerNative == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ActivityLanguageBinding((FrameLayout) rootView, getNativeId2, imgNext, ivBack,
          linearLayout5, llAdView, llTaptoContinue, lltapfullscreenclick, recyclerView,
          shimmerContainerNative);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
