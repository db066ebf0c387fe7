/*
 * Concrete binding for item_post_image: mapBindings finds the frame root, the post image and the
 * close control, and setUrl stores the address before asking for a rebind. Two dirty bits share
 * mDirtyFlags, one for url and one for a full invalidate. setUrl and invalidateAll set them, and
 * executeBindings takes and clears them under the object's lock, then reloads the image if either
 * was set.
 */
package com.bridavo.socialpillars.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bridavo.socialpillars.BR;
import com.bridavo.socialpillars.R;

/**
 * Loads url into the post image through the downloadImage adapter. The close control is only
 * looked up; the adapters decide whether it shows and what it does.
 */
public class ItemPostImageBindingImpl extends ItemPostImageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 2 is found by id. Slots 0 and 1, the root and the bound image, are found by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_post_image_close, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public ItemPostImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the FrameLayout root, 1 the image and 2 the close control.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemPostImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked because url is a plain String, so onFieldChange never
        // has a case.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the invalidate-all bit, kept apart from the url bit 0x1L.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false.
        if (BR.url == variableId) {
            // A non-String value makes the cast throw ClassCastException.
            setUrl((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUrl(@Nullable java.lang.String Url) {
        this.mUrl = Url;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells any property-change callbacks registered on this binding that url changed.
        notifyPropertyChanged(BR.url);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String url = mUrl;

        // Mask 0x3 accepts either bit. Example: setUrl after a finished pass leaves the flags at
        // 0x1, and 0x1 & 0x3 = 1, so the image reloads once with the latest url even if setUrl ran
        // several times before the frame.
        if ((dirtyFlags & 0x3L) != 0) {
            com.bridavo.socialpillars.utils.BindingUtilsKt.downloadImage(this.mboundView1, url);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): url
        flag 1 (0x2L): null
    flag mapping end*/
}
