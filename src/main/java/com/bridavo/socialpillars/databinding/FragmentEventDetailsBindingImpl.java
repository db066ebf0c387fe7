/*
 * Shows an EventsResult on the event details screen and forwards taps on its back, edit and delete
 * icons to a click handler. Setting the event marks bit 0x1 and setting the handler marks bit 0x2,
 * and each requests a rebind. executeBindings copies the name, description, formatted create time
 * and venue into four text views. The three icons get click listeners once, on the initial
 * invalidate pass; each listener carries a numeric id that _internalCallbackOnClick uses to
 * dispatch, reading the current handler at tap time. Dirty state lives in the shared mDirtyFlags
 * bit set, guarded by the instance lock.
 */
package com.bridavo.socialpillars.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bridavo.socialpillars.BR;
import com.bridavo.socialpillars.R;

public class FragmentEventDetailsBindingImpl extends FragmentEventDetailsBinding implements com.bridavo.socialpillars.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are declared, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =  null;
    /**
     * Only four views are found by id, in slots 8 to 11; slots 0 to 7 hold the root, the three
     * icons and the four text views with bound expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds =  new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.events_details_header, 8);
        sViewsWithIds.put(R.id.events_tag_recyleView, 9);
        sViewsWithIds.put(R.id.event_details_volunteer, 10);
        sViewsWithIds.put(R.id.events_image_recyleView, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Text views in slots 4 to 7 receive the name, description, formatted time and venue; they
     * have no public field.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    // listeners
    private final android.view.View.OnClickListener mCallback5;
    /**
     * Click listeners built in the constructor with source ids: mCallback3 has id 1 (back),
     * mCallback4 id 2 (edit), mCallback5 id 3 (delete).
     */
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;

    public FragmentEventDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves 12 slots, indices 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentEventDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local observable fields and the views backing the public fields; a cast throws
        // if the layout's view type at a slot differs.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            );
        this.eventsDetailsBack.setTag(null);
        this.eventsDetailsDelete.setTag(null);
        this.eventsDetailsEdit.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.bridavo.socialpillars.generated.callback.OnClickListener(this, 3);
        // Each listener reports its id back to this object's _internalCallbackOnClick, so ids 1, 2
        // and 3 must match the switch cases there.
        mCallback3 = new com.bridavo.socialpillars.generated.callback.OnClickListener(this, 1);
        mCallback4 = new com.bridavo.socialpillars.generated.callback.OnClickListener(this, 2);
        // Sets bit 0x4 so the first pass attaches the click listeners and fills the texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone satisfies both masks used in executeBindings: 0x4 & 0x5 = 0x4 for
                // the texts, and 0x4 for the listeners.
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
        // Recognises BR.event_details and BR.clickHandler; any other id returns false. A value of
        // the wrong type for a recognised id throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.event_details == variableId) {
            setEventDetails((com.bridavo.socialpillars.models.events.EventsResult) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((com.bridavo.socialpillars.AppConstants.OnClickHanderInterface) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEventDetails(@Nullable com.bridavo.socialpillars.models.events.EventsResult EventDetails) {
        this.mEventDetails = EventDetails;
        synchronized(this) {
            // Bit 0x1 is inside mask 0x5 only, so just the four texts are rewritten.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.event_details);
        super.requestRebind();
    }
    public void setClickHandler(@Nullable com.bridavo.socialpillars.AppConstants.OnClickHanderInterface ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x2 matches neither mask in executeBindings, so the pass it requests changes no
            // view. Taps still reach the new handler because each callback reads mClickHandler
            // when it fires.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and zeroes the flags under the lock, so bits set during this pass schedule
        // another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bridavo.socialpillars.models.events.EventsResult eventDetails = mEventDetails;
        java.lang.String eventDetailsName = null;
        java.lang.String eventDetailsDescription = null;
        java.lang.String eventDetailsVenue = null;
        java.lang.String eventDetailsFormatedCreateTime2 = null;
        com.bridavo.socialpillars.AppConstants.OnClickHanderInterface clickHandler = mClickHandler;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null event leaves all four strings null, and the text views are then set to
                // null, clearing them. The time comes from formatedCreateTime2() rather than a
                // plain getter.
                if (eventDetails != null) {
                    // read mEventDetails.name()
                    eventDetailsName = eventDetails.getName();
                    // read mEventDetails.description()
                    eventDetailsDescription = eventDetails.getDescription();
                    // read mEventDetails.formatedCreateTime2()
                    eventDetailsFormatedCreateTime2 = eventDetails.formatedCreateTime2();
                    // read mEventDetails.venue()
                    eventDetailsVenue = eventDetails.getVenue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on the invalidate pass because the callback objects never change.
            this.eventsDetailsBack.setOnClickListener(mCallback3);
            this.eventsDetailsDelete.setOnClickListener(mCallback5);
            this.eventsDetailsEdit.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, eventDetailsName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, eventDetailsDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, eventDetailsFormatedCreateTime2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, eventDetailsVenue);
        }
    }
    /**
     * Receives every tap from the three callbacks, with sourceId naming the icon. Every case does
     * the same thing: it passes the tapped view to the current handler, or does nothing when none
     * is set. The handler must therefore tell the icons apart by the view it receives.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Id 3 is the delete icon.
            case 3: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                com.bridavo.socialpillars.AppConstants.OnClickHanderInterface clickHandler = mClickHandler;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Id 1 is the back icon.
            case 1: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                com.bridavo.socialpillars.AppConstants.OnClickHanderInterface clickHandler = mClickHandler;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Id 2 is the edit icon.
            case 2: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                com.bridavo.socialpillars.AppConstants.OnClickHanderInterface clickHandler = mClickHandler;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): eventDetails
        flag 1 (0x2L): clickHandler
        flag 2 (0x4L): null
    flag mapping end*/
}
