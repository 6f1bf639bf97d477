/*
 * Gives typed access to the views of fragment_reminder_cdo, either by inflating the layout or by
 * wrapping an existing view. These include two RecyclerViews, a title EditText, save and cancel
 * Buttons and a DateTimePicker from this library. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() on to deprecated overloads that call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id. The final fields are
 * set once in the constructor by a subclass such as FragmentReminderCdoBindingImpl, which finds
 * every view before calling it.
 */
package com.example.mylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.mylibrary.R;
import com.example.mylibrary.calling.custom.DateTimePicker;

/**
 * Abstract; the concrete binding for the layout supplies all eleven views, and callers read them
 * through these fields.
 */
public abstract class FragmentReminderCdoBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelReminder;

  @NonNull
  public final AppCompatImageView clearTitle;

  @NonNull
  public final AppCompatImageView createReminder;

  @NonNull
  public final AppCompatImageView emptyView;

  @NonNull
  public final RecyclerView reminderColorListView;

  @NonNull
  public final LinearLayout reminderLayout;

  @NonNull
  public final RecyclerView reminderListView;

  @NonNull
  public final EditText reminderTitle;

  @NonNull
  public final Button saveReminder;

  @NonNull
  public final LinearLayout setReminderLayout;

  /**
   * Typed as DateTimePicker, so the view with id time_picker must be of that class, or the
   * subclass's cast fails.
   */
  @NonNull
  public final DateTimePicker timePicker;

  /**
   * The argument order is the field order; the subclass passes bindings[8] first because
   * cancelReminder sits at index 8 in its id table.
   */
  protected FragmentReminderCdoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelReminder, AppCompatImageView clearTitle,
      AppCompatImageView createReminder,
      AppCompatImageView emptyView,
      RecyclerView reminderColorListView,
      LinearLayout reminderLayout, RecyclerView reminderListView,
      EditText reminderTitle, Button saveReminder,
      LinearLayout setReminderLayout,
      DateTimePicker timePicker) {
    // The base class is set up before the views are stored; the subclass passes 0 observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelReminder = cancelReminder;
    this.clearTitle = clearTitle;
    this.createReminder = createReminder;
    this.emptyView = emptyView;
    this.reminderColorListView = reminderColorListView;
    this.reminderLayout = reminderLayout;
    this.reminderListView = reminderListView;
    this.reminderTitle = reminderTitle;
    this.saveReminder = saveReminder;
    this.setReminderLayout = setReminderLayout;
    this.timePicker = timePicker;
  }

  @NonNull
  public static FragmentReminderCdoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root, if non-null, gives layout params to the inflated root and
    // becomes its parent when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_reminder_cdo, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentReminderCdoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets the generic result be returned without a cast.
    return ViewDataBinding.<FragmentReminderCdoBinding>inflateInternal(inflater, R.layout.fragment_reminder_cdo, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReminderCdoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached, so the caller must add getRoot() to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_reminder_cdo, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentReminderCdoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentReminderCdoBinding>inflateInternal(inflater, R.layout.fragment_reminder_cdo, null, false, component);
  }

  public static FragmentReminderCdoBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentReminderCdoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind is typed as ViewDataBinding.
    return (FragmentReminderCdoBinding)bind(component, view, R.layout.fragment_reminder_cdo);
  }
}
