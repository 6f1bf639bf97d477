/*
 * Gives typed access to the views of the fragment_message_cdo layout, either by inflating the
 * layout or by wrapping a view that is already inflated. Each inflate overload without a component
 * argument passes DataBindingUtil.getDefaultComponent() to the matching deprecated overload, which
 * hands the layout id to ViewDataBinding.inflateInternal. Both bind overloads end in
 * ViewDataBinding.bind with the same layout id. The view fields are final and set once in the
 * constructor, so a subclass must find every view before calling it; FragmentMessageCdoBindingImpl
 * does so from a table of view ids.
 */
package com.example.mylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.mylibrary.R;

/**
 * Abstract, so instances come from the data binding library as a concrete subclass for this
 * layout; callers reach each view through these public fields.
 */
public abstract class FragmentMessageCdoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout callLaterLayout;

  @NonNull
  public final TextView callLaterText;

  @NonNull
  public final AppCompatImageView imgMessage;

  @NonNull
  public final LinearLayout liMain;

  @NonNull
  public final EditText messageText;

  /**
   * Holds the layout's root view: FragmentMessageCdoBindingImpl passes bindings[0], the root slot,
   * here rather than a child found by id.
   */
  @NonNull
  public final NestedScrollView nScroll;

  @NonNull
  public final LinearLayout notTalkLayout;

  @NonNull
  public final TextView notTalkText;

  @NonNull
  public final LinearLayout onWayLayout;

  @NonNull
  public final TextView onWayText;

  @NonNull
  public final AppCompatImageView selectCallLater;

  @NonNull
  public final AppCompatImageView selectNotTalk;

  @NonNull
  public final AppCompatImageView selectOnWay;

  @NonNull
  public final AppCompatImageView sendCallLaterText;

  @NonNull
  public final LinearLayout sendLayout;

  @NonNull
  public final AppCompatImageView sendMesssage;

  @NonNull
  public final AppCompatImageView sendNotTalkText;

  @NonNull
  public final AppCompatImageView sendOnWayText;

  /**
   * Takes each view already cast to its type; the argument order must match the order a subclass
   * supplies, since two LinearLayouts or TextViews swapped here would still compile but point the
   * fields at the wrong views.
   */
  protected FragmentMessageCdoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout callLaterLayout, TextView callLaterText, AppCompatImageView imgMessage,
      LinearLayout liMain, EditText messageText, NestedScrollView nScroll,
      LinearLayout notTalkLayout, TextView notTalkText, LinearLayout onWayLayout,
      TextView onWayText, AppCompatImageView selectCallLater, AppCompatImageView selectNotTalk,
      AppCompatImageView selectOnWay, AppCompatImageView sendCallLaterText, LinearLayout sendLayout,
      AppCompatImageView sendMesssage, AppCompatImageView sendNotTalkText,
      AppCompatImageView sendOnWayText) {
    // The base class is set up with the component, root and count of observed fields before any
    // view is stored; the subclass passes 0 for that count.
    super(_bindingComponent, _root, _localFieldCount);
    this.callLaterLayout = callLaterLayout;
    this.callLaterText = callLaterText;
    this.imgMessage = imgMessage;
    this.liMain = liMain;
    this.messageText = messageText;
    this.nScroll = nScroll;
    this.notTalkLayout = notTalkLayout;
    this.notTalkText = notTalkText;
    this.onWayLayout = onWayLayout;
    this.onWayText = onWayText;
    this.selectCallLater = selectCallLater;
    this.selectNotTalk = selectNotTalk;
    this.selectOnWay = selectOnWay;
    this.sendCallLaterText = sendCallLaterText;
    this.sendLayout = sendLayout;
    this.sendMesssage = sendMesssage;
    this.sendNotTalkText = sendNotTalkText;
    this.sendOnWayText = sendOnWayText;
  }

  @NonNull
  public static FragmentMessageCdoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component; root, if given, supplies layout params to the inflated
    // root view and becomes its parent when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_message_cdo, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentMessageCdoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets the generic result of inflateInternal be returned as this
    // type without a cast.
    return ViewDataBinding.<FragmentMessageCdoBinding>inflateInternal(inflater, R.layout.fragment_message_cdo, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMessageCdoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_message_cdo, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentMessageCdoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMessageCdoBinding>inflateInternal(inflater, R.layout.fragment_message_cdo, null, false, component);
  }

  public static FragmentMessageCdoBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_message_cdo, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentMessageCdoBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is typed as ViewDataBinding, so its result is cast to this class.
    return (FragmentMessageCdoBinding)bind(component, view, R.layout.fragment_message_cdo);
  }
}
