/*
 * Shows a list of ProjectsResult rows in a RecyclerView, each row filled through its data-binding
 * layout, and opens a details fragment when a row is tapped. setProjectList supplies the list, the
 * Context and the refresh callback together and redraws the whole list. The click handler uses the
 * Context as a HomeActivity and reads the callback, so setProjectList must run before any row is
 * tapped. The tapped row's project is turned into JSON with Gson and handed to
 * FragmentProjectDetails along with the refresh callback.
 */
package com.bridavo.socialpillars.projects.adaptors

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.bridavo.socialpillars.HomeActivity
import com.bridavo.socialpillars.R
import com.bridavo.socialpillars.databinding.ProjectListItemsBinding
import com.bridavo.socialpillars.models.projects.ProjectsResult
import com.bridavo.socialpillars.projects.FragmentProjectDetails
import com.garnerio.utilitybox.helper_methods.FragmentHelper

class ProjectsListAdaptors : RecyclerView.Adapter<ProjectsListAdaptors.ProjectsViewHolder>() {

    /**
     * Set only by setProjectList and read only in the click handler, where it is cast to
     * HomeActivity and used to open the fragment.
     */
    private lateinit var context: Context

    var projects: ArrayList<ProjectsResult>? = null

    lateinit var refreshAfterUpdateInterface: FragmentProjectDetails.RefreshAfterUpdateInterface
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ProjectsViewHolder {
        val binding: ProjectListItemsBinding = DataBindingUtil.inflate(
            LayoutInflater.from(viewGroup.context),
            R.layout.project_list_items, viewGroup, false
        )

        return ProjectsViewHolder(binding)
    }

    override fun onBindViewHolder(projectsViewHolder: ProjectsViewHolder, position: Int) {
        val result = projects!![position]
        projectsViewHolder.projectsListItemBinding.projectList = result
    }

    override fun getItemCount(): Int {
        // A null list gives 0 rows, so the non-null assertion in onBindViewHolder is only reached
        // once a list is set.
        return if (projects == null) 0 else projects!!.size
    }


    inner class ProjectsViewHolder(projectstListItemBinding: ProjectListItemsBinding) :
        RecyclerView.ViewHolder(projectstListItemBinding.root) {
        internal val projectsListItemBinding: ProjectListItemsBinding

        init {
            this.projectsListItemBinding = projectstListItemBinding
            // The listener reads the bound projectList when the click happens, so a recycled
            // holder opens whichever project it shows now.
            projectstListItemBinding.root.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    (context as HomeActivity).onDetailScreenOpen("title:String")
                    val project = projectsListItemBinding.projectList
                    // The project is passed as JSON text, so the details screen gets an object
                    // rebuilt from that text, not this one.
                    val projectJsonString = Gson().toJson(project)
                    val fragment: FragmentProjectDetails = FragmentProjectDetails.newInstance(projectJsonString)
                    // The callback is the one setProjectList stored; reading this lateinit field
                    // before that call throws.
                    fragment.intialiseRefreshInterface(refreshAfterUpdateInterface)
                    FragmentHelper().openFragmentWithBackAndAnimation(
                        context,
                        R.id.container_home_full,
                        fragment,
                        "fade_in"
                    )
                }
            })
        }
    }

    fun setProjectList(
        context: Context, projectsList: ArrayList<ProjectsResult>?,
        refreshAfterUpdateInterface: FragmentProjectDetails.RefreshAfterUpdateInterface
    ) {
        this.projects = projectsList
        this.context = context
        this.refreshAfterUpdateInterface = refreshAfterUpdateInterface
        // Every row is redrawn, because no record of which items changed is kept.
        notifyDataSetChanged()
    }
}
