/*
 * Fills a project list row from a ProjectsResult set as the projectList variable: the project name
 * goes into projectEdName, and a second TextView shows a resource prefix followed by the formatted
 * end time. setProjectList and invalidateAll record work in mDirtyFlags under a lock on this
 * binding. executeBindings takes and clears the flags, reads the model once and writes both texts
 * whenever bit 0x1 or 0x2 is set.
 */
package com.bridavo.socialpillars.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bridavo.socialpillars.BR;
import com.bridavo.socialpillars.R;
import com.bridavo.socialpillars.models.projects.ProjectsResult;

public class ProjectListItemsBindingImpl extends ProjectListItemsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are mapped by id; all three views come from the layout's binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ProjectListItemsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the card root, 1 the name text and 2 the end-time text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ProjectListItemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the name view is passed up; the root card and end-time text are kept here as
        // private fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the binding tags once the views are mapped.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.projectEdName.setTag(null);
        setRootTag(root);
        // Schedules the first bind so a new row shows its texts as soon as a project is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment to 0x2 drops any pending 0x1 bit, but executeBindings tests
                // 0x3, so the texts are still rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a change has not been rendered yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // projectList is the only variable handled; any other id returns false and leaves the
        // binding unchanged.
        if (BR.projectList == variableId) {
            setProjectList((ProjectsResult) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProjectList(@Nullable ProjectsResult ProjectList) {
        this.mProjectList = ProjectList;
        synchronized(this) {
            // Bit 0 marks a model change; the rebind below is what clears it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.projectList);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so every callback returns false.
        switch (localFieldId) {
            default: 
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together means a change made during this pass sets new
        // bits and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String projectListFormatedEndTime = null;
        java.lang.String projectListName = null;
        String projectListFormatedEndTimeAndroidStringProjectsEndOnProjectListFormatedEndTime = null;
        com.bridavo.socialpillars.models.projects.ProjectsResult projectList = mProjectList;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no project, both strings stay null; the end-time text then becomes the
                // resource prefix followed by the word "null", because Java string concatenation
                // turns null into "null", and no separator is added between prefix and time.
                if (projectList != null) {
                    // read projectList.formatedEndTime
                    projectListFormatedEndTime = projectList.formatedEndTime();
                    // read projectList.name
                    projectListName = projectList.getName();
                }


                // read (@string/projects_end_on) + (projectList.formatedEndTime)
                projectListFormatedEndTimeAndroidStringProjectsEndOnProjectListFormatedEndTime = mboundView2.getResources().getString(R.string.projects_end_on) + projectListFormatedEndTime;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Shows the combined text, for example prefix P and time T become exactly P followed
            // by T.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, projectListFormatedEndTimeAndroidStringProjectsEndOnProjectListFormatedEndTime);
            // A null name is passed on to the name field as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.projectEdName, projectListName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): projectList
        flag 1 (0x2L): null
    flag mapping end*/
}
