/*
 * Wraps the item_language_dialog layout: a LinearLayout root with one RadioButton exposed as
 * radioLanguageName. inflate builds the tree and hands it to bind. bind checks that the radio
 * button exists and then stores it alongside the root.
 */
package com.evvatec.soundrecorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvatec.soundrecorder.R;

public final class ItemLanguageDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton radioLanguageName;

  private ItemLanguageDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton radioLanguageName) {
    this.rootView = rootView;
    this.radioLanguageName = radioLanguageName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is needed when attachToParent is true, since the view is added to it with
    // addView after inflation.
    View root = inflater.inflate(R.layout.item_language_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then names it in the error.
    int id;
    missingId: {
      // The resource id is snake case, radio_language_name, while the field is camel case. An
      // error from this lookup therefore names id/radio_language_name, not the field name.
      id = R.id.radio_language_name;
      RadioButton radioLanguageName = ViewBindings.findChildViewById(rootView, id);
      if (radioLanguageName == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException here.
      return new ItemLanguageDialogBinding((LinearLayout) rootView, radioLanguageName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
