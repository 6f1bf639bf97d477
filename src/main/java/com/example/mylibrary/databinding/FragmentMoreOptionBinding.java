/*
 * Gives typed access to the nine named views of fragment_more_option, either by inflating the
 * layout or by wrapping an existing view. Overloads without a component argument fetch
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads. Those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id. The fields are final
 * and assigned once by the constructor, which a subclass such as FragmentMoreOptionBindingImpl
 * calls with views it has already found.
 */
package com.example.mylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.mylibrary.R;

/**
 * Has no field for the layout's root; callers reach it through getRoot on the base class.
 */
public abstract class FragmentMoreOptionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout calendar;

  @NonNull
  public final LinearLayout editContact;

  @NonNull
  public final AppCompatImageView editIcon;

  @NonNull
  public final TextView editText;

  @NonNull
  public final LinearLayout messages;

  @NonNull
  public final LinearLayout sendMail;

  @NonNull
  public final AppCompatImageView smsIcon;

  @NonNull
  public final TextView smsText;

  @NonNull
  public final LinearLayout web;

  /**
   * Arguments follow the field order, not the order of the views in the layout;
   * FragmentMoreOptionBindingImpl passes bindings[8] first because calendar is mapped to index 8.
   */
  protected FragmentMoreOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout calendar, LinearLayout editContact, AppCompatImageView editIcon,
      TextView editText, LinearLayout messages, LinearLayout sendMail,
      AppCompatImageView smsIcon, TextView smsText, LinearLayout web) {
    // The base class must be set up before the fields; the subclass passes 0 observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.calendar = calendar;
    this.editContact = editContact;
    this.editIcon = editIcon;
    this.editText = editText;
    this.messages = messages;
    this.sendMail = sendMail;
    this.smsIcon = smsIcon;
    this.smsText = smsText;
    this.web = web;
  }

  @NonNull
  public static FragmentMoreOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root, if given, supplies layout params and becomes the parent
    // when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_more_option, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentMoreOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMoreOptionBinding>inflateInternal(inflater, R.layout.fragment_more_option, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMoreOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_more_option, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentMoreOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMoreOptionBinding>inflateInternal(inflater, R.layout.fragment_more_option, null, false, component);
  }

  public static FragmentMoreOptionBinding bind(@NonNull View view) {
    // Wraps a view inflated from fragment_more_option, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentMoreOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns ViewDataBinding, so the result is cast to this type.
    return (FragmentMoreOptionBinding)bind(component, view, R.layout.fragment_more_option);
  }
}
