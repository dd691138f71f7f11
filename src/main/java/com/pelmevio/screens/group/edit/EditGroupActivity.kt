/*
 * Shows an existing group for editing and lets an admin change its name, prize, targets, duration
 * and avatar, or close the group. initViews reads the group and the caller's id from the launching
 * Intent, fills the views, and allows target edits only while the caller is admin and the end date
 * has not passed. Pending edits live in request and take priority over group's values when
 * saveOnClick sends the update through the presenter. The presenter reports back through the
 * GroupEditView callbacks, such as startEvent, endEvent, memberRemoved and showUpdateSuccess. Back
 * presses go through confirmExit, which asks before dropping unsaved changes.
 */
package com.pelmevio.screens.group.edit

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelmevio.remote.model.common.GroupData
import app.members.MemberActionListener
import com.pelmevio.screens.group.edit.adapter.RemoveMembersAdapter
import com.pelmevio.screens.main.MainActivity
import com.pelmevio.us.R
import config.RemoteConfig
import app.bindings.EditGroupBinding
import app.editgroup.DescriptionWatcher
import app.editgroup.DialogDismissListener
import app.editgroup.GroupEditPresenter
import app.editgroup.GroupEditView
import app.editgroup.GroupNameWatcher
import app.editgroup.NoOpClickListener
import groupedit.YesClickListener
import app.image.ImageLoader
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.koin.androidx.scope.activityScope
import org.koin.core.parameter.parametersOf
import app.request.EditGroupRequest
import app.callbacks2.PhotoPickerActivity
import app.callbacks2.PhotoSource
import app.editgroup.ChallengeDurationListener
import app.editgroup.GoalListener
import app.editgroup.ScoreThresholdListener
import app.editgroup.StreakListener
import app.editgroup.WeightTargetListener
import com.pelmevio.screens.group.create.GroupNumberPickerDialogFragment
import com.pelmevio.screens.group.create.GroupSelectNumberDialogFragment
import com.pelmevio.screens.group.create.GroupSelectWeightFragment
import kotlin.jvm.internal.Ref

class EditGroupActivity : PhotoPickerActivity(), GroupEditView, MemberActionListener {

    /**
     * These values are read from RemoteConfig once, when the class is first loaded, and each Long
     * is narrowed to Int.
     */
    companion object {
        @JvmField
        val waterDefault = RemoteConfig.getInstance().getLong("water_default").toInt()
        @JvmField
        val floorDefault = RemoteConfig.getInstance().getLong("floor_default").toInt()
        @JvmField
        val stepDefault = RemoteConfig.getInstance().getLong("step_default").toInt()
        /**
         * Holds 25 week counts, from 4 to 52 in steps of 2. The duration dialog reports a choice
         * by its index in this array.
         */
        @JvmField
        val durationWeeks = arrayOf("4", "6", "8", "10", "12", "14", "16", "18", "20", "22", "24", "26", "28", "30", "32", "34", "36", "38", "40", "42", "44", "46", "48", "50", "52")
    }

    private val scope = activityScope()
    /**
     * The presenter is injected lazily from the activity scope and receives this activity as its
     * view parameter.
     */
    private val viewModel: GroupEditPresenter by scope.inject { parametersOf(this) }
    private val imageLoader: ImageLoader by scope.inject()
    /**
     * This is assigned only in initViews. confirmExit, updateSaveButton and the dialogs throw
     * UninitializedPropertyAccessException if they run before it.
     */
    lateinit var request: EditGroupRequest
    val binding by lazy { EditGroupBinding.inflate(layoutInflater) }
    /**
     * The first read of this property inflates the binding lazily.
     */
    override val contentView: View
        get() = binding.root

    /**
     * This stays null until initViews copies it from the Intent.
     */
    @JvmField
    var group: GroupData? = null
    /**
     * This is 0 when the launching Intent has no "myId" extra.
     */
    var myId: Int = 0

    override val presenter: GroupEditPresenter
        get() = viewModel

    override fun initViews() {
        binding.toolbar.title.text = getString(R.string.update_group)
        // In right-to-left locales the back arrow is turned 180 degrees so that it points the
        // other way.
        val locale = Locale.getDefault()
        val layoutDirection = TextUtils.getLayoutDirectionFromLocale(locale)
        if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            binding.toolbar.back.rotation = 180F
        } else {
            binding.toolbar.back.rotation = 0F
        }
        // The cast throws if the "group" extra is missing or is not a GroupData.
        group = intent.getSerializableExtra("group") as GroupData
        myId = intent.getIntExtra("myId", 0)
        request = EditGroupRequest()
        binding.rvMembers.layoutManager = LinearLayoutManager(this)
        // The !! throws if the group has no adminId. The adapter gets this activity as its
        // MemberActionListener, so removals arrive at removeMember.
        val adapter = RemoveMembersAdapter(imageLoader, this, group?.adminId!!, myId)
        binding.rvMembers.adapter = adapter
        // The camera icon always gets the placeholder drawable. The avatar button shows the group
        // icon only when one is set.
        imageLoader.loadResource(this, R.drawable.missing_image, binding.ivCamera, null)
        group?.icon?.let { imageLoader.loadUrl(this, it, binding.btnAvatar) }
        group?.name?.let { binding.etGroupName.setText(it) }
        group?.goal?.let { binding.tvWeight.text = getString(R.string.weight_target_value, it.toInt()) }
        group?.steps?.let { binding.tvStepsTarget.text = it.toInt().toString() }
        group?.floors?.let { binding.tvFloorsTarget.text = it.toInt().toString() }
        group?.water?.let { binding.tvWaterTarget.text = it.toInt().toString() }
        group?.duration?.let { binding.tvChallengeDuration.text = getString(R.string.challenge_duration_value, it.toInt()) }
        group?.prize?.let { binding.etChallengePrize.setText(it) }
        group?.members?.let { members -> adapter.members.apply { clear(); addAll(members) }; adapter.notifyDataSetChanged() }

        // Avatar picking, saving and back are wired for every user, whatever their admin status.
        binding.ivCamera.setOnClickListener { showPhotoSourceDialog() }
        binding.btnEditGroup.setOnClickListener { saveOnClick() }
        binding.toolbar.back.setOnClickListener { onBackPressed() }
        // The end date is parsed to midnight in the default time zone. A challenge whose end date
        // is today therefore already counts as over, because midnight is before the current time.
        // A malformed string throws ParseException.
        val currentDate = Date()
        val endDate = group?.endDate
        var isChallengeOver = false
        if (endDate != null) {
            isChallengeOver = SimpleDateFormat("yyyy-MM-dd").parse(endDate)?.before(currentDate) == true
        }
        // Non-admins, or anyone once the challenge is over, get read-only name and prize fields
        // and no target pickers.
        val shouldShowTarget = (myId == group?.adminId) && !isChallengeOver
        if (shouldShowTarget) {
            binding.etGroupName.addTextChangedListener(GroupNameWatcher(this))
            binding.tvWeight.setOnClickListener { showWeightDialog() }
            binding.tvStepsTarget.setOnClickListener { showStepsDialog() }
            binding.tvFloorsTarget.setOnClickListener { showFloorsDialog() }
            binding.tvWaterTarget.setOnClickListener { showWaterDialog() }
            binding.tvChallengeDuration.setOnClickListener { showDurationDialog() }
            binding.etChallengePrize.addTextChangedListener(DescriptionWatcher(this))
        } else {
            binding.etGroupName.isFocusable = false
            binding.etGroupName.isClickable = false
            binding.etChallengePrize.isFocusable = false
            binding.etChallengePrize.isClickable = false
        }
        // Only the admin sees the close-group row.
        val isAdmin = (myId == group?.adminId)
        if (!isAdmin) {
            binding.rlCloseGroup.visibility = View.GONE
        } else {
            binding.rlCloseGroup.visibility = View.VISIBLE
            binding.rlCloseGroup.setOnClickListener { closeGroup() }
        }
        // This runs even when icon is null and passes a transparent colour to the circle loader.
        imageLoader.loadCircleImage(this, binding.ivSmallGroupCover, group?.icon, 0f, ContextCompat.getColor(this, R.color.transparent))
    }

    /**
     * The call returns silently if the group or its id is null. The id is narrowed to Int before
     * the presenter call.
     */
    override fun removeMember(memberId: Int) {
        viewModel.removeUserFromGroup(memberId, (group?.id ?: return).toInt())
    }

    /**
     * The task-clearing flags leave MainActivity as the only activity in a new task.
     */
    override fun navigateToMain() {
        startActivity(
            Intent(this, MainActivity::class.java).putExtra("open_story_for_new_user", null as String?).addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
        )
    }

    override fun closeGroup() {
        // This re-reads the id from the Intent, which gives the same value as the myId field.
        val myId = intent.getIntExtra("myId", 0)
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.app_name)
        builder.setMessage(getString(R.string.quit_group))
        builder.setPositiveButton(R.string.confirm, groupedit.YesClickListener(this, myId))
        builder.setNegativeButton(R.string.cancel, NoOpClickListener())
        builder.show()
    }

    /**
     * Success only closes the screen. It does not refresh anything here.
     */
    override fun showUpdateSuccess() {
        finish()
    }

    /**
     * Keyboard hiding on touch stays off while the progress bar is shown, and endEvent turns it
     * back on.
     */
    override fun startEvent() {
        hideKeyboardOnTouch = false
        binding.pbLoading.show()
    }

    override fun endEvent() {
        binding.pbLoading.hide()
        hideKeyboardOnTouch = true
    }

    override fun showLoading() = startEvent()

    override fun hideProgress() = endEvent()

    /**
     * Every list entry with a matching id is removed, then the whole list is redrawn.
     */
    override fun memberRemoved(memberId: Int) {
        val adapter = binding.rvMembers.adapter as RemoveMembersAdapter
        adapter.members.removeAll { it.id == memberId }
        adapter.notifyDataSetChanged()
    }

    /**
     * A back press never finishes the activity directly.
     */
    override fun onBackPressed() {
        confirmExit()
    }

    /**
     * Nothing changes if no file came back. Otherwise the avatar becomes a pending edit and the
     * save button is restyled.
     */
    override fun onImageCaptured(photoSource: Pair<PhotoSource, File?>) {
        photoSource.second?.also { file ->
            imageLoader.loadFile(this, file, binding.btnAvatar, true)
            request.avatar = file
            updateSaveButton()
        }
    }

    /**
     * Nothing is sent when the group or its id is null. Each target uses the request value first,
     * then the group value, then 0. For example, with no new steps target and a group value of
     * 8000, steps is sent as 8000. Name and prize are read straight from the text fields.
     */
    fun saveOnClick() {
        group?.id?.toInt()?.let { goupId ->
            viewModel.updateGroup(
                groupId = goupId, avatarFile = request.avatar,
                name = binding.etGroupName.text.toString(),
                target = (request.weightTarget ?: group?.goal ?: 0).toDouble(),
                prize = binding.etChallengePrize.text.toString(),
                duration = request.challengeDuration ?: group?.duration ?: 0,
                steps = request.stepsTarget ?: group?.steps ?: 0,
                floor = request.floorsTarget ?: group?.floors ?: 0,
                water = request.waterTarget ?: group?.water ?: 0
            )
        }
    }

    fun showDurationDialog() {
        // Wraps the same durationWeeks array for the listener.
        val durations = Ref.ObjectRef<Array<String>>().apply { element = durationWeeks }
        // The preset is the current duration as text, so 12 selects "12". The picked string is
        // turned back into its index, and indexOf gives -1 for a value not in the array.
        GroupSelectNumberDialogFragment.newInstance(getString(R.string.challenge_duration), durationWeeks.toList(), (request.challengeDuration ?: group?.duration)?.toString()) { ChallengeDurationListener(this, durations).onResult(durationWeeks.indexOf(it)) }.show(supportFragmentManager, GroupSelectNumberDialogFragment.TAG)
    }

    fun showWeightDialog() {
        // The picker opens with no preset, and its second callback value is ignored.
        GroupSelectWeightFragment.newInstance().apply { listener = { weight, _ -> WeightTargetListener(this@EditGroupActivity).onResult(weight) } }.show(supportFragmentManager, GroupSelectWeightFragment.TAG)
    }

    fun showStepsDialog() {
        // The preset falls back from the pending value, to the group value, to the remote-config
        // default.
        GroupNumberPickerDialogFragment.newInstance(getString(R.string.steps_target), request.stepsTarget ?: group?.steps ?: stepDefault, getString(R.string.step)).apply { listener = { StreakListener(this@EditGroupActivity).onResult(it) } }.show(supportFragmentManager, GroupNumberPickerDialogFragment.TAG)
    }

    fun showFloorsDialog() {
        // Floors use the same fallback order as steps, ending at floorDefault.
        GroupNumberPickerDialogFragment.newInstance(getString(R.string.floors_target), request.floorsTarget ?: group?.floors ?: floorDefault, getString(R.string.floor)).apply { listener = { ScoreThresholdListener(this@EditGroupActivity).onResult(it) } }.show(supportFragmentManager, GroupNumberPickerDialogFragment.TAG)
    }

    fun showWaterDialog() {
        // Water uses the same fallback order, ending at waterDefault.
        GroupNumberPickerDialogFragment.newInstance(getString(R.string.water_target), request.waterTarget ?: group?.water ?: waterDefault, getString(R.string.cups)).apply { listener = { GoalListener(this@EditGroupActivity).onResult(it) } }.show(supportFragmentManager, GroupNumberPickerDialogFragment.TAG)
    }

    fun confirmExit() {
        // Without pending changes the screen finishes at once. Otherwise discard goes to
        // DialogDismissListener, and a null cancel listener only dismisses the dialog.
        if (request.isStateChanged()) {
            var builder = AlertDialog.Builder(this)
            builder.setTitle(R.string.app_name)
            builder.setMessage(R.string.discard_changes)
            builder.setPositiveButton(R.string.discard, DialogDismissListener(this, 0))
            builder.setNegativeButton(R.string.cancel, null)
            builder.show()
        } else {
            finish()
        }
    }

    fun updateSaveButton() {
        // The gradient background marks pending changes, and the gray one means there is nothing
        // new to save.
        if (request.isStateChanged()) {
            binding.btnEditGroup.background = ContextCompat.getDrawable(this, R.drawable.button_gradient)
        } else {
            binding.btnEditGroup.background = ContextCompat.getDrawable(this, R.drawable.gray_semi_more_round)
        }
    }
}
