/*
 * Lets a user fill in and submit account details during onboarding: name, birth date, gender,
 * height with its unit system, weight privacy, avatar, reminders, terms and fitness integrations.
 * The injected presenter drives the screen. initViews wires each input to a listener object, seeds
 * defaults and calls fetchUserDetails, and the presenter answers through showUserDetails and
 * showUpdatedUserDetails. Every input writes into the shared request, and most changes end in
 * updateSubmitButton, which recolours the save button from request.hasProfileCompleted. The show*
 * navigation methods leave by starting a new task, while onRemoteEvent and onPushReceived pair up
 * to flag busy work through isForeground and the progress bar.
 */
package com.pelmevio.screens.account.create

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import app.callbacks2.DialogClickHandler
import app.callbacks2.FitnessActivity
import callbacks.IntegrationAction
import callbacks.IntegrationType
import callbacks.trackIntegration
import app.callbacks2.PhotoSource
import com.pelmevio.remote.model.common.UserData
import com.pelmevio.remote.model.request.UpdateUserProfileRequest
import com.pelmevio.screens.intro.IntroActivity
import com.pelmevio.screens.main.MainActivity
import com.pelmevio.screens.sign_up.createChallenge.CreateChallengeActivity
import com.pelmevio.us.R
import com.google.gson.Gson
import com.onesignal.j3_2
import app.bindings.AccountDetailsBinding
import app.dialogs.DialogButtonClickListener
import app.image.ImageLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nq.Logger
import app.measurement.picker.MeasurementPresenter
import app.onboard.listeners.AccountSwitchListener
import app.onboard.listeners.FirstNameWatcher
import app.onboard.listeners.LastNameWatcher
import app.onboard.listeners.OnBoardActionListener
import app.onboard.listeners.OnBoardClickListener
import app.onboard.listeners.OnBoardReminderListener
import app.onboard.listeners.OnBoardSwitchListener
import app.onboard.listeners.ProfilePresenter
import app.onboard.listeners.ProfileView
import org.koin.android.ext.android.inject
import app.di.screenScope
import org.koin.core.parameter.parametersOf
import app.user.prefs.UserPrefs
import app.tags.OneSignalTags
import app.tracking.ScreenNamed
import app.cart.ClickHandler2
import app.units.UnitSystem
import app.util.DateUtils2 as DateUtils
import app.product.ui.ClickDispatcher
import java.io.File

class OnBoardAccountActivity : MeasurementPresenter(),
    ProfileView, ScreenNamed {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Set in initViews from the presenter's interactor, so it is null before that; reads go
     * through safe calls, and a null value counts as terms not accepted and as not a business
     * user.
     */
    @JvmField
    var prefs: UserPrefs? = null
    val source = "onboarding_android"
    /**
     * Resolved lazily in the screen's Koin scope, with this activity passed as its parameter so
     * the presenter gets the view it reports back to.
     */
    override val presenter: ProfilePresenter by screenScope().inject { parametersOf(this) }
    /**
     * A second handle on UserPrefs taken straight from Koin. The navigation methods and one
     * identity tag read this one, which does not depend on initViews having run.
     */
    val prefsLazy = inject<UserPrefs>()
    private val imageLoader: ImageLoader by inject()
    /**
     * Collects every edit made on this screen. showUpdatedUserDetails replaces it whole, and
     * onBackPressed and updateSubmitButton both judge it.
     */
    @JvmField
    var request: UpdateUserProfileRequest =
        UpdateUserProfileRequest()
    /**
     * Holds -1 until a gender is set, then 0 for male, 1 for female and 2 for other, as assigned
     * in initViews and showUpdatedUserDetails.
     */
    @JvmField
    var genderIndex: Int = -1
    /**
     * Inflated on first use, which reading contentView triggers; all view access goes through this
     * binding.
     */
    val binding by lazy { AccountDetailsBinding.inflate(layoutInflater) }

    /**
     * The picker hands over two forms of the same date: the request keeps the server form, and the
     * field shows the readable one.
     */
    override fun onDateSelected(displayDate: String, requestDate: String) {
        request.birthDate = requestDate
        binding.dateOfBirthInput.text = displayDate

        updateSubmitButton()
    }

    override fun getActivity(): Activity = this

    override fun getScreenName(): String = source

    /**
     * Marks the user as onboarded before leaving. NEW_TASK with CLEAR_TASK empties the back stack,
     * so Back cannot return to this form.
     */
    override fun showWalkthrough() {
        prefsLazy.value.setOnboarded(true)

        startActivity(IntroActivity.Launcher.createIntent(this, IntroActivity.LaunchedFrom.ONBOARDING, "CreateGroup").apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        })
    }

    override fun showHome(joinGroup: Boolean) {
        prefsLazy.value.setOnboarded(true)

        startActivity(Intent(this, MainActivity::class.java).apply {
            putExtra("param_join_group", joinGroup)
            putExtra("open_story_for_new_user", "CreateGroup")
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        })
    }

    /**
     * Unlike showWalkthrough and showHome, this path does not mark the user as onboarded, yet it
     * still clears the task.
     */
    override fun showOnboardingGroup() {
        startActivity(Intent(this, CreateChallengeActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        })
    }

    /**
     * Acts only while no remote work is flagged and data arrived. The business flag goes out true
     * only when prefs reports a business user; a null prefs or a non-business user sends false.
     */
    override fun showUserDetails(data: UserData?) {
        if (isForeground && data != null) {
            if (prefs?.isBusinessUser() == true) {
                OneSignalTags.sendIdentityTag(
                    data.id, data.createdAt,
                    data.firstName, data.gender, data.source, prefsLazy.value.isBusinessUser()
                )
            } else {
                OneSignalTags.sendIdentityTag(
                    data.id, data.createdAt,
                    data.firstName, data.gender, data.source, false
                )
            }
        }
    }

    override fun showUpdatedUserDetails(updatedUserData: UserData) {
        // Builds a fresh request from the server copy and swaps it in at the end, so edits held in
        // the old request are dropped. Fields not copied here, such as height and avatar, stay as
        // a new request has them.
        val newRequest = UpdateUserProfileRequest()
        val photo = updatedUserData.photo
        if (photo.isNullOrEmpty()) {
            imageLoader.loadCircleImage(
                this, binding.btnAvatar,
                R.drawable.ic_default_avatar, 0f, -1
            )
        } else {
            imageLoader.loadImagePlain(
                this, photo, binding
                    .btnAvatar
            )
        }
        imageLoader.loadCircleImage(
            this, binding.ivCamera,
            R.drawable.missing_image, 0f, -1
        )
        binding.firstNameInput.setText(updatedUserData.firstName)
        newRequest.firstName = updatedUserData.firstName
        binding.lastNameInput.setText(updatedUserData.lastName)
        newRequest.lastName = updatedUserData.lastName
        // A null birth date throws from !! and a bad format throws from parse. Both land in the
        // empty catch, which leaves the field and newRequest.birthDate unset.
        try {
            val date = DateUtils.serverDateFormat.parse(updatedUserData.birthDate!!)
            date?.also {
                binding.dateOfBirthInput.text =
                    DateUtils.getLongDateFormat().format(it)
            }
            newRequest.birthDate = updatedUserData.birthDate
        } catch (e: Exception) {
        }
        newRequest.gender = updatedUserData.gender
        // Matching ignores case: "MALE" gives index 0 and "Female" gives index 1. Anything else,
        // null included, falls to other with index 2.
        if (updatedUserData.gender.equals("male", true)) {
            binding.genderInput.text = resources.getString(R.string.male)
            genderIndex = 0
        } else if (updatedUserData.gender.equals("female", true)) {
            binding.genderInput.text =
                resources.getString(R.string.female)
            genderIndex = 1
        } else {
            binding.genderInput.text =
                resources.getString(R.string.other)
            genderIndex = 2
        }
        // Only "kg", in any case, picks metric; any other value or null picks imperial.
        if (updatedUserData.metrics.equals("kg", true)) {
            measurementSystem = UnitSystem.METRIC
            binding.euRadioButton.isChecked = true
        } else {
            measurementSystem = UnitSystem.IMPERIAL
            binding.usRadioButton.isChecked = true
        }
        newRequest.metrics = updatedUserData.metrics
        // Metric heights are cut to whole numbers, so 175.8 shows as 175. Imperial heights go
        // through formatFeetInches, and a null height blanks the field.
        val height = updatedUserData.height?.toFloat()
        binding.heightInput.text = height?.let {
            when (measurementSystem) {
                UnitSystem.METRIC -> it.toInt().toString()
                else -> formatFeetInches(it)
            }
        } ?: ""
        // A null value leaves the checkbox as it was.
        updatedUserData.weightPrivate?.also {
            binding.weightPrivateCheckBox.isChecked = it
        }
        request = newRequest
        updateSubmitButton()
    }

    override fun onFitbitLoggedIn() {
        binding.fitbitSwitch.isChecked = false
    }

    override fun onFitbitLoginFailed() {
        binding.fitbitSwitch.isChecked = true
        refreshProfile()

        trackIntegration(IntegrationType, IntegrationAction)
        binding.googleFitSwitch.isChecked = false
    }

    /**
     * Flags remote work as running, and showUserDetails ignores results while isForeground is
     * false. onPushReceived undoes this and also stops the refresh indicator.
     */
    override fun onRemoteEvent() {
        isForeground = false
        binding.loadingProgressBar.show()
    }

    override fun onPushReceived() {
        binding.refreshLayout.isRefreshing = false
        binding.loadingProgressBar.hide()
        isForeground = true
    }

    override val contentView: View
        get() = binding.root

    /**
     * Request code 3 is the only one handled. On success it shows progress, refreshes, calls
     * FitnessActivity.logout2 and unchecks Fitbit, then reads daily steps; only that callback
     * hides the progress and re-evaluates the button. Any other result turns the Google Fit switch
     * back off.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            3 -> {
                if (resultCode == Activity.RESULT_OK) {
                    onRemoteEvent()
                    refreshProfile()
                    FitnessActivity.logout2()
                    binding.fitbitSwitch.isChecked = false
                    readDailySteps {
                        onPushReceived()
                        updateSubmitButton()
                    }
                } else {
                    binding.googleFitSwitch.isChecked = false
                    updateSubmitButton()
                }
            }
        }
    }

    override fun onBackPressed() {
        // The dialog appears only when the request holds changes; otherwise the screen just
        // closes. Its two buttons get this activity and the fixed codes 3 and 2 for their
        // handlers.
        if (request.hasAnyChanges()) {
            val builder: AlertDialog.Builder = AlertDialog.Builder(this)
            builder.setTitle(R.string.app_name)
            builder.setMessage(R.string.discard_changes)
            builder.setPositiveButton(
                R.string.discard,
                DialogButtonClickListener(this, 3)
            )
            builder.setNegativeButton(
                R.string.cancel,
                DialogClickHandler(this, 2)
            )
            builder.create().show()
        } else {
            finish()
        }
    }

    /**
     * The discard dialog's cancel button: the dialog closes itself and the user stays here.
     */
    fun navigateToCreateAccount() {
    }

    /**
     * Defaults are seeded before any listener is attached, so checking the US radio button and the
     * switches here does not run the listeners added further down.
     */
    override fun initViews() {
        binding.appBar.tvTitle.text = getString(R.string.account_details)
        binding.appBar.ivBack.visibility = View.GONE
        binding.refreshLayout.isRefreshing = false
        binding.refreshLayout.isEnabled = false
        binding.actionButton.setText(R.string.save)

        binding.googleFitDataText.text =
            "${getString(R.string.dashboard_steps)}, ${getString(R.string.glasses)}, ${
                getString(R.string.calories)
            }"

        binding.fitbitDataText.text =
            "${getString(R.string.dashboard_steps)}, ${getString(R.string.dashboard_floors)}, ${
                getString(R.string.glasses)
            }, ${getString(R.string.calories)}"

        binding.healthConnectDataText.textSize = 13f
        binding.healthConnectDataText.text =
            "${getString(R.string.dashboard_steps)}, ${getString(R.string.dashboard_floors)}, ${
                getString(R.string.weight)
            }, ${getString(R.string.calories)}"

        // The US radio button's tag supplies the default metrics value, which matches the imperial
        // default set below.
        request.metrics = binding.usRadioButton.tag.toString()
        binding.usRadioButton.isChecked = true

        measurementSystem = UnitSystem.IMPERIAL
        request.weightPrivate = false

        imageLoader.loadCircleImage(
            this, binding.btnAvatar,
            R.drawable.ic_default_avatar, 0f, -1
        )
        imageLoader.loadCircleImage(
            this, binding.ivCamera,
            R.drawable.missing_image, 0f, -1
        )
        prefs = presenter.interactor.preference
        // The flag is stored as true and read back further down, so the daily tips switch starts
        // on whenever prefs exists and off when it is null.
        prefs?.putBoolean("daily_tip_enabled", true)

        // A saved gender is compared against localized lowercase strings and mapped to a fixed
        // English value for the request. No saved gender, an empty one or any unmatched text
        // defaults to male, index 0.
        if (prefs != null && prefs!!.getUserData() != null && prefs?.getUserData()?.gender != null && prefs?.getUserData()?.gender?.length!! > 0) {
            val gender = prefs?.getUserData()?.gender
            if (gender == resources.getString(R.string.male_small)) {
                genderIndex = 0
                request.gender = "male"
                binding.genderInput.text = resources.getString(R.string.male)
            } else if (gender == resources.getString(R.string.female_small)) {
                genderIndex = 1
                request.gender = "female"
                binding.genderInput.text = resources.getString(R.string.female)
            } else if (gender == resources.getString(R.string.other_small)) {
                genderIndex = 2
                request.gender = "other"
                binding.genderInput.text = resources.getString(R.string.other)
            } else {
                genderIndex = 0
                request.gender = "male"
                binding.genderInput.text = resources.getString(R.string.male)
            }
        } else {
            genderIndex = 0
            request.gender = "male"
            binding.genderInput.text = resources.getString(R.string.male)
        }
        Logger.debug(
            "gender_in_backend " + prefs?.getUserData()?.gender
        )


        val dailyTipsSwitchState = prefs?.getBoolean("daily_tip_enabled", false) ?: false
        binding.dailyTipsSwitch.isChecked = dailyTipsSwitchState
        binding.dailyTipsSwitch.setOnCheckedChangeListener(OnBoardSwitchListener(this, 0))

        val waterReminderEnabled: Boolean = this.prefs?.getUserData()?.waterReminder ?: false
        binding.waterReminderSwitch.isChecked = waterReminderEnabled
        binding.waterReminderSwitch.setOnCheckedChangeListener(OnBoardReminderListener(this, 0))

        Logger.debug("cbTerms.isChecked: " + binding.termsCheckBox.isChecked + " " + prefs?.termsConditions)
        // The terms section is shown only when prefs exists and the terms are not yet accepted;
        // with a null prefs it is hidden.
        val termsPending =
            if (prefs != null && !prefs!!.termsConditions) {
                true
            } else {
                false
            }

        if (termsPending) {
            binding.termsLayout.visibility = View.VISIBLE
        } else {
            binding.termsLayout.visibility = View.GONE
        }

        // Each listener gets this activity and a number that selects its action, so one listener
        // class serves several views through different numbers.
        binding.moveToHealthConnectIcon.setOnClickListener(OnBoardClickListener(this, 0))

        binding.termsText.setOnClickListener(ClickHandler2(this, 13))

        binding.btnAvatar.setOnClickListener(OnBoardClickListener(this, 1))

        binding.firstNameInput.addTextChangedListener(FirstNameWatcher(this))

        binding.lastNameInput.addTextChangedListener(LastNameWatcher(this))

        binding.dateOfBirthInput.setOnClickListener(ClickDispatcher(this, 12))

        binding.genderInput.setOnClickListener(OnBoardActionListener(this, 1))

        binding.euRadioButton.setOnCheckedChangeListener(AccountSwitchListener(this, 0))

        binding.usRadioButton.setOnCheckedChangeListener(OnBoardSwitchListener(this, 1))

        binding.weightPrivateCheckBox.setOnCheckedChangeListener(OnBoardReminderListener(this, 2))

        binding.heightInput.setOnClickListener(OnBoardActionListener(this, 2))

        binding.googleFitSwitch.setOnCheckedChangeListener(AccountSwitchListener(this, 1))

        binding.fitbitSwitch.setOnCheckedChangeListener(OnBoardReminderListener(this, 1))

        binding.actionButton.setOnClickListener(OnBoardActionListener(this, 0))

        // The fetch is requested after every listener is attached, so the listeners are in place
        // when the reply fills the fields.
        presenter.fetchUserDetails()

        binding.deleteAccountLayout.visibility = View.GONE
        // Both calls run only for a non-zero user id and a stored email, and each value is passed
        // as a string.
        if (prefs != null && prefs!!.getUserId() != 0
            && prefs?.getString("user_email") != null
        ) {
            j3_2.S((prefs?.getUserId()).toString(), null)

            j3_2.R((prefs?.getString("user_email")).toString(), null)
        }

    }


    fun refreshProfile() {
        // Posts false to the Health Connect sync status, then tests the first element of the
        // permission state pair.
        presenter.healthConnectManager.syncStatus.postValue(false)

        if (presenter.healthConnectManager.permissionState().first) {
            CoroutineScope(Dispatchers.IO).launch {
            }
        }
    }


    /**
     * Each resume resets both switches from the live connection state, which overrides whatever
     * the user toggled. Because listeners are attached by now, a state that changes here fires
     * them.
     */
    override fun onResume() {
        super.onResume()
        Logger.debug("OnBoardAccountActivity onResume")
        binding.also {
            it.googleFitSwitch.isChecked = isGoogleFitSignedIn()
            it.fitbitSwitch.isChecked = FitnessActivity.isFitbitConnected()
        }
    }

    override fun onImageCaptured(result: Pair<PhotoSource, File?>) {
        // A null file leaves the avatar and the request unchanged.
        result.second?.also {
            imageLoader.loadFile(this, it, binding.btnAvatar, true)
            this.request.userAvatar = it
            updateSubmitButton()
        }
    }

    /**
     * Only the background changes: gradient when the profile is complete, gray otherwise, and the
     * button's enabled state is not touched here. A null prefs counts as terms not accepted.
     */
    fun updateSubmitButton() {
        val hasCompleted = this.request.hasProfileCompleted(prefs?.termsConditions ?: false)

        // Logs the whole request as JSON on every call.
        Logger.info(
            "CheckData: " + hasCompleted + " " +
                    "\nUserData: " + Gson().toJson(request) + " terms: " + prefs?.termsConditions
        )
        val buttonBackground: Int =
            if (hasCompleted) R.drawable.button_gradient else R.drawable.gray_semi_more_round
        binding.actionButton.background = ContextCompat.getDrawable(this, buttonBackground)
    }

    override fun onMetricSelected(selectedUnit: UnitSystem, value: Float, formattedValue: String) {
        // Checks the radio button for the chosen unit, which also runs its listener when the state
        // changes; other units leave both buttons alone. The request stores the raw float, while
        // the field shows the picker's formatted text.
        when(selectedUnit){
            UnitSystem.METRIC -> binding.euRadioButton.isChecked = true
            UnitSystem.IMPERIAL -> binding.usRadioButton.isChecked = true
            else -> {}
        }

        binding.heightInput.text = formattedValue
        request.height = value

        updateSubmitButton()
    }
}
