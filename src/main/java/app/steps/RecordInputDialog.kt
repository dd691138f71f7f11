/*
 * Shows a dialog for adding to a steps, floors or water record and for reporting which outside
 * fitness source is linked. onViewCreated sets up the cancel button and pro tag, then setupView
 * does the rest of the setup. It copies the arguments bundle into the fields, styles the ring and
 * labels for the MetricType, rearranges the RelativeLayout rules and attaches the click and key
 * listeners. onResume fills the sync section from Fitbit, Google Fit or Health Connect, checked in
 * that order. submitRecord compares a new total with lastRecord and either shows a no-data alert
 * or updates the ring and hands the value to the presenter's uploadRecord.
 */
package app.steps

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.DialogFragment
import app.fitbit.DataCategory
import app.fitbit.FitbitSyncService
import com.pelmevio.screens.main.MainActivity
import com.pelmevio.us.R
import com.google.android.gms.fitness.data.DataType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.brinonex.ViewClickListener
import org.koin.androidx.scope.fragmentScope
import org.koin.core.parameter.parametersOf
import app.callbacks2.FitnessActivity
import app.util.PaywallState
import app.product.ui.ClickDispatcher
import app.ui.util.ClickableLinkSpan
import app.ui.util.hide
import app.ui.util.hideKeyboard
import app.ui.util.show
import app.bindings.RecordInputBinding

/**
 * ## RecordInputDialog
 * A dialog fragment that lets users add to their steps, floors or water glasses record and shows the state of the
 * connected fitness service (Fitbit, Google Fit or Health Connect).
 *
 * ### Dependencies:
 * - **RecordInputBinding**: Used for data binding to access UI components defined in the dialog's XML layout.
 * - **RecordScreenPresenter**: ViewModel for handling the data operations for record management.
 * - **MainActivity**: The host activity required for the sync section to be set up.
 */

class RecordInputDialog : DialogFragment(), AddActivityListener {

    // region Constants
    companion object {
        /**
         * Zero baseline for lastRecord and target when the arguments lack them; setupView only
         * draws progress when lastRecord is above it.
         */
        const val DEFAULT_RECORD = 0

        @JvmStatic
        fun submitRecord(dialog: RecordInputDialog, record: Int) = dialog.submitRecord(record)
    }
    // endregion
    // region Properties
    val binding by lazy { RecordInputBinding.inflate(layoutInflater) }
    /**
     * Resolved lazily from the Koin fragment scope, with this dialog passed as the parameter, so
     * it is first built on first access.
     */
    val viewModel: RecordScreenPresenter by fragmentScope().inject { parametersOf(this) }
    /**
     * Worked out from recordType on every read: 100 for STEPS, 1 for WATER and FLOORS.
     */
    val increment: Int
        get() = when (recordType) {
            MetricType.STEPS -> 100
            MetricType.WATER, MetricType.FLOORS -> 1
        }
    /**
     * Filled from the "CurrentGroupId" argument and passed unchanged to uploadRecord.
     */
    var groupId: Int = 0
    @JvmField
    var lastRecord: Int = DEFAULT_RECORD
    /**
     * Goal value; setupView makes it the ring's max, and progress is capped at it.
     */
    var target: Int = DEFAULT_RECORD
    /**
     * Filled by the AddActivityDialog selection callback, together with duration.
     */
    var activityName: String? = null
    var duration: String? = null
    @JvmField
    var recordType: MetricType = MetricType.STEPS
    /**
     * Called by the onDismiss() override after the dialog is dismissed.
     */
    var onDismiss: () -> Unit = {}
    /**
     * Starts at 6 and is set to 5 once an activity is picked in AddActivityDialog.
     */
    @JvmField
    var maxAdd = 6
    // endregion
    // region UI Setup

    private fun setupView() {
        // Each key is read only when present, so missing keys keep the field defaults.
        // open_add_activity is handled after last_record, so the child dialog gets the real
        // lastRecord, but before CurrentGroupId is read.
        arguments?.apply {
            if (containsKey("last_record")) {
                lastRecord = getInt("last_record", DEFAULT_RECORD)
                Log.e("StepsValue", "setUpViews: last recorded value is $lastRecord")
            }
            if (containsKey("target")) {
                target = getInt("target", DEFAULT_RECORD)
            }
            if (containsKey("record_type")) {
                // The serializable value is cast directly, so a value of any other type throws
                // ClassCastException.
                recordType = getSerializable("record_type") as MetricType
            }
            if (containsKey("open_add_activity") && getBoolean("open_add_activity")) {
                openAddActivityDialog()
            }
            if (containsKey("CurrentGroupId")) {
                groupId = getInt("CurrentGroupId")
            }
        }

        // Each branch sets the label, title, ring stroke color and icon for its type; the stroke
        // color is skipped while no activity is attached.
        when (recordType) {
            MetricType.FLOORS -> {
                binding.tvRecordText.text = getString(R.string.dashboard_floors)
                binding.tvTitle.text = getString(R.string.add_floors)
                activity?.let {
                    binding.cpFloors.setFinishedStrokeColor(ContextCompat.getColor(it, R.color.amethyst_dark))
                }
                binding.ivFloors.setImageResource(R.drawable.ic_stairs)
            }

            MetricType.WATER -> {
                binding.tvRecordText.text = getString(R.string.glasses)
                binding.tvTitle.text = getString(R.string.add_glasses)
                activity?.let {
                    binding.cpFloors.setFinishedStrokeColor(ContextCompat.getColor(it, R.color.azureRadiance_light))
                }
                binding.ivFloors.setImageResource(R.drawable.ic_glass)
            }

            MetricType.STEPS -> {
                binding.tvRecordText.text = getString(R.string.dashboard_steps)
                binding.tvTitle.text = getString(R.string.add_steps)
                activity?.let {
                    binding.cpFloors.setFinishedStrokeColor(ContextCompat.getColor(it, R.color.turquoise))
                }
                binding.ivFloors.setImageResource(R.drawable.ic_steps_blue)
            }
        }


        // View visibility based on record type
        val hideRecordView = recordType == MetricType.STEPS

        // The flag is true for STEPS, which shows the free-entry field and add-activity button and
        // hides the record view; WATER and FLOORS get the reverse.
        binding.etSteps.visibility = if (hideRecordView) View.VISIBLE else View.GONE
        binding.btnAddActivity.visibility = if (hideRecordView) View.VISIBLE else View.GONE
        binding.rlRecordView.visibility = if (!hideRecordView) View.VISIBLE else View.GONE

        // Place the profile settings text below the sync section or the record view
        val profileSettingsParams = binding.tvProfileSettings.layoutParams as RelativeLayout.LayoutParams
        // The two rules swap together. For STEPS the profile text goes below rlSyncFit, which goes
        // below btnAddActivity. Otherwise rlSyncFit goes below the profile text, which goes below
        // rlRecordView.
        profileSettingsParams.addRule(RelativeLayout.BELOW, if (hideRecordView) R.id.rlSyncFit else R.id.rlRecordView)
        binding.tvProfileSettings.layoutParams = profileSettingsParams

        // Place the sync section below the add-activity button or the profile settings text
        val fitbitSyncParams = binding.rlSyncFit.layoutParams as RelativeLayout.LayoutParams
        fitbitSyncParams.addRule(
            RelativeLayout.BELOW,
            if (hideRecordView) R.id.btnAddActivity else R.id.tvProfileSettings
        )

        // Set top margin based on hideRecordView
        val context: Context? = activity
        // The margin is only changed while an activity is attached; otherwise rlSyncFit keeps its
        // existing topMargin.
        context?.let { ctx ->
            fitbitSyncParams.topMargin = if (hideRecordView) {
                ctx.resources.getDimension(R.dimen._12sdp).toInt()
            } else {
                ctx.resources.getDimension(R.dimen._4sdp).toInt()
            }
        }
        // Assigning the params back makes the view use the new rule and margin.
        binding.rlSyncFit.layoutParams = fitbitSyncParams

        // With no "target" argument the ring max stays 0.
        binding.cpFloors.max = target
        val connectMessage = getString(R.string.record_hint_connect_profile)
        val clickablePart = getString(R.string.record_hint_connect_profile_clickable_part)
        // The link color follows the record type, so the clickable text matches the ring's color
        // family.
        val color2 = when (recordType) {
            MetricType.FLOORS -> {
                R.color.amethyst
            }

            MetricType.WATER -> {
                R.color.azureRadiance
            }

            MetricType.STEPS -> {
                R.color.turquoise
            }
        }

        binding.tvProfileSettings.apply {
            highlightColor = Color.TRANSPARENT
            movementMethod = LinkMovementMethod.getInstance()

            activity?.let {
                val spannable = SpannableString(connectMessage)
                val clickableSpan = ClickableLinkSpan(OpenEditAccountAction(this@RecordInputDialog), it, color2)

                // The clickable part is found case-insensitively. For "Connect in your profile"
                // with part "profile", start is 16 and end 23. If the message lacks the part, the
                // text is shown with no link.
                if (connectMessage.contains(clickablePart, ignoreCase = true)) {
                    val start = connectMessage.indexOf(clickablePart, ignoreCase = true)
                    val end = start + clickablePart.length

                    spannable.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                text = spannable
            }
        }

        binding.tvRecord.text = lastRecord.toString()
        // Only a positive lastRecord draws the ring. updateProgress skips values above target, so
        // the inner branch fills the ring to target instead. Example: target 8, lastRecord 10
        // gives progress 8.
        if (lastRecord > DEFAULT_RECORD) {
            updateProgress(lastRecord)
            if (lastRecord >= target) {
                if (recordType == MetricType.STEPS) {
                    binding.cpFloors.setStepCount(100)
                }

                binding.cpFloors.progress = target.toFloat()
            }
        }
        val btnAdd = binding.btnAdd
        btnAdd.setOnClickListener(StepButtonClickListener(this, 0))

        val btnRemove = binding.btnRemove
        btnRemove.setOnClickListener(ClickDispatcher(this, 19))

        val rlSubmit = binding.rlSubmit
        rlSubmit.setOnClickListener(ViewClickListener(10, this, binding))

        val ivSync = binding.ivSync
        val listener = ButtonClickListener(this, 0)
        ivSync.setOnClickListener(listener)

        // The editable count starts with the same text as tvRecord, which is lastRecord.
        val text = binding.tvRecord.text.toString()
        val editText = binding.etCount
        editText.setText(text)
        // Passing 0 always takes the gray branch of updateAddButtonTint.
        updateAddButtonTint(0)
        editText.setOnKeyListener(EnterKeyListener())
        val listener3 = KeyInteractionListener(this)
        val etSteps = binding.etSteps
        etSteps.setOnKeyListener(listener3)
        etSteps.onFocusChangeListener = FocusInteractionListener(this)
        val listener4 = ButtonClickListener(this, 1)
        binding.btnAddActivity.setOnClickListener(listener4)
    }

    /**
     * Hides the keyboard, then shows the child dialog seeded with lastRecord. Using
     * childFragmentManager ties it to this dialog. A selection writes the steps into etSteps and
     * stores the name and duration.
     */
    fun openAddActivityDialog() {
        hideKeyboard(binding.etSteps)

        val addActivityDialog = AddActivityDialog().apply {
            pendingSteps = lastRecord

            onActivitySelected = { step, actvName, dur ->
                this@RecordInputDialog.binding.etSteps.setText(step.toString())

                this@RecordInputDialog.activityName = actvName

                this@RecordInputDialog.duration = dur
                this@RecordInputDialog.maxAdd = 5
            }
        }

        addActivityDialog.show(childFragmentManager, addActivityDialog.tag)
    }

    /**
     * Tints btnRemove white only when progress is positive and differs from lastRecord, and gray
     * otherwise. Example: with lastRecord 3, progress 3 gives gray and progress 4 gives white.
     */
    fun updateAddButtonTint(progress: Int) {
        val removeButton = binding.btnRemove
        val context = requireContext()
        val colorResId = if (progress > 0 && progress != lastRecord) {
            com.mopub.mobileads.R.color.white
        } else {
            R.color.dustyGray
        }
        val colorStateList = ColorStateList.valueOf(ContextCompat.getColor(context, colorResId))
        ImageViewCompat.setImageTintList(removeButton, colorStateList)
    }

    /**
     * Values above target are ignored and the ring is left as it was; submitRecord avoids this by
     * passing minOf(record, target).
     */
    fun updateProgress(newProgress: Int) {
        if (newProgress <= target) {
            if (recordType == MetricType.STEPS) {
                binding.cpFloors.setStepCount(100)
            }
            binding.cpFloors.progress = newProgress.toFloat()
        }
    }
    // endregion

    // region Lifecycle Methods
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the style is in place before the dialog is built.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Material_Dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Returns the lazily inflated binding's root; every method uses this same binding
        // instance.
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // The sync section is only updated when MainActivity is the host; any other host leaves it
        // as set up in setupView.
        val mA = activity as? MainActivity ?: return

        val isFitbitConnected = FitnessActivity.isFitbitConnected()
        val isGoogleFitConnected = mA.isGoogleFitSignedIn()
        // Only the first element of the availability pair is used, as a yes/no flag.
        val hasHealthConnect: Boolean = viewModel.healthConnectManager.checkAvailability().first

        // Fitbit wins over Google Fit, and Health Connect is only checked when neither is
        // connected.
        if (isFitbitConnected) {
            // Fitbit connected
            val requiredCategory =
                if (recordType == MetricType.WATER) DataCategory.NUTRITION else DataCategory.ACTIVITY

            // WATER needs the NUTRITION scope and other types need ACTIVITY. A null service
            // instance throws IllegalStateException out of onResume.
            val hasPermission =
                FitbitSyncService.getInstance()?.hasScope(requiredCategory) ?: throw IllegalStateException("Fitbit not initialized")

            binding.tvFitState.text = if (hasPermission) {
                getString(R.string.record_service_state_connected)
            } else {
                getString(R.string.record_service_state_connected_no_access)
            }

            // Show or hide sync icon
            binding.ivSync?.visibility = if (hasPermission) View.VISIBLE else View.GONE

            // Show sync status section
            binding.rlSyncFit?.show()

            // UI: Fitbit icon and name
            binding.ivFitIcon.setImageResource(R.drawable.ic_fitbit)
            binding.tvFit.text = getString(R.string.fitbit)

        } else if (isGoogleFitConnected) {
            // Google Fit connected

            val dataTypes = if (recordType == MetricType.WATER) {
                // WATER checks hydration access; STEPS and FLOORS both check the two step-count
                // types, then FLOORS hides the sync section below.
                arrayOf(DataType.TYPE_HYDRATION)
            } else {
                arrayOf(DataType.TYPE_STEP_COUNT_DELTA, DataType.AGGREGATE_STEP_COUNT_DELTA)
            }

            val hasPermission = mA.hasPermissions(*dataTypes)

            binding.tvFitState.text = if (hasPermission) {
                getString(R.string.record_service_state_connected)
            } else {
                getString(R.string.record_service_state_connected_no_access)
            }


            // Show or hide sync icon and section based on permission and record type
            binding.ivSync?.visibility = if (hasPermission && recordType != MetricType.FLOORS) {
                View.VISIBLE
            } else {
                View.GONE
            }
            binding.rlSyncFit?.apply {
                if (recordType != MetricType.FLOORS) show() else hide()
            }

            // UI: Google Fit icon and name
            binding.ivFitIcon.setImageResource(R.drawable.ic_google_fit)
            binding.tvFit.text = getString(R.string.google_fit)

        } else {
            // Neither Fitbit nor Google Fit connected
            if (hasHealthConnect) {

                // Hide the sync section for water records
                if (recordType == MetricType.WATER) {
                    binding.ivSync?.visibility = View.GONE
                    binding.rlSyncFit.hide()
                }

                // The status check runs in a new CoroutineScope on Dispatchers.IO, so onResume
                // returns before it finishes.
                CoroutineScope(Dispatchers.IO).launch { CheckServicesStatusContinuation(this@RecordInputDialog).run() }
            } else {
                // No supported health platform at all
                binding.ivSync?.visibility = View.GONE
                binding.rlSyncFit.hide()
            }
        }
    }

    /**
     * Makes the dialog ignore back and outside taps, and sets its width to 80% of the screen, e.g.
     * 1080 px wide gives 864.
     */
    override fun onStart() {
        super.onStart()
        dialog?.apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)

            window?.setLayout(
                (resources.displayMetrics.widthPixels * 0.8f).toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A transparent window background lets the layout's own background shape show.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)

        binding.ivCancel.setOnClickListener(StepButtonClickListener(this, 1))

        // The pro tag is shown only while PaywallState.isPaywallLoaded is false.
        binding.ivProTag.visibility = if (PaywallState.isPaywallLoaded) View.GONE else View.VISIBLE

        // Runs last, after the cancel listener and pro tag are set.
        setupView()
    }

    /**
     * Listener callbacks with no work to do here are left empty.
     */
    override fun initViews() {}

    override fun showErrorDialog(errorMessage: String) = showErrorMessage(errorMessage)

    override fun showMessageDialog(messageRes: Int) = showError(messageRes)

    override fun onPushReceived() {}

    override fun onRemoteEvent() {}

    override fun onDataCleared() {

    }

    override fun hideLoading() {
        binding.pbLoading.hide()
    }

    /**
     * requireActivity throws if the fragment is no longer attached when the alert is built.
     */
    override fun showError(message: Int) {
        AlertDialog.Builder(requireActivity()).apply {
            setTitle(R.string.app_name)
            setMessage(message)
            setPositiveButton(R.string.dismiss, null)
        }.create().show()
    }

    override fun showErrorMessage(errorMessage: String) {
        AlertDialog.Builder(requireActivity()).apply {
            setTitle(R.string.app_name)
            setMessage(errorMessage)
            setPositiveButton(R.string.dismiss, null)
        }.create().show()
    }

    override fun showLoading() {
        binding.pbLoading.show()
    }

    /**
     * The `onDismiss.invoke()` call resolves to the lambda property, not this override, so the
     * caller's callback runs after the dialog is dismissed.
     */
    override fun onDismiss() {
        hideKeyboard(binding.etSteps)
        dismissAllowingStateLoss()
        onDismiss.invoke()
    }

    /**
     * Example: with lastRecord 1200, submitting 1200 shows the no-data alert. Submitting 1500 with
     * target 1000 shows "1500", fills the ring to 1000 and uploads 1500 with groupId and
     * recordType.
     */
    fun submitRecord(record: Int) {
        hideLoading()
        // An equal value counts as no new data, just like a lower one.
        if (record <= lastRecord) {
            activity?.let {
                val noDataTitle = getString(R.string.record_sync_no_data_title)
                val noDataMessage = getString(R.string.record_sync_no_data_message)
                val dismissButton = getString(R.string.ok)

                AlertDialog.Builder(it)
                    .setTitle(noDataTitle)
                    .setMessage(noDataMessage)
                    .setPositiveButton(dismissButton, null)
                    .create()
                    .show()
            }

            hideLoading()
        } else {
            binding.tvRecord.text = record.toString()

            updateProgress(minOf(record, target))
            viewModel.uploadRecord(groupId, record, recordType, null)
        }
    }
    // endregion
}
