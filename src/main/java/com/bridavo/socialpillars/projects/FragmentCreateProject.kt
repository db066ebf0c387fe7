/*
 * Collects a new project's name, description, tags and start and end dates, then submits them
 * through CreateProjectViewModel. onViewCreated binds an empty CreateProjectRequest to the layout,
 * fills a three-column tag grid from HomeActivity's tags with every selection cleared, and opens a
 * date picker when either date field is tapped. The save menu item checks, in order, the name, the
 * description, at least one tag, the start date and the end date. It then writes the values into
 * the bound request and calls the view model. The host must call intialiseRefreshInterface before
 * a save succeeds, because the success observer calls that listener.
 */
package com.bridavo.socialpillars.projects

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager

import com.bridavo.socialpillars.HomeActivity
import com.bridavo.socialpillars.R
import com.bridavo.socialpillars.databinding.FragmentCreateProjectBinding
import com.bridavo.socialpillars.events.adaptors.EventsTagsAdaptor
import com.bridavo.socialpillars.models.projects.CreateProjectRequest
import com.bridavo.socialpillars.models.projects.ProjectsResult
import com.bridavo.socialpillars.models.tags.TagWithSelection
import com.bridavo.socialpillars.projects.view_model.CreateProjectViewModel
import com.bridavo.socialpillars.utils.CommontMethods
import com.garnerio.utilitybox.custom_ui.CustomProgressBar
import com.garnerio.utilitybox.utility.UiHelper
import com.garnerio.utilitybox.validation.Validation

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

class FragmentCreateProject : Fragment() {
    lateinit var viewBinding: FragmentCreateProjectBinding
    /**
     * Created on first access and scoped to this fragment, so it survives configuration changes
     * while the fragment stays.
     */
    private val viewModel: CreateProjectViewModel by lazy { ViewModelProviders.of(this).get(CreateProjectViewModel::class.java) }
    private var tagDataAdapter: EventsTagsAdaptor? = null
    /**
     * Built on first use; activity!! throws if the fragment is not attached at that moment.
     */
    private val progressBar: CustomProgressBar by lazy { CustomProgressBar(activity!!) }
    /**
     * Overwritten by DateFieldSetter with the picked date: the start field writes here and any
     * other field writes endCalendar.
     */
    private var startCalendar: Calendar = Calendar.getInstance()
    private var endCalendar: Calendar = Calendar.getInstance()
    lateinit var projectResult: ProjectsResult
    lateinit var refreshAfterCreateInterface: RefreshAfterCreateInterface
    /**
     * Pattern for started_from and ended_at: a local date-time with seconds and no zone suffix.
     */
    private val dateFormat = "yyyy-MM-dd'T'HH:mm:ss"

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Needed for onCreateOptionsMenu to be called, which is what adds the save action.
        setHasOptionsMenu(true)
        viewBinding = FragmentCreateProjectBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        // Seven empty values; saveProjectDetails fills this same bound object in place rather than
        // building a new request.
        viewBinding.projectDetails = CreateProjectRequest("", "", "", "", "", "", ArrayList())
        val mRecyclerView = viewBinding.projectsTagRecyleView

        mRecyclerView.setLayoutManager(GridLayoutManager(activity, 3))
        mRecyclerView.setNestedScrollingEnabled(true)
        //setting fixed size of recycler view rows for better performance
        mRecyclerView.setHasFixedSize(true)
        //adding adapter
        tagDataAdapter = EventsTagsAdaptor()
        mRecyclerView.setAdapter(tagDataAdapter)
        createTagList()
        setupUI()
        // Shows each failure message emitted by createFailed in a dialog, only while the view
        // lifecycle is active.
        viewModel.createFailed.observe(viewLifecycleOwner) {
            UiHelper.showdialog(requireContext(), getString(R.string.alert_sorry), it)
        }
    }

    private fun setupUI() {
        viewBinding.etProjectEditStartDate.setOnClickListener {
            openCalenderView(viewBinding.etProjectEditStartDate)
        }
        viewBinding.etProjectEditEndDate.setOnClickListener {
            openCalenderView(viewBinding.etProjectEditEndDate)
        }
    }

    /**
     * The picker always opens at today's date, not at the date already shown in the field.
     */
    private fun openCalenderView(view: AppCompatEditText) {
        val calendar = Calendar.getInstance()
        val _year = calendar.get(Calendar.YEAR)
        val _month = calendar.get(Calendar.MONTH)
        val _day = calendar.get(Calendar.DAY_OF_MONTH)
        // context!! throws if the fragment has been detached.
        val datePickerDialog = DatePickerDialog(context!!, DateFieldSetter(view), _year, _month, _day)
        datePickerDialog.show()
    }

    /**
     * Inner so that onDateSet can assign the fragment's startCalendar and endCalendar.
     */
    private inner class DateFieldSetter(val view: AppCompatEditText) : DatePickerDialog.OnDateSetListener {
        override fun onDateSet(picker: DatePicker?, year: Int, month: Int, day: Int) {
            val newDate = Calendar.getInstance()
            // DatePicker gives a zero-based month, the same convention Calendar.set uses, so no
            // adjustment is needed.
            newDate.set(year, month, day)
            val finalDay = newDate.get(Calendar.DAY_OF_MONTH)
            // Full English month name, regardless of the device locale.
            val finalMonth = newDate.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.ENGLISH)
            val finalYear = newDate.get(Calendar.YEAR)
            view.setText(CommontMethods().formettedDate(finalDay, finalMonth, finalYear))
            // The view id picks the target: only the start-date field updates startCalendar, and
            // every other field updates endCalendar.
            if (view.id == R.id.et_project_edit_start_date) {
                startCalendar = newDate
            } else {
                endCalendar = newDate
            }
        }
    }

    private fun setupToolbar() {
        val toolbar = viewBinding.toolbar
        toolbar.title = "Create Project"
        (activity as AppCompatActivity).setSupportActionBar(viewBinding.toolbar)
        (activity as AppCompatActivity).getSupportActionBar()?.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).getSupportActionBar()?.setDisplayShowHomeEnabled(true)
        // The toolbar's up arrow behaves like the system back button.
        viewBinding.toolbar.setNavigationOnClickListener {
            (activity as AppCompatActivity).onBackPressed()
        }
    }

    private fun createTagList() {
        val listTags = ArrayList<TagWithSelection>()
        // The cast throws if the host is not HomeActivity. addAll copies references, so clearing
        // isSelected below also clears it on the TagWithSelection objects HomeActivity holds.
        listTags.addAll((context as HomeActivity).allTages)
        for (i in listTags) i.isSelected = false
        tagDataAdapter!!.setTagList(activity!!, listTags, false)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Removes items added by the activity or other fragments, so only this screen's menu is
        // shown.
        menu!!.clear()
        inflater.inflate(R.menu.menu_save, menu)
        var mMenuItem: MenuItem = menu.findItem(R.id.action_save)
        // menu_save holds both actions; creation shows save and hides update.
        mMenuItem.setVisible(true)
        mMenuItem = menu.findItem(R.id.action_update)
        mMenuItem.setVisible(false)
        super.onCreateOptionsMenu(menu, inflater)
    }


    /**
     * Only action_save is handled here; every item is still passed to super, and super's result is
     * returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val dateFormatter = SimpleDateFormat(dateFormat, Locale.ENGLISH)
        when (item.itemId) {
            R.id.action_save -> {
                saveProjectDetails(dateFormatter)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Each check stops the chain when it fails, so only the first missing field is reported. The
     * request is sent only if every check passes.
     */
    private fun saveProjectDetails(dateFormatter: SimpleDateFormat) {
        val validation = Validation(activity!!)
        if (validation.validateEmpty(true, viewBinding.fProjectsNameEt, getString(R.string.projects_details_validation_please_select) + getString(R.string.projects_details_menu_name))) {
            if (validation.validateEmpty(true, viewBinding.fProjectEditDescEt, getString(R.string.projects_details_validation_please_select) + getString(R.string.projects_details_menu_details))) {
                viewBinding.projectDetails!!.name = viewBinding.fProjectsNameEt.text.toString()
                viewBinding.projectDetails!!.description = viewBinding.fProjectEditDescEt.text.toString()
                viewBinding.projectDetails!!.tags = getTags()
                // With no tag selected, an error dialog is shown and dates are not checked.
                if (viewBinding.projectDetails!!.tags.size > 0) {
                    if (getDateTime(dateFormatter, validation)) {
                        // The server request needs outcome and targets, which this screen does not
                        // collect, so both get the fixed text "nil".
                        viewBinding.projectDetails!!.outcome = "nil"
                        viewBinding.projectDetails!!.targets = "nil"
                        createProject(viewBinding.projectDetails!!)
                    }
                } else {
                    UiHelper.showdialog(activity!!, "Error", getString(R.string.projects_details_validation_please_select) + getString(R.string.projects_details_menu_tags))
                }
            }
        }
    }

    /**
     * Returns true only after both date fields are non-empty and parse. As a side effect, it
     * writes both formatted strings into the bound request.
     */
    private fun getDateTime(dateFormatter: SimpleDateFormat, validation: Validation): Boolean {
        if (validation.validateEmpty(true, viewBinding.etProjectEditStartDate, getString(R.string.projects_details_validation_please_select) + getString(R.string.projects_details_menu_startdate))) {
            if (validation.validateEmpty(true, viewBinding.etProjectEditEndDate, getString(R.string.projects_details_validation_please_select) + getString(R.string.projects_details_menu_endDate))) {
                val df = SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH)
                // Both date fields must hold text matching "dd-MMM-yyyy" with English month
                // names, as onDateSet writes them; text that does not match throws ParseException.
                val startdate = df.parse(viewBinding.etProjectEditStartDate.text.toString())
                val calendarstart = Calendar.getInstance()
                calendarstart.time = startdate!!
                // A date-only parse already gives midnight; zeroing the hour and minute keeps both
                // strings at the start of the chosen day.
                calendarstart[Calendar.HOUR_OF_DAY] = 0
                calendarstart[Calendar.MINUTE] = 0
                val enddate = df.parse(viewBinding.etProjectEditEndDate.text.toString())
                val calenderEnd = Calendar.getInstance()
                calenderEnd.time = enddate!!
                calenderEnd[Calendar.HOUR_OF_DAY] = 0
                calenderEnd[Calendar.MINUTE] = 0
                // The formatter has no zone argument, so it uses the device's time zone, and the
                // string carries no UTC offset.
                viewBinding.projectDetails!!.started_from = dateFormatter.format(calendarstart.time)
                viewBinding.projectDetails!!.ended_at = dateFormatter.format(calenderEnd.time)
                return true
            }
        }
        return false
    }

    /**
     * The progress bar is handed to the view model along with the request.
     */
    private fun createProject(projectRequst: CreateProjectRequest) {
        progressBar.showDialogwithText("Please wait, Creating New Project...")
        viewModel.createProject(projectRequst, progressBar)
        // Runs when addedProject emits: it keeps the result, notifies the refresh listener, then
        // leaves the screen. intialiseRefreshInterface must be called before this, or the lateinit
        // access throws. The observer of an earlier, failed attempt is removed, so this runs once.
        viewModel.addedProject.removeObservers(viewLifecycleOwner)
        viewModel.addedProject.observe(viewLifecycleOwner, Observer {
            projectResult = it
            refreshAfterCreateInterface.refreshFragmentAfterCreate()
            (activity as HomeActivity).onBackPressed()
        })
    }

    /**
     * Reads the tags selected in the grid and returns them as a new mutable list of strings.
     */
    private fun getTags(): MutableList<String> {
        val adaptor = viewBinding.projectsTagRecyleView.adapter
        return (adaptor as EventsTagsAdaptor).getSelectedItem().toMutableList()
    }

    companion object {
        /**
         * Stores the given string under "projects_details" in the fragment's arguments.
         */
        @JvmStatic
        fun newInstance(projectsDetails: String) =
                FragmentCreateProject().apply {
                    arguments = Bundle().apply {
                        putString("projects_details", projectsDetails)
                    }
                }
    }

    /**
     * Implemented by the screen that must reload its project list after a successful creation.
     */
    interface RefreshAfterCreateInterface {
        fun refreshFragmentAfterCreate()
    }

    /**
     * Must run before a save succeeds, otherwise reading the lateinit listener in createProject's
     * observer throws.
     */
    fun intialiseRefreshInterface(refreshAfterCreateInterf: RefreshAfterCreateInterface) {
        refreshAfterCreateInterface = refreshAfterCreateInterf
    }
}
