/*
 * Binds the item_reminder_history_new layout to typed view references. inflate builds the view
 * tree and hands its root to bind, which finds six required children and passes them with the root
 * to the private constructor. Callers then reach each view through the public final fields and
 * getRoot instead of looking views up by ID again. Instances come only from bind, so every field
 * holds a view once a binding exists.
 */
package com.example.mylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mylibrary.R;

public final class ItemReminderHistoryNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView frameColorItem;

  @NonNull
  public final AppCompatImageView imgDelete;

  @NonNull
  public final LinearLayout liDelete;

  @NonNull
  public final TextView reminderDetails;

  @NonNull
  public final TextView txtDay;

  @NonNull
  public final TextView txtTime;

  /**
   * Private, so the only way to get an instance is through bind, after every child has been found.
   */
  private ItemReminderHistoryNewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView frameColorItem, @NonNull AppCompatImageView imgDelete,
      @NonNull LinearLayout liDelete, @NonNull TextView reminderDetails, @NonNull TextView txtDay,
      @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.frameColorItem = frameColorItem;
    this.imgDelete = imgDelete;
    this.liDelete = liDelete;
    this.reminderDetails = reminderDetails;
    this.txtDay = txtDay;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReminderHistoryNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReminderHistoryNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent but attachToRoot is false, so it can build layout parameters
    // for that parent without adding the view. The view is added on the next line only if
    // requested. If attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_reminder_history_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReminderHistoryNewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in an exception naming its ID.
    int id;
    missingId: {
      // id is set before each lookup, so when a lookup returns null and the block is left, id
      // still holds the ID that was not found.
      id = R.id.frame_color_item;
      AppCompatImageView frameColorItem = ViewBindings.findChildViewById(rootView, id);
      if (frameColorItem == null) {
        break missingId;
      }

      id = R.id.img_delete;
      AppCompatImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.li_delete;
      LinearLayout liDelete = ViewBindings.findChildViewById(rootView, id);
      if (liDelete == null) {
        break missingId;
      }

      id = R.id.reminderDetails;
      TextView reminderDetails = ViewBindings.findChildViewById(rootView, id);
      if (reminderDetails == null) {
        break missingId;
      }

      id = R.id.txt_day;
      TextView txtDay = ViewBindings.findChildViewById(rootView, id);
      if (txtDay == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      return new ItemReminderHistoryNewBinding((RelativeLayout) rootView, frameColorItem, imgDelete,
          liDelete, reminderDetails, txtDay, txtTime);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
