/*
 * Runs a group's screen and acts as the view its presenter calls back. The intent carries either
 * the whole group, which is shown at once and then refreshed, or only a group id, which is loaded
 * on an IO thread. The show callbacks for the header, info, settings and members all render
 * through one section method. The members mode, view mode, day index, date list and week flag
 * together decide how updateStepsHeader re-ranks the members adapter. Weight entry opens the
 * record screen with request code 1450, and its return triggers a reload. Invites build a short
 * dynamic link asynchronously before sharing.
 */
package com.pelmevio.screens.group.details

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import app.bindings.GroupDetailsBinding
import app.formatting.MembersModeFormatter
import app.groupdetails.GroupDetailsClickListener
import app.groupdetails.GroupDetailsErrorHandler
import app.groupdetails.GroupDetailsLoadedHandler
import app.groupdetails.GroupDetailsPresenter
import app.groupdetails.GroupDetailsView
import app.groupdetails.GroupIdStatsLoader
import app.groupdetails.MeasureClickListener
import app.groupdetails.MemberProgressUpdater
import app.groupdetails.ContactUsResultHandler
import app.groupdetails.ToggleNotificationsAction
import app.groupdetails.ViewModeDialogListener
import app.image.ImageLoader
import app.leaderboard.LeaderBoardTypes
import app.leaderboard.MemberProgressAdapter
import app.util.IsoDateFormats
import app.util.PaywallState
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.ktx.androidParameters
import com.google.firebase.dynamiclinks.ktx.iosParameters
import com.google.firebase.dynamiclinks.ktx.navigationInfoParameters
import com.google.firebase.dynamiclinks.ktx.shortLinkAsync
import com.google.firebase.dynamiclinks.ktx.socialMetaTagParameters
import com.pelmevio.base.BaseActivity
import com.pelmevio.dialogs.MemberDashboardDialog
import com.pelmevio.remote.model.common.GroupData
import com.pelmevio.remote.model.common.UserData
import com.pelmevio.remote.model.response.DashboardResponse
import com.pelmevio.screens.group.edit.EditGroupActivity
import com.pelmevio.screens.records.weight.WeightRecordActivity
import com.pelmevio.us.R
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import org.koin.androidx.scope.activityScope
import org.koin.core.parameter.parametersOf
import pelmevio.dialog2.RateUsDialogFragment
import pelmevio.dialog2.RateUsHelper
import rx.subscribeOnIo
import rx.subscribeSilently
import ui.base.BasePresenter
import java.util.Calendar

/**
 * A group's screen: its challenge, the signed-in member's progress, the leaderboard by weight or
 * by steps, and the actions to start the challenge, invite friends and edit the group.
 */
class GroupDetailsActivity : BaseActivity(), GroupDetailsView {

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Packs the group under "group", which initViews reads back. Without that extra, initViews
         * falls back to a "group_id" extra that this builder does not set.
         */
        fun newIntent(context: Context, group: GroupData, openSubsScreen: Boolean, source: String?): Intent =
            Intent(context, GroupDetailsActivity::class.java).apply {
                putExtra("group", group)
                putExtra("open_subs_screen", openSubsScreen)
                putExtra("open_story_for_new_user", source)
            }
    }

    /**
     * Injections come from the activity's Koin scope, and the presenter receives this activity as
     * its parameter so it can call the view methods below.
     */
    private val scope = activityScope()
    private val viewModel: GroupDetailsPresenter by scope.inject { parametersOf(this) }
    private val imageLoader: ImageLoader by scope.inject()
    val rateUsHelper: RateUsHelper by scope.inject()

    /**
     * Inflated once on first access, which is normally through contentView.
     */
    private val binding by lazy { GroupDetailsBinding.inflate(layoutInflater) }

    override val contentView: View
        get() = binding.root

    override val presenter: BasePresenter<*>
        get() = viewModel

    fun getGroupPresenter(): GroupDetailsPresenter = viewModel

    /** 1 is the weight leaderboard, 2 the steps leaderboard (see MembersModeFormatter). */
    var membersMode = 1

    /** 0 shows the steps of a whole week, 1 the steps of one day of dateList. */
    @JvmField
    var viewMode = 0

    /**
     * Index into dateList of the day shown in day view; buildWeek starts it at the last entry,
     * today.
     */
    @JvmField
    var dayIndex = 0

    /** The days of the shown week, oldest first, as yyyy-MM-dd. */
    @JvmField
    var dateList: List<String> = emptyList()

    /** The label of the shown week in week view, and of the shown day in day view. */
    @JvmField
    var previousDateText = ""

    /**
     * The date of dateList[dayIndex], shown on the date label while in day view.
     */
    @JvmField
    var selectedDateText = ""

    /**
     * true shows this week's steps, false last week's; toggleWeekView flips it.
     */
    private var useCurrentWeek = true
    /**
     * Set by the first showGroupSection, so only the first group rendered picks the default
     * leaderboard.
     */
    private var modeChosen = false

    /**
     * buildWeek runs before any loading starts, so dateList is filled before the first result
     * calls updateStepsHeader.
     */
    override fun initViews() {
        binding.ivBack.setOnClickListener { finish() }
        binding.ivEdit.setOnClickListener { openEditGroup() }
        binding.ivShare.setOnClickListener { viewModel.group?.let { inviteMembers(it) } }
        binding.btnInvite.setOnClickListener { viewModel.group?.let { inviteMembers(it) } }
        binding.btnStartChallenge.setOnClickListener(GroupDetailsClickListener(this, 1))
        binding.ivNextDate.setOnClickListener(GroupDetailsClickListener(this, 2))
        // In day view this moves one day back and stops at the oldest day, index 0. In week view
        // it switches between this week and last week instead.
        binding.ivPreviousDate.setOnClickListener {
            if (viewMode == 1) {
                if (dayIndex > 0) shiftDate(true)
            } else {
                toggleWeekView()
            }
        }
        // The dialog opens with the current viewMode checked; the listener receives the item
        // labels and the binding to apply the choice.
        binding.viewModeLabel.setOnClickListener {
            val items = resources.getStringArray(R.array.spinnerItems)
            AlertDialog.Builder(this)
                .setSingleChoiceItems(items, viewMode, ViewModeDialogListener(this, items, binding))
                .show()
        }
        binding.tvWeightTab.setOnClickListener { selectMembersMode(1) }
        binding.tvStepsTab.setOnClickListener { selectMembersMode(2) }
        binding.swipeRefresh.setOnRefreshListener { viewModel.loadGroupDetails() }
        binding.rvMembers.layoutManager = LinearLayoutManager(this)
        buildWeek()

        // With a group in the intent, the adapter is set and the title shown before loading, so
        // the presenter's results have an adapter to fill.
        val group = intent.getSerializableExtra("group") as GroupData?
        if (group != null) {
            viewModel.group = group
            binding.rvMembers.adapter = MemberProgressAdapter(imageLoader, group, MemberProgressUpdater(this))
            showGroupTitle(group)
            showProgress()
            viewModel.loadGroupDetails()
        } else {
            // Opened by id (a group just created): the group and the user are loaded together.
            val groupId = intent.getIntExtra("group_id", 0)
            showProgress()
            // Registered with the presenter so the subscription is held alongside its other work.
            viewModel.addDisposable(
                Single.just(groupId)
                    .subscribeOnIo()
                    .flatMap { id -> GroupIdStatsLoader(viewModel)(id) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSuccess { details ->
                        if (binding.rvMembers.adapter == null) {
                            binding.rvMembers.adapter =
                                MemberProgressAdapter(imageLoader, details.groupDetails, MemberProgressUpdater(this))
                        }
                        GroupDetailsLoadedHandler(viewModel)(details)
                    }
                    .doOnError { GroupDetailsErrorHandler(viewModel)(it) }
                    .doFinally { hideProgress() }
                    .subscribeSilently()
            )
        }
    }

    /**
     * null until an adapter is set, so the ?. calls made before loading do nothing.
     */
    private val membersAdapter: MemberProgressAdapter?
        get() = binding.rvMembers.adapter as MemberProgressAdapter?

    fun selectMembersMode(mode: Int) {
        // Modes other than 1 and 2 leave both tabs unselected and the header hidden. With mode 2,
        // the steps tab is selected, the header shows, and the list is re-ranked.
        membersMode = mode
        binding.tvWeightTab.isSelected = mode == 1
        binding.tvStepsTab.isSelected = mode == 2
        binding.llStepsHeader.visibility = if (mode == 2) View.VISIBLE else View.GONE
        updateStepsHeader()
    }

    /** The seven days up to today; the last one is shown first in day view. */
    private fun buildWeek() {
        val calendar = Calendar.getInstance()
        // Starts six days back, then adds one day after formatting each entry: with today as day
        // d, the list runs from d-6 to d, seven entries, and dayIndex becomes 6.
        calendar.add(Calendar.DAY_OF_YEAR, -6)
        dateList = (0..6).map {
            IsoDateFormats.defaultDateFormat.format(calendar.time).also { calendar.add(Calendar.DAY_OF_YEAR, 1) }
        }
        dayIndex = dateList.size - 1
        previousDateText = getString(R.string.this_week)
        selectedDateText = dateList[dayIndex]
        binding.dateLabel.text = previousDateText
    }

    fun shiftDate(previous: Boolean) {
        // No bounds check here: the previous arrow calls this only when dayIndex > 0, and any
        // caller moving forward must keep dayIndex at most 6, or dateList[dayIndex] throws.
        dayIndex += if (previous) -1 else 1
        selectedDateText = dateList[dayIndex]
        binding.dateLabel.text = selectedDateText
        updateStepsHeader()
    }

    fun toggleWeekView() {
        // Only the label and the week flag change; dateList still holds the current seven days.
        useCurrentWeek = !useCurrentWeek
        previousDateText = getString(if (useCurrentWeek) R.string.this_week else R.string.last_week)
        binding.dateLabel.text = previousDateText
        updateStepsHeader()
    }

    /** Ranks the members again by the chosen metric, week and day. */
    fun updateStepsHeader() {
        // Chosen by the formatter's label: "Steps" gives the steps leaderboard, and any other
        // label falls back to weight.
        val type = if (MembersModeFormatter.format(membersMode) == "Steps") {
            LeaderBoardTypes.STEPS_CHALLENGE
        } else {
            LeaderBoardTypes.WEIGHT_CHALLENGE
        }
        // viewMode 0 asks for whole-week totals; getOrNull passes null rather than throwing if
        // dayIndex is out of range.
        membersAdapter?.updateLeaderboard(viewModel.group, type, viewMode == 0, useCurrentWeek, dateList.getOrNull(dayIndex))
    }

    fun openEditGroup() {
        // Does nothing before a group is known; an unknown user id is sent as 0.
        val group = viewModel.group ?: return
        startActivity(Intent(this, EditGroupActivity::class.java).apply {
            putExtra("group", group)
            putExtra("myId", viewModel.getUserId() ?: 0)
        })
    }

    /** Shares the group's invite link, built from its parts by the link service. */
    fun inviteMembers(group: GroupData) {
        // Without an invite URL, the method returns before showing progress, so there is nothing
        // to hide.
        val inviteUrl = group.inviteUrl ?: return
        showProgress()
        // The short link is built asynchronously, and both outcomes below hide the progress shown
        // above.
        FirebaseDynamicLinks.getInstance().shortLinkAsync {
            link = Uri.parse(inviteUrl)
            androidParameters(AndroidParamsConfigurer)
            iosParameters("com.example.iosapp", IosParamsConfigurer)
            navigationInfoParameters(NavigationInfoConfigurer)
            socialMetaTagParameters(SocialMetaTagConfigurer(this@GroupDetailsActivity))
        }.addOnSuccessListener {
            hideProgress()
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.group_invite_share, group.name, it.shortLink))
            startActivity(Intent.createChooser(intent, getString(R.string.invite_friends)))
        }.addOnFailureListener {
            hideProgress()
            showErrorDialog(it.localizedMessage ?: it.toString())
        }
    }

    fun openWeightRecord(
        labelNumber: Int,
        startValue: Float,
        endValue: Float,
        measureType: String,
        label: String,
        recordId: Int?,
        immediate: Boolean
    ) {
        val intent = Intent(this, WeightRecordActivity::class.java)
        // The group id is null when the presenter holds no group.
        intent.putExtra("group_id", viewModel.group?.id)
        intent.putExtra("measure_type", measureType)
        intent.putExtra("last_recorded_weight", startValue)
        intent.putExtra("target_weight", endValue)
        // A record id wins, else a non-empty label is sent: recordId 12 sends "12", while recordId
        // null with an empty label sends null.
        intent.putExtra("record_id", recordId?.toString() ?: label.ifEmpty { null })
        intent.putExtra("current_week", labelNumber)
        intent.putExtra("is_profile_private", immediate)
        // 1450 must match the check in onActivityResult, which reloads the group after the record
        // screen closes.
        startActivityForResult(intent, 1450)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1450) viewModel.loadGroupDetails()
    }

    /** The confirmed weight record: opens the record screen with the values of the click. */
    class WeightRecordAction(
        private val startValue: Float,
        private val endValue: Float,
        private val labelNumber: Int,
        private val activity: GroupDetailsActivity,
        private val recordId: Int?,
        private val measureType: String,
        private val label: String,
        private val immediate: Boolean
    ) : () -> Unit {
        override fun invoke() {
            // Reorders the stored values into openWeightRecord's parameter order.
            activity.openWeightRecord(labelNumber, startValue, endValue, measureType, label, recordId, immediate)
        }
    }

    override fun showWelcome(firstName: String) {
        // Uses the error dialog to tell that the member has no weight yet.
        showErrorDialog(getString(R.string.member_no_weight_yet, firstName))
    }

    override fun showDashboard(userData: GroupData, notifications: DashboardResponse) {
        // Fills the progress card with the current and target weight from the dashboard.
        val weight = notifications.weightInfo
        binding.llMyProgress.visibility = View.VISIBLE
        binding.tvMyProgress.text = getString(
            R.string.my_weight_progress,
            app.util.WeightFormatter.formatDecimal(weight.current),
            app.util.WeightFormatter.formatDecimal(weight.target)
        )
    }

    override fun showCreatedNavigation() {
        viewModel.loadGroupDetails()
    }

    override fun setRefreshing(refreshing: Boolean) {
        binding.swipeRefresh.isRefreshing = false
        binding.btnStartChallenge.visibility = if (refreshing) View.GONE else View.VISIBLE
    }

    override fun showEmptyState() {
        binding.tvEmptyMembers.visibility = View.VISIBLE
    }

    override fun showErrorState() {
        binding.pbLoading.hide()
    }

    override fun showMemberProgress(userData: UserData, user: Int, currentWeek: Int?, duration: Int, goal: Int?, ended: Boolean) {
        val group = viewModel.group ?: return
        // Counts as premium once the paywall counter reaches 2; the same flag fills two of the
        // dialog's arguments.
        val isPremium = PaywallState.counter >= 2
        MemberDashboardDialog(
            userData,
            imageLoader,
            currentWeek ?: 0,
            goal,
            user,
            duration,
            isPremium,
            membersMode,
            group.steps,
            viewModel.isWithinBlockingPeriod(group),
            isPremium,
            false,
        ) {}.show(supportFragmentManager, "memberDashboard")
    }

    private fun showGroupSection(group: GroupData) {
        // Each missing target is shown as 0.
        binding.tvGroupInfo.text = getString(
            R.string.group_targets,
            group.goal ?: 0,
            group.steps ?: 0,
            group.floors ?: 0,
            group.water ?: 0,
            group.duration ?: 0
        )
        binding.tvPrize.text = group.prize.orEmpty()
        // Checked in order: a challenge not yet started wins over ended or inactive, and only a
        // running active challenge shows days left, 0 when unknown.
        binding.tvChallengeStatus.text = when {
            !group.hasStartedChallenge() -> getString(R.string.challenge_not_started)
            group.hasEndedChallenge() || !group.active -> getString(R.string.challenge_ended)
            else -> getString(R.string.days_left, group.timeLeft ?: 0)
        }
        val members = group.members.orEmpty()
        binding.tvEmptyMembers.visibility = if (members.isEmpty()) View.VISIBLE else View.GONE
        membersAdapter?.setMembers(group, members, viewModel.getUserId() ?: 0)
        // The first render picks steps for keep-fit groups and weight otherwise. Later renders
        // keep the user's tab and only re-rank.
        if (!modeChosen) {
            modeChosen = true
            selectMembersMode(if (group.hasToKeepFit()) 2 else 1)
        } else {
            updateStepsHeader()
        }
    }

    override fun showGroupHeader(group: GroupData) = showGroupSection(group)

    override fun showGroupStats(group: GroupData) {
        // The stats callback only hides the personal progress card.
        binding.llMyProgress.visibility = View.GONE
    }

    override fun showGroupInfo(group: GroupData) = showGroupSection(group)

    override fun showGroupSettings(group: GroupData) = showGroupSection(group)

    override fun showGroupMembers(group: GroupData) = showGroupSection(group)

    override fun showGroupTitle(group: GroupData) {
        binding.tvTitle.text = group.name
    }

    override fun showGroupCreated(groupId: String, groupName: String?, timezone: String) {
        showErrorDialog(getString(R.string.challenge_started_message, groupName, groupId))
    }

    override fun showLoading() {
        binding.pbLoading.show()
    }

    override fun hideLoading() {
        binding.pbLoading.hide()
        binding.swipeRefresh.isRefreshing = false
    }

    override fun closeScreen() {
        finish()
    }

    override fun showProgress() {
        binding.pbLoading.show()
    }

    override fun hideProgress() {
        binding.pbLoading.hide()
        binding.swipeRefresh.isRefreshing = false
        binding.btnStartChallenge.visibility = View.GONE
    }

    override fun updateMenu() {
        // Both ids are checked against null first, so a missing admin and an unknown user id do
        // not count as equal.
        val isAdmin = viewModel.group?.adminId != null && viewModel.group?.adminId == viewModel.getUserId()
        binding.ivEdit.visibility = if (isAdmin) View.VISIBLE else View.GONE
    }

    /** Asks for a rating once the first week of a challenge is under way. */
    override fun onGroupShown() {
        val group = viewModel.group ?: return
        // The tag lookup keeps repeated calls from stacking a second rating dialog while one is
        // showing.
        if (group.hasStartedChallenge() && group.currentWeek == 1 &&
            supportFragmentManager.findFragmentByTag("RateUsDialog") == null
        ) {
            RateUsDialogFragment().apply {
                onActionSelected = ContactUsResultHandler(this@GroupDetailsActivity)
                onDismissed = ToggleNotificationsAction(this@GroupDetailsActivity)
            }.show(supportFragmentManager, "RateUsDialog")
        }
    }

    override fun showContent() {
        binding.pbLoading.hide()
        binding.swipeRefresh.isRefreshing = false
    }

    /**
     * The signed-in member's weight card: [imageId] is the group, [brightness] the last weight,
     * [contrast] the target, [perspective] the unit, [hasChanged] whether the profile is private,
     * [filterName] the record of this week, [erase] the current week.
     */
    override fun onImageSettingsChanged(
        imageId: Int,
        brightness: Float,
        contrast: Float,
        perspective: String,
        hasChanged: Boolean,
        filterName: String?,
        erase: Int?,
        resetImage: Boolean
    ) {
        binding.llMyProgress.visibility = View.VISIBLE
        binding.btnRecordWeight.visibility = View.VISIBLE
        // The week falls back to 0 when erase is null. filterName is passed both parsed to an Int,
        // null if not numeric, and as raw text, empty if null.
        binding.btnRecordWeight.setOnClickListener(
            MeasureClickListener(brightness, contrast, erase ?: 0, this, filterName?.toIntOrNull(), perspective, filterName.orEmpty(), hasChanged)
        )
    }

    override fun onDismiss() {
        // Hiding the button drops the only way to reach the listener set above.
        binding.btnRecordWeight.visibility = View.GONE
    }
}
