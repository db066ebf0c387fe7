/*
 * Concrete binding for the requirement row. It maps the inflated views into fields and keeps a bit
 * set of pending changes. On a rebind it copies title, description and event name from the
 * RequirementViewInfo, plus a "count status" string. setInfo and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings later snapshots and clears those bits under
 * the object lock, then writes the views only if bit 0x1 (info changed) or bit 0x2 (full refresh)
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

public class ItemRequirementListBindingImpl extends ItemRequirementListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_requirement_more, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemRequirementListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: index 0 is the root ConstraintLayout, 1 to 4 are the four text views, and 5
        // is the icon found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemRequirementListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, so no nested observables are tracked and onFieldChange has
        // nothing to report.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags on the data-bound views once they have been mapped into fields.
        this.mboundView0.setTag(null);
        this.tvRequireAmt.setTag(null);
        this.tvRequireDesc.setTag(null);
        this.tvRequireEventName.setTag(null);
        this.tvRequireTitle.setTag(null);
        // Links this binding to the root view so that a later bind on the same view can find it.
        setRootTag(root);
        // This runs after the mDirtyFlags initializer, replacing its all-ones value with the
        // single full-refresh bit 0x2 so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether it marks an info change or a full refresh.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false, so a generic caller can tell the variable does not
        // belong to this layout.
        if (BR.info == variableId) {
            setInfo((com.bridavo.socialpillars.requirement.models.RequirementViewInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable com.bridavo.socialpillars.requirement.models.RequirementViewInfo Info) {
        this.mInfo = Info;
        synchronized(this) {
            // Bit 0x1 marks the info as changed; it is ORed in so that a pending full refresh is
            // kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step. A setInfo that arrives while binding
        // runs sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.bridavo.socialpillars.requirement.models.RequirementViewInfo info = mInfo;
        java.lang.String infoDescription = null;
        java.lang.Integer infoCount = null;
        java.lang.String infoEventName = null;
        boolean infoEventNameEmpty = false;
        int tvRequireEventNameVisibility = 0;
        java.lang.String infoTitle = null;
        int androidxDatabindingViewDataBindingSafeUnboxInfoCount = 0;
        java.lang.String infoStatus = null;
        java.lang.StringBuilder javaLangStringStringInfoCountJavaLangStringInfoStatus = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null info every string stays null and the count stays null.
                if (info != null) {
                    // read info.desc
                    infoDescription = info.getDesc();
                    // read info.title
                    infoTitle = info.getTitle();
                    // read info.status
                    infoStatus = info.getStatus();
                    // read info.eventName
                    infoEventName = info.getEventName();
                    // read info.count
                    infoCount = info.getCount();
                }


                // read info.eventName.isEmpty()
                infoEventNameEmpty = (infoEventName != null) ? infoEventName.isEmpty() : false;
            if((dirtyFlags & 0x3L) != 0) {
                if(infoEventNameEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read info.count
                androidxDatabindingViewDataBindingSafeUnboxInfoCount = androidx.databinding.ViewDataBinding.safeUnbox(infoCount);
                // read info.eventName.isEmpty() ? View.GONE : View.VISIBLE
                tvRequireEventNameVisibility = ((infoEventNameEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


                // read (info.count) + (" ")
                javaLangStringStringInfoCountJavaLangStringInfoStatus = (new java.lang.StringBuilder()).append(androidxDatabindingViewDataBindingSafeUnboxInfoCount).append(" ");
                // read ((info.count) + (" ")) + (info.status)
                javaLangStringStringInfoCountJavaLangStringInfoStatus.append(infoStatus);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The builder is non-null here because it is built whenever the same 0x3 mask matched
            // above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRequireAmt, javaLangStringStringInfoCountJavaLangStringInfoStatus.toString());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRequireDesc, infoDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRequireEventName, infoEventName);
            this.tvRequireEventName.setVisibility(tvRequireEventNameVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRequireTitle, infoTitle);
        }
    }
    /**
     * Starts with all bits set until the constructor's invalidateAll narrows it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
