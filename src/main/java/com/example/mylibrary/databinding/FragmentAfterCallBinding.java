/*
 * Turns the inflated fragment_after_call layout into typed fields. inflate builds the view tree,
 * and bind looks up each child id below a root and hands the views to the private constructor. A
 * caller either inflates through this class or binds a root it already inflated, then reads the
 * public fields and getRoot. The layout's root must be a LinearLayout, because bind casts it to
 * one.
 */
package com.example.mylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mylibrary.R;
import com.skyfishjy.library.RippleBackground;

/**
 * Binds fragment_after_call: the call summary of the after-call screen. Every child view is
 * required, and bind fails if any is absent.
 */
public final class FragmentAfterCallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView callTime;

  @NonNull
  public final TextView contactName;

  @NonNull
  public final TextView contactNumber;

  @NonNull
  public final RippleBackground content;

  @NonNull
  public final LinearLayout helpLayout;

  @NonNull
  public final ImageView ivRecording;

  @NonNull
  public final LinearLayout missedCallLayout;

  @NonNull
  public final TextView totalCallCount;

  @NonNull
  public final LinearLayout totalCallLayout;

  private FragmentAfterCallBinding(@NonNull LinearLayout rootView, @NonNull TextView callTime,
      @NonNull TextView contactName, @NonNull TextView contactNumber,
      @NonNull RippleBackground content, @NonNull LinearLayout helpLayout,
      @NonNull ImageView ivRecording, @NonNull LinearLayout missedCallLayout,
      @NonNull TextView totalCallCount, @NonNull LinearLayout totalCallLayout) {
    this.rootView = rootView;
    this.callTime = callTime;
    this.contactName = contactName;
    this.contactNumber = contactNumber;
    this.content = content;
    this.helpLayout = helpLayout;
    this.ivRecording = ivRecording;
    this.missedCallLayout = missedCallLayout;
    this.totalCallCount = totalCallCount;
    this.totalCallLayout = totalCallLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout params from a parent are not applied and
   * nothing is attached.
   */
  @NonNull
  public static FragmentAfterCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAfterCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach false and added by hand, so the returned root is always the
    // layout's own root, never the parent; passing attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_after_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches only the descendants of rootView; the root itself is not one of the looked-up ids.
   */
  @NonNull
  public static FragmentAfterCallBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the view that was not
    // found, for the message after the block; the checks run in a fixed order, so only the first
    // absent view is reported.
    missingId: {
      id = R.id.callTime;
      TextView callTime = ViewBindings.findChildViewById(rootView, id);
      if (callTime == null) {
        break missingId;
      }

      id = R.id.contactName;
      TextView contactName = ViewBindings.findChildViewById(rootView, id);
      if (contactName == null) {
        break missingId;
      }

      id = R.id.contactNumber;
      TextView contactNumber = ViewBindings.findChildViewById(rootView, id);
      if (contactNumber == null) {
        break missingId;
      }

      id = R.id.content;
      RippleBackground content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.helpLayout;
      LinearLayout helpLayout = ViewBindings.findChildViewById(rootView, id);
      if (helpLayout == null) {
        break missingId;
      }

      id = R.id.ivRecording;
      ImageView ivRecording = ViewBindings.findChildViewById(rootView, id);
      if (ivRecording == null) {
        break missingId;
      }

      id = R.id.missedCallLayout;
      LinearLayout missedCallLayout = ViewBindings.findChildViewById(rootView, id);
      if (missedCallLayout == null) {
        break missingId;
      }

      id = R.id.totalCallCount;
      TextView totalCallCount = ViewBindings.findChildViewById(rootView, id);
      if (totalCallCount == null) {
        break missingId;
      }

      id = R.id.totalCallLayout;
      LinearLayout totalCallLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalCallLayout == null) {
        break missingId;
      }

      // Reached only when all nine views were found; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentAfterCallBinding((LinearLayout) rootView, callTime, contactName,
          contactNumber, content, helpLayout, ivRecording, missedCallLayout, totalCallCount,
          totalCallLayout);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/callTime
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
