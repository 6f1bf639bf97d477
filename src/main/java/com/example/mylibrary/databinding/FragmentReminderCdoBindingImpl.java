/*
 * Builds the concrete binding for fragment_reminder_cdo. Eleven view ids map to slots 1 to 11,
 * ViewDataBinding.mapBindings fills a 12-slot array from the root, and the slots go to the parent
 * constructor cast to their view types. The root LinearLayout in slot 0 is kept privately because
 * the parent has no field for it. The layout binds no variables, so rebinding only sets, reports
 * and clears a dirty flag under the binding's lock.
 */
package com.example.mylibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.mylibrary.R;

public class FragmentReminderCdoBindingImpl extends FragmentReminderCdoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is reserved for the root, so the ids are numbered from 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.createReminder, 1);
        sViewsWithIds.put(R.id.setReminderLayout, 2);
        sViewsWithIds.put(R.id.reminderLayout, 3);
        sViewsWithIds.put(R.id.reminderTitle, 4);
        sViewsWithIds.put(R.id.clearTitle, 5);
        // The id is time_picker while the field is timePicker; the only link between them is this
        // index, 6, which the constructor reads as bindings[6].
        sViewsWithIds.put(R.id.time_picker, 6);
        sViewsWithIds.put(R.id.reminderColorListView, 7);
        sViewsWithIds.put(R.id.cancelReminder, 8);
        sViewsWithIds.put(R.id.saveReminder, 9);
        sViewsWithIds.put(R.id.emptyView, 10);
        sViewsWithIds.put(R.id.reminderListView, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentReminderCdoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots are the 11 ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentReminderCdoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the class of that view in the layout; a mismatch throws
        // ClassCastException during construction.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.EditText) bindings[4]
            , (android.widget.Button) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (com.example.mylibrary.calling.custom.DateTimePicker) bindings[6]
            );
        // The root is held only here; its tag is cleared so that setRootTag can store this binding
        // on it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is set, turning the all-ones start value into 0x1 and requesting
        // a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is non-zero from construction until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is reported as set, since there is no variable to store.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole update, because no view takes a bound value.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
