/*
 * Screen for editing the user's profile: name, birth date, gender, unit system, height, avatar,
 * the daily-tip and water-reminder switches, and the fitness-source switches. Pending edits build
 * up in updateRequest. Edit callbacks such as onDateSelected, onMetricSelected, the name text
 * listeners and onImageCaptured each write one field and then call updateSaveButton, which paints
 * the action button gradient or gray depending on whether the request holds changes. showUserData
 * fills the form from the profile and starts a fresh request, and hideLoading wires the input
 * listeners. Back presses and pull-to-refresh both go through handleExit, which asks before
 * discarding pending changes.
 */
package com.pelmevio.screens.account.edit

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import accountedit.AccountEditClickListener
import accountedit.AccountEditView
import accountedit.ActionClickListener
import accountedit.ActivityDismissListener
import accountedit.ExitDialogClickListener
import accountedit.ImperialToggleListener
import accountedit.MetricsToggleListener
import accountedit.ProfilePresenter
import accountedit.RevokeHealthConnectPermission
import accountedit.ToggleListener
import app.bindings.AccountDetailsBinding
import app.callbacks2.FitnessActivity
import app.callbacks2.PhotoSource
import app.cart.ClickHandler2
import app.dialogs.DialogButtonClickListener
import app.dispatch2.DelegatingRunnable
import app.image.ImageLoader
import nq.Logger
import app.measurement.picker.MeasurementPresenter
import app.onboard.listeners.AccountSwitchListener
import app.weltevio.StepCountAlarmScheduler
import app.brinonex.ViewClickListener
import app.ui.util.bindTextChangeListener
import app.ui3.ClickDispatcher
import app.units.UnitSystem
import app.user.prefs.UserPrefs
import app.util.DateUtils2
import app.util.PaywallState
import ui.base.BasePresenter
import com.pelmevio.firebase.FirebaseUtils
import com.pelmevio.healthConnect2.WaterReminderToggleListener
import com.pelmevio.remote.model.common.UserData
import com.pelmevio.remote.model.request.UpdateUserProfileRequest
import com.pelmevio.remote.model.request.WaterReminderResponse
import com.pelmevio.screens.login.LoginActivity
import com.pelmevio.screens.main.MainActivity
import com.pelmevio.syncUserData.AlarmReceiver
import com.pelmevio.us.R
import java.io.File
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * Implements SwipeRefreshLayout.OnRefreshListener so that pull-to-refresh reaches onRefresh.
 * measurementSystem, hideKeyboardOnTouch and formatFeetInches are inherited members.
 */
class EditAccountActivity :
    MeasurementPresenter(), AccountEditView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Built on first access with this activity as its parameter. LazyThreadSafetyMode.NONE skips
     * locking, so the first access must not race across threads.
     */
    private val editAccountViewModel: ProfilePresenter by lazy(LazyThreadSafetyMode.NONE) {
        a1.a.R(this).b({ org.koin.core.parameter.parametersOf(this) }, ProfilePresenter::class, null)
    }


    /**
     * Set in initViews from the presenter's preferenceData and null before that; a null value
     * makes the daily-tip switch read as off.
     */
    @JvmField
    var preferences: UserPrefs? = null
    /**
     * Read from the intent in initViews; when true, a runnable is posted to the scroll view once
     * layout has run.
     */
    var startedFromRecordScreen: Boolean = false
    /**
     * Chooses what onProfileSaved does: finish back to the caller, or restart MainActivity in a
     * fresh task.
     */
    var isFromMoreSettings: Boolean = false
    /**
     * Fallback for the pro-tag decision in initViews, read only when getIntent() returns null.
     */
    var showProTag: Boolean = false
    @JvmField
    var userData: UserData? = null
    /**
     * Baseline that is passed, together with initialReminderDaily, to hasReminderDailyChanges, so
     * a reminder setting counts as unsaved only when it differs from these values.
     */
    @JvmField
    var initialReminderEnabled: Boolean = false
    @JvmField
    var initialReminderDaily: Boolean = false
    /**
     * Collects pending edits. showUserData replaces it with a new request, which drops any edits
     * that were not saved.
     */
    @JvmField
    var updateRequest: UpdateUserProfileRequest = UpdateUserProfileRequest()
    /**
     * When false, onBackPressed does nothing; ReloadCallback and RetryReloadCallback set it back
     * to true.
     */
    @JvmField
    var canExit: Boolean = true
    /**
     * Set by showUserData to 0 for male, 1 for female and 2 for anything else; it stays -1 until a
     * profile is shown.
     */
    @JvmField
    var genderIndex: Int = -1

    /**
     * Gives the base class the same lazily built ProfilePresenter that getViewModel returns.
     */
    override val presenter: BasePresenter<*>
        get() = this.getViewModel()

    /**
     * Pull-to-refresh goes through handleExit(false). With no pending changes it reloads the
     * profile; with changes, the discard dialog appears first.
     */
    override fun onRefresh() {
        // Cleared while a reload is running; onPushReceived sets it back to true.
        hideKeyboardOnTouch = false
        this.handleExit(false)
    }

    private val avatarLoader: ImageLoader by inject(mode = LazyThreadSafetyMode.NONE)

    /**
     * Inflated once, on first access; contentView hands its root to the base class.
     */
    private val viewBinding: AccountDetailsBinding by lazy {
        AccountDetailsBinding.inflate(getLayoutInflater())
    }

    override fun initViews() {
        Logger.tag("FIT").debug("EditAccountActivity initViews")
        val binding = this.getBinding()
        val locale = Locale.getDefault()
        // 1 is View.LAYOUT_DIRECTION_RTL. In right-to-left locales the back arrow is turned 180
        // degrees to face the other way.
        if (TextUtils.getLayoutDirectionFromLocale(locale) == 1) {
            binding.appBar.ivBack.setRotation(180.0f)
        } else {
            binding.appBar.ivBack.setRotation(0.0f)
        }

        // These extra keys must match the ones written by createIntent.
        this.startedFromRecordScreen = this.getIntent().getBooleanExtra("param_started_from_record_screen", false)
        this.isFromMoreSettings = this.getIntent().getBooleanExtra("isFromMoreSettings", false)
        binding.refreshLayout.setOnRefreshListener(this)
        binding.actionButton.setText(R.string.update)
        val appBar = binding.appBar
        appBar.tvTitle.setText(getString(R.string.edit_profile))
        val back = appBar.ivBack
        back.setOnClickListener(
            AccountEditClickListener(
                this,
                0
            )
        )
        // Has to be assigned before the daily-tip flag is read further down.
        this.preferences = this.getViewModel().preferenceData
        // Decides whether the daily tips and water reminder switches are usable or shown as pro features
        val flag: Boolean
        // flag is true when the paywall is loaded or when blockDailyTipsPopup() is false;
        // otherwise it takes the show_pro_tag extra. For example, with no paywall, the block set
        // and the extra false, flag is false: both switches are hidden and both pro icons are
        // shown.
        if (PaywallState.isPaywallLoaded) {
            Logger.info("CheckPopup: setDailyTips subscribed user")
            flag = true
        } else if (FirebaseUtils.blockDailyTipsPopup()) {
            if (FirebaseUtils.blockDailyTipsPopup()) {
                Logger.info("CheckPopup: setDailyTips FirebaseUtils.blockDailyTipsPopup() is " + "true " + getIntent()?.getBooleanExtra("show_pro_tag", false))
                val intent = this.getIntent()
                flag = if (intent != null) intent.getBooleanExtra("show_pro_tag", false) else showProTag
            } else {
                Logger.info("CheckPopup: setDailyTips else case")
                flag = false
            }
        } else {
            Logger.info("CheckPopup: setDailyTips FirebaseUtils.blockDailyTipsPopup() is false")
            flag = true
        }
        val binding2 = this.getBinding()
        // 0 is View.VISIBLE and 8 is View.GONE. Each switch and its pro icon always get opposite
        // visibilities.
        binding2.dailyTipsSwitch.setVisibility(if (flag) 0 else 8)
        binding2.waterReminderSwitch.setVisibility(if (flag) 0 else 8)
        binding2.proIcon.setVisibility(if (flag) 8 else 0)
        binding2.proWaterReminderIcon.setVisibility(if (!flag) 0 else 8)
        val prefs = this.preferences
        val dailyTipEnabled = prefs?.getFlag("daily_tip_enabled") ?: false

        val dailyTipsSwitch = binding.dailyTipsSwitch
        dailyTipsSwitch.setChecked(dailyTipEnabled)
        // The listener is attached after setChecked, so setting the initial state does not trigger
        // it.
        dailyTipsSwitch.setOnCheckedChangeListener(AccountSwitchListener(this, 2))
        val waterReminderSwitch = binding.waterReminderSwitch
        // This switch's state is not set here. showUserData and onWaterReminderSaved set it later,
        // and because this listener is already attached, those setChecked calls fire it whenever
        // the state changes.
        val waterReminderListener = WaterReminderToggleListener(this, 1)
        waterReminderSwitch.setOnCheckedChangeListener(waterReminderListener)
        val googleFitDataText = binding2.googleFitDataText
        googleFitDataText.setTextSize(13.0f)
        // Builds a comma-separated list of the data types each source provides, such as "steps,
        // glasses, calories", from localized strings.
        googleFitDataText.setText(buildString {
            append(getString(R.string.dashboard_steps))
            append(", ")
            append(getString(R.string.glasses))
            append(", ")
            append(getString(R.string.calories))
        })
        val fitbitDataText = binding2.fitbitDataText
        fitbitDataText.setTextSize(13.0f)
        fitbitDataText.setText(buildString {
            append(getString(R.string.dashboard_steps))
            append(", ")
            append(getString(R.string.dashboard_floors))
            append(", ")
            append(getString(R.string.glasses))
            append(", ")
            append(getString(R.string.calories))
        })
        val healthConnectDataText = binding2.healthConnectDataText
        healthConnectDataText.setTextSize(13.0f)
        healthConnectDataText.setText(buildString {
            append(getString(R.string.dashboard_steps))
            append(", ")
            append(getString(R.string.dashboard_floors))
            append(", ")
            append(getString(R.string.weight))
            append(", ")
            append(getString(R.string.calories))
        })
        // The root is shown only after every view above has been set up.
        binding.rootLayout.setVisibility(View.VISIBLE)
        if (this.startedFromRecordScreen) {
            val scrollView = binding.scrollView
            // Posting makes the runnable run after the scroll view has laid out.
            scrollView.post(DelegatingRunnable(scrollView, 15))
        }

    }

    /**
     * Only the switch and the button background change here; updateRequest is left as it is.
     */
    override fun onFitbitLoggedIn() {
        this.getBinding().fitbitSwitch.setChecked(false)
        this.updateSaveButton()
    }

    /**
     * Order of steps: sign out with empty callbacks, uncheck Google Fit, mark Health Connect
     * disconnected, reschedule the step-count alarm, then check the Fitbit switch.
     */
    override fun onFitbitLoginFailed() {
        signOut({}, {})
        this.getBinding().googleFitSwitch.setChecked(false)
        this.syncGoogleFit()
        StepCountAlarmScheduler.cancelAndReschedule(this)
        this.getBinding().fitbitSwitch.setChecked(true)
        this.updateSaveButton()
    }

    /**
     * Shows the progress bar and turns off hide-keyboard-on-touch; onPushReceived undoes both.
     */
    override fun onRemoteEvent() {
        hideKeyboardOnTouch = false
        this.getBinding().loadingProgressBar.show()
    }

    /**
     * The request gets requestDate and the field shows displayDate, so the format sent and the
     * format displayed can differ.
     */
    override fun onDateSelected(displayDate: String, requestDate: String) {
        this.updateRequest.birthDate = requestDate
        this.getBinding().dateOfBirthInput.setText(displayDate)
        this.updateSaveButton()
    }

    /**
     * The field shows the formatted displayValue, while the request stores the numeric value.
     */
    override fun onMetricSelected(unitSystem: UnitSystem, value: Float, displayValue: String) {
        this.getBinding().heightInput.setText(displayValue)
        this.updateRequest.height = value
        this.updateSaveButton()
    }

    /**
     * With no field changes and no reminder change, true finishes the screen and false reloads the
     * profile. Otherwise a discard dialog opens, and its positive listener receives shouldFinish
     * so that discarding can continue along the same path.
     */
    fun handleExit(shouldFinish: Boolean) {
        if (!this.updateRequest.hasAnyChanges() && !this.updateRequest.hasReminderDailyChanges(
                this.initialReminderEnabled,
                this.initialReminderDaily
            )
        ) {
            if (shouldFinish) {
                this.finish()
            } else {
                this.getViewModel().refreshProfile()
            }
        } else {
            val dialog = AlertDialog.Builder(this)
            dialog.setTitle(R.string.app_name)
            dialog.setMessage(R.string.discard_changes)
            dialog.setPositiveButton(
                R.string.discard,
                ExitDialogClickListener(shouldFinish, this)
            )
            dialog.setNegativeButton(
                R.string.cancel,
                DialogButtonClickListener(this, 4)
            )
            dialog.setOnDismissListener(ActivityDismissListener(this, 0))
            dialog.create().show()
        }

    }

    /**
     * Marks Health Connect disconnected in its preferences first. If permissions are still
     * granted, it then revokes them in a coroutine on a new IO scope that is not tied to this
     * activity's lifecycle.
     */
    fun syncGoogleFit() {
        this.getViewModel().healthConnectManager.healthConnectPreferences.setConnected(false)
        if (this.getViewModel().healthConnectManager.permissionsGranted().value as Boolean) {
            CoroutineScope(Dispatchers.IO).launch { RevokeHealthConnectPermission(this@EditAccountActivity).revoke() }
        }

    }

    fun getBinding(): AccountDetailsBinding {
        return this.viewBinding
    }

    fun getViewModel(): ProfilePresenter {
        return this.editAccountViewModel
    }

    /**
     * Changes only the background: gradient when the request has changes or the reminder differs
     * from its baseline, gray otherwise. The click listener stays attached in both cases.
     */
    fun updateSaveButton() {
        val background: Drawable?
        if (this.updateRequest.hasAnyChanges() || this.updateRequest.hasReminderDailyChanges(
                this.initialReminderEnabled,
                this.initialReminderDaily
            )
        ) {
            background = ContextCompat.getDrawable(this, R.drawable.button_gradient)
        } else {
            background = ContextCompat.getDrawable(this, R.drawable.gray_semi_more_round)
        }

        this.getBinding().actionButton.setBackground(background)
    }

    /**
     * 0x10008000 is FLAG_ACTIVITY_NEW_TASK combined with FLAG_ACTIVITY_CLEAR_TASK, so MainActivity
     * starts in a fresh task and the old back stack, including this screen, is cleared. The story
     * extra is present but null.
     */
    override fun onProfileSaved() {
        if (this.isFromMoreSettings) {
            this.finish()
        } else {
            val intent = Intent(this, MainActivity::class.java)
            intent.putExtra("open_story_for_new_user", null as String?)
            intent.addFlags(0x10008000)
            this.startActivity(intent)
        }

    }

    /**
     * For cancel to match the scheduled alarm, the PendingIntent needs the same request code 10003
     * and an equal AlarmReceiver intent. 201326592 is FLAG_IMMUTABLE combined with
     * FLAG_UPDATE_CURRENT. LoginActivity then starts in a cleared task, as in onProfileSaved.
     */
    override fun onDataCleared() {
        val pendingIntent = PendingIntent.getBroadcast(
            this,
            10003,
            Intent(this, AlarmReceiver::class.java),
            201326592
        )
        val systemService = this.getSystemService("alarm")
        val alarmManager = systemService as AlarmManager
        alarmManager.cancel(pendingIntent)
        Logger.tag("GoogleFit").debug("Alarm canceled 10003")
        val intent = Intent(this, LoginActivity::class.java)
        intent.addFlags(0x10008000)
        this.startActivity(intent)
    }

    /**
     * Does nothing; loading feedback comes from onRemoteEvent instead.
     */
    override fun showLoading() = Unit

    /**
     * The switch follows the server's reminder value, and the listener attached in initViews fires
     * if the state changes.
     */
    override fun onWaterReminderSaved(data: WaterReminderResponse) {
        this.getBinding().waterReminderSwitch.setChecked(data.reminder)
    }

    override fun showUserData(userData: UserData) {
        this.userData = userData
        Logger.info("UserId: " + this.userData?.id)
        val photo = userData.photo
        val noPhoto: Boolean
        // A null or empty photo string falls back to the default avatar resource.
        if (photo != null && !(photo as CharSequence).isEmpty()) {
            noPhoto = false
        } else {
            noPhoto = true
        }

        if (noPhoto) {
            val imageLoader = this.avatarLoader
            imageLoader.loadCircleImage(
                this,
                this.getBinding().btnAvatar,
                R.drawable.ic_default_avatar,
                0.0f,
                -1
            )
        } else {
            val imageLoader = this.avatarLoader
            imageLoader.loadImagePlain(this, photo!!, this.getBinding().btnAvatar)
        }

        val imageLoader = this.avatarLoader
        // The camera overlay image loads whether or not the user has a photo.
        imageLoader.loadResource(this, R.drawable.missing_image, this.getBinding().ivCamera, null)
        this.getBinding().firstNameInput.setText(userData.firstName)
        this.getBinding().lastNameInput.setText(userData.lastName)

        try {
            val serverFormat = DateUtils2.serverDateFormat
            val displayFormat = DateUtils2.getLongDateFormat()
            // With a null birth date, the !! throws inside the try and ends up in the same catch
            // as a parse failure.
            val birthDate = userData.birthDate!!
            val date = serverFormat.parse(birthDate)
            if (date != null) {
                this.getBinding().dateOfBirthInput.setText(displayFormat.format(date))
            }
        } catch (e: Exception) {
            // A missing or unparsable birth date leaves the field as it is
        }

        // Matching ignores case. Any other value, including null, shows Other with index 2.
        if (userData.gender.equals("male", true)) {
            this.getBinding().genderInput.setText(this.getResources().getString(R.string.male))
            this.genderIndex = 0
        } else if (userData.gender.equals("female", true)) {
            this.getBinding().genderInput.setText(this.getResources().getString(R.string.female))
            this.genderIndex = 1
        } else {
            this.getBinding().genderInput.setText(this.getResources().getString(R.string.other))
            this.genderIndex = 2
        }

        // Only "kg", in any case, selects metric; every other value, including null, selects
        // imperial.
        if (userData.metrics.equals("kg", true)) {
            this.measurementSystem = UnitSystem.METRIC
            this.getBinding().euRadioButton.setChecked(true)
        } else {
            this.measurementSystem = UnitSystem.IMPERIAL
            this.getBinding().usRadioButton.setChecked(true)
        }

        val height = userData.height
        val heightText: String
        if (height != null) {
            val heightValue = height.toFloat()
            // Metric drops the fraction (175.6 becomes "175"); imperial goes through
            // formatFeetInches, and a null result becomes an empty string.
            heightText = when (this.measurementSystem) {
                UnitSystem.METRIC -> heightValue.toInt().toString()
                else -> MeasurementPresenter.formatFeetInches(heightValue)
            } ?: ""
        } else {
            heightText = ""
        }

        this.getBinding().heightInput.setText(heightText)
        this.getBinding().weightPrivateCheckBox.setChecked(userData.weightPrivate!!)
        val waterReminderSwitch = this.getBinding().waterReminderSwitch
        val waterReminder: Boolean
        // A null reminder value shows as unchecked.
        if (userData.waterReminder != null) {
            waterReminder = userData.waterReminder!!
        } else {
            waterReminder = false
        }

        waterReminderSwitch.setChecked(waterReminder)
        // Replacing the request after the fields are filled drops any edits that listeners
        // recorded while the form was being populated, so updateSaveButton compares against the
        // freshly loaded profile.
        this.updateRequest = UpdateUserProfileRequest()
        this.updateRequest.googleFitSync = true
        this.updateSaveButton()
    }

    /**
     * Stops the pull-to-refresh spinner, hides the progress bar and turns hide-keyboard-on-touch
     * back on; ReloadCallback and RetryReloadCallback call this.
     */
    override fun onPushReceived() {
        this.getBinding().refreshLayout.setRefreshing(false)
        this.getBinding().loadingProgressBar.hide()
        hideKeyboardOnTouch = true
    }

    override val contentView: View
        get() {
            val root = this.getBinding().root
            return root
        }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 3 is handled. -1 is Activity.RESULT_OK; any other result unchecks
        // Google Fit and sets googleFitSync to false.
        if (requestCode == 3) {
            if (resultCode != -1) {
                Logger.tag("GoogleFit").debug("Connection error")
                this.getBinding().googleFitSwitch.setChecked(false)
                this.updateRequest.googleFitSync = false
                this.updateSaveButton()
            } else {
                Logger.tag("GoogleFit").debug("Connected")
                // On success, Fitbit is logged out and unchecked, Health Connect is marked
                // disconnected, the step alarm is rescheduled and googleFitSync is set to true.
                FitnessActivity.logout2()
                this.getBinding().fitbitSwitch.setChecked(false)
                this.syncGoogleFit()
                StepCountAlarmScheduler.cancelAndReschedule(this)
                this.updateRequest.googleFitSync = true
                this.updateSaveButton()
            }
        }

    }

    /**
     * While canExit is false, back presses are ignored completely, because super is never called.
     */
    override fun onBackPressed() {
        if (this.canExit) {
            this.handleExit(true)
        }
    }

    protected override fun onResume() {
        super.onResume()
        Logger.debug("EditAccountActivity onResume")
        val binding = this.getBinding()
        // Each time the screen resumes, the switches are reset to the real connection state, so
        // sign-ins made elsewhere show up. Listeners already attached may fire if the state
        // changes.
        binding.googleFitSwitch.setChecked(this.isGoogleFitSignedIn())
        binding.fitbitSwitch.setChecked(FitnessActivity.isFitbitConnected())
    }

    /**
     * Attaches every input listener; calling it again replaces the earlier ones.
     */
    override fun hideLoading() {
        val binding = this.getBinding()
        binding.moveToHealthConnectIcon.setOnClickListener(ActionClickListener(this, 0))
        binding.btnAvatar.setOnClickListener(ClickHandler2(this, 14))
        binding.deleteAccountButton.setOnClickListener(ActionClickListener(this, 1))

        val firstNameInput = binding.firstNameInput
        // Each text change writes into the request and repaints the action button.
        bindTextChangeListener(firstNameInput, { text ->
            updateRequest.firstName = text
            updateSaveButton()
        })

        val lastNameInput = binding.lastNameInput
        bindTextChangeListener(lastNameInput, { text ->
            updateRequest.lastName = text
            updateSaveButton()
        })

        binding.dateOfBirthInput.setOnClickListener(
            ClickDispatcher(4, this, binding)
        )

        binding.genderInput.setOnClickListener(
            ViewClickListener(3, this, binding)
        )

        binding.euRadioButton.setOnCheckedChangeListener(
            MetricsToggleListener(this, binding, 0)
        )

        binding.usRadioButton.setOnCheckedChangeListener(
            ImperialToggleListener(this, binding)
        )

        binding.weightPrivateCheckBox.setOnCheckedChangeListener(
            ToggleListener(this, 1)
        )

        binding.heightInput.setOnClickListener(
            AccountEditClickListener(this, 2)
        )

        // Google Fit Switch
        val hasFit = isGoogleFitSignedIn()
        // The state is set before this method attaches its listener, so on a first call the new
        // listener does not fire for this initial value.
        binding.googleFitSwitch.isChecked = hasFit
        binding.googleFitSwitch.setOnCheckedChangeListener(
            MetricsToggleListener(this, binding.googleFitSwitch, 1)
        )

        // Fitbit Switch
        val connectedFitbit = FitnessActivity.isFitbitConnected()
        binding.fitbitSwitch.isChecked = connectedFitbit
        binding.fitbitSwitch.setOnCheckedChangeListener(
            ToggleListener(this, 0)
        )

        binding.actionButton.setOnClickListener(
            AccountEditClickListener(this, 1)
        )
    }


    /**
     * A null file leaves both the avatar and the request unchanged.
     */
    override fun onImageCaptured(result: Pair<PhotoSource, File?>) {
        val file = result.second
        if (file != null) {
            val imageLoader = this.avatarLoader
            imageLoader.loadFile(this, file, this.getBinding().btnAvatar, true)
            // Storing the file in updateRequest makes the new avatar a pending change.
            this.updateRequest.userAvatar = file
            this.updateSaveButton()
        }

    }

    /**
     * Every flag defaults to false. The extra keys must match the ones initViews reads, and
     * FLAG_ACTIVITY_NEW_TASK is always added.
     */
    companion object IntentFactory {
        fun createIntent(
            activity: FragmentActivity,
            startedFromRecordScreen: Boolean = false,
            showProTag: Boolean = false,
            isFromMoreSettings: Boolean = false
        ): Intent {
            return Intent(activity, EditAccountActivity::class.java).apply {
                putExtra("param_started_from_record_screen", startedFromRecordScreen)
                putExtra("isFromMoreSettings", isFromMoreSettings)
                putExtra("show_pro_tag", showProTag)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }
    }
}
