/*
 * Collects the settings for a new group challenge and submits them. Every text field, picker
 * dialog and photo capture writes into groupDraft. Each change to the name, weight, prize or cover
 * refreshes the create button's look. The create button copies a fully filled draft into a Group
 * and passes it to viewModel.groupCreate. The presenter then calls back into the view:
 * onRemoteEvent and onPushReceived bracket the request with a progress bar and a tap guard, and
 * openGroup replaces the task with the details screen. Back navigation compares the draft with its
 * seeded defaults and reads the "from_challenge" preference written in initViews.
 */
package com.pelmevio.screens.group.create

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.pelmevio.us.R
import com.pelmevio.screens.group.details.GroupDetailsActivity
import com.pelmevio.screens.sign_up.createChallenge.CreateChallengeActivity
import config.RemoteConfig
import creategroup.CreateGroupPresenter
import creategroup.CreateGroupView
import java.io.File
import java.util.Locale
import app.callbacks2.PhotoPickerActivity
import app.callbacks2.PhotoSource
import bindings.CreateGroupBinding
import app.tracking.ScreenNamed
import app.tags.OneSignalTags
import app.util.PaywallState
import model.request.GroupRequest
import app.image.ImageLoader
import ui.base.BasePresenter
import org.koin.androidx.scope.activityScope
import org.koin.core.parameter.parametersOf

class CreateGroupActivity : PhotoPickerActivity(), CreateGroupView,
    ScreenNamed {

    object IntentBuilder {

        /**
         * FLAG_ACTIVITY_NEW_TASK is required by Android when the given context is not an Activity,
         * so callers may pass an application context.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, CreateGroupActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }
    }

    private val scope = activityScope()

    /**
     * The single mutable record of the form. Every listener below writes here, and
     * updateCreateButton, the create click and handleBackNavigation all read it.
     */
    val groupDraft = GroupRequest()

    /**
     * Built in the activity scope with this activity as its parameter, so the presenter can call
     * the CreateGroupView methods below.
     */
    val viewModel: CreateGroupPresenter by scope.inject { parametersOf(this) }

    /**
     * Inflation is deferred until contentView or initViews first touches the binding.
     */
    val binding: CreateGroupBinding by lazy {
        CreateGroupBinding.inflate(layoutInflater)
    }

    val imageLoader: ImageLoader by scope.inject()

    override val contentView: View get() = binding.root

    override val presenter: BasePresenter<*> get() = viewModel

    override fun getScreenName(): String = "create_group_android"

    override fun initViews() {
        val args = intent.extras
        // Cleared on every launch so a value from an earlier visit cannot leak in. It becomes true
        // only when the extra key is present; the extra's value itself is never read.
        viewModel.interactor.preference.putBoolean("from_challenge", false)
        args?.let { bundle ->
            if (bundle.containsKey("IsFromChallengeScreen")) {
                viewModel.interactor.preference.putBoolean("from_challenge", true)
            }
        }

        binding.run {
            // These seeds must match the values handleBackNavigation treats as untouched,
            // including the literal duration 4. Changing one side alone would make an untouched
            // form ask to discard.
            groupDraft.apply {
                stepsTarget = GroupRequest.defaultSteps
                floorsTarget = GroupRequest.defaultFloors
                waterTarget = GroupRequest.defaultWater
                challengeDuration = 4
            }

            // Only RTL and LTR are handled; for any other result the arrow keeps its current
            // rotation.
            when (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault())) {
                View.LAYOUT_DIRECTION_RTL -> {
                    appBar.back.rotation = 180f
                }

                View.LAYOUT_DIRECTION_LTR -> {
                    appBar.back.rotation = 0f
                }
            }

            tvStepsTarget.text = groupDraft.stepsTarget.toString()
            tvWaterTarget.text = groupDraft.waterTarget.toString()
            tvFloorsTarget.text = groupDraft.floorsTarget.toString()

            // Shows the default cover until a photo arrives through onImageCaptured.
            imageLoader.loadCircleImage(
                this@CreateGroupActivity,
                btnAvatar,
                R.drawable.default_group_cover,
                0f,
                -1
            )

            imageLoader.loadResource(
                this@CreateGroupActivity,
                R.drawable.missing_image,
                ivCamera,
                null
            )

            tvChallengeDuration.text = getString(
                R.string.challenge_duration_value,
                groupDraft.challengeDuration
            )
        }

        binding.run {
            val title = getString(R.string.create_group)
            appBar.title.text = title
            appBar.back.setOnClickListener { handleBackNavigation() }
            ivCamera.setOnClickListener {
                showPhotoSourceDialog()
            }

            etGroupName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // Clearing the field stores an empty string rather than null; the create click
                    // treats both as missing via isNullOrEmpty.
                    groupDraft.groupName = s?.toString()
                    updateCreateButton()
                }
            })


            // Only the numeric weight is stored in the draft. The chosen unit appears only in the
            // label text.
            tvWeight.setOnClickListener {
                GroupSelectWeightFragment.newInstance()
                    .apply {
                        listener = { weight, unit ->
                            tvWeight.text = "$weight ${unit.shortName}"
                            groupDraft.weightTarget = weight
                            updateCreateButton()
                        }
                    }.show(
                        supportFragmentManager,
                        GroupSelectWeightFragment.TAG
                    )
            }

            tvStepsTarget.setOnClickListener {
                // The picker opens at the remote-config default, not at the current
                // groupDraft.stepsTarget, so a chosen value is not preselected on reopening. Step,
                // floor and water changes skip updateCreateButton because its check does not
                // involve them.
                GroupNumberPickerDialogFragment.newInstance(
                    getString(R.string.steps_target).uppercase(),
                    defaultStepTarget,
                    getString(R.string.step)
                ).apply {
                    listener = {
                        groupDraft.stepsTarget = it
                        tvStepsTarget.text = it.toString()
                    }
                }.show(
                    supportFragmentManager,
                    GroupNumberPickerDialogFragment.TAG
                )
            }

            tvFloorsTarget.setOnClickListener {
                GroupNumberPickerDialogFragment.newInstance(
                    getString(R.string.floors_target).uppercase(),
                    defaultFloorTarget,
                    getString(R.string.floor)
                ).apply {
                    listener = {
                        groupDraft.floorsTarget = it
                        tvFloorsTarget.text = it.toString()
                    }
                }.show(
                    supportFragmentManager,
                    GroupNumberPickerDialogFragment.TAG
                )
            }

            tvWaterTarget.setOnClickListener {
                GroupNumberPickerDialogFragment.newInstance(
                    getString(R.string.water_target).uppercase(),
                    defaultWaterTarget,
                    getString(R.string.cups)
                ).apply {
                    listener = {
                        groupDraft.waterTarget = it
                        tvWaterTarget.text = it.toString()
                    }
                }.show(
                    supportFragmentManager,
                    GroupNumberPickerDialogFragment.TAG
                )
            }

            tvChallengeDuration.setOnClickListener {
                // Options and the current value travel as strings, and the choice is parsed back
                // with toInt. For example, picking "12" stores 12 and formats the label through
                // challenge_duration_value.
                GroupSelectNumberDialogFragment.newInstance(getString(R.string.challenge_duration),
                    durationOptions.toList(),
                    groupDraft.challengeDuration.toString(),
                    { duration ->
                        groupDraft.challengeDuration = duration.toInt()
                        tvChallengeDuration.text = getString(
                            R.string.challenge_duration_value,
                            groupDraft.challengeDuration
                        )
                    })
                    .show(
                        supportFragmentManager,
                        GroupSelectNumberDialogFragment.TAG
                    )
            }

            etChallengePrize.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    groupDraft.challengePrize = s?.toString()
                    updateCreateButton()
                }
            })

            // The request goes out only when all eight draft fields are present, including a cover
            // photo. If any is missing, the tap silently does nothing.
            btnCreateGroup.setOnClickListener {
                groupDraft.let {
                    if (it.groupCover != null && !it.groupName.isNullOrEmpty() &&
                        it.weightTarget != null && it.stepsTarget != null && it.floorsTarget != null &&
                        it.waterTarget != null && it.challengeDuration != null && !it.challengePrize.isNullOrEmpty()
                    ) {
                        // hideKeyboardOnTouch is false between onRemoteEvent and onPushReceived,
                        // so repeated taps during a request are ignored.
                        if (!hideKeyboardOnTouch) return@setOnClickListener
                        val group = Group().apply {
                            it.groupCover?.let { cover ->
                                val path = cover.absolutePath
                                groupCoverLocalPath = "file://$path"
                            }
                            it.groupName?.let { name ->
                                this.groupName = name
                            }
                            it.weightTarget?.let { target ->
                                this.weightTarget = target
                            }
                            it.stepsTarget?.let { steps ->
                                this.stepsTarget = steps
                            }
                            it.floorsTarget?.let { target ->
                                this.floorsTarget = target
                            }
                            it.waterTarget?.let { target ->
                                this.waterTarget = target
                            }
                            it.challengePrize?.let { prize ->
                                this.challengePrize = prize
                            }
                            it.challengeDuration?.let { duration ->
                                this.challengeDuration = duration
                            }
                        }
                        viewModel.groupCreate(group)
                    }
                }
            }
        }

    }

    /**
     * Marks the request as in flight: it blocks further create taps and shows the progress bar.
     */
    override fun onRemoteEvent() {
        hideKeyboardOnTouch = false
        binding.pbLoading.show()
    }

    /**
     * Tags are sent only while the screen is in the foreground. A user id of 0 is sent as null.
     */
    override fun setGroupName(name: String?) {
        if (isForeground) {
            viewModel.interactor.preference.run {
                // When PaywallState.counter is 2 or more, the loaded flag is forced to false and
                // the last argument is true. For example, counter 1 sends isPaywallLoaded and
                // false.
                OneSignalTags.sendGroupTag(
                    "", name,
                    if (getUserId() == 0) null else getUserId(),
                    getString("user_created_at"),
                    getString("user_firstname"),
                    getString("user_gender"),
                    getString("user_email"),
                    if (PaywallState.counter >= 2) false else PaywallState.isPaywallLoaded,
                    PaywallState.counter >= 2
                )
            }
        }
    }

    /**
     * NEW_TASK together with CLEAR_TASK empties the back stack, so back from the details screen
     * cannot return to this form. open_subs_screen is always true here.
     */
    override fun openGroup(id: Int) {
        finish()
        val intent = Intent(this, GroupDetailsActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            putExtra("group_id", id)
            putExtra("open_subs_screen", true)
        }
        startActivity(intent)
    }

    /**
     * Undoes onRemoteEvent: it hides the progress bar and allows create taps again.
     */
    override fun onPushReceived() {
        binding.pbLoading.hide()
        hideKeyboardOnTouch = true
    }

    /**
     * System back goes through the same logic as the toolbar arrow.
     */
    override fun onBackPressed() {
        handleBackNavigation()
    }

    /**
     * A null file is ignored, leaving the previous cover and button state as they were.
     */
    override fun onImageCaptured(result: Pair<PhotoSource, File?>) {
        result.second?.let { file ->
            imageLoader.loadFile(
                this@CreateGroupActivity,
                file,
                binding.btnAvatar,
                true
            )
            groupDraft.groupCover = file
            updateCreateButton()
        }
    }

    /**
     * Only changes the button background; the click handler does its own full check. The gradient
     * appears when the name is non-empty, the weight is set and the prize is non-null; otherwise
     * the button is gray.
     */
    fun updateCreateButton() {
        groupDraft.let {
            if (!it.groupName.isNullOrEmpty() && it.weightTarget != null && it.challengePrize != null) {
                binding.btnCreateGroup.background = ContextCompat.getDrawable(
                    this@CreateGroupActivity,
                    R.drawable.button_gradient
                )
            } else {
                binding.btnCreateGroup.background = ContextCompat.getDrawable(
                    this@CreateGroupActivity,
                    R.drawable.gray_semi_more_round
                )
            }
        }
    }

    /**
     * Any difference from the state seeded in initViews triggers a discard prompt. Discard simply
     * finishes the activity and skips the from_challenge routing below.
     */
    fun handleBackNavigation() {
        groupDraft.let {
            if (it.groupCover != null ||
                (!it.groupName.isNullOrEmpty()) ||
                it.weightTarget != null ||
                (it.stepsTarget != GroupRequest.defaultSteps) ||
                (it.floorsTarget != GroupRequest.defaultFloors) ||
                (it.waterTarget != GroupRequest.defaultWater) ||
                (it.challengeDuration != 4) ||
                it.challengePrize != null
            ) {
                AlertDialog.Builder(this@CreateGroupActivity).apply {
                    setTitle(R.string.app_name)
                    setMessage(R.string.discard_changes)
                    setPositiveButton(R.string.discard) { _, _ -> finish() }
                    setNegativeButton(R.string.cancel, null)
                    create().show()
                }
            }
            else {
                // Coming from the challenge flow, back opens CreateChallengeActivity and
                // finishAffinity removes this task's activities. Otherwise the default back
                // behaviour runs.
                when (viewModel.interactor.preference.getBoolean("from_challenge", false)) {
                    true -> {
                        startActivity(
                            Intent(
                                this@CreateGroupActivity,
                                CreateChallengeActivity::class.java
                            )
                        )
                        finishAffinity()
                    }

                    else -> {
                        super.onBackPressed()
                    }
                }
            }
        }
    }

    companion object {
        /**
         * createIntent and newIntent return identical intents.
         */
        fun createIntent(context: Context): Intent = IntentBuilder.createIntent(context)

        fun newIntent(context: Context): Intent = IntentBuilder.createIntent(context)

        /**
         * These are read once, when the companion is first initialized, so later remote config
         * changes are not seen by this process.
         */
        val defaultStepTarget = RemoteConfig.getInstance().getLong("step_default").toInt()
        val defaultFloorTarget = RemoteConfig.getInstance().getLong("floor_default").toInt()
        val defaultWaterTarget = RemoteConfig.getInstance().getLong("water_default").toInt()
        /**
         * Holds 25 even values from 4 to 52. The first entry matches the seeded duration of 4.
         */
        val durationOptions = arrayOf(
            "4",
            "6",
            "8",
            "10",
            "12",
            "14",
            "16",
            "18",
            "20",
            "22",
            "24",
            "26",
            "28",
            "30",
            "32",
            "34",
            "36",
            "38",
            "40",
            "42",
            "44",
            "46",
            "48",
            "50",
            "52"
        )
    }

}
