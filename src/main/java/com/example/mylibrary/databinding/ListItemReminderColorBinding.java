/*
 * Binds the list_item_reminder_color layout, a RelativeLayout root with two image views and two
 * frame layouts, to public fields. inflate creates the view tree, bind finds the four required
 * children, and the private constructor stores them with the root. Because bind accepts any
 * existing view, an item view that is already inflated can be bound again without another inflate.
 */
package com.example.mylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mylibrary.R;

public final class ListItemReminderColorBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so a layout with another root type throws
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView frameColorItem;

  @NonNull
  public final FrameLayout frameMain;

  @NonNull
  public final AppCompatImageView frameMain1;

  @NonNull
  public final FrameLayout frameSelectedBack;

  /**
   * Private, so a binding exists only after bind has found all four children.
   */
  private ListItemReminderColorBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView frameColorItem, @NonNull FrameLayout frameMain,
      @NonNull AppCompatImageView frameMain1, @NonNull FrameLayout frameSelectedBack) {
    this.rootView = rootView;
    this.frameColorItem = frameColorItem;
    this.frameMain = frameMain;
    this.frameMain1 = frameMain1;
    this.frameSelectedBack = frameSelectedBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemReminderColorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemReminderColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters are resolved against parent, but the view is added only by the addView
    // below. That call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_reminder_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemReminderColorBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in an exception naming its ID.
    int id;
    missingId: {
      // id changes before every lookup. For example, if frameMain is found but frameMain1 is not,
      // the break leaves id at frameMain1 and the message names it.
      id = R.id.frame_color_item;
      AppCompatImageView frameColorItem = ViewBindings.findChildViewById(rootView, id);
      if (frameColorItem == null) {
        break missingId;
      }

      id = R.id.frameMain;
      FrameLayout frameMain = ViewBindings.findChildViewById(rootView, id);
      if (frameMain == null) {
        break missingId;
      }

      id = R.id.frameMain1;
      AppCompatImageView frameMain1 = ViewBindings.findChildViewById(rootView, id);
      if (frameMain1 == null) {
        break missingId;
      }

      id = R.id.frame_selected_back;
      FrameLayout frameSelectedBack = ViewBindings.findChildViewById(rootView, id);
      if (frameSelectedBack == null) {
        break missingId;
      }

      return new ListItemReminderColorBinding((RelativeLayout) rootView, frameColorItem, frameMain,
          frameMain1, frameSelectedBack);
    }
    // getResourceName converts the failed ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
