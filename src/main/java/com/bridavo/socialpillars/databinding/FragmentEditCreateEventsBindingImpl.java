/*
 * Keeps the event edit form and a CreateEventDetail model in sync in both directions. Setting the
 * model marks a dirty bit and requests a rebind. executeBindings then copies the name,
 * description, venue and volunteer info strings into four text inputs. On the first pass it also
 * attaches text watchers and a checkbox listener. The watchers push each edit back through the
 * matching model setter, while toggling the volunteer checkbox only marks its own bit so the next
 * pass shows or hides the volunteer info layout. All pending work is tracked in the shared
 * mDirtyFlags bit set, which is read and cleared under the instance lock.
 */
package com.bridavo.socialpillars.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bridavo.socialpillars.BR;
import com.socialpillars.ngo.R;

public class FragmentEditCreateEventsBindingImpl extends FragmentEditCreateEventsBinding {

    /**
     * No included layouts are declared, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =  null;
    /**
     * Maps each layout id to its slot in the bindings array handed to the private constructor.
     * Slots 6 to 23 are views found by id; slots 0 to 5 hold the root and the five views that
     * carry bound expressions, which are found without this table.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds =  new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(com.bridavo.socialpillars.R.id.f_event_edit_name, 7);
        sViewsWithIds.put(com.bridavo.socialpillars.R.id.f_event_edit_desc, 8);
        sViewsWithIds.put(com.bridavo.socialpillars.R.id.f_event_edit_location, 9);
        sViewsWithIds.put(com.bridavo.socialpillars.R.id.f_event_edit_start_date, 10);
        sViewsWithIds.put(com.bridavo.socialpillars.R.id.et_event_edit_start_date, 11);
        sViewsWithIds.put(com.bridavo.socialpillars.R.id.f_event_edit_start_time, 12);
        sViewsWithIds.put(com.bridavo.socialpillars.R.id.et_event_edit_start_time, 13);
        sViewsWithIds.put(com.bridavo.socialpillars.R.id.f_event_edit_end_date, 14);
        sViewsWithIds.put(com.bridavo.socialpillars.R.id.et_event_edit_end_date, 15);
        sViewsWithIds.put(com.bridavo.socialpillars.R.id.f_event_edit_end_time, 16);
        sViewsWithIds.put(com.bridavo.socialpillars.R.id.et_event_edit_end_time, 17);
        sViewsWithIds.put(com.bridavo.socialpillars.R.id.f_event_edit_volunteer, 18);
        sViewsWithIds.put(com.bridavo.socialpillars.R.id.f_event_edit_tag_label, 19);
        sViewsWithIds.put(com.bridavo.socialpillars.R.id.events_tag_recyleView, 20);
        sViewsWithIds.put(com.bridavo.socialpillars.R.id.f_event_edit_image_label, 21);
        sViewsWithIds.put(com.bridavo.socialpillars.R.id.f_event_edit_add_photo, 22);
        sViewsWithIds.put(com.bridavo.socialpillars.R.id.events_image_recyleView, 23);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etEventEditVolunteerInfoandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the volunteer info text changes. It reads the current text and writes it into
        // whatever model is held at that moment, and drops the edit when no model is set. It sets
        // no dirty bit, so a keystroke never schedules the view to be rewritten from the model.
        @Override
        public void onChange() {
            // Inverse of mEventDetails.volunteersInfo()
            //         is mEventDetails.setVolunteersInfo((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etEventEditVolunteerInfo);
            // localize variables for thread safety
            // mEventDetails
            com.bridavo.socialpillars.models.events.CreateEventDetail mEventDetails = FragmentEditCreateEventsBindingImpl.this.mEventDetails;
            // mEventDetails != null
            boolean mEventDetailsJavaLangObjectNull = false;



            mEventDetailsJavaLangObjectNull = (mEventDetails) != (null);
            if (mEventDetailsJavaLangObjectNull) {



                mEventDetails.setVolunteersInfo(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern for the description input: each edit becomes setEventDescription on the current
     * model, or is ignored while the model is null.
     */
    private androidx.databinding.InverseBindingListener fEventEditDescEtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mEventDetails.eventDescription()
            //         is mEventDetails.setEventDescription((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(fEventEditDescEt);
            // localize variables for thread safety
            // mEventDetails
            com.bridavo.socialpillars.models.events.CreateEventDetail mEventDetails = FragmentEditCreateEventsBindingImpl.this.mEventDetails;
            // mEventDetails != null
            boolean mEventDetailsJavaLangObjectNull = false;



            mEventDetailsJavaLangObjectNull = (mEventDetails) != (null);
            if (mEventDetailsJavaLangObjectNull) {



                mEventDetails.setEventDescription(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Location input: the text goes to setVenue, so the venue getter and this input stay paired in
     * both directions.
     */
    private androidx.databinding.InverseBindingListener fEventEditLocationEtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mEventDetails.venue()
            //         is mEventDetails.setVenue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(fEventEditLocationEt);
            // localize variables for thread safety
            // mEventDetails != null
            boolean mEventDetailsJavaLangObjectNull = false;
            // mEventDetails
            com.bridavo.socialpillars.models.events.CreateEventDetail mEventDetails = FragmentEditCreateEventsBindingImpl.this.mEventDetails;



            mEventDetailsJavaLangObjectNull = (mEventDetails) != (null);
            if (mEventDetailsJavaLangObjectNull) {



                mEventDetails.setVenue(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener fEventEditVolunteerandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Unlike the text listeners this writes nothing to the model; the checkbox state lives
        // only in the view and is read back from it during binding.
        @Override
        public void onChange() {
            // the checked state only drives the volunteer info visibility, so mark it dirty and rebind
            synchronized(FragmentEditCreateEventsBindingImpl.this) {
                // Bit 0x2 intersects the 0x6 mask in executeBindings but not 0x5, so only the
                // visibility step reruns and the four text inputs are left untouched.
                mDirtyFlags |= 0x2L;
            }
            requestRebind();
        }
    };
    private androidx.databinding.InverseBindingListener fProfileNameEtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // The name input is the view held as fProfileNameEt; its text goes to setEventName.
        @Override
        public void onChange() {
            // Inverse of mEventDetails.eventName()
            //         is mEventDetails.setEventName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(fProfileNameEt);
            // localize variables for thread safety
            // mEventDetails
            com.bridavo.socialpillars.models.events.CreateEventDetail mEventDetails = FragmentEditCreateEventsBindingImpl.this.mEventDetails;
            // mEventDetails != null
            boolean mEventDetailsJavaLangObjectNull = false;



            mEventDetailsJavaLangObjectNull = (mEventDetails) != (null);
            if (mEventDetailsJavaLangObjectNull) {



                mEventDetails.setEventName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // End of Inverse Binding Event Handlers

    public FragmentEditCreateEventsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves 24 binding slots, indices 0 to 23, and lets mapBindings walk the inflated tree
        // to fill them before delegating to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentEditCreateEventsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local observable fields, matching the empty onFieldChange, then hands each slot
        // to the superclass cast to its widget type; a layout whose view at a slot has another
        // type fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[17]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.Button) bindings[22]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (android.widget.TextView) bindings[21]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (android.widget.TextView) bindings[19]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[18]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            );
        // Clears the tags on the bound views now that mapBindings has located them.
        this.etEventEditVolunteerInfo.setTag(null);
        this.fEventEditDescEt.setTag(null);
        this.fEventEditLocationEt.setTag(null);
        this.fEventEditVolunteerInfo.setTag(null);
        this.fProfileNameEt.setTag(null);
        // The root LinearLayout sits in slot 0 and is kept only in this class, since it is not
        // among the views passed to the superclass.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Replaces the all-ones field initializer with the initial dirty state, so the first
        // executeBindings runs every step.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: bit 0x4 alone is enough because every mask in
                // executeBindings includes it. For example 0x4 & 0x5 = 0x4 and 0x4 & 0x6 = 0x4, so
                // texts, listeners and visibility all rebind.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts only the eventDetails variable id; any other id returns false and changes
        // nothing. A value of the wrong type for that id throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.eventDetails == variableId) {
            setEventDetails((com.bridavo.socialpillars.models.events.CreateEventDetail) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setEventDetails(@Nullable com.bridavo.socialpillars.models.events.CreateEventDetail EventDetails) {
        this.mEventDetails = EventDetails;
        synchronized(this) {
            // Bit 0x1 falls inside mask 0x5 only, so the texts are reread while listeners and
            // visibility are left alone.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding's eventDetails property are told before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.eventDetails);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to react to and false is
        // always returned.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots the flags and zeroes them under the lock, so a setter or listener that fires
        // during this pass sets fresh bits that schedule another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String eventDetailsEventDescription = null;
        java.lang.String eventDetailsVenue = null;
        java.lang.String eventDetailsVolunteersInfo = null;
        java.lang.String eventDetailsEventName = null;
        com.bridavo.socialpillars.models.events.CreateEventDetail eventDetails = mEventDetails;
        // Starts at 0, which equals View.VISIBLE, but is only applied when recomputed under mask
        // 0x6.
        int fEventEditVolunteerInfoAndroidViewVisibilityVISIBLEViewGONE = 0;
        boolean fEventEditVolunteerIsChecked = false;

        // Mask 0x6 runs on a checkbox toggle (0x2) or a full invalidate (0x4); the checked state
        // is read straight from the view because no model field backs it.
        if ((dirtyFlags & 0x6L) != 0) {

                // read fEventEditVolunteer.isChecked()
                fEventEditVolunteerIsChecked = fEventEditVolunteer.isChecked();
            // Records the branch taken as bit 0x10 when checked or 0x8 when unchecked, in the
            // local snapshot only.
            if((dirtyFlags & 0x6L) != 0) {
                if(fEventEditVolunteerIsChecked) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(fEventEditVolunteer.isChecked())
                fEventEditVolunteerInfoAndroidViewVisibilityVISIBLEViewGONE = (androidx.databinding.ViewDataBinding.safeUnbox(fEventEditVolunteerIsChecked))? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Mask 0x5 runs on a new model (0x1) or a full invalidate (0x4).
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null model the four strings stay null, and the inputs below are given
                // null text, which clears them.
                if (eventDetails != null) {
                    // read mEventDetails.eventDescription()
                    eventDetailsEventDescription = eventDetails.getEventDescription();
                    // read mEventDetails.venue()
                    eventDetailsVenue = eventDetails.getVenue();
                    // read mEventDetails.volunteersInfo()
                    eventDetailsVolunteersInfo = eventDetails.getVolunteersInfo();
                    // read mEventDetails.eventName()
                    eventDetailsEventName = eventDetails.getEventName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // Texts are written before the watchers below are attached, so on the first pass the
            // model setters are not called back with the values just read from the model.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etEventEditVolunteerInfo, eventDetailsVolunteersInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fEventEditDescEt, eventDetailsEventDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fEventEditLocationEt, eventDetailsVenue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fProfileNameEt, eventDetailsEventName);
        }
        // Only the invalidate bit attaches listeners; the listener objects are fixed fields, so
        // attaching once is enough and later model or checkbox changes skip this block.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etEventEditVolunteerInfo, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etEventEditVolunteerInfoandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fEventEditDescEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fEventEditDescEtandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fEventEditLocationEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fEventEditLocationEtandroidTextAttrChanged);
                // The null OnCheckedChangeListener leaves only the inverse listener, which marks
                // bit 0x2 on each toggle.
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.fEventEditVolunteer, (android.widget.CompoundButton.OnCheckedChangeListener)null, fEventEditVolunteerandroidCheckedAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fProfileNameEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fProfileNameEtandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Checked shows the volunteer info layout; unchecked sets GONE, so the layout takes no
            // space.
            this.fEventEditVolunteerInfo.setVisibility(fEventEditVolunteerInfoAndroidViewVisibilityVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): eventDetails
        flag 1 (0x2L): fEventEditVolunteer.isChecked()
        flag 2 (0x4L): null
        flag 3 (0x8L): fEventEditVolunteer.isChecked() ? View.VISIBLE : View.GONE
        flag 4 (0x10L): fEventEditVolunteer.isChecked() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
