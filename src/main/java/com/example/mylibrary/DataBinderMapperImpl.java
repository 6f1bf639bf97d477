/*
 * Maps the resource ids of three fragment layouts to their generated binding classes, so an
 * inflated view can be turned into its binding object. A resource id is first converted to a small
 * local number through a lookup table, and the view's tag must then equal the expected tag string
 * before the matching binding is built. The reverse lookup, from tag string to resource id, uses a
 * separate map held in a nested class, and a one-entry table turns binding variable ids into
 * names. collectDependencies also reports one other mapper, from the base adapters library.
 */
package com.example.mylibrary;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.mylibrary.databinding.FragmentMessageCdoBindingImpl;
import com.example.mylibrary.databinding.FragmentMoreOptionBindingImpl;
import com.example.mylibrary.databinding.FragmentReminderCdoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
     * the id is not one of these layouts.
     */
    private static final int LAYOUT_FRAGMENTMESSAGECDO = 1;
    private static final int LAYOUT_FRAGMENTMOREOPTION = 2;
    private static final int LAYOUT_FRAGMENTREMINDERCDO = 3;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);
    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.mylibrary.R.layout.fragment_message_cdo, LAYOUT_FRAGMENTMESSAGECDO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.mylibrary.R.layout.fragment_more_option, LAYOUT_FRAGMENTMOREOPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.mylibrary.R.layout.fragment_reminder_cdo, LAYOUT_FRAGMENTREMINDERCDO);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, an id belonging to another module yields 0, the branch is skipped, and null
        // is returned.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_FRAGMENTMESSAGECDO: {
                    // A known layout id paired with a different tag throws instead of returning
                    // null, so a view that does not match its layout fails at once.
                    if("layout/fragment_message_cdo_0".equals(tag)) {
                        return new FragmentMessageCdoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_message_cdo is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMOREOPTION: {
                    if("layout/fragment_more_option_0".equals(tag)) {
                        return new FragmentMoreOptionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_more_option is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTREMINDERCDO: {
                    if("layout/fragment_reminder_cdo_0".equals(tag)) {
                        return new FragmentReminderCdoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_reminder_cdo is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, so reading views[0] below cannot
        // go out of bounds.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // No case is listed here, so a known id whose first view has a tag still ends at the
            // null return.
            switch(localizedLayoutId) {
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gets the same 0 result as an unknown tag.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The null check comes before unboxing, because unboxing a missing entry would throw a
        // NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0, mapped to "_all", is present, so any other id gives null from
        // SparseArray.get.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    private static class InnerLayoutIdLookup {
        /**
         * The keys are the same tag strings that getDataBinder compares against, so both lookup
         * directions must be changed together.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

        static {
            sKeys.put("layout/fragment_message_cdo_0", com.example.mylibrary.R.layout.fragment_message_cdo);
            sKeys.put("layout/fragment_more_option_0", com.example.mylibrary.R.layout.fragment_more_option);
            sKeys.put("layout/fragment_reminder_cdo_0", com.example.mylibrary.R.layout.fragment_reminder_cdo);
        }
    }
}
