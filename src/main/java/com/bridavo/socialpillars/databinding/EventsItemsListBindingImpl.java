package com.bridavo.socialpillars.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bridavo.socialpillars.BR;

/**
 * Binds an EventsResult to a list row. Slot 1 shows the day and month of the start, slot 2 the
 * name, slot 3 the full start time and slot 4 the description.
 */
public class EventsItemsListBindingImpl extends EventsItemsListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id map is used; the root and the four texts are reached through their tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public EventsItemsListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private EventsItemsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone still satisfies the 0x3 mask in executeBindings, so a full
                // invalidation refreshes all four texts.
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
        if (BR.eventsList == variableId) {
            setEventsList((com.bridavo.socialpillars.models.events.EventsResult) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEventsList(@Nullable com.bridavo.socialpillars.models.events.EventsResult EventsList) {
        this.mEventsList = EventsList;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.eventsList);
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
        java.lang.String eventsListFormatedCreateTime = null;
        java.lang.String eventsListName = null;
        java.lang.String eventsListFormatedCreateTime2 = null;
        java.lang.String eventsListDescription = null;
        com.bridavo.socialpillars.models.events.EventsResult eventsList = mEventsList;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null eventsList all four texts stay null; the formatters are only called
                // on a set event.
                if (eventsList != null) {
                    // read eventsList.formatedCreateTime()
                    eventsListFormatedCreateTime = eventsList.formatedCreateTime();
                    // read eventsList.name
                    eventsListName = eventsList.getName();
                    // read eventsList.formatedCreateTime2()
                    eventsListFormatedCreateTime2 = eventsList.formatedCreateTime2();
                    // read eventsList.description
                    eventsListDescription = eventsList.getDescription();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, eventsListFormatedCreateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, eventsListName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, eventsListFormatedCreateTime2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, eventsListDescription);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): eventsList
        flag 1 (0x2L): null
    flag mapping end*/
}
