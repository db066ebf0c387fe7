/*
 * Concrete binding for the volunteer row. It writes the user's email and name into text views,
 * hides the contact icon when the user has no phone number, and routes taps on that icon to the
 * fragment. Dirty bits are 0x1 for the user, 0x2 for the fragment and 0x4 for a full refresh.
 * executeBindings updates text and visibility on 0x1 or 0x4, and installs the click listener only
 * on 0x4. Taps bypass the dirty bits, because _internalCallbackOnClick reads mUser and mFragment
 * at the moment of the tap.
 */
package com.bridavo.socialpillars.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bridavo.socialpillars.BR;
import com.bridavo.socialpillars.R;

/**
 * Implementing Listener lets mCallback1 forward clicks back into _internalCallbackOnClick.
 */
public class ItemVolunteerListUserBindingImpl extends ItemVolunteerListUserBinding implements com.bridavo.socialpillars.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The avatar and divider are found by id rather than by tag and take slots 4 and 5; no
        // data is ever written to them here.
        sViewsWithIds.put(R.id.feed_item_post_user_image, 4);
        sViewsWithIds.put(R.id.divider, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemVolunteerListUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemVolunteerListUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 3 is the contact icon, 5 the divider, 2 the email, 4 the avatar and 1 the
        // name; slot 0 is the root.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.contactUser.setTag(null);
        this.feedItemPostUserEmail.setTag(null);
        this.feedItemPostUserName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so that the first binding pass can attach it.
        mCallback1 = new com.bridavo.socialpillars.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-refresh bit; it is the only bit that causes the click listener to be
                // attached.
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
        boolean variableSet = true;
        if (BR.user == variableId) {
            setUser((com.bridavo.socialpillars.models.events.EventUser) variable);
        }
        else if (BR.fragment == variableId) {
            setFragment((com.bridavo.socialpillars.volunteer.list.VolunteerFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable com.bridavo.socialpillars.models.events.EventUser User) {
        this.mUser = User;
        synchronized(this) {
            // Bit 0x1 marks the user as changed, which matches the 0x5 mask used for the text and
            // visibility updates.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable com.bridavo.socialpillars.volunteer.list.VolunteerFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x2 alone matches neither mask in executeBindings, so a fragment change requests
            // a rebind that updates no view; the new fragment is used from the next tap.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.bridavo.socialpillars.models.events.EventUser user = mUser;
        com.bridavo.socialpillars.volunteer.list.VolunteerFragment fragment = mFragment;
        int contactUserVisibility = 0;
        java.lang.String userEmailId = null;
        boolean userPhoneNumberEmpty = false;
        java.lang.String userPhoneNumber = null;
        java.lang.String userUsername = null;

        // Mask 0x5 means the user changed or a full refresh is pending.
        if ((dirtyFlags & 0x5L) != 0) {



                if (user != null) {
                    // read user.emailId
                    userEmailId = user.getEmailId();
                    // read user.username
                    userUsername = user.getUsername();
                    // read user.phoneNumber
                    userPhoneNumber = user.getPhoneNumber();
                }


                // read TextUtils.isEmpty(user.phoneNumber)
                userPhoneNumberEmpty = android.text.TextUtils.isEmpty(userPhoneNumber);
            if((dirtyFlags & 0x5L) != 0) {
                if(userPhoneNumberEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read TextUtils.isEmpty(user.phoneNumber) ? View.GONE : View.VISIBLE
                contactUserVisibility = ((userPhoneNumberEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Set only on a full refresh; calling setUser again does not reattach the listener.
            this.contactUser.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.contactUser.setVisibility(contactUserVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.feedItemPostUserEmail, userEmailId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.feedItemPostUserName, userUsername);
        }
    }
    /**
     * sourceId is not checked because this layout has one callback. Both variables are read fresh,
     * and dialPhoneNumber is called only when the fragment and the user are both non-null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.bridavo.socialpillars.models.events.EventUser user = mUser;
        com.bridavo.socialpillars.volunteer.list.VolunteerFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {


            // user != null
            boolean userJavaLangObjectNull = false;
            userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {




                // The number is passed exactly as the user returns it. The icon is GONE when it
                // was empty at the last binding, so taps normally come only for users that had a
                // number.
                fragment.dialPhoneNumber(user.getPhoneNumber());
            }
        }
    }
    /**
     * Starts with all bits set until the constructor's invalidateAll narrows it to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
