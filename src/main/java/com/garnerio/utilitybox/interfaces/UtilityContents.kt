/*
 * String keys that choose which animation pair FragmentHelper applies to a transaction.
 */
package com.garnerio.utilitybox.interfaces

interface UtilityContents {
    interface AnimationType {
        companion object {
            const val FADE_IN = "fade_in"
            const val RIGHT_TO_LEFT = "right_to_left"
        }
    }
}
