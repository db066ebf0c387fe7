/*
 * Adds a fragment into a container view of the hosting activity, optionally pushing the change
 * onto the back stack. Both public wrappers delegate to openFragment, which builds one
 * transaction, applies the animation pair picked by a key from UtilityContents.AnimationType, adds
 * the fragment and commits.
 */
package com.garnerio.utilitybox.helper_methods

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import com.bridavo.utilitybox.R
import com.garnerio.utilitybox.interfaces.UtilityContents.AnimationType

class FragmentHelper {
    fun openFragmentWithBackAndAnimation(context: Context, frameId: Int, fragment: Fragment, animationType: String?) {
        openFragment(context, true, frameId, fragment, animationType)
    }

    fun openFragmentNoBackOnlyAnimation(context: Context, frameId: Int, fragment: Fragment, animationType: String?) {
        openFragment(context, false, frameId, fragment, animationType)
    }

    fun openFragment(context: Context, isbackStact: Boolean, frameId: Int, fragment: Fragment, animationType: String?) {
        // The context must be a FragmentActivity, or this cast throws ClassCastException.
        val ft = (context as FragmentActivity).supportFragmentManager.beginTransaction()
        if(animationType != null){
            // Custom animations apply only to operations added after them, so this call must come
            // before add.
            setAnimationInTrasaction(ft, animationType)
        }
        // Uses add rather than replace, so fragments already in the frame stay underneath, and
        // every fragment gets the same tag.
        ft.add(frameId, fragment, "findThisFragment")
        if (isbackStact) ft.addToBackStack(null)
        // Does not throw if the activity state is already saved, but then the transaction can be
        // lost when the activity is restored.
        ft.commitAllowingStateLoss()
    }

    private fun setAnimationInTrasaction(ft: FragmentTransaction, animationType: String) {
        // A key matching neither constant sets no animations, so the fragment appears without any.
        when (animationType) {
            AnimationType.FADE_IN -> ft.setCustomAnimations(R.anim.fade_inr, R.anim.fade_outr, R.anim.fade_inr, R.anim.fade_outr)
            AnimationType.RIGHT_TO_LEFT ->
                ft.setCustomAnimations(
                        R.anim.animation_on,
                        R.anim.animation_off,
                        R.anim.animation_on,
                        R.anim.animation_off)
        }
    }
}
