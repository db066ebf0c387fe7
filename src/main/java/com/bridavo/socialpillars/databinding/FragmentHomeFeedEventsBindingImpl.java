/*
 * Concrete feed binding that collects nine views into a slot array and passes them to the base
 * class. It has no variables and no observed fields, so each binding pass only clears the dirty
 * state and touches no view. Slots 1 to 8 are found by id, and slot 0, the root scroll view, is
 * found by its binding tag. The constructor clears that tag, records the binding on the root and
 * calls invalidateAll to schedule the first pass.
 */
package com.bridavo.socialpillars.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bridavo.socialpillars.R;

public class FragmentHomeFeedEventsBindingImpl extends FragmentHomeFeedEventsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot; the root in slot 0 needs no entry because mapBindings
        // finds it by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.feed_item_post, 1);
        sViewsWithIds.put(R.id.f_home_create_et_post, 2);
        sViewsWithIds.put(R.id.f_home_create_rv_images, 3);
        sViewsWithIds.put(R.id.f_home_create_rv_tag, 4);
        sViewsWithIds.put(R.id.feed_home_divider, 5);
        sViewsWithIds.put(R.id.home_bt_send_post, 6);
        sViewsWithIds.put(R.id.home_bt_attactment, 7);
        sViewsWithIds.put(R.id.home_rv_feed, 8);
    }

    public FragmentHomeFeedEventsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 9 covers slots 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentHomeFeedEventsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order differs from slot order: slot 7 (attach icon) is passed before slot 6
        // (send button), and slot 0 (the scroll view root) is passed last.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.Button) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            );
        // Clears the root's lookup tag; setRootTag then stores this binding on the root so bind on
        // the same view can find it.
        this.scrollView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 marks a full pass as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending means any bit is set; this class has no other state to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because no observable fields are registered (localFieldCount is 0).
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot-and-clear is the whole pass; no view depends on a bound value.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
