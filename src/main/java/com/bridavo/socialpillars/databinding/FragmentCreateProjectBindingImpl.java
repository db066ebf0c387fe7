/*
 * Implements the create-project binding. It gathers the layout's views into a 17-slot array and
 * passes them to the base constructor, then keeps dirty bits that record which inputs changed.
 * setProjectDetails and invalidateAll set bits and request a rebind. executeBindings later reads
 * and clears those bits under the object's lock. When any bit is set, it copies the project's name
 * and description into the two text fields.
 */
package com.bridavo.socialpillars.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bridavo.socialpillars.BR;
import com.bridavo.socialpillars.R;

public class FragmentCreateProjectBindingImpl extends FragmentCreateProjectBinding {

    /**
     * Null because the layout has no included sub-layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to their slot in the bindings array. Slot 0 (root) and slots 1 and 2 (the
        // name and description edit texts) are absent here because mapBindings finds them by their
        // layout tags. Those tags are cleared in the constructor.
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
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentCreateProjectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills an array sized 17, one entry for each of slots
        // 0 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentCreateProjectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because no observable fields are tracked, which matches
        // onFieldChange always returning false.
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
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        // Clears the tags that mapBindings used to locate slots 0, 1 and 2.
        this.fProjectEditDescEt.setTag(null);
        this.fProjectsNameEt.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so a later bind on the same view can find it.
        setRootTag(root);
        // Forces the first pass to set both text fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped. This loses nothing,
                // because executeBindings tests the mask 0x3. For example, after setProjectDetails
                // and then invalidateAll, the flags are 0x2, and 0x2 & 0x3 is non-zero.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reading under the lock keeps this check consistent with writers on other threads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id leaves the binding unchanged and returns false instead of
        // throwing.
        if (BR.project_details == variableId) {
            // A value of the wrong type throws ClassCastException here.
            setProjectDetails((com.bridavo.socialpillars.models.projects.CreateProjectRequest) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProjectDetails(@Nullable com.bridavo.socialpillars.models.projects.CreateProjectRequest ProjectDetails) {
        // The field is written before the flag is raised, so the pass that the flag triggers reads
        // the new value.
        this.mProjectDetails = ProjectDetails;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.project_details);
        // Schedules executeBindings rather than running it now, so several setters in a row cost
        // one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. A setter that runs during binding raises
        // fresh flags and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String projectDetailsDescription = null;
        java.lang.String projectDetailsName = null;
        com.bridavo.socialpillars.models.projects.CreateProjectRequest projectDetails = mProjectDetails;

        // 0x3 covers both the projectDetails bit and the invalidate-all bit.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null project, both strings stay null and are passed to setText as null.
                if (projectDetails != null) {
                    // read projectDetails.description
                    projectDetailsDescription = projectDetails.getDescription();
                    // read projectDetails.name
                    projectDetailsName = projectDetails.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fProjectEditDescEt, projectDetailsDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fProjectsNameEt, projectDetailsName);
        }
    }
    /**
     * The all-ones start value is replaced by invalidateAll in the constructor, so the first pass
     * sees 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): projectDetails
        flag 1 (0x2L): null
    flag mapping end*/
}
