/*
 * Concrete events binding whose only job is to route clicks on the add button to the current click
 * handler. The constructor collects five views into a slot array with mapBindings, passes them to
 * the base class and clears their lookup tags. It then creates one click callback and calls
 * invalidateAll, so the first executeBindings attaches that callback to the button. mDirtyFlags is
 * guarded by synchronizing on this: bit 0x1 marks a handler change and bit 0x2 marks a full bind.
 * The callback reads mClickHandler when the click happens, so a new handler works without
 * re-attaching the listener.
 */
package com.bridavo.socialpillars.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bridavo.socialpillars.BR;
import com.bridavo.socialpillars.generated.callback.OnClickListener;
import com.socialpillars.ngo.R;

public class FragmentEventsBindingImpl extends FragmentEventsBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array; slots 0 (root layout) and 1 (add button)
        // are not listed, so mapBindings finds them by their binding tags.
        sViewsWithIds = new SparseIntArray();
        // Slot 2 is the root of the included empty-screen layout, which the private constructor
        // wraps with IncludeEmptyScreenBinding.bind.
        sViewsWithIds.put(R.id.layout_empty, 2);
        sViewsWithIds.put(com.bridavo.socialpillars.R.id.nestedScrollView, 3);
        sViewsWithIds.put(com.bridavo.socialpillars.R.id.events_recyclerview, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FragmentEventsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 5 covers slots 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentEventsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: slot 1 button, slot 4
        // list, slot 2 include (null if that view was not found), slot 3 scroll view; 0 observable
        // fields matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , bindings[2] != null ? IncludeEmptyScreenBinding.bind((android.view.View) bindings[2]) : null
            , (androidx.core.widget.NestedScrollView) bindings[3]
            );
        // The tags used for lookup are cleared once mapped; setRootTag then stores this binding on
        // the root so a later bind on the same view can find it.
        this.eventAddNew.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2, the only bit executeBindings tests, so the
                // next pass re-attaches the listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; this class has no other pending state to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false so the caller knows this layout lacks that variable; a value
        // of the wrong type fails the cast with ClassCastException.
        if (BR.clickHandler == variableId) {
            setClickHandler((com.bridavo.socialpillars.AppConstants.OnClickHanderInterface) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickHandler(@Nullable com.bridavo.socialpillars.AppConstants.OnClickHanderInterface ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // executeBindings acts only on 0x2, so a handler change alone runs an empty pass; the
            // new handler takes effect through the callback's live read.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot-and-clear under the lock means a change made during the pass sets fresh
            // bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bridavo.socialpillars.AppConstants.OnClickHanderInterface clickHandler = mClickHandler;
        if ((dirtyFlags & 0x2L) != 0) {

            // The same callback object is attached on every full bind.
            this.eventAddNew.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.bridavo.socialpillars.AppConstants.OnClickHanderInterface clickHandler = mClickHandler;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;



        // A click before any handler is set, or after it is set to null, does nothing.
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {


            clickHandler.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
