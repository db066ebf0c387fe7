package com.bridavo.socialpillars.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bridavo.socialpillars.BR;
import com.bridavo.socialpillars.R;

/**
 * Shows the tag's name in text1 with the selected or unselected background. The click handler is
 * only stored: no listener is attached, because EventsTagsAdaptor sets its own click listener on
 * the root (which is text1) and one set here would replace it.
 */
public class TagLayoutBindingImpl extends TagLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // text1 is the root, found in slot 0 through its layout tag.
        sViewsWithIds = null;
    }
    // views

    public TagLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private TagLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        this.text1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone still satisfies the 0x5 mask in executeBindings.
                mDirtyFlags = 0x4L;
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
        // 14 is tag_list and 1 is clickHandler. Any other id returns false.
        if (BR.tag_list == variableId) {
            setTagList((com.bridavo.socialpillars.models.tags.TagWithSelection) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((com.bridavo.socialpillars.AppConstants.OnClickHanderInterface) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTagList(@Nullable com.bridavo.socialpillars.models.tags.TagWithSelection TagList) {
        this.mTagList = TagList;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.tag_list);
        super.requestRebind();
    }
    /**
     * Marks nothing dirty and requests no rebind: no view depends on the handler.
     */
    @Override
    public void setClickHandler(@Nullable com.bridavo.socialpillars.AppConstants.OnClickHanderInterface ClickHandler) {
        this.mClickHandler = ClickHandler;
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
        java.lang.String tagListTagName = null;
        boolean tagListIsSelected = false;
        android.graphics.drawable.Drawable tagListIsSelectedText1AndroidDrawableTagsSelectedBackgroundText1AndroidDrawableTagUnselectedBackground = null;
        com.bridavo.socialpillars.models.tags.TagWithSelection tagList = mTagList;

        // 0x5 covers a changed tag (0x1) and a full invalidate (0x4).
        if ((dirtyFlags & 0x5L) != 0) {



                if (tagList != null) {
                    // read tag_list.tagName
                    tagListTagName = tagList.getTagName();
                    // read tag_list.isSelected
                    tagListIsSelected = tagList.isSelected();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(tagListIsSelected) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read tag_list.isSelected ? @drawable/tags_selected_background : @drawable/tag_unselected_background
                tagListIsSelectedText1AndroidDrawableTagsSelectedBackgroundText1AndroidDrawableTagUnselectedBackground = ((tagListIsSelected) ? (getDrawableFromResource(text1, R.drawable.tags_selected_background)) : (getDrawableFromResource(text1, R.drawable.tag_unselected_background)));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The adaptor's click toggle sets the same backgrounds directly, so a rebind after a
            // toggle shows the same state.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.text1, tagListIsSelectedText1AndroidDrawableTagsSelectedBackgroundText1AndroidDrawableTagUnselectedBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text1, tagListTagName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tag_list
        flag 1 (0x2L): clickHandler
        flag 2 (0x4L): null
        flag 3 (0x8L): tag_list.isSelected ? @drawable/tags_selected_background : @drawable/tag_unselected_background
        flag 4 (0x10L): tag_list.isSelected ? @drawable/tags_selected_background : @drawable/tag_unselected_background
    flag mapping end*/
}
