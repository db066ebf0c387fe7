/*
 * Builds the home screen as two tabs, your feed and upcoming events, over a ViewPager whose pages
 * come from HomeFragmentAdapter. onViewCreated adds the tabs, gives each a custom TextView, then
 * sizes the adapter from the tab count, so the pages follow the tabs. Swipes reach the TabLayout
 * through a page-change listener, and tab selections move the pager and recolour the titles,
 * keeping both in step. The options menu reuses menu_save with its save and update actions hidden.
 */
package com.bridavo.socialpillars.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.bridavo.socialpillars.R

class HomeFragment : Fragment() {


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        setHasOptionsMenu(true)
        return inflater.inflate(R.layout.fragment_home, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keeps this fragment instance across activity recreation, such as a rotation.
        retainInstance = true;

            // Tabs are added in order, so position 0 is the feed and position 1 the events list,
            // matching HomeFragmentAdapter.getItem.
            requireView().findViewById<TabLayout>(R.id.tabLayout)
                .addTab(requireView().findViewById<TabLayout>(R.id.tabLayout)
                    .newTab().setText(getString(R.string.home_screen_your_feed))
                )

            requireView().findViewById<TabLayout>(R.id.tabLayout)
                .addTab(requireView().findViewById<TabLayout>(R.id.tabLayout)
                    .newTab().setText(getString(R.string.home_screen_upcoming_events))
                )
            requireView().findViewById<TabLayout>(R.id.tabLayout).tabGravity =
                TabLayout.GRAVITY_FILL

            // The first colour is for unselected tabs and the second for the selected one.
            requireView().findViewById<TabLayout>(R.id.tabLayout).setTabTextColors(
                resources.getColor(R.color.color_background_border_low),
                resources.getColor(R.color.color_tab_selected_font)
            )

        // Give every tab a custom text view, with the first tab coloured as selected
        customizeTabLayout(0)


            // The page count is read from the tabs added above, here two, so the pager has exactly
            // one page per tab.
            val adapter = HomeFragmentAdapter(
                childFragmentManager,
                requireView().findViewById<TabLayout>(R.id.tabLayout).tabCount
            )
            requireView().findViewById<ViewPager>(R.id.viewPager).adapter = adapter

            // This listener selects the matching tab when the user swipes, so onTabSelected below
            // also runs for swipes.
            requireView().findViewById<ViewPager>(R.id.viewPager)
                .addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(
                    requireView().findViewById(
                        R.id.tabLayout
                    )
                ))

            requireView().findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(object :
                TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Setting currentItem from the tab position relies on tabs and pages sharing
                    // the same indices.
                    requireView().findViewById<ViewPager>(R.id.viewPager).currentItem = tab.position
                    // Recolour the tab titles for the new selection
                    manageTabOnChange(tab.position)
                }

                // Nothing happens here, since all recolouring is done in onTabSelected.
                override fun onTabUnselected(tab: TabLayout.Tab) {

                }

                override fun onTabReselected(tab: TabLayout.Tab) {

                }
            })

    }

    /**
     * Clears items already in the menu, then inflates the shared save menu and hides its save and
     * update actions.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
        inflater.inflate(R.menu.menu_save, menu)
        menu.findItem(R.id.action_save).setVisible(false)
        menu.findItem(R.id.action_update).setVisible(false)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Inflates a fresh tab_custom_font TextView for each tab and installs it as that tab's custom
     * view. manageTabOnChange later casts these views back to TextView, so this must run before
     * any tab is selected.
     */
    fun customizeTabLayout(selectedPos: Int) {
        for (i in 0 until requireView().findViewById<TabLayout>(R.id.tabLayout).tabCount) {
            val tab: TextView =
                LayoutInflater.from(requireActivity()).inflate(
                    R.layout.tab_custom_font,
                    null
                ) as TextView

            if(i==0){
                tab.setTextColor(resources.getColor(R.color.colorBlack))
            }else{
                tab.setTextColor(resources.getColor(R.color.color_background_border_low))
            }
            requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(i)!!.setCustomView(tab)
        }
    }

    /**
     * Handles exactly two tabs. Position 0 paints tab 0 black and tab 1 grey, and any other
     * position, for example 1, does the reverse. The !! and the casts assume customizeTabLayout
     * has already installed TextView custom views.
     */
    private fun manageTabOnChange(position: Int){
        if(position==0){
            (requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(0)!!.customView as TextView).setTextColor(resources.getColor(R.color.colorBlack))
            (requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.customView as TextView).setTextColor(resources.getColor(R.color.color_background_border_low))

        }
        else{
            (requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.customView as TextView).setTextColor(resources.getColor(R.color.colorBlack))
            (requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(0)!!.customView as TextView).setTextColor(resources.getColor(R.color.color_background_border_low))
        }
    }

}
