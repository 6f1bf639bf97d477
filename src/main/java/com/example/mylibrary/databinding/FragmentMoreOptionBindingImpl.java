/*
 * Builds the concrete binding for fragment_more_option. It maps nine view ids to array slots 1 to
 * 9, lets ViewDataBinding.mapBindings fill the array from the root, and passes the slots to the
 * parent constructor in its field order. The root, slot 0, is kept in a private field because the
 * parent declares none for it. With no variables or observed fields, rebinding only sets, reports
 * and clears a dirty flag guarded by the binding's lock.
 */
package com.example.mylibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.mylibrary.R;

public class FragmentMoreOptionBindingImpl extends FragmentMoreOptionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Index 0 is the root, so the ids start at 1 and mapBindings needs 10 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.editContact, 1);
        sViewsWithIds.put(R.id.editIcon, 2);
        sViewsWithIds.put(R.id.editText, 3);
        sViewsWithIds.put(R.id.messages, 4);
        sViewsWithIds.put(R.id.smsIcon, 5);
        sViewsWithIds.put(R.id.smsText, 6);
        sViewsWithIds.put(R.id.sendMail, 7);
        // calendar maps to 8, so bindings[8] is the first view handed to the parent constructor.
        sViewsWithIds.put(R.id.calendar, 8);
        sViewsWithIds.put(R.id.web, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentMoreOptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root plus nine ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentMoreOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            );
        // The root LinearLayout is held only here; its tag is cleared so that setRootTag can store
        // this binding on it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Last step, after every field is set: replaces the all-ones start value with 0x1 and
        // requests a rebind.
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
            // Non-zero from construction until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is reported as set; the layout has no variables to store.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view depends on data, so clearing the flag is the whole update.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
