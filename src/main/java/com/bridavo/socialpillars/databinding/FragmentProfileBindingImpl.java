/*
 * Keeps an OrganizationDetails object and eleven text inputs in a scrolling profile form in step,
 * in both directions. setDetails stores the object, sets dirty bit 0x1 and asks for a rebind.
 * invalidateAll sets bit 0x2. executeBindings later copies each getter into its input, and on a
 * 0x2 pass it attaches text watchers whose listeners write edited text back through the matching
 * setters. mDirtyFlags is the state these methods share, and every read or write of it locks on
 * this.
 */
package com.bridavo.socialpillars.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bridavo.socialpillars.BR;
import com.bridavo.socialpillars.R;

/**
 * Concrete binding for the profile form. The bound object lives in the inherited mDetails field,
 * which setDetails writes and which executeBindings and every inverse listener read.
 */
public class FragmentProfileBindingImpl extends FragmentProfileBinding  {

    /**
     * Null because the layout includes no nested binding layouts; mapBindings still takes it as an
     * argument.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 12 to 26 of the bindings array for views that have an id but no
        // binding expression. Slots 0 to 11 hold the root and the eleven edit texts, which are
        // located by their layout tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each index must match the cast the private constructor applies to that slot. For example
        // 12 and 13 are cast to AppCompatImageView, 16 to AppCompatTextView and 17 to
        // RecyclerView, so a mismatch fails with ClassCastException at construction.
        sViewsWithIds.put(R.id.f_profile_image, 12);
        sViewsWithIds.put(R.id.f_profile_image_edit, 13);
        sViewsWithIds.put(R.id.f_profile_name, 14);
        sViewsWithIds.put(R.id.f_profile_url, 15);
        sViewsWithIds.put(R.id.tv_label_cause, 16);
        sViewsWithIds.put(R.id.f_profile_rv_tag, 17);
        sViewsWithIds.put(R.id.f_profile_primary, 18);
        sViewsWithIds.put(R.id.f_profile_secondary, 19);
        sViewsWithIds.put(R.id.f_profile_registration_number, 20);
        sViewsWithIds.put(R.id.f_profile_eighty_g, 21);
        sViewsWithIds.put(R.id.f_profile_twelve_a, 22);
        sViewsWithIds.put(R.id.f_profile_pancard, 23);
        sViewsWithIds.put(R.id.f_profile_vision, 24);
        sViewsWithIds.put(R.id.f_profile_mission, 25);
        sViewsWithIds.put(R.id.f_profile_objective, 26);
    }
    /**
     * The ScrollView root from slot 0; it carries no bound value and is kept only so its tag can
     * be cleared.
     */
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener fProfileEightyGEtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the 80G input's text changes, once executeBindings has attached it as that
        // input's watcher.
        @Override
        public void onChange() {
            // Reads the input's current text as a String, which is the form every setter below
            // accepts.
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(fProfileEightyGEt);
            // Copies mDetails into a local once, so the null check and the setter call use the
            // same object even if setDetails replaces it in between.
            com.bridavo.socialpillars.models.profile.OrganizationDetails details = mDetails;
            // With no details bound, the typed text is simply not stored anywhere; the input still
            // shows it.
            if (details != null) {
                details.setEightyGNumber(text);
            }
        }
    };
    /**
     * This listener and each one below follow the same read, copy, null-check and set steps. They
     * differ only in which input they read and which OrganizationDetails setter receives the text.
     */
    private androidx.databinding.InverseBindingListener fProfileMissionEtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(fProfileMissionEt);
            com.bridavo.socialpillars.models.profile.OrganizationDetails details = mDetails;
            if (details != null) {
                details.setMission(text);
            }
        }
    };
    private androidx.databinding.InverseBindingListener fProfileNameEtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(fProfileNameEt);
            com.bridavo.socialpillars.models.profile.OrganizationDetails details = mDetails;
            if (details != null) {
                details.setOrganizationName(text);
            }
        }
    };
    private androidx.databinding.InverseBindingListener fProfileObjectiveEtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(fProfileObjectiveEt);
            com.bridavo.socialpillars.models.profile.OrganizationDetails details = mDetails;
            if (details != null) {
                details.setObjective(text);
            }
        }
    };
    private androidx.databinding.InverseBindingListener fProfilePancardEtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(fProfilePancardEt);
            com.bridavo.socialpillars.models.profile.OrganizationDetails details = mDetails;
            if (details != null) {
                details.setPancard(text);
            }
        }
    };
    private androidx.databinding.InverseBindingListener fProfilePrimaryEtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(fProfilePrimaryEt);
            com.bridavo.socialpillars.models.profile.OrganizationDetails details = mDetails;
            if (details != null) {
                // Contact numbers travel as plain strings with no parsing, so any typed text,
                // empty text included, is stored unchanged.
                details.setPrimaryContactNumber(text);
            }
        }
    };
    private androidx.databinding.InverseBindingListener fProfileRegistrationNumberEtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(fProfileRegistrationNumberEt);
            com.bridavo.socialpillars.models.profile.OrganizationDetails details = mDetails;
            if (details != null) {
                details.setRegistrationNumber(text);
            }
        }
    };
    private androidx.databinding.InverseBindingListener fProfileSecondaryEtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(fProfileSecondaryEt);
            com.bridavo.socialpillars.models.profile.OrganizationDetails details = mDetails;
            if (details != null) {
                details.setSecondaryContactNumber(text);
            }
        }
    };
    private androidx.databinding.InverseBindingListener fProfileTwelveAEtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(fProfileTwelveAEt);
            com.bridavo.socialpillars.models.profile.OrganizationDetails details = mDetails;
            if (details != null) {
                details.setTwelveANumber(text);
            }
        }
    };
    private androidx.databinding.InverseBindingListener fProfileUrlEtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(fProfileUrlEt);
            com.bridavo.socialpillars.models.profile.OrganizationDetails details = mDetails;
            if (details != null) {
                details.setWebsiteUrl(text);
            }
        }
    };
    private androidx.databinding.InverseBindingListener fProfileVisionEtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(fProfileVisionEt);
            com.bridavo.socialpillars.models.profile.OrganizationDetails details = mDetails;
            if (details != null) {
                details.setVision(text);
            }
        }
    };

    /**
     * mapBindings walks the inflated tree and fills an array of 27 slots: the 12 tagged slots 0 to
     * 11 plus the 15 id slots 12 to 26 from sViewsWithIds.
     */
    public FragmentProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because no observable fields are registered, which is
        // why onFieldChange has nothing to handle. The views must follow the parent constructor's
        // parameter order, with each layout slot paired with its edit text, for example slot 21
        // with slot 6 for the 80G field.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputLayout) bindings[21]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[25]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[26]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[23]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[20]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[22]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[24]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            );
        // Clears the layout tags that mapBindings used to find these views, which leaves getTag
        // free for other code.
        this.fProfileEightyGEt.setTag(null);
        this.fProfileMissionEt.setTag(null);
        this.fProfileNameEt.setTag(null);
        this.fProfileObjectiveEt.setTag(null);
        this.fProfilePancardEt.setTag(null);
        this.fProfilePrimaryEt.setTag(null);
        this.fProfileRegistrationNumberEt.setTag(null);
        this.fProfileSecondaryEt.setTag(null);
        this.fProfileTwelveAEt.setTag(null);
        this.fProfileUrlEt.setTag(null);
        this.fProfileVisionEt.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view can find it and
        // does not map the tree again.
        setRootTag(root);
        // Schedules the first full pass. Without it the inputs would stay blank and no watchers
        // would be attached until setDetails ran.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. The all-ones initial value becomes just 0x2, and 0x2
                // still matches the 0x3 mask, so text is refreshed and watchers are attached on
                // the next pass.
                mDirtyFlags = 0x2L;
        }
        // Defers executeBindings to a later frame, so several setters called together produce one
        // pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed, including the 0x2 that the constructor's
            // invalidateAll leaves until the first pass runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts only BR.details and returns false for any other id, which tells the caller the
        // variable is not part of this layout. A value of the wrong type fails the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (BR.details == variableId) {
            setDetails((com.bridavo.socialpillars.models.profile.OrganizationDetails) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetails(@Nullable com.bridavo.socialpillars.models.profile.OrganizationDetails Details) {
        // The field is written outside the lock. Only the dirty bit is guarded, and
        // executeBindings reads mDetails after it takes its flags snapshot.
        this.mDetails = Details;
        synchronized(this) {
            // ORs in 0x1 so that a pending 0x2 from invalidateAll survives and the watchers are
            // still attached on the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Notifies anything observing this binding's details property, then asks for a rebind so
        // the inputs show the new object.
        notifyPropertyChanged(BR.details);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock. A setDetails that runs during the pass sets
        // fresh bits and gets its own pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String detailsPancard = null;
        // Reads mDetails once so the whole pass uses a single object even if setDetails runs
        // concurrently.
        com.bridavo.socialpillars.models.profile.OrganizationDetails details = mDetails;
        java.lang.String detailsOrganizationName = null;
        java.lang.String detailsPrimaryContactNumber = null;
        java.lang.String detailsEightyGNumber = null;
        java.lang.String detailsObjective = null;
        java.lang.String detailsWebsiteUrl = null;
        java.lang.String detailsRegistrationNumber = null;
        java.lang.String detailsSecondaryContactNumber = null;
        java.lang.String detailsVision = null;
        java.lang.String detailsTwelveANumber = null;
        boolean detailsEightyGNumberIsEmpty = false;
        boolean detailsRegistrationNumberIsEmpty = false;
        java.lang.String detailsMission = null;
        boolean detailsTwelveANumberIsEmpty = false;
        boolean detailsPancardIsEmpty = false;

        // Runs for either bit: 0x1 when setDetails ran and 0x2 when invalidateAll ran.
        if ((dirtyFlags & 0x3L) != 0) {
            // With null details, every string stays null and every empty flag stays false, so the
            // inputs are cleared and the four registration inputs are not focusable by touch.
            if (details != null) {
                detailsPancard = details.getPancard();
                detailsOrganizationName = details.getOrganizationName();
                detailsPrimaryContactNumber = details.getPrimaryContactNumber();
                detailsEightyGNumber = details.getEightyGNumber();
                detailsObjective = details.getObjective();
                detailsWebsiteUrl = details.getWebsiteUrl();
                detailsRegistrationNumber = details.getRegistrationNumber();
                detailsSecondaryContactNumber = details.getSecondaryContactNumber();
                detailsVision = details.getVision();
                detailsTwelveANumber = details.getTwelveANumber();
                detailsMission = details.getMission();
            }

            // a null value counts as not empty
            if (detailsPancard != null) {
                // For example, a PAN value of "" gives true, so the input accepts touch focus. A
                // value such as "ABC" gives false, which locks the input once a value is on file.
                detailsPancardIsEmpty = detailsPancard.isEmpty();
            }
            if (detailsEightyGNumber != null) {
                detailsEightyGNumberIsEmpty = detailsEightyGNumber.isEmpty();
            }
            if (detailsRegistrationNumber != null) {
                detailsRegistrationNumberIsEmpty = detailsRegistrationNumber.isEmpty();
            }
            if (detailsTwelveANumber != null) {
                detailsTwelveANumberIsEmpty = detailsTwelveANumber.isEmpty();
            }
        }
        // Text is written through TextViewBindingAdapter.setText, which leaves an input untouched
        // when its contents already match. This keeps an echo of the user's own edit from
        // resetting the cursor.
        if ((dirtyFlags & 0x3L) != 0) {
            // the registration fields stay editable by touch only while empty
            this.fProfileEightyGEt.setFocusableInTouchMode(detailsEightyGNumberIsEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fProfileEightyGEt, detailsEightyGNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fProfileMissionEt, detailsMission);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fProfileNameEt, detailsOrganizationName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fProfileObjectiveEt, detailsObjective);
            this.fProfilePancardEt.setFocusableInTouchMode(detailsPancardIsEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fProfilePancardEt, detailsPancard);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fProfilePrimaryEt, detailsPrimaryContactNumber);
            this.fProfileRegistrationNumberEt.setFocusableInTouchMode(detailsRegistrationNumberIsEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fProfileRegistrationNumberEt, detailsRegistrationNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fProfileSecondaryEt, detailsSecondaryContactNumber);
            this.fProfileTwelveAEt.setFocusableInTouchMode(detailsTwelveANumberIsEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fProfileTwelveAEt, detailsTwelveANumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fProfileUrlEt, detailsWebsiteUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fProfileVisionEt, detailsVision);
        }
        // Watchers are attached only on a 0x2 pass, so a plain setDetails does not attach them
        // again. On the first pass this block runs after the text block, so filling the inputs
        // does not call the inverse listeners. Only the inverse listener is passed; the before, on
        // and after text callbacks are null.
        if ((dirtyFlags & 0x2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fProfileEightyGEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fProfileEightyGEtandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fProfileMissionEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fProfileMissionEtandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fProfileNameEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fProfileNameEtandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fProfileObjectiveEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fProfileObjectiveEtandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fProfilePancardEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fProfilePancardEtandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fProfilePrimaryEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fProfilePrimaryEtandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fProfileRegistrationNumberEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fProfileRegistrationNumberEtandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fProfileSecondaryEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fProfileSecondaryEtandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fProfileTwelveAEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fProfileTwelveAEtandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fProfileUrlEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fProfileUrlEtandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fProfileVisionEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fProfileVisionEtandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
