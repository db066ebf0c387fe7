/*
 * Declares the views and two bound variables of a project details screen: name, description, start
 * and end date and time inputs with their layouts, an add-events button, a toolbar, an app bar,
 * two headings and two RecyclerViews. A concrete subclass supplies the abstract setters for the
 * ProjectsResult and CreateProjectRequest variables, and the getters return whatever those setters
 * stored. The static inflate and bind methods create an instance for
 * R.layout.fragment_project_details or attach one to an existing view, using the default
 * DataBindingUtil component unless another is given.
 */
package com.bridavo.socialpillars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bridavo.socialpillars.R;
import com.bridavo.socialpillars.models.projects.CreateProjectRequest;
import com.bridavo.socialpillars.models.projects.ProjectsResult;

/**
 * Abstract because the variable setters and the rebinding logic live in a subclass.
 */
public abstract class FragmentProjectDetailsBinding extends ViewDataBinding {
    /**
     * Each view field is final and assigned once in the constructor, so its reference never
     * changes for the life of the binding.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText etProjectEditEndDate;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText etProjectEditEndTime;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText etProjectEditStartDate;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText etProjectEditStartTime;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout fProjectEditDesc;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText fProjectEditDescEt;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout fProjectEditEndDate;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout fProjectEditEndTime;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout fProjectEditName;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout fProjectEditStartDate;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout fProjectEditStartTime;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText fProjectsNameEt;
    @NonNull
    public final android.widget.Button projectDetailsAddEvents;
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout projectDetailsTopHeader;
    @NonNull
    public final android.widget.TextView projectEventsHeadings;
    @NonNull
    public final android.widget.TextView projectTagHeadings;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView projectsEventsRecyleView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView projectsTagRecyleView;
    /**
     * The screen's Toolbar, placed after the other views to match the last constructor parameter.
     */
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @Bindable
    protected ProjectsResult mProjectDetails;
    @Bindable
    protected CreateProjectRequest mProjectRequest;

    /**
     * The views arrive in a fixed order that a subclass constructor must follow exactly.
     * _localFieldCount tells the parent how many observable fields the subclass will track.
     */
    protected FragmentProjectDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.google.android.material.textfield.TextInputEditText etProjectEditEndDate,
        com.google.android.material.textfield.TextInputEditText etProjectEditEndTime,
        com.google.android.material.textfield.TextInputEditText etProjectEditStartDate,
        com.google.android.material.textfield.TextInputEditText etProjectEditStartTime,
        com.google.android.material.textfield.TextInputLayout fProjectEditDesc,
        com.google.android.material.textfield.TextInputEditText fProjectEditDescEt,
        com.google.android.material.textfield.TextInputLayout fProjectEditEndDate,
        com.google.android.material.textfield.TextInputLayout fProjectEditEndTime,
        com.google.android.material.textfield.TextInputLayout fProjectEditName,
        com.google.android.material.textfield.TextInputLayout fProjectEditStartDate,
        com.google.android.material.textfield.TextInputLayout fProjectEditStartTime,
        com.google.android.material.textfield.TextInputEditText fProjectsNameEt,
        android.widget.Button projectDetailsAddEvents,
        com.google.android.material.appbar.AppBarLayout projectDetailsTopHeader,
        android.widget.TextView projectEventsHeadings,
        android.widget.TextView projectTagHeadings,
        androidx.recyclerview.widget.RecyclerView projectsEventsRecyleView,
        androidx.recyclerview.widget.RecyclerView projectsTagRecyleView,
        androidx.appcompat.widget.Toolbar toolbar) {
        // The parent is initialised first so the binding's root and component exist before the
        // view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.etProjectEditEndDate = etProjectEditEndDate;
        this.etProjectEditEndTime = etProjectEditEndTime;
        this.etProjectEditStartDate = etProjectEditStartDate;
        this.etProjectEditStartTime = etProjectEditStartTime;
        this.fProjectEditDesc = fProjectEditDesc;
        this.fProjectEditDescEt = fProjectEditDescEt;
        this.fProjectEditEndDate = fProjectEditEndDate;
        this.fProjectEditEndTime = fProjectEditEndTime;
        this.fProjectEditName = fProjectEditName;
        this.fProjectEditStartDate = fProjectEditStartDate;
        this.fProjectEditStartTime = fProjectEditStartTime;
        this.fProjectsNameEt = fProjectsNameEt;
        this.projectDetailsAddEvents = projectDetailsAddEvents;
        this.projectDetailsTopHeader = projectDetailsTopHeader;
        this.projectEventsHeadings = projectEventsHeadings;
        this.projectTagHeadings = projectTagHeadings;
        this.projectsEventsRecyleView = projectsEventsRecyleView;
        this.projectsTagRecyleView = projectsTagRecyleView;
        this.toolbar = toolbar;
    }

    /**
     * Implementations store the value in mProjectDetails and schedule a rebind; a null value is
     * allowed.
     */
    public abstract void setProjectDetails(@Nullable ProjectsResult projectDetails);

    @Nullable
    public ProjectsResult getProjectDetails() {
        return mProjectDetails;
    }

    /**
     * Implementations store the value in mProjectRequest; like the other setter, it accepts null.
     */
    public abstract void setProjectRequest(@Nullable CreateProjectRequest projectRequest);

    @Nullable
    public CreateProjectRequest getProjectRequest() {
        return mProjectRequest;
    }

    /**
     * Uses the default binding component. When attachToRoot is true the inflated view is added to
     * root, and root also supplies layout parameters when it is non-null.
     */
    @NonNull
    public static FragmentProjectDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The overload that the other inflate methods route to, passing the layout id and the given
     * component to inflateInternal.
     */
    @NonNull
    @Deprecated
    public static FragmentProjectDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentProjectDetailsBinding>inflateInternal(inflater, R.layout.fragment_project_details, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and no attachment, so the root view has no layout parameters from a
     * container until a caller adds it to one.
     */
    @NonNull
    public static FragmentProjectDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentProjectDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentProjectDetailsBinding>inflateInternal(inflater, R.layout.fragment_project_details, null, false, component);
    }
    /**
     * Binds an already inflated view from this layout using the default component.
     */
    @NonNull
    public static FragmentProjectDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentProjectDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the result of the parent's bind to this type, using the layout id to select the
        // matching binding.
        return (FragmentProjectDetailsBinding)bind(component, view, R.layout.fragment_project_details);
    }
}
