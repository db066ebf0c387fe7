/*
 * Shows the organization's projects in a vertical list backed by ProjectViewModel, and reloads
 * them when other screens report a change. The fragment passes itself as the refresh callback to
 * the list adapter and to the create-project screen. Both callbacks reload the first 20 projects
 * without the progress dialog. Load failures from the view model appear as an alert dialog, and an
 * empty result replaces the list with an empty-state layout.
 */
package com.bridavo.socialpillars.projects

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.bridavo.socialpillars.HomeActivity
import com.bridavo.socialpillars.R
import com.bridavo.socialpillars.databinding.FragmentProjectsBinding
import com.bridavo.socialpillars.models.projects.ProjectsResult
import com.bridavo.socialpillars.projects.adaptors.ProjectsListAdaptors
import com.bridavo.socialpillars.projects.view_model.ProjectViewModel
import com.garnerio.utilitybox.custom_ui.CustomProgressBar
import com.garnerio.utilitybox.helper_methods.FragmentHelper
import com.garnerio.utilitybox.utility.UiHelper

class ProjectsFragment : Fragment(),FragmentProjectDetails.RefreshAfterUpdateInterface,FragmentCreateProject.RefreshAfterCreateInterface {

    lateinit var viewBinding:FragmentProjectsBinding

    /**
     * Both hold this fragment itself and are set in onViewCreated; because they are lateinit,
     * reading either one earlier throws.
     */
    private lateinit var refreshAfterUpdateInterface:FragmentProjectDetails.RefreshAfterUpdateInterface
    private lateinit var refreshAfterCreateInterface:FragmentCreateProject.RefreshAfterCreateInterface

    private var projectsDataAdapter:ProjectsListAdaptors? = null
    /**
     * Scoped to this fragment, so later accesses get the same view model instance, which also
     * survives configuration changes.
     */
    private val viewModel:ProjectViewModel by lazy {
        ViewModelProviders.of(this).get(ProjectViewModel::class.java)
    }

    /**
     * Built on first use because it needs the attached activity.
     */
    private val progressBar by lazy {
        CustomProgressBar(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflate the layout for this fragment
        setHasOptionsMenu(true)
        // The container is passed only for layout parameters; the fragment manager attaches the
        // view itself.
        viewBinding = FragmentProjectsBinding.inflate(inflater,container,false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        refreshAfterUpdateInterface = this
        refreshAfterCreateInterface = this

        viewBinding.projectRecyclerview.apply {
            layoutManager = LinearLayoutManager(activity)
            setHasFixedSize(true)
        }

        projectsDataAdapter = ProjectsListAdaptors()
        viewBinding.projectRecyclerview.adapter = projectsDataAdapter

        // The first load asks for offset 0 and 20 items and shows the progress dialog; later
        // refreshes use the same range without it.
        getProjectsList(0,20,true)
        // Registered once per view, so each failure message emitted while the view exists opens
        // one dialog.
        viewModel.fetchFailed.observe(viewLifecycleOwner, Observer {
            UiHelper.showdialog(requireContext(), getString(R.string.alert_sorry), it)
        })

        viewBinding.projectAddNew.setOnClickListener {
            (activity as HomeActivity).onDetailScreenOpen("title:String")
            // The create screen gets this fragment as its callback, so that screen can call
            // refreshFragmentAfterCreate.
            FragmentCreateProject.newInstance("").apply {
                intialiseRefreshInterface(this@ProjectsFragment.refreshAfterCreateInterface)
            }.also {
                FragmentHelper().openFragmentWithBackAndAnimation(requireActivity(),
                    R.id.container_home_full,
                    it,"fade_in")
            }
        }

    }

    private fun getProjectsList(offset:Int, limit:Int,isShowDialog:Boolean)
    {
        viewModel.getProjectList(offset,limit,isShowDialog,progressBar)
        // Tied to the view lifecycle, so updates stop once the view is destroyed; the observer of
        // an earlier call is replaced. An empty result shows the empty layout instead of the list.
        viewModel.getProjectList.removeObservers(viewLifecycleOwner)
        viewModel.getProjectList.observe(viewLifecycleOwner, Observer {
            handleEmptyScreen(it.isEmpty())
            // The adapter receives the update callback so it can trigger
            // refreshFragmentAfterUpdate. The cast requires the emitted list to be an ArrayList.
            projectsDataAdapter!!.setProjectList(requireActivity(),it as ArrayList<ProjectsResult>,refreshAfterUpdateInterface)
        })
    }

    override fun refreshFragmentAfterUpdate() {
        getProjectsList(0,20,false)
    }

    override fun refreshFragmentAfterCreate() {
        getProjectsList(0,20,false)
    }

    /**
     * The shared save menu is inflated, but its save and update items are both hidden, so this
     * screen has no menu actions.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
        inflater.inflate(R.menu.menu_save,menu)
        menu.findItem(R.id.action_save).isVisible = false
        menu.findItem(R.id.action_update).isVisible = false
        super.onCreateOptionsMenu(menu, inflater)
    }


    /**
     * Called with true, it shows the empty layout; called with false, it removes that layout from
     * the screen.
     */
    private fun handleEmptyScreen(isVisible:Boolean){
        if(isVisible) viewBinding.layoutEmpty.root.visibility = View.VISIBLE else viewBinding.layoutEmpty.root.visibility = View.GONE
    }

}
