/*
 * Shows one project in an editable form and sends the edits back through a view model. The string
 * stored by newInstance is read in onViewCreated and passed to the view model. Its
 * getProjectDetails result fills the data binding, the tag grid, the events list and the four date
 * and time fields. The date and time fields open pickers that write formatted text back into them.
 * The toolbar update action validates the form, rebuilds the binding's projectRequest and calls
 * the view model, and the screen closes when updatedProject emits. This fragment also listens for
 * returned events and replaces or prepends rows in the events list; intialiseRefreshInterface must
 * be called before an update or event creation completes.
 */
package com.bridavo.socialpillars.projects

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.TimePicker
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bridavo.socialpillars.HomeActivity
import com.bridavo.socialpillars.R
import com.bridavo.socialpillars.databinding.FragmentProjectDetailsBinding
import com.bridavo.socialpillars.events.EditCreateEventFragment
import com.bridavo.socialpillars.events.EditCreateEventFragment.OnCreateEditEventsPage
import com.bridavo.socialpillars.events.EventsDetailsFragment.OnBackFromDetailsScreen
import com.bridavo.socialpillars.events.adaptors.EventsListAdapter
import com.bridavo.socialpillars.events.adaptors.EventsTagsAdaptor
import com.bridavo.socialpillars.models.events.EventsResult
import com.bridavo.socialpillars.models.projects.CreateProjectRequest
import com.bridavo.socialpillars.models.projects.ProjectsResult
import com.bridavo.socialpillars.projects.view_model.ProjectsDetailsVeiwModel
import com.bridavo.socialpillars.utils.CommontMethods
import com.garnerio.utilitybox.custom_ui.CustomProgressBar
import com.garnerio.utilitybox.helper_methods.FragmentHelper
import com.garnerio.utilitybox.utility.UiHelper
import com.garnerio.utilitybox.validation.Validation
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Acts as its own listener for events coming back from the event details and create/edit screens;
 * both interface fields below are pointed at this instance in onViewCreated.
 */
class FragmentProjectDetails : Fragment(), OnBackFromDetailsScreen, OnCreateEditEventsPage {

    /**
     * Assigned in onCreateView. Its projectDetails and projectRequest variables stay null until
     * the view model delivers a project, and the update and add-event paths dereference them with
     * !!.
     */
    lateinit var viewBinding: FragmentProjectDetailsBinding
    /**
     * Set only from outside through intialiseRefreshInterface. Being lateinit, it must be set
     * before updatedProject emits or an event is created, or reading it throws.
     */
    lateinit var refreshAfterUpdateInterface: RefreshAfterUpdateInterface
    lateinit var refreshAfterDetailsPageInterface: OnBackFromDetailsScreen
    private var tagDataAdapter: EventsTagsAdaptor? = null
    private var eventsDataAdapter: EventsListAdapter? = null
    /**
     * Raw project string from the arguments, handed unchanged to the view model's getProjectsData.
     */
    lateinit var projectsResultString: String
    /**
     * The date picker replaces this with a fresh calendar for the chosen day, and the time picker
     * adjusts its hour and minute; setDateTime also sets its time from the loaded project.
     */
    private var startCalendar = Calendar.getInstance()
    private var endCalendar = Calendar.getInstance()
    /**
     * Timestamp pattern with no zone, e.g. "2021-03-05T14:30:00". setDateTime reads it from the
     * loaded project, and getDateTime writes it into the request.
     */
    private val dateFormat = "yyyy-MM-dd'T'HH:mm:ss"


    /**
     * Lazy because requireActivity only works once the fragment is attached; the first use is in
     * updateProject, which also passes it to the view model.
     */
    private val progressBar by lazy {
        CustomProgressBar(requireActivity())
    }
    /**
     * ViewModelProviders.of(this) scopes the view model to this fragment, so every call and
     * observer here uses the same instance.
     */
    private val viewModel: ProjectsDetailsVeiwModel by lazy {
        ViewModelProviders.of(this).get(ProjectsDetailsVeiwModel::class.java)
    }
    /**
     * Handed to EditCreateEventFragment so that the created event is delivered to
     * afterCreateEditEvent.
     */
    lateinit var onCreateEditEventsPage: OnCreateEditEventsPage

    companion object {
        /**
         * Stores the string under "projects_details", the same key onViewCreated reads back.
         */
        @JvmStatic
        fun newInstance(projectsDetails: String) =
            FragmentProjectDetails().apply {
                val bundle = Bundle()
                bundle.putString("projects_details", projectsDetails)
                arguments = bundle
            }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Without this, the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // called, so the update action would never appear.
        setHasOptionsMenu(true)
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        viewBinding = FragmentProjectDetailsBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        // Both callback fields are set to this instance before the adapters and the add-event
        // listener pass them on.
        refreshAfterDetailsPageInterface = this
        onCreateEditEventsPage = this


        // The "projects_details" argument comes from newInstance. Without it, projectsResultString
        // stays uninitialised and nothing is loaded.
        arguments?.getString("projects_details")?.let {
            projectsResultString = it
            getProjectsDetails(it)
        }


        // Three-column tag grid. createTagList fills it once data arrives, and getTags reads the
        // selection back from the same adapter.
        viewBinding.projectsTagRecyleView.apply {
            layoutManager = GridLayoutManager(activity, 3)
            isNestedScrollingEnabled = true
            setHasFixedSize(true)
            tagDataAdapter = EventsTagsAdaptor()
            adapter = tagDataAdapter
        }

        //<editor-fold desc="events recycle view">
        viewBinding.projectsEventsRecyleView.apply {
            layoutManager = LinearLayoutManager(activity)
            isNestedScrollingEnabled = true
            setHasFixedSize(true)
            addItemDecoration(
                DividerItemDecoration(
                    context,
                    DividerItemDecoration.VERTICAL
                )
            )
            // The adapter's list is always replaced whole through setEventsList: from the loaded
            // project, in onBackFromDetails and in afterCreateEditEvent.
            eventsDataAdapter = EventsListAdapter()
            adapter = eventsDataAdapter
        }
        //</editor-fold>


        setupUI()
        // Shows the view model's failure text in an alert; the screen stays open, so the update
        // can be tried again.
        viewModel.updateFailed.observe(viewLifecycleOwner) {
            UiHelper.showdialog(requireContext(), getString(R.string.alert_sorry), it)
        }
        // Opens the create-event screen with this project's id taken from the binding, so the
        // project must already be loaded when this is tapped.
        viewBinding.projectDetailsAddEvents.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                (requireActivity() as HomeActivity).onDetailScreenOpen("title:String")
                FragmentHelper().openFragmentWithBackAndAnimation(
                    requireActivity(),
                    R.id.container_home_full,
                    EditCreateEventFragment.newInstance(true, viewBinding.projectDetails!!.id, "")
                        .also {
                            // Registers this fragment so that afterCreateEditEvent receives the
                            // new event.
                            it.intialiseRefreshInterface(onCreateEditEventsPage)
                        },
                    "fade_in"
                )
            }

        })

    }

    /**
     * Makes the binding's toolbar the activity's action bar, so the menu inflated in
     * onCreateOptionsMenu appears on it; the up arrow acts as the system back.
     */
    private fun setupToolbar() {
        (requireActivity() as AppCompatActivity).apply {
            setSupportActionBar(viewBinding.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
        }

        viewBinding.toolbar.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                requireActivity().onBackPressed()
            }
        })

    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first removes items added by the activity or other fragments, so only
        // menu_save's items remain; save is then hidden and update shown.
        menu.clear()
        inflater.inflate(R.menu.menu_save, menu)
        menu.findItem(R.id.action_save)!!.setVisible(false)
        menu.findItem(R.id.action_update)!!.setVisible(true)
        super.onCreateOptionsMenu(menu, inflater)

    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Built each time an item is selected and passed down to getDateTime, which uses it to
        // write started_from and ended_at.
        @SuppressLint("SimpleDateFormat") val format = SimpleDateFormat(dateFormat, Locale.ENGLISH)
        when (item.itemId) {

            R.id.action_update -> {
                updateProjectDetails(format)
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Each date field opens the calendar picker and each time field opens the clock picker; the
     * picker writes its result into the field that was tapped.
     */
    private fun setupUI() {
        viewBinding.etProjectEditStartDate.setOnClickListener {
            openCalenderView(viewBinding.etProjectEditStartDate)
        }

        viewBinding.etProjectEditStartTime.setOnClickListener {
            openClockView(viewBinding.etProjectEditStartTime)
        }

        viewBinding.etProjectEditEndDate.setOnClickListener {
            openCalenderView(viewBinding.etProjectEditEndDate)
        }

        viewBinding.etProjectEditEndTime.setOnClickListener {
            openClockView(viewBinding.etProjectEditEndTime)
        }

    }

    /**
     * Checks run in a fixed order: name, description, at least one tag, then the two dates in
     * getDateTime. updateProject is called only when every step passes; a failed step stops the
     * chain at that point.
     */
    private fun updateProjectDetails(format: SimpleDateFormat) {
        val validation = Validation(requireActivity())

        if (validation.validateEmpty(
                true,
                viewBinding.fProjectsNameEt,
                getString(R.string.projects_details_validation_please_select) + getString(R.string.projects_details_menu_name)
            ))
            {
        if (validation.validateEmpty(
                true,
                viewBinding.fProjectEditDescEt,
                getString(R.string.projects_details_validation_please_select) + getString(R.string.projects_details_menu_details)
            )
        ) {
            // Edits go into the binding's projectRequest, which was seeded from the loaded
            // project, so fields not edited here, such as outcome and targets, are resent with
            // their loaded values.
            viewBinding.projectRequest!!.name = viewBinding.fProjectsNameEt.text.toString()
            viewBinding.projectRequest!!.description =
                viewBinding.fProjectEditDescEt.text.toString()

            viewBinding.projectRequest!!.tags = getTags()

            // An empty tag selection shows a dialog instead of sending, and the request keeps the
            // empty list until the next attempt.
            if (viewBinding.projectRequest!!.tags!!.size > 0) {
                if (getDateTime(format, validation)) {
                    updateProject(viewBinding.projectRequest!!)
                }
            } else {
                UiHelper.showdialog(
                    requireActivity(),
                    "Error",
                    getString(R.string.projects_details_validation_please_select) + getString(R.string.projects_details_menu_tags)
                )
            }
        }
    }

    }
    /**
     * The view model receives the progress bar along with the request and the id of the loaded
     * project from the binding.
     */
    private fun updateProject(projectDetails: CreateProjectRequest) {
        progressBar.showDialogwithText("Please wait, Updating Project...")
        viewModel.updateProject(projectDetails, progressBar, viewBinding.projectDetails!!.id)
        // Runs once the server has answered the update: the list reloads and the screen closes.
        // The observer of an earlier, failed attempt is removed, so this runs once.
        viewModel.updatedProject.removeObservers(viewLifecycleOwner)
        viewModel.updatedProject.observe(viewLifecycleOwner, object :
            Observer<ProjectsResult> {
            override fun onChanged(t: ProjectsResult) {
                refreshAfterUpdateInterface.refreshFragmentAfterUpdate()
                (requireActivity() as HomeActivity).onBackPressed()
            }

        })
    }

    /**
     * The cast holds because onViewCreated installs an EventsTagsAdaptor on this recycler; the
     * result is whatever its getSelectedItem reports.
     */
    private fun getTags(): List<String> {
        val adaptor = viewBinding.projectsTagRecyleView.adapter as EventsTagsAdaptor
        return adaptor.getSelectedItem()
    }

    /**
     * Returns false, leaving the request unchanged, when either date field fails validation.
     * Otherwise it combines each date text ("dd-MMM-yyyy") with its time text ("HH:mm") and writes
     * both timestamps. Text that does not match a pattern makes parse throw ParseException.
     */
    private fun getDateTime(format: SimpleDateFormat, validation: Validation): Boolean {
        if (validation.validateEmpty(
                true,
                viewBinding.etProjectEditStartDate,
                getString(R.string.projects_details_validation_please_select) + getString(R.string.projects_details_menu_startdate)
            )
        ) {
            if (validation.validateEmpty(
                    true,
                    viewBinding.etProjectEditEndDate,
                    getString(R.string.projects_details_validation_please_select) + getString(R.string.projects_details_menu_endDate)
                )
            ) {
                val sdf = SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH)
                val startDate: Date =
                    sdf.parse("${viewBinding.etProjectEditStartDate.text}")!!
                // Parsing only a time yields a Date on the epoch day; only its hours and minutes
                // are read, in the default time zone.
                val sdfTime = SimpleDateFormat("HH:mm", Locale.ENGLISH)
                val startTime: Date = sdfTime.parse("${viewBinding.etProjectEditStartTime.text}")!!

                // Uses the default zone and locale, and the result is formatted without a zone.
                val sCalendar = Calendar.getInstance()
                sCalendar.time = startDate

                // The time fields' hour and minute are set on the picked day, and the parsed date
                // already has zero seconds, e.g. "05-March-2021" and "14:30" become
                // "2021-03-05T14:30:00".
                sCalendar.set(Calendar.HOUR_OF_DAY, startTime.hours)
                sCalendar.set(Calendar.MINUTE, startTime.minutes)

                val endDate: Date =
                    sdf.parse("${viewBinding.etProjectEditEndDate.text}")!!
                val endTime: Date = sdfTime.parse("${viewBinding.etProjectEditEndTime.text}")!!

                val eCalendar = Calendar.getInstance()
                eCalendar.time = endDate

                eCalendar.set(Calendar.HOUR_OF_DAY, endTime.hours)
                eCalendar.set(Calendar.MINUTE, endTime.minutes)

                // Written only after both date fields have passed validation, so a false return
                // never changes the request.
                viewBinding.projectRequest!!.started_from = format.format(sCalendar.time)
                viewBinding.projectRequest!!.ended_at = format.format(eCalendar.time)

                return true
            }
        }
        return false
    }


    /**
     * Asks the view model to resolve the string, then observes the result on the view's lifecycle.
     * Each emission refills the binding, tags, events and date fields from scratch.
     */
    private fun getProjectsDetails(projectsDetails: String) {


        viewModel.getProjectsData(projectsDetails)
        viewModel.getProjectDetails.observe(viewLifecycleOwner, object :
            Observer<ProjectsResult> {
            override fun onChanged(t: ProjectsResult) {

                // Must be set before setDateTime, which reads started_from and ended_at from it.
                // The add-event and update paths also read its id.
                viewBinding.projectDetails = t
                viewBinding.toolbar.setTitle(t.name)
                // A project whose tags are null throws here, before the request or events are set.
                createTagList(t.tags!!)

                // Seeds the request with every loaded value so that an update resends unchanged
                // fields; the argument order follows CreateProjectRequest's constructor.
                viewBinding.projectRequest = CreateProjectRequest(
                    t.description,
                    t.ended_at,
                    t.name,
                    t.started_from,
                    t.outcome,
                    t.targets,
                    t.tags
                )

                // Cast to ArrayList because onBackFromDetails later replaces entries in this same
                // list with set.
                eventsDataAdapter!!.setEventsList(
                    requireActivity(),
                    t.events as ArrayList<EventsResult>,
                    refreshAfterDetailsPageInterface
                )

                setDateTime()
            }

        })
    }

    /**
     * Parses both stored timestamps with dateFormat in the default locale and zone. Each is split
     * into day, English month name, year, hour and minute, which CommontMethods formats into the
     * four fields. The start time goes into the startCalendar field; the end time uses a local
     * calendar.
     */
    private fun setDateTime() {
        @SuppressLint("SimpleDateFormat") val format = SimpleDateFormat(dateFormat)

        // A null started_from or ended_at throws at these !! operators.
        var date = format.parse(viewBinding.projectDetails!!.started_from!!)
        startCalendar.time = date!!

        var day: Int = startCalendar.get(Calendar.DAY_OF_MONTH)
        // Calendar.LONG gives the full month name in English, e.g. "March", as
        // getDateTime parses it back.
        var month: String = startCalendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.ENGLISH)
        var year: Int = startCalendar.get(Calendar.YEAR)
        // The 24-hour field, as the clock picker writes it, so 14:30 yields hour 14 and minute 30.
        var hour: Int = startCalendar.get(Calendar.HOUR_OF_DAY)
        var minute: Int = startCalendar.get(Calendar.MINUTE)

        viewBinding.etProjectEditStartDate.setText(
            CommontMethods().formettedDate(
                day,
                month,
                year
            )
        )

        viewBinding.etProjectEditStartTime.setText(
            CommontMethods().formettedTime(
                hour,
                minute
            )
        )

        date = format.parse(viewBinding.projectDetails!!.ended_at!!)
        var calendarEnd = Calendar.getInstance()
        calendarEnd.time = date!!

        day = calendarEnd.get(Calendar.DAY_OF_MONTH)
        month = calendarEnd.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.ENGLISH)
        year = calendarEnd.get(Calendar.YEAR)
        hour = calendarEnd.get(Calendar.HOUR_OF_DAY)
        minute = calendarEnd.get(Calendar.MINUTE)

        viewBinding.etProjectEditEndDate.setText(
            CommontMethods().formettedDate(
                day,
                month,
                year
            )
        )

        viewBinding.etProjectEditEndTime.setText(
            CommontMethods().formettedTime(
                hour,
                minute
            )
        )

    }

    /**
     * Marks an entry as selected when its tagName exactly equals one of the project's tags,
     * case-sensitively. Project tags with no matching entry in allTages are ignored.
     */
    private fun createTagList(tagNames: List<String>) {


        // The context must be a HomeActivity with allTages loaded, or this throws. The selected
        // flags are set on the activity's own tag objects, shared with other forms, so each is
        // cleared before this project's tags are marked.
        val allTages = (context as HomeActivity).allTages

        for (selection in allTages!!) {
            selection.isSelected = false
            for (tag in tagNames) {
                if (selection.tagName.equals(tag))
                    selection.isSelected = true
            }
        }
        tagDataAdapter!!.setTagList(requireActivity(), allTages, false)
    }

    /**
     * The picker opens at today's date, not at the date currently in the field.
     */
    private fun openCalenderView(view: AppCompatEditText) {
        val myCalendar = Calendar.getInstance()
        val year = myCalendar[Calendar.YEAR]
        val month = myCalendar[Calendar.MONTH]
        val day = myCalendar[Calendar.DAY_OF_MONTH]

        val datePickerDialog = DatePickerDialog(
            requireContext(),
            object : DatePickerDialog.OnDateSetListener {
                override fun onDateSet(picker: DatePicker, year: Int, month: Int, day: Int) {
                    val calendar = Calendar.getInstance()
                    // Keeps the current time of day from getInstance. The month is zero-based, as
                    // DatePicker reports it, e.g. 2 becomes "March".
                    calendar.set(year, month, day)
                    var daynew: Int = calendar.get(Calendar.DAY_OF_MONTH)
                    var monthNew: String =
                        calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.ENGLISH)
                    var yearNew: Int = calendar.get(Calendar.YEAR)

                    view.setText(
                        CommontMethods().formettedDate(
                            daynew,
                            monthNew,
                            yearNew
                        )
                    )


                    // Any field other than the start-date field is treated as the end date.
                    if (view.id == R.id.et_project_edit_start_date) {
                        startCalendar = calendar
                    } else {
                        endCalendar = calendar
                    }
                }

            },
            year,
            month,
            day
        )

        datePickerDialog.show()
    }

    /**
     * The picker opens at the current time. With is24HourView false it shows an AM/PM dial, but
     * hourOfDay still arrives as 0–23, e.g. 2:30 PM gives 14 and 30.
     */
    private fun openClockView(selectedView: AppCompatEditText) {
        val myTTimeCalendar = Calendar.getInstance()
        val minute = myTTimeCalendar[Calendar.MINUTE]
        val hour = myTTimeCalendar[Calendar.HOUR_OF_DAY]

        val mTimePicker = TimePickerDialog(
            requireContext(),
            object : TimePickerDialog.OnTimeSetListener {
                override fun onTimeSet(view: TimePicker, hourOfDay: Int, minute: Int) {

                    // Any field other than the start-time field updates endCalendar.
                    if (selectedView.id == R.id.et_project_edit_start_time) {
                        startCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
                        startCalendar.set(Calendar.MINUTE, minute)
                    } else {
                        endCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
                        endCalendar.set(Calendar.MINUTE, minute)
                    }

                    selectedView.setText(CommontMethods().formettedTime(hourOfDay, minute))
                }


            },
            hour,
            minute,
            false
        )

        mTimePicker.show()

    }


    /**
     * Replaces the event at position in the adapter's own list and resets the adapter with it.
     * position must be a valid index in that list, or set throws IndexOutOfBoundsException.
     */
    override fun onBackFromDetails(isCreate: Boolean, position: Int, eventsResult: EventsResult) {
        var events = (eventsDataAdapter!!.events)
        events!!.set(position, eventsResult)
        eventsDataAdapter!!.setEventsList(requireActivity(), events!!, refreshAfterDetailsPageInterface)
    }

    /**
     * Called by whoever creates this fragment; updateProject and afterCreateEditEvent both read
     * the field it sets.
     */
    fun intialiseRefreshInterface(refreshAfterUpdateInterf: RefreshAfterUpdateInterface) {
        refreshAfterUpdateInterface = refreshAfterUpdateInterf
    }

    interface RefreshAfterUpdateInterface {
        fun refreshFragmentAfterUpdate()
    }

    /**
     * Builds a new list with the created event first and the existing events after it. The caller
     * is told to refresh before the adapter is reset with the new list.
     */
    override fun afterCreateEditEvent(
        isCreate: Boolean,
        position: Int,
        eventsResult: EventsResult
    ) {
        var events = ArrayList<EventsResult>()
        events.add(eventsResult)
        events!!.addAll(eventsDataAdapter!!.events!!)
        refreshAfterUpdateInterface.refreshFragmentAfterUpdate()
        eventsDataAdapter!!.setEventsList(requireActivity(), events,refreshAfterDetailsPageInterface)
    }
}
