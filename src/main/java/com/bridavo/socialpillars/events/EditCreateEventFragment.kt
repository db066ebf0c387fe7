/*
 * Shows a form for creating a new event or editing an existing one, set up from the arguments that
 * newInstance stores. In edit mode the event string goes to the view model, and its eventDetail
 * result fills the binding, the date and time fields, the tags and the images. The date and time
 * pickers write display text into the fields, and the save or update menu item checks each field
 * in turn and turns that text into dateFormat strings. It then collects the selected tags and
 * image ids and calls the view model. On success, eventDetailUpdated leads to a requirement offer
 * after a create, or back home after an update. Images chosen in the picker are uploaded through
 * the view model and come back through imageUrl. The host must be HomeActivity, and
 * intialiseRefreshInterface must run before any save.
 */
package com.bridavo.socialpillars.events

import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import com.bridavo.socialpillars.HomeActivity
import com.bridavo.socialpillars.R
import com.bridavo.socialpillars.databinding.FragmentEditCreateEventsBinding
import com.bridavo.socialpillars.events.adaptors.EventsImageAdaptor
import com.bridavo.socialpillars.events.adaptors.EventsTagsAdaptor
import com.bridavo.socialpillars.events.view_models.EditCreateEventViewModel
import com.bridavo.socialpillars.models.events.CreateEventDetail
import com.bridavo.socialpillars.models.events.CreateEventDetailWithProject
import com.bridavo.socialpillars.models.events.EventsResult
import com.bridavo.socialpillars.models.tags.TagWithSelection
import com.bridavo.socialpillars.requirement.add.AddRequirementFragment
import com.bridavo.socialpillars.utils.CommontMethods
import com.garnerio.utilitybox.custom_ui.CustomProgressBar
import com.garnerio.utilitybox.helper_methods.FragmentHelper
import com.garnerio.utilitybox.utility.UiHelper
import com.garnerio.utilitybox.validation.Validation
import com.opensooq.supernova.gligar.GligarPicker
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * A simple [Fragment] subclass.
 * Use the [EditCreateEventFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class EditCreateEventFragment : Fragment() {
    lateinit var viewBinding: FragmentEditCreateEventsBinding
    /**
     * Filled from the "events_details" argument. newInstance always stores this argument, so
     * onViewCreated can read it.
     */
    lateinit var eventsResultString: String
    /**
     * Holds HomeActivity's tag objects for the tag grid. setTagInList refills it each time it
     * runs.
     */
    var tagsWhole: ArrayList<TagWithSelection> = arrayListOf()

    /**
     * Created on first use and scoped to this fragment through ViewModelProviders, so the same
     * instance lasts as long as the fragment does.
     */
    private val viewModel: EditCreateEventViewModel by lazy {
        ViewModelProviders.of(this).get(EditCreateEventViewModel::class.java)
    }

    private var tagDataAdapter: EventsTagsAdaptor? = null
    private var eventsImageAdapter: EventsImageAdaptor? = null
    private var isCreate: Boolean = false
    /**
     * Created lazily from requireActivity, so it can only be used while the fragment is attached.
     * The view model and this fragment's observers both dismiss it.
     */
    private val progressBar: CustomProgressBar by lazy { CustomProgressBar(requireActivity()) }
    /**
     * Handed to the view model's create and update calls. It must be set through
     * intialiseRefreshInterface before any save, or reading this lateinit throws.
     */
    lateinit var onCreateEditEventsPage: OnCreateEditEventsPage
    /**
     * The date picker replaces these with the picked day, and the time picker sets their hour and
     * minute. getDateTime builds the saved times from the field text and does not read them.
     */
    private var startCalendar = Calendar.getInstance()
    private var endCalendar = Calendar.getInstance()
    /**
     * The format of eventStatTime and eventEndTime. A start at 14:05 is written with a time part
     * of "T14:05:00", because the seconds stay zero.
     */
    private val dateFormat = "yyyy-MM-dd'T'HH:mm:ss"

    /**
     * An empty value means a standalone event. Any other value sends creation through
     * createEventForProject.
     */
    private var projectId: String = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        setHasOptionsMenu(true)
        viewBinding = FragmentEditCreateEventsBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupUI runs setupImageGallery, so the image adapter exists before getEventsDetails and
        // onImageUpdated cast to it.
        setupUI()
        setupToolbar()
        onImageUpdated()
        // A failed save, update or image upload closes the progress dialog and says why.
        viewModel.requestFailed.observe(viewLifecycleOwner) {
            progressBar.dismiss()
            UiHelper.showdialog(requireContext(), getString(R.string.alert_sorry), it)
        }

        arguments?.getString("events_details")?.let { eventsResultString = it }
        arguments?.let {
            isCreate = it.getBoolean("is_create_events")
            // Every call with arguments binds a blank detail first. In edit mode the eventDetail
            // observer later replaces it.
            viewBinding.eventDetails = CreateEventDetail()
        }
        arguments?.getString("project_id")?.let { projectId = it }
        viewBinding.eventsTagRecyleView.layoutManager = GridLayoutManager(activity, 3)
        viewBinding.eventsTagRecyleView.isNestedScrollingEnabled = true
        viewBinding.eventsTagRecyleView.setHasFixedSize(true)
        // The tag adapter has to exist before setTagInList, which dereferences it with !!.
        tagDataAdapter = EventsTagsAdaptor()

        viewBinding.eventsTagRecyleView.adapter = tagDataAdapter


        // The mode depends on whether the event string is empty, not on the is_create_events flag.
        // A non-empty string loads the event, and an empty one shows every tag unselected.
        if (eventsResultString.isNotEmpty()) {
            getEventsDetails(eventsResultString)
        } else {
            setTagInList(true, arrayListOf())
        }


    }

    private fun setupImageGallery() {
        // Two columns for images, where the tag grid uses three.
        viewBinding.eventsImageRecyleView.layoutManager = GridLayoutManager(activity, 2)
        viewBinding.eventsImageRecyleView.isNestedScrollingEnabled = true
        viewBinding.eventsImageRecyleView.setHasFixedSize(true)
        eventsImageAdapter = EventsImageAdaptor()

        viewBinding.eventsImageRecyleView.adapter = eventsImageAdapter

    }

    private fun setupUI() {
        viewBinding.etEventEditStartDate.setOnClickListener {
            openCalenderView(viewBinding.etEventEditStartDate)
        }
        viewBinding.etEventEditStartTime.setOnClickListener {
            openClockView(viewBinding.etEventEditStartTime)
        }
        viewBinding.etEventEditEndDate.setOnClickListener {
            openCalenderView(viewBinding.etEventEditEndDate)
        }
        viewBinding.etEventEditEndTime.setOnClickListener {
            openClockView(viewBinding.etEventEditEndTime)
        }


        viewBinding.fEventEditAddPhoto.setOnClickListener {
            // Request code 1 is the value onActivityResult matches to accept the chosen images.
            GligarPicker().requestCode(1).withFragment(this).limit(5).show()
        }
        setupImageGallery()
    }

    private fun setupToolbar() {
        viewBinding.toolbar.title = getString(R.string.menu_events)
        (activity as AppCompatActivity).setSupportActionBar(viewBinding.toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(true)

        // The back arrow goes through HomeActivity, so the host must be that class or the cast
        // throws.
        viewBinding.toolbar.setNavigationOnClickListener {
            (activity as HomeActivity).onBackPressed()
        }
    }


    private fun getEventsDetails(eventsResultString: String) {
        // The view model turns the string into eventDetail, and the observer below fills the form
        // each time a value is posted.
        viewModel.getEventsData(eventsResultString)
        viewModel.eventDetail.observe(viewLifecycleOwner) { details ->
            viewBinding.eventDetails = details
            viewBinding.fEventEditVolunteer.isChecked = details.needVolunteers
            setDateTime()
            setTagInList(isCreatUi = false, details.tags)

            (viewBinding.eventsImageRecyleView.adapter as EventsImageAdaptor).addItems(details.images)
        }
    }

    private fun setTagInList(isCreatUi: Boolean, tags: List<String>) {

        // The host must be HomeActivity, whose tag list replaces what tagsWhole held for an
        // earlier view.
        tagsWhole.clear()
        // The cast throws if the host is not HomeActivity.
        tagsWhole.addAll((activity as HomeActivity).allTages)

        // Mark the event's tags as selected, or clear all selections for a new event. The tag
        // objects are HomeActivity's, shared with other forms, so the edit case clears them too.
        for (eventTag in tagsWhole) {
            // For an existing event, a tag is selected only when its name equals one of the
            // event's tag strings exactly, including case. A tag listed twice is simply selected
            // again.
            if (!isCreatUi) {
                eventTag.isSelected = false
                for (tag in tags) {
                    if (eventTag.tagName == tag) {
                        eventTag.isSelected = true
                    }
                }
            } else {
                eventTag.isSelected = false
            }
        }
        // tagDataAdapter is set in onViewCreated before either caller runs.
        tagDataAdapter!!.setTagList(activity!!, tagsWhole, false)
    }

    private fun openCalenderView(view: AppCompatEditText) {
        // The dialog opens on today's date.
        val cal = Calendar.getInstance()
        val year = cal.get(Calendar.YEAR)
        val month = cal.get(Calendar.MONTH)
        val day = cal.get(Calendar.DATE)

        val datePickerDialog = DatePickerDialog(
            requireContext(),
            { _, year, month, day ->
                val pickedCal = Calendar.getInstance()
                pickedCal[Calendar.YEAR] = year
                pickedCal[Calendar.MONTH] = month
                pickedCal[Calendar.DATE] = day

                val postDay = pickedCal.get(Calendar.DATE);
                // Calendar months count from zero, so a picked month index 2 gives the name
                // "March" here.
                val monthLong = pickedCal.getDisplayName(
                    Calendar.MONTH,
                    Calendar.LONG,
                    Locale.ENGLISH
                );
                val postyear = pickedCal.get(Calendar.YEAR)
                view.setText(
                    CommontMethods().formettedDate(
                        postDay,
                        monthLong,
                        postyear
                    )
                )
                // The view id decides which calendar is replaced. Any field other than the start
                // date counts as the end date.
                if (view.id == R.id.et_event_edit_start_date) {
                    startCalendar = pickedCal
                } else {
                    endCalendar = pickedCal
                }
            },
            year, month, day
        )
        datePickerDialog.show()
    }

    private fun openClockView(selectedView: AppCompatEditText) {
        val cal = Calendar.getInstance()
        val minute: Int = cal.get(Calendar.MINUTE)
        // The dialog opens at the current hour and minute.
        val hour: Int = cal.get(Calendar.HOUR_OF_DAY)

        val timePickerDialog = TimePickerDialog(
            requireContext(),
            { picker, pickedhour, pickedMinute ->
                if (selectedView.id == R.id.et_event_edit_start_time) {
                    startCalendar.set(Calendar.HOUR_OF_DAY, pickedhour)
                    startCalendar.set(Calendar.MINUTE, pickedMinute)

                } else {
                    endCalendar.set(Calendar.HOUR_OF_DAY, pickedhour)
                    endCalendar.set(Calendar.MINUTE, pickedMinute)

                }
                // pickedhour runs from 0 to 23 even though the dialog is not in 24-hour mode, so 2
                // PM arrives as 14.
                selectedView.setText(CommontMethods().formettedTime(pickedhour, pickedMinute))
            },
            hour,
            minute,
            false
        )
        timePickerDialog.show()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first drops items that the host activity added, so only menu_save's items
        // remain.
        menu.clear()
        inflater.inflate(R.menu.menu_save, menu)
        // Exactly one of save and update is shown, based on the argument. Without arguments both
        // keep their inflated visibility.
        if (arguments != null) {
            val create = requireArguments().getBoolean("is_create_events", false)
            if (create) {
                menu.findItem(R.id.action_save).isVisible = true
                menu.findItem(R.id.action_update).isVisible = false
            } else {
                menu.findItem(R.id.action_update).isVisible = true
                menu.findItem(R.id.action_save).isVisible = false
            }
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        val validation = Validation(activity)
        if (validation.validateEmpty(
                true, viewBinding.fProfileNameEt,
                getString(R.string.projects_details_validation_please_enter) +
                        getString(R.string.events_details_menu_name)
            )
        ) {
            if (validation.validateEmpty(
                    true, viewBinding.fEventEditDescEt,
                    getString(R.string.projects_details_validation_please_enter) +
                            getString(R.string.events_details_menu_details)
                )
            ) {
                if (validation.validateEmpty(
                        true, viewBinding.fEventEditLocationEt,
                        getString(R.string.projects_details_validation_please_enter) +
                                getString(R.string.events_details_menu_location)
                    )
                ) {
                    // The wire format uses an English locale, so the digits do not depend on the
                    // device language.
                    val dateFormatter: SimpleDateFormat = SimpleDateFormat(dateFormat, Locale.ENGLISH)
                    if (getDateTime(dateFormatter, validation)) {
                        if (getTags().isNotEmpty()) {
                            // getTags is read once for the check and again for storing it. Both
                            // reads come from the adapter's current selection.
                            viewBinding.eventDetails!!.tags = getTags()
                            viewBinding.eventDetails!!.images = getImageInfo()
                            viewBinding.eventDetails!!.needVolunteers =
                                viewBinding.fEventEditVolunteer.isChecked

                            // Only the save and update items start a request. Any other item that
                            // passes validation still updates eventDetails but sends nothing.
                            when (item.itemId) {
                                R.id.action_save -> {
                                    saveEventDetails()
                                }
                                R.id.action_update -> {
                                    updateEventDetails()
                                }
                            }
                        } else {
                            // Tags are the only check whose message this method builds itself, and
                            // it uses a literal title.
                            UiHelper.showdialog(
                                requireActivity(),
                                "Error",
                                getString(R.string.projects_details_validation_please_select) +
                                        "Event Tags"
                            )
                        }
                    }
                }
            }
        }

        return super.onOptionsItemSelected(item)
    }

    private fun saveEventDetails() {
        progressBar.showDialogwithText("Create Events, Please wait...")
        if (projectId.isNotEmpty()) {
            // With a project, the fields are copied one by one into the project variant, so any
            // new field on CreateEventDetail must be copied here as well.
            val project = CreateEventDetailWithProject()
            project.eventId = viewBinding.eventDetails!!.eventId
            project.eventName = viewBinding.eventDetails!!.eventName
            project.eventDescription = viewBinding.eventDetails!!.eventDescription
            project.eventStatTime = viewBinding.eventDetails!!.eventStatTime
            project.eventEndTime = viewBinding.eventDetails!!.eventEndTime
            project.needVolunteers = viewBinding.eventDetails!!.needVolunteers
            project.venue = viewBinding.eventDetails!!.venue
            project.tags = viewBinding.eventDetails!!.tags
            project.images = viewBinding.eventDetails!!.images
            project.projectId = projectId
            viewModel.createEventForProject(project, onCreateEditEventsPage, progressBar)
        } else {
            viewModel.createEvent(viewBinding.eventDetails!!, onCreateEditEventsPage, progressBar)
        }
        // After a successful create the new event id is offered for adding a requirement. The
        // observer of an earlier, failed attempt is removed, so the offer is made once.
        viewModel.eventDetailUpdated.removeObservers(viewLifecycleOwner)
        viewModel.eventDetailUpdated.observe(viewLifecycleOwner) {
            onEventCreation(it.id)

        }
    }

    /**
     * Returns true only when all four fields are non-empty and parse correctly. On success,
     * eventStatTime and eventEndTime are written into the binding.
     */
    private fun getDateTime(
        dateFormatter: SimpleDateFormat,

        validation: Validation
    ): Boolean {


        if (validation.validateEmpty(
                true, viewBinding.etEventEditStartDate,
                getString(R.string.projects_details_validation_please_select) +
                        getString(R.string.events_details_startdate)
            )
        ) {
            if (validation.validateEmpty(
                    true, viewBinding.etEventEditStartTime,
                    getString(R.string.projects_details_validation_please_select) +
                            getString(R.string.events_details_starttime)
                )
            ) {
                if (validation.validateEmpty(
                        true, viewBinding.etEventEditEndDate,
                        getString(R.string.projects_details_validation_please_select) +
                                getString(R.string.events_details_endDate)
                    )
                ) {
                    if (validation.validateEmpty(
                            true, viewBinding.etEventEditEndTime,
                            getString(R.string.projects_details_validation_please_select) +
                                    getString(R.string.events_details_endTime)
                        )
                    ) {
                        // The field text must match dd-MMM-yyyy and HH:mm. This is the text that
                        // the pickers or setDateTime wrote through CommontMethods. Text that does
                        // not match makes parse throw ParseException out of this method.
                        val displayDateFormat = SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
                        val date =
                            displayDateFormat.parse(viewBinding.etEventEditStartDate.text.toString())
                        val displaytimeFormat = SimpleDateFormat("HH:mm", Locale.ENGLISH);
                        val time =
                            displaytimeFormat.parse(viewBinding.etEventEditStartTime.text.toString())

                        val startCal = Calendar.getInstance()
                        // The parsed date is at midnight, so the seconds stay zero after the hour
                        // and minute are copied. For example, "14:05" gives hours 14 and minutes
                        // 5.
                        startCal.time = date
                        startCal[Calendar.HOUR_OF_DAY] = time.hours
                        startCal[Calendar.MINUTE] = time.minutes
                        val endDate =
                            displayDateFormat.parse(viewBinding.etEventEditEndDate.text.toString())
                        val endtime =
                            displaytimeFormat.parse(viewBinding.etEventEditEndTime.text.toString())

                        val endCal = Calendar.getInstance()
                        endCal.time = endDate
                        endCal[Calendar.HOUR_OF_DAY] = endtime.hours
                        endCal[Calendar.MINUTE] = endtime.minutes
                        // The same dateFormatter produces both strings, so start and end share the
                        // dateFormat layout.
                        viewBinding.eventDetails!!.eventStatTime = dateFormatter.format(startCal.time)
                        viewBinding.eventDetails!!.eventEndTime = dateFormatter.format(endCal.time)

                        return true

                    }
                }
            }

        }
        return false
    }

    private fun setDateTime() {
        // Parses with the default locale, while getDateTime writes with an English one. Both times
        // must be non-null, or the !! throws.
        val dateFormatter: SimpleDateFormat = SimpleDateFormat(dateFormat)
        val date = dateFormatter.parse(viewBinding.eventDetails!!.eventStatTime!!)
        // Loading the event moves the saved start into startCalendar.
        startCalendar.time = date
        val day = startCalendar.get(Calendar.DATE);
        val monthLong = startCalendar.getDisplayName(
            Calendar.MONTH,
            Calendar.LONG,
            Locale.ENGLISH
        );
        val year = startCalendar.get(Calendar.YEAR)
        val hour = startCalendar.get(Calendar.HOUR_OF_DAY)
        val min = startCalendar.get(Calendar.MINUTE)

        viewBinding.etEventEditStartDate.setText(
            CommontMethods().formettedDate(
                day,
                monthLong,
                year
            )
        )
        viewBinding.etEventEditStartTime.setText(CommontMethods().formettedTime(hour, min))

        val endDate = dateFormatter.parse(viewBinding.eventDetails!!.eventEndTime!!)
        // This local endCalendar hides the field of the same name, so the field is not changed
        // here.
        val endCalendar = Calendar.getInstance()
        endCalendar.time = endDate
        val endday = endCalendar.get(Calendar.DATE);
        val endmonthLong = endCalendar.getDisplayName(
            Calendar.MONTH,
            Calendar.LONG,
            Locale.ENGLISH
        );
        val endyear = endCalendar.get(Calendar.YEAR)
        val endhour = endCalendar.get(Calendar.HOUR_OF_DAY)
        val endmin = endCalendar.get(Calendar.MINUTE)

        viewBinding.etEventEditEndDate.setText(
            CommontMethods().formettedDate(
                endday,
                endmonthLong,
                endyear
            )
        )
        viewBinding.etEventEditEndTime.setText(CommontMethods().formettedTime(endhour, endmin))
    }

    private fun getTags(): List<String> {
        // Reads the current selection from the tag adapter, not from tagsWhole.
        return (viewBinding.eventsTagRecyleView.adapter as EventsTagsAdaptor).getSelectedItem()
    }

    private fun updateEventDetails() {
        progressBar.showDialogwithText("Updating Events, Please wait...")
        // Here the progress bar comes before the callback, the reverse of the create calls.
        viewModel.updateEvent(viewBinding.eventDetails!!, progressBar, onCreateEditEventsPage)

        viewModel.eventDetailUpdated.removeObservers(viewLifecycleOwner)
        // Each update click replaces the earlier observer, so a posted update navigates home
        // through a single observer.
        viewModel.eventDetailUpdated.observe(viewLifecycleOwner) {
            goToHomeScreen()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1, the one the photo button uses, is handled. A cancelled pick or one
        // without an "images" array does nothing.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                data.extras?.getStringArray("images")?.let {
                    // The progress dialog is dismissed by the imageUrl observer set up in
                    // onImageUpdated once uploads are reported, or by the requestFailed observer.
                    progressBar.showDialog()
                    viewModel.uploadImage(it.asList())
                }
            }
        }
    }

    private fun getImageInfo(): List<String> {
        // Each image URL is reduced to the text after "/images/" and before its first dot. For
        // example, "…/images/abc.jpg" gives "abc". A URL without "/images/" throws
        // IndexOutOfBoundsException.
        return (viewBinding.eventsImageRecyleView.adapter as EventsImageAdaptor).imageList.map { img ->
            img.split("/images/")[1].split(".")[0]
        }
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment EditCreateEventFragment.
         */
        @JvmStatic
        fun newInstance(
            isCreateEvent: Boolean,
            projectId: String,
            eventsDetails: String
        ): EditCreateEventFragment {
            // Stores the three arguments that onViewCreated and onCreateOptionsMenu read back by
            // key.
            return EditCreateEventFragment().apply {
                arguments = Bundle().apply {
                    putString("events_details", eventsDetails)
                    putBoolean("is_create_events", isCreateEvent)
                    putString("project_id", projectId)

                }
            }
        }
    }

    /**
     * Implemented by the page that opened this form. It is passed to the view model along with
     * each create or update call.
     */
    interface OnCreateEditEventsPage {
        fun afterCreateEditEvent(isCreate: Boolean, position: Int, eventsResult: EventsResult)
    }

    //Configure call back listener to refresh page
    fun intialiseRefreshInterface(onCreateEditEventsPage: OnCreateEditEventsPage) {
        // Must be called before the user saves, because saveEventDetails and updateEventDetails
        // read this lateinit.
        this.onCreateEditEventsPage = onCreateEditEventsPage
    }

    private fun goToHomeScreen() {
        // The back press comes first, then the toast, then a new HomeActivity is started.
        activity?.onBackPressed()
        Toast.makeText(requireContext(), "Changes saved", Toast.LENGTH_LONG).show()
        startActivity(Intent(activity, HomeActivity::class.java))
    }

    private fun goToRequirementScreen(id: String) {
        (activity as HomeActivity).onDetailScreenOpen("title:String")
        // The new event's id reaches AddRequirementFragment under the "eventId" key.
        val fragment = AddRequirementFragment()
        val bundle = Bundle()
        bundle.putString("eventId", id)
        fragment.arguments = bundle
        // Shown in HomeActivity's full-screen container with the "fade_in" animation and a
        // back-stack entry.
        FragmentHelper().openFragmentWithBackAndAnimation(
            requireActivity(),
            R.id.container_home_full, fragment, "fade_in"
        )
    }

    private fun onEventCreation(id: String) {
        // Offers to add a requirement. The positive button opens the requirement screen for this
        // id, and the negative button returns home.
        UiHelper.showTwoButtonDialogWithCallBack(
            context,
            getString(R.string.alert_create_requirement),
            getString(R.string.alert_do_you_want_add_requirement),
            getString(R.string.alert_no),
            getString(R.string.alert_yes),
            true,
            object : UiHelper.OnTwoButtonDialogClickListener {
                override fun onDialogPositiveButtonClick(dialog: Dialog) {
                    goToRequirementScreen(id)

                }

                override fun onDialogNegativeButtonClick(dialog: Dialog) {
                    goToHomeScreen()
                }

            })

    }

    private fun onImageUpdated() {
        // Each posted list of uploaded images closes the progress dialog and is added to the image
        // grid, so getImageInfo includes it in the next save.
        viewModel.imageUrl.observe(viewLifecycleOwner) {
            progressBar.dismiss()
            (viewBinding.eventsImageRecyleView.adapter as EventsImageAdaptor).addItems(it)
        }
    }

}
