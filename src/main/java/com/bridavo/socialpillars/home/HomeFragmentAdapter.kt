/*
 * Supplies the home pager's pages: position 0 is a HomeFeedFragment from newInstance(true) and
 * every other position a new EventsFragment, with the count fixed when the adapter is built.
 */
package com.bridavo.socialpillars.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.bridavo.socialpillars.events.EventsFragment
import com.bridavo.socialpillars.home.feeds.HomeFeedFragment

class HomeFragmentAdapter(fm: FragmentManager, internal var totalTabs: Int) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * This is called only for a position with no stored fragment, and only the visible page is
     * resumed.
     */
    override fun getItem(position: Int): Fragment {
        return if (position == 0) {
            HomeFeedFragment.newInstance(true)
        } else {
            EventsFragment()
        }
    }

    override fun getCount(): Int {
        return totalTabs
    }

}
