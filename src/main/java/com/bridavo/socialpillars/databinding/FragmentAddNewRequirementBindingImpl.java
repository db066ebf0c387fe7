/*
 * Two-way binding for the add-requirement form: executeBindings copies info's title, description
 * and count into three edit fields, and three InverseBindingListeners copy user edits back into
 * info through its setters. The listeners are installed as text watchers only on a full refresh,
 * bit 0x2, which the constructor triggers through invalidateAll. setInfo sets just bit 0x1, so a
 * new info refreshes the texts while the same watchers keep writing to whatever mInfo holds when
 * they fire.
 */
package com.bridavo.socialpillars.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bridavo.socialpillars.BR;
import com.bridavo.socialpillars.R;
import com.bridavo.socialpillars.requirement.models.RequirementViewInfo;

public class FragmentAddNewRequirementBindingImpl extends FragmentAddNewRequirementBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 to 12 hold views with no bound expression; slots 1 to 3 are the three edit
        // fields and slot 0 is the root ConstraintLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 4);
        sViewsWithIds.put(com.socialpillars.ngo.R.id.toolbar, 5);
        sViewsWithIds.put(R.id.scrollview, 6);
        sViewsWithIds.put(R.id.type, 7);
        sViewsWithIds.put(R.id.type_options, 8);
        sViewsWithIds.put(R.id.til_title, 9);
        sViewsWithIds.put(R.id.til_desc, 10);
        sViewsWithIds.put(R.id.til_count, 11);
        sViewsWithIds.put(R.id.bt_save, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener tvCountandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when tvCount's text changes; it reads the text and the current mInfo at that
        // moment, not as they were when the listener was installed.
        @Override
        public void onChange() {
            // Inverse of info.count
            //         is info.setCount(parse(callbackArg_0, info.count))
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvCount);
            // info
            com.bridavo.socialpillars.requirement.models.RequirementViewInfo info = mInfo;
            // info != null
            boolean infoJavaLangObjectNull = false;
            // parse(callbackArg_0, info.count)
            java.lang.Integer infoCountCallbackArg0 = null;
            // info.count
            java.lang.Integer infoCount1 = null;

            // With no info there is nothing to write back, so the edit is dropped.
            infoJavaLangObjectNull = (info) != (null);
            // safeUnbox turns a null count into 0 before it is given to parse.
            if (infoJavaLangObjectNull) {
                // read info.count
                infoCount1 = info.getCount();
                // read parse(callbackArg_0, info.count), falling back to the current count
                infoCountCallbackArg0 = com.bridavo.socialpillars.databinding.FragmentAddNewRequirementBindingImpl.parse(callbackArg_0, androidx.databinding.ViewDataBinding.safeUnbox(infoCount1));
                // write info.count
                info.setCount(infoCountCallbackArg0);
            }
        }
    };
    /**
     * Passes the raw field text to setDesc, so clearing the field sets desc to an empty string.
     */
    private androidx.databinding.InverseBindingListener tvRequireDescandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of info.desc
            //         is info.setDesc((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvRequireDesc);
            // info
            com.bridavo.socialpillars.requirement.models.RequirementViewInfo info = mInfo;
            // info != null
            boolean infoJavaLangObjectNull = false;

            infoJavaLangObjectNull = (info) != (null);
            if (infoJavaLangObjectNull) {
                // read info.desc = callbackArg_0
                info.setDesc(callbackArg_0);
            }
        }
    };
    /**
     * Like the desc listener: whatever the title field holds, an empty string included, becomes
     * info's title.
     */
    private androidx.databinding.InverseBindingListener tvRequireTitleandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of info.title
            //         is info.setTitle((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvRequireTitle);
            // info
            com.bridavo.socialpillars.requirement.models.RequirementViewInfo info = mInfo;
            // info != null
            boolean infoJavaLangObjectNull = false;

            infoJavaLangObjectNull = (info) != (null);
            if (infoJavaLangObjectNull) {
                // read info.title = callbackArg_0
                info.setTitle(callbackArg_0);
            }
        }
    };
    // End Inverse Binding Event Handlers

    public FragmentAddNewRequirementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests a 13-slot array: slot 0 for the root and slots 1 to 12 for the children indexed
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentAddNewRequirementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (android.widget.ScrollView) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (android.widget.AutoCompleteTextView) bindings[8]
            );
        // Tags on the root and the three edit fields are cleared after lookup; setRootTag then
        // ties the root to this binding.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCount.setTag(null);
        this.tvRequireDesc.setTag(null);
        this.tvRequireTitle.setTag(null);
        setRootTag(root);
        // The initial full refresh both fills the fields and installs the three text watchers on
        // the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; it passes the 0x3 mask that writes the texts and
                // the 0x2 test that installs the watchers.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while either bit waits for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only info is a known variable, and any other id returns false; a value that is not a
        // RequirementViewInfo fails in the cast.
        boolean variableSet = true;
        if (BR.info == variableId) {
            setInfo((RequirementViewInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInfo(@Nullable RequirementViewInfo Info) {
        this.mInfo = Info;
        synchronized(this) {
            // Bit 0x1 triggers the text writes only; the watchers stay as they were installed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes made inside info do not refresh the form
        // until setInfo or invalidateAll is called.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits in one locked step means a setInfo arriving mid-binding
            // is not wiped before it is applied.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String infoDesc = null;
        java.lang.Integer infoCount = null;
        java.lang.String infoTitle = null;
        java.lang.String infoCountJavaLangObjectNullStringInfoCount = null;
        com.bridavo.socialpillars.requirement.models.RequirementViewInfo info = mInfo;

        // Bit 0x1 or 0x2 enters this block. A null count becomes empty text and count 12 becomes
        // "12", so the field never shows "null".
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null info the title and description get null text and the count shows
                // empty.
                if (info != null) {
                    // read info.desc
                    infoDesc = info.getDesc();
                    // read info.count
                    infoCount = info.getCount();
                    // read info.title
                    infoTitle = info.getTitle();
                }


                // read info.count == null ? "" : "" + (info.count)
                infoCountJavaLangObjectNullStringInfoCount = ((infoCount) == (null)) ? ("") : ("" + (infoCount));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // On later passes the watchers are already attached, so a changed text here also runs
            // the matching listener, which writes the value back into info.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, infoCountJavaLangObjectNullStringInfoCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRequireDesc, infoDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRequireTitle, infoTitle);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Runs only on a full refresh; the null callbacks mean only the inverse listener is
            // attached to each field.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvCount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvCountandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvRequireDesc, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvRequireDescandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvRequireTitle, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvRequireTitleandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): null
    flag mapping end*/
}
