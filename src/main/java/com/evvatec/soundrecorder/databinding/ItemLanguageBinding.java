/*
 * Wraps the item_language layout, whose LinearLayout root holds a RadioButton and two TextViews
 * for a language's name and preview. inflate builds the tree and passes it to bind. bind finds the
 * three children and also exposes the root a second time under the field llLanguageItem. The
 * instance therefore holds two references to one root view, plus three child views.
 */
package com.evvatec.soundrecorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvatec.soundrecorder.R;

public final class ItemLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field holds the same object as rootView, not a separate child, so changes made through it
   * affect the whole item's root.
   */
  @NonNull
  public final LinearLayout llLanguageItem;

  @NonNull
  public final RadioButton rbLanguage;

  @NonNull
  public final TextView tvLangName;

  @NonNull
  public final TextView tvLangPreview;

  private ItemLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llLanguageItem, @NonNull RadioButton rbLanguage,
      @NonNull TextView tvLangName, @NonNull TextView tvLangPreview) {
    this.rootView = rootView;
    this.llLanguageItem = llLanguageItem;
    this.rbLanguage = rbLanguage;
    this.tvLangName = tvLangName;
    this.tvLangPreview = tvLangPreview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach on its own; addView runs afterwards only when attachToParent is
    // true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.item_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then names it in the error.
    int id;
    missingId: {
      // The root is cast directly rather than looked up, because findChildViewById only searches
      // beneath the root and would never return the root itself. A root that is not a LinearLayout
      // throws ClassCastException here, before any child is checked.
      LinearLayout llLanguageItem = (LinearLayout) rootView;

      id = R.id.rbLanguage;
      // The radio button is checked first, so if it and tvLangName are both missing, the error
      // names rbLanguage.
      RadioButton rbLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rbLanguage == null) {
        break missingId;
      }

      id = R.id.tvLangName;
      TextView tvLangName = ViewBindings.findChildViewById(rootView, id);
      if (tvLangName == null) {
        break missingId;
      }

      id = R.id.tvLangPreview;
      TextView tvLangPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvLangPreview == null) {
        break missingId;
      }

      // rootView and llLanguageItem are the same view cast twice, so the constructor receives the
      // root in two parameters.
      return new ItemLanguageBinding((LinearLayout) rootView, llLanguageItem, rbLanguage,
          tvLangName, tvLangPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
