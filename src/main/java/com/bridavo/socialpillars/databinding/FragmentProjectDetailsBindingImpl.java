/*
 * Binds the project details screen to a ProjectsResult in both directions. Its name and
 * description go into two text fields, and edits in those fields go back to the model through two
 * inverse listeners that call its setters. The constructor collects 20 views into an array, hands
 * them to the superclass and marks everything dirty so a first bind is scheduled. mDirtyFlags is
 * guarded by synchronizing on this: setProjectDetails and invalidateAll set bits, executeBindings
 * takes and clears them, and hasPendingBindings reads them. Bit 0x1 means the details object
 * changed, and bit 0x4 means a full rebind, which also attaches the text watchers.
 */
package com.bridavo.socialpillars.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.bridavo.socialpillars.BR;
import com.bridavo.socialpillars.R;

public class FragmentProjectDetailsBindingImpl extends FragmentProjectDetailsBinding  {

    /**
     * The layout includes no other layouts, so no include table is needed.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slots 3 to 19 are views reached only by
     * id. Slots 0, 1 and 2 are the root and the two bound text fields, which are not listed here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.project_details_top_header, 3);
        sViewsWithIds.put(com.socialpillars.ngo.R.id.toolbar, 4);
        sViewsWithIds.put(R.id.f_project_edit_name, 5);
        sViewsWithIds.put(R.id.f_project_edit_desc, 6);
        sViewsWithIds.put(R.id.project_tag_headings, 7);
        sViewsWithIds.put(R.id.projects_tag_recyleView, 8);
        sViewsWithIds.put(R.id.f_project_edit_start_date, 9);
        sViewsWithIds.put(R.id.et_project_edit_start_date, 10);
        sViewsWithIds.put(R.id.f_project_edit_start_time, 11);
        sViewsWithIds.put(R.id.et_project_edit_start_time, 12);
        sViewsWithIds.put(R.id.f_project_edit_end_date, 13);
        sViewsWithIds.put(R.id.et_project_edit_end_date, 14);
        sViewsWithIds.put(R.id.f_project_edit_end_time, 15);
        sViewsWithIds.put(R.id.et_project_edit_end_time, 16);
        sViewsWithIds.put(R.id.project_events_headings, 17);
        sViewsWithIds.put(R.id.projects_events_recyleView, 18);
        sViewsWithIds.put(R.id.project_details_add_events, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentProjectDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 20 is one more than the highest slot, 19, so every index used below is in
        // range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentProjectDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange always returns
        // false. The casts must follow the superclass constructor's parameter order, each one
        // taking the slot given for that view above.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[16]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (android.widget.Button) bindings[19]
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        // The tags on the two bound fields and the root are cleared once the array has been
        // filled.
        this.fProjectEditDescEt.setTag(null);
        this.fProjectsNameEt.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later lookup from that view finds this
        // instance.
        setRootTag(root);
        // Schedules the first bind, which both fills the text fields and attaches the watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x4 alone passes both the 0x5 check and the 0x4
                // check in executeBindings, so one full pass does everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether 0x1 or 0x4, counts as a pending bind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for the two known variable ids, so a caller can tell when an id is not
        // recognized here.
        boolean variableSet = true;
        if (BR.project_details == variableId) {
            setProjectDetails((com.bridavo.socialpillars.models.projects.ProjectsResult) variable);
        }
        else if (BR.project_request == variableId) {
            setProjectRequest((com.bridavo.socialpillars.models.projects.CreateProjectRequest) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProjectDetails(@Nullable com.bridavo.socialpillars.models.projects.ProjectsResult ProjectDetails) {
        // The field is written before the lock is taken, and only the flag update is synchronized.
        this.mProjectDetails = ProjectDetails;
        synchronized(this) {
            // For example, flags 0 become 0x1. executeBindings then matches 0x5 but not 0x4, so
            // the text is refreshed without attaching the watchers again.
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property observers that the project_details variable changed.
        notifyPropertyChanged(BR.project_details);
        super.requestRebind();
    }
    @Override
    public void setProjectRequest(@Nullable com.bridavo.socialpillars.models.projects.CreateProjectRequest ProjectRequest) {
        this.mProjectRequest = ProjectRequest;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the count passed to super is 0), so there is never
        // a field change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset under the lock. Bits set by a setter during this pass
        // then survive for the next pass instead of being cleared.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String projectDetailsDescription = null;
        // Reads the current details object once so both getters below see the same instance.
        com.bridavo.socialpillars.models.projects.ProjectsResult projectDetails = mProjectDetails;
        java.lang.String projectDetailsName = null;

        // 0x5 is 0x1 or 0x4, meaning either the details changed or a full rebind was asked for.
        // When projectDetails is null both strings stay null, and the fields are then set to empty
        // values.
        if ((dirtyFlags & 0x5L) != 0) {



                if (projectDetails != null) {
                    // read projectDetails.description
                    projectDetailsDescription = projectDetails.getDescription();
                    // read projectDetails.name
                    projectDetailsName = projectDetails.getName();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Writes the model's values into the two fields.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fProjectEditDescEt, projectDetailsDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fProjectsNameEt, projectDetailsName);
        }
        // The watchers are attached only on a full rebind (bit 0x4), which invalidateAll sets.
        // Calls to setProjectDetails alone do not attach them again.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fProjectEditDescEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fProjectEditDescEtandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fProjectsNameEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fProjectsNameEtandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): projectDetails
        flag 2 (0x4L): null
    flag mapping end*/
    private InverseBindingListener fProjectEditDescEtandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the description field's text changes after the watcher is attached. It reads
        // mProjectDetails at that moment, so the text goes to whatever object is currently set and
        // is dropped when none is set.
        @Override
        public void onChange() {
            // Inverse of projectDetails.description
            //         is projectDetails.setDescription((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(fProjectEditDescEt);
            // localize variables for thread safety
            // projectDetails != null
            boolean projectDetailsJavaLangObjectNull = false;
            // projectDetails
            com.bridavo.socialpillars.models.projects.ProjectsResult projectDetails = mProjectDetails;



            projectDetailsJavaLangObjectNull = (projectDetails) != (null);
            if (projectDetailsJavaLangObjectNull) {


                projectDetails.setDescription(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Mirrors the description listener for the name field. The current text of fProjectsNameEt is
     * passed to setName on the current details object, or ignored when that object is null.
     */
    private InverseBindingListener fProjectsNameEtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of projectDetails.name
            //         is projectDetails.setName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(fProjectsNameEt);
            // localize variables for thread safety
            // projectDetails != null
            boolean projectDetailsJavaLangObjectNull = false;
            // projectDetails
            com.bridavo.socialpillars.models.projects.ProjectsResult projectDetails = mProjectDetails;



            projectDetailsJavaLangObjectNull = (projectDetails) != (null);
            if (projectDetailsJavaLangObjectNull) {


                projectDetails.setName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
}
