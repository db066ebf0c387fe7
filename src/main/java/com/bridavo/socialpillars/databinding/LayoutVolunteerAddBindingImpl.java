/*
 * Two-way binds three text input fields to a UserViewModel set as the userInfo variable.
 * executeBindings copies the model's userName, email and phone into the fields, and on the first
 * pass it attaches text watchers. Each watcher's InverseBindingListener writes the field's current
 * text back through the matching setter. Setters and invalidateAll record work in mDirtyFlags
 * under a lock on this binding, and executeBindings takes and clears those flags. Bit 0x1 means
 * the model changed and bit 0x2 means a full rebind.
 */
package com.bridavo.socialpillars.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.bridavo.socialpillars.BR;
import com.bridavo.socialpillars.volunteer.add.UserViewModel;
import com.socialpillars.ngo.R;

public class LayoutVolunteerAddBindingImpl extends LayoutVolunteerAddBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps six view ids to their slots in the bindings array (header 4, back button 5, three
        // input layouts 6-8, submit 9); these views have ids but no binding expressions, while
        // slots 0-3 are found through the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 4);
        sViewsWithIds.put(com.bridavo.socialpillars.R.id.events_details_back, 5);
        sViewsWithIds.put(com.bridavo.socialpillars.R.id.f_add_volunteer_name, 6);
        sViewsWithIds.put(com.bridavo.socialpillars.R.id.f_add_volunteer_email, 7);
        sViewsWithIds.put(com.bridavo.socialpillars.R.id.f_add_volunteer_phone, 8);
        sViewsWithIds.put(com.bridavo.socialpillars.R.id.f_add_volunteer_submit, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutVolunteerAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 10-slot array, one slot per view the layout reports, with indices
        // 0-3 taken from binding tags and 4-9 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutVolunteerAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing observable is watched, so onFieldChange never has
        // a field to report; the casts must follow the superclass constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            );
        // Clears the binding tags on the three bound edit texts and the root once they have been
        // mapped.
        this.fAddVolunteerEmailEt.setTag(null);
        this.fAddVolunteerNameEt.setTag(null);
        this.fVolunteerNameEt.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first bind so the fields are filled and the watchers attached before the
        // user types.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: any pending 0x1 bit is replaced by 0x2, which
                // executeBindings still treats as a text refresh because it tests 0x3; for
                // example, after this line mDirtyFlags is 2, 2 & 3 is nonzero so the texts are
                // set, and 2 & 2 is nonzero so the watchers are attached.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has been recorded that executeBindings has not consumed
            // yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // userInfo is the only variable this layout declares; other ids return false so the caller
        // can tell the variable was not applied.
        if (BR.userInfo == variableId) {
            // The cast throws ClassCastException if the object is not a UserViewModel.
            setUserInfo((UserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserInfo(@Nullable UserViewModel UserInfo) {
        this.mUserInfo = UserInfo;
        synchronized(this) {
            // Sets only bit 0, so a new model refreshes the texts but does not attach the watchers
            // again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.userInfo);
        // Schedules executeBindings instead of writing the views here; several changes in a row
        // collapse into one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every callback reports that nothing changed.
        switch (localFieldId) {
            default: 
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared together under the lock, so a setter running during the
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userName = null;
        java.lang.String email = null;
        // Reads the field once so every getter call below uses the same model even if setUserInfo
        // runs concurrently.
        com.bridavo.socialpillars.volunteer.add.UserViewModel userInfo = mUserInfo;
        java.lang.String userInfoPhone = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no model the three strings stay null and those nulls are passed on to the
                // fields.
                if (userInfo != null) {
                    // read userInfo.userName
                    userName = userInfo.getUserName();
                    // read userInfo.email
                    email = userInfo.getEmail();
                    // read userInfo.phone
                    userInfoPhone = userInfo.getPhone();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fAddVolunteerEmailEt, email);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fAddVolunteerNameEt, userName);
            // The third field, fVolunteerNameEt, is filled from the phone value, matching the
            // listener that writes it back with setPhone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fVolunteerNameEt, userInfoPhone);
        }
        // Watchers are attached only when bit 0x2 is set, which only invalidateAll sets, so a
        // later setUserInfo does not add them again.
        if ((dirtyFlags & 0x2L) != 0) {

            // Only the final argument is set; the adapter calls that listener after the text
            // changes, which sends the edit back into the model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fAddVolunteerEmailEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fAddVolunteerEmailEtandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fAddVolunteerNameEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fAddVolunteerNameEtandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fVolunteerNameEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fVolunteerNameEtandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userInfo
        flag 1 (0x2L): null
    flag mapping end*/
    private InverseBindingListener fAddVolunteerEmailEtandroidTextAttrChanged = new InverseBindingListener() {
        // Reads the email field's text and passes it to setEmail on the current model; the edit is
        // dropped while no model is set.
        @Override
        public void onChange() {
            // Inverse of userInfo.email
            //         is userInfo.setEmail((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(fAddVolunteerEmailEt);
            // localize variables for thread safety
            // userInfo
            com.bridavo.socialpillars.volunteer.add.UserViewModel userInfo = mUserInfo;
            // userInfo != null
            boolean userInfoJavaLangObjectNull = false;



            // mUserInfo is read once into a local so the null check and the setter call use the
            // same instance.
            userInfoJavaLangObjectNull = (userInfo) != (null);
            if (userInfoJavaLangObjectNull) {



                userInfo.setEmail(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private InverseBindingListener fAddVolunteerNameEtandroidTextAttrChanged = new InverseBindingListener() {
        // Same inverse path for the name field, writing its text through setUserName.
        @Override
        public void onChange() {
            // Inverse of userInfo.userName
            //         is userInfo.setUserName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(fAddVolunteerNameEt);
            // localize variables for thread safety
            // userInfo
            com.bridavo.socialpillars.volunteer.add.UserViewModel userInfo = mUserInfo;
            // userInfo != null
            boolean userInfoJavaLangObjectNull = false;



            userInfoJavaLangObjectNull = (userInfo) != (null);
            if (userInfoJavaLangObjectNull) {




                userInfo.setUserName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private InverseBindingListener fVolunteerNameEtandroidTextAttrChanged = new InverseBindingListener() {
        // Inverse path for the third field: its text goes to setPhone, matching the phone value
        // pushed into it at bind time.
        @Override
        public void onChange() {
            // Inverse of userInfo.phone
            //         is userInfo.setPhone((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(fVolunteerNameEt);
            // localize variables for thread safety
            // userInfo
            com.bridavo.socialpillars.volunteer.add.UserViewModel userInfo = mUserInfo;
            // userInfo != null
            boolean userInfoJavaLangObjectNull = false;



            userInfoJavaLangObjectNull = (userInfo) != (null);
            if (userInfoJavaLangObjectNull) {



                // The model receives the raw field text, including an empty string when the field
                // is cleared.
                userInfo.setPhone(((java.lang.String) (callbackArg_0)));
            }
        }
    };
}
