/*
 * Supplies the concrete binding for fragment_message_cdo. It maps each view id to a slot of an
 * array, lets ViewDataBinding.mapBindings fill that array from the root view, and passes the slots
 * to the parent constructor in field order. The layout declares no variables or observed fields,
 * so the rebinding cycle only moves a dirty flag: invalidateAll sets it and asks for a rebind,
 * hasPendingBindings reports it, and executeBindings clears it without touching any view. Every
 * access to the flag is synchronized on the binding.
 */
package com.example.mylibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.mylibrary.R;

public class FragmentMessageCdoBindingImpl extends FragmentMessageCdoBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its index in the bindings array; index 0 is kept for the root, so the
     * 17 ids use 1 to 17 and the array needs 18 slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.li_main, 1);
        sViewsWithIds.put(R.id.notTalkLayout, 2);
        sViewsWithIds.put(R.id.selectNotTalk, 3);
        sViewsWithIds.put(R.id.notTalkText, 4);
        sViewsWithIds.put(R.id.sendNotTalkText, 5);
        // For example, R.id.callLaterLayout is put at 6, mapBindings stores that view in
        // bindings[6], and the private constructor passes bindings[6] on as callLaterLayout.
        sViewsWithIds.put(R.id.callLaterLayout, 6);
        sViewsWithIds.put(R.id.selectCallLater, 7);
        sViewsWithIds.put(R.id.callLaterText, 8);
        sViewsWithIds.put(R.id.sendCallLaterText, 9);
        sViewsWithIds.put(R.id.onWayLayout, 10);
        sViewsWithIds.put(R.id.selectOnWay, 11);
        sViewsWithIds.put(R.id.onWayText, 12);
        sViewsWithIds.put(R.id.sendOnWayText, 13);
        sViewsWithIds.put(R.id.sendLayout, 14);
        sViewsWithIds.put(R.id.img_message, 15);
        sViewsWithIds.put(R.id.messageText, 16);
        sViewsWithIds.put(R.id.sendMesssage, 17);
    }

    public FragmentMessageCdoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the 17 mapped ids plus the root slot; a smaller count would leave no room for the
        // highest index, 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentMessageCdoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields matches onFieldChange returning false; each cast must agree with
        // the view's class in the layout, or a ClassCastException is thrown here.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.EditText) bindings[16]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            );
        // The root is stored as nScroll; its tag is cleared before setRootTag records this binding
        // on it.
        this.nScroll.setTag(null);
        setRootTag(root);
        // Runs last so the flag is set only after every field is assigned; it replaces the
        // all-ones starting value with 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because nothing in the layout is bound to data.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction until executeBindings runs: the flag is 0x1 after
        // invalidateAll and 0 after executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and returns true without storing anything, as the layout has no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to push to the views, so running the bindings only marks them current
        // by clearing the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
