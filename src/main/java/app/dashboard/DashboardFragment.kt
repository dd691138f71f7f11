/*
 * Drives the dashboard tab as the view of DashboardPresenter. onViewCreated starts a load for the
 * passed group or a plain load, and the presenter calls back through the DashboardView overrides.
 * Those overrides fill the cards, the group title and the record text from the DashboardResponse
 * they receive, and keep the latest copy in dashboardResponse. Every view access goes through
 * binding, which lives from inflateBinding to onDestroyView, so each callback uses safe calls or
 * returns early once the view is gone. Each resume pulls Health Connect and Google Fit data; a
 * weight found there leads to initWeightConfirmDialog and then onConfirmed, which records it for
 * the selected group.
 */
package app.dashboard

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.bindings.FragmentDashboardBinding
import app.groupinvite.InviteGroupDialog
import app.main.loadHealthConnectData
import app.peltedor.PeltedorHelper
import app.steps.MetricType
import app.steps.RecordInputDialog
import app.ui.util.buildPopupKey
import app.ui.util.hide
import app.ui.util.show
import app.ui2.ClickHandler
import app.units.UnitSystem
import app.user.prefs.UserPrefs
import app.util.DateUtils2
import app.util.PaywallState
import com.bumptech.glide.Glide
import com.pelmevio.remote.model.common.DailyMotivationMessage
import com.pelmevio.remote.model.common.GroupData
import com.pelmevio.remote.model.common.UserData
import com.pelmevio.remote.model.response.DashboardResponse
import com.pelmevio.screens.group.details.GroupDetailsActivity
import com.pelmevio.screens.main.MainActivity
import com.pelmevio.screens.tips.DailyTipsImageResponse
import com.pelmevio.subscription.SubscriptionPlansActivity
import com.pelmevio.subscription.SubscriptionPlansInAppActivity
import com.pelmevio.subscription.SubscriptionUpdateRequest
import com.pelmevio.us.R
import config.RemoteConfig
import data.messages.MessageIndexes
import decoration.ItemSpacingDecoration
import json.JsonSerializer
import kotlinx.coroutines.launch
import nq.Logger
import org.koin.androidx.scope.fragmentScope
import pelmevio.dialog.DailyTipDialogFragment
import permissions.requestNotificationPermission
import java.util.Date
import java.util.Locale

/**
 * The dashboard tab: the selected group's step, water, floor and weight cards, the group picker,
 * the stories row and the popups that follow a load (weight found in Health Connect, notification
 * permission, daily tip).
 */
class DashboardFragment : base.BaseFragment<DashboardPresenter, FragmentDashboardBinding>(), DashboardView {

    companion object {
        const val REQUEST_CODE = 1450
        const val FRAGMENT_TYPE = 0

        /**
         * The message links of the record card open as stories in the row above.
         */
        @JvmStatic
        fun openDashboardLink(fragment: DashboardFragment, tag: String) {
            // The binding is null outside the span from inflateBinding to onDestroyView, so the
            // view handed over may be null.
            PeltedorHelper.openStory(fragment.binding?.peltedorView, tag)
        }
    }

    /**
     * Set in inflateBinding and cleared in onDestroyView; every use below reads it through a safe
     * call or an early return.
     */
    var binding: FragmentDashboardBinding? = null

    /**
     * Resolved on first access and then kept; createPresenter returns this same instance, so the
     * base class and this fragment work with one presenter.
     */
    val viewModel: DashboardPresenter by lazy {
        CoordinatorViewModelProvider(jq.b_2(fragmentScope()), OwnerLookupSecond(this)).invoke() as DashboardPresenter
    }

    val preferences: UserPrefs by lazy {
        PrefsViewModelProvider(
            hm.KoinContextHolder.forComponent(this).a.c(),
            OwnerLookupFirst(this)
        ).invoke() as UserPrefs
    }

    val activityViewModelLazy: Lazy<Any> = lazy(BillingInjector(this))

    @JvmField
    val dashboardViewModel: Lazy<Any> = lazy(ResourceInjector(this))

    /**
     * The latest response, replaced by showDashboardResponse, renderDashboard, showGroupStats and
     * showGroupNotStarted.
     */
    @JvmField
    var dashboardResponse: DashboardResponse? = null

    /**
     * dismissDialog dismisses this dialog allowing state loss and then clears the field.
     */
    var healthBinding: DailyTipDialogFragment? = null
    /**
     * The motivation text last chosen by showRecordCard; while it is null showDailyTipIfDue
     * returns, so no tip appears before a record card has been bound.
     */
    var cachedText: String? = null
    var storyGroupId: String? = null
    /**
     * Set by initWeightConfirmDialog and read by onConfirmed, which clears it only after a group
     * is found; with no selected group the weight stays pending.
     */
    private var pendingWeight: Double? = null
    /**
     * True when askNotificationPermission ran with no activity attached; onResume retries while it
     * is set.
     */
    private var notificationPermissionPending = false

    /**
     * Assigned only by createOverlay; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var itemDecoration: ItemSpacingDecoration

    /** A new page spacing decoration of [spacing] px for the pager. */
    fun createOverlay(spacing: Int) {
        itemDecoration = ItemSpacingDecoration(spacing)
    }

    val isMainActivityReady: Boolean
        get() = activity is MainActivity && isResumed

    override fun createPresenter() = viewModel

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentDashboardBinding.inflate(inflater, container, false).also { binding = it }

    /**
     * A group passed in the arguments is selected directly; otherwise a plain dashboard load runs.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val groupData = arguments?.getSerializable("group_data") as? GroupData
        if (groupData != null) {
            viewModel.selectGroup(groupData, false)
        } else {
            viewModel.loadDashboard(false, true)
        }
        // A story tag from the arguments opens in the stories row as soon as the view exists.
        storyGroupId = arguments?.getString("open_story_for_new_user")
        storyGroupId?.let { PeltedorHelper.openStory(binding?.peltedorView, it) }
        // The invite dialog needs both the argument and a pending invitation stored in the
        // preferences.
        if (arguments?.getBoolean("show_join_group") == true && preferences.hasPendingGroupInvitation()) {
            InviteGroupDialog().show(childFragmentManager, "InviteScreenDialog")
        }
        (activityViewModelLazy.value as billing.BillingManager)
            .startConnection(activity, BillingSubscriptionListener(this))
    }

    /**
     * Health data are pulled on every resume, and a permission request deferred for lack of an
     * activity is retried here.
     */
    override fun onResume() {
        super.onResume()
        syncHealthSources()
        if (notificationPermissionPending) askNotificationPermission()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Returns at once when the view is gone. The number passed to each listener selects its
     * action, so the title text and the footer image share action 2, and two views share
     * CreateChallengeClickListener action 1.
     */
    override fun initViews() {
        val binding = binding ?: return
        binding.swipeRefreshLayout.setOnRefreshListener { viewModel.loadDashboard(true, false) }
        binding.textView2.setOnClickListener(DashboardActionClickListener(this, 2))
        binding.footerTopImageView.setOnClickListener(DashboardActionClickListener(this, 2))
        binding.buttonSave.setOnClickListener(DashboardActionClickListener(this, 0))
        binding.imageView1.setOnClickListener(DashboardActionClickListener(this, 1))
        binding.workoutTopCard.setOnClickListener(CreateChallengeClickListener(this, 1))
        binding.includeDisplayCardGamificationEventBanner.btnCreateGroup
            .setOnClickListener(CreateChallengeClickListener(this, 1))
        binding.parentLayout2.setOnClickListener(GroupRefreshClickListener(this, 0))
        binding.centerTitleText.setOnClickListener(GroupRefreshClickListener(this, 1))
        binding.textView12.setOnClickListener(OldGetProClickListener(this, 0))
        // Needed for the TagClickSpan set in showRecordCard to receive taps.
        binding.textView11.movementMethod = LinkMovementMethod.getInstance()
        // Same rule as setLoadingVisible: the separator shows only while PaywallState.counter is
        // exactly 1.
        binding.buttonsSeparatorContainer.visibility =
            if (PaywallState.counter == 1) View.VISIBLE else View.GONE
    }

    /**
     * Runs only when hosted by MainActivity. The Health Connect read runs in lifecycleScope, so it
     * ends with the fragment's lifecycle, and the Google Fit steps read below starts without
     * waiting for it; that read runs only when the user is signed in to Google Fit.
     */
    private fun syncHealthSources() {
        val mainActivity = activity as? MainActivity ?: return
        lifecycleScope.launch {
            loadHealthConnectData(mainActivity, false) { data ->
                HealthConnectSyncHandler(this@DashboardFragment, mainActivity, mainActivity).invoke(data)
            }
        }
        if (mainActivity.isGoogleFitSignedIn()) {
            mainActivity.readDailySteps(StepsSyncUserRecorded(this))
        }
    }

    /**
     * An empty list shows the no-group banner. If setGroups throws, the selection is cleared and
     * the dashboard is loaded again from scratch.
     */
    fun refreshSelectedGroup(groups: List<GroupData>) {
        Logger.info("refreshSelectedGroup: ${groups.size}")
        if (groups.isEmpty()) {
            showNoGroupView()
            return
        }
        try {
            viewModel.setGroups(groups.toMutableList())
        } catch (e: Exception) {
            viewModel.selectedGroup = null
            viewModel.loadDashboard(false, true)
        }
    }

    /**
     * Needs a context. The remote flag picks which paywall opens; with no selected group the day
     * is 0 and the id is null. Either way the paywall displayed flag is stored after starting the
     * screen.
     */
    fun openSubscriptionPlans() {
        val context = context ?: return
        val group = viewModel.selectedGroup
        val groupDay = group?.daysSinceStarted ?: 0
        val groupId = group?.id
        if (RemoteConfig.getInstance().getBoolean("show_subscription_paywalls_withSelnodex")) {
            startActivity(
                Intent(context, SubscriptionPlansActivity::class.java).apply {
                    putExtra("group_day", groupDay)
                    putExtra("open_from_create_or_join", false)
                    putExtra("group_id", groupId)
                    putExtra("group", group)
                    addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                }
            )
        } else {
            startActivity(SubscriptionPlansInAppActivity.createIntent(context, groupDay, groupId, false))
        }
        preferences.putBoolean("paywall displayed", true)
    }

    /**
     * openAddActivity opens the add-activity picker over the record dialog (the add-steps button).
     */
    fun showRecordDialog(type: MetricType, recorded: Int, target: Int, openAddActivity: Boolean) {
        // CurrentGroupId falls back to 0 when no group is selected.
        val dialog = RecordInputDialog().apply {
            arguments = bundleOf(
                "last_record" to recorded,
                "target" to target,
                "record_type" to type,
                "open_add_activity" to openAddActivity,
                "CurrentGroupId" to (this@DashboardFragment.viewModel.selectedGroup?.id ?: 0)
            )
            // Whenever the dialog closes, the dashboard and the group dashboard are reloaded so
            // the new record shows.
            onDismiss = {
                this@DashboardFragment.viewModel.loadDashboard(false, false)
                this@DashboardFragment.viewModel.refreshGroupDashboard()
            }
        }
        dialog.show(childFragmentManager, "RecordInputDialog")
    }

    fun savePopupShown(shown: Boolean) {
        preferences.putBoolean("auto_weight_detection_popup_shown", shown)
    }

    fun hideRefreshIndicator() {
        binding?.swipeRefreshLayout?.isRefreshing = false
    }

    /**
     * Asks whether the weight read from Health Connect should be recorded for the selected group.
     */
    fun initWeightConfirmDialog(
        activity: FragmentActivity,
        weight: Double,
        preferences: UserPrefs,
        presenter: DashboardPresenter
    ) {
        // Stored before the dialog so onConfirmed can read it later. The unit falls back to kg
        // when there is no current user or it has no metrics; the number is shown as
        // Double.toString gives it, so 72.5 reads 72.5 and 70 reads 70.0.
        pendingWeight = weight
        val unit = presenter.currentUser?.metrics ?: "kg"
        val onResult = ConfirmedResultHandler(this)
        // The dismiss listener marks the popup as shown whichever button closes it, and also when
        // it is cancelled.
        AlertDialog.Builder(activity)
            .setTitle(R.string.confirm_weight_title)
            .setMessage(getString(R.string.health_connect_weight_found, weight.toString(), unit))
            .setPositiveButton(R.string.confirm) { _, _ -> onResult(true) }
            .setNegativeButton(R.string.cancel) { _, _ -> onResult(false) }
            .setOnDismissListener { savePopupShown(true) }
            .show()
    }

    /**
     * Returns without sending when no weight is pending or no group is selected. The weight is
     * sent as a string, so 70.0 goes as "70.0".
     */
    fun onConfirmed() {
        val weight = pendingWeight ?: return
        val groupId = viewModel.selectedGroup?.id ?: return
        // Cleared before sending, so a second confirm does nothing.
        pendingWeight = null
        val request = gn.g_2(rx.RxUtils.subscribeOnIo(io.reactivex.Single.just(Unit)), RecordWeightRequest(viewModel, groupId, weight.toString()))
        val onMain = request.observeOn(sm.a_2.a())
        val withSuccess = gn.f(onMain, RecordWeightSuccess(viewModel))
        // The subscription is handed to the presenter through addDisposable.
        viewModel.addDisposable(rx.RxUtils.subscribe(gn.d_2(withSuccess, RecordWeightError)))
    }

    /** The main screen asks from its onCreate, before the pager attaches this tab: then it asks on resume. */
    fun askNotificationPermission() {
        // The flag turns true exactly when no activity is attached, and false on every call that
        // has one.
        notificationPermissionPending = activity == null
        val activity = activity ?: return
        val permission = "android.permission.POST_NOTIFICATIONS"
        // Below API 33 notifications need no runtime permission, and a granted permission needs no
        // request.
        if (Build.VERSION.SDK_INT < 33 ||
            ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED
        ) return
        // The popup key is stored as true before the system request is made.
        preferences.putBoolean2(buildPopupKey(), true)
        requestNotificationPermission(activity) { NotificationPermissionCallback(activity, this).invoke(it) }
    }

    fun onRateUsDialogClosed() {
        // With no selected group nothing is shown.
        viewModel.selectedGroup?.let { showDailyTipIfDue(it) }
    }

    /**
     * Every third day of a group's first 14 days, once a day, when daily tips are on.
     */
    private fun showDailyTipIfDue(group: GroupData) {
        // A group without a start day shows no tip.
        val days = group.daysSinceStarted ?: return
        val dateKey = DateUtils2.formatServerDate(Date())
        // Each condition alone stops the tip: tips turned off, past day 14, a day not a multiple
        // of 3, the flag for today's date already set, or no motivation text yet.
        if (!preferences.getBoolean("daily_tip_enabled", false) || days > 14 || days % 3 != 0 ||
            preferences.getFlag("daily_tip_popup_$dateKey") || cachedText == null
        ) return
        // If the remote JSON does not parse to an image response, nothing is shown.
        val images = JsonSerializer().fromJson(
            DailyTipsImageResponse::class.java,
            RemoteConfig.getInstance().getString("daily_tips_images")
        ) ?: return
        // Alternates between the two images: days 0, 6 and 12 give image_1, days 3 and 9 give
        // image_2.
        val imageUrl = if ((days / 3) % 2 == 0) images.image_1.link else images.image_2.link
        // The image is loaded first; DailyTipImageTarget receives it together with the URL and the
        // date key.
        Glide.with(this).load(imageUrl).into(DailyTipImageTarget(this, imageUrl, dateKey))
    }

    override fun showLoading() {
        binding?.loadingProgressBar?.show()
    }

    override fun hideLoading() {
        binding?.loadingProgressBar?.hide()
    }

    override fun hideSwipeRefresh() = hideRefreshIndicator()

    override fun showUserData(userData: UserData) {
        // A missing first name gives an empty string in the greeting.
        binding?.textView1?.text = getString(R.string.dashboard_hello, userData.firstName.orEmpty())
    }

    override fun showMessage(message: String?) {
        Logger.debug("showMessage: $message")
    }

    override fun showNoticeMessage(message: String) {
        Logger.debug(message)
    }

    override fun showDashboardResponse(dashboardResponse: DashboardResponse) {
        this.dashboardResponse = dashboardResponse
    }

    /**
     * With groups, the no-group banner is hidden and the title shows the presenter's selected
     * group name, which is null when none is selected.
     */
    override fun showGroups(groups: MutableList<GroupData>?, userData: UserData?) {
        if (groups.isNullOrEmpty()) {
            showNoGroupView()
        } else {
            binding?.includeDisplayCardGamificationEventBanner?.root?.hide()
            binding?.textView2?.text = viewModel.selectedGroup?.name
        }
    }

    /**
     * renderDashboard hides parentLayout2, so the ended text must be set and the layout shown
     * after it.
     */
    override fun showDashboard(dashboardResponse: DashboardResponse, groupData: GroupData, userData: UserData) {
        renderDashboard(dashboardResponse, groupData, userData)
        binding?.textView9?.text = getString(R.string.dashboard_challenge_ended)
        binding?.parentLayout2?.show()
    }

    override fun renderDashboard(dashboardResponse: DashboardResponse, groupData: GroupData, userData: UserData) {
        this.dashboardResponse = dashboardResponse
        binding?.parentLayout2?.hide()
        showGroupDashboard(groupData, dashboardResponse)
    }

    /**
     * Binds the steps, water and floors cards from the response's records against the group's
     * targets.
     */
    override fun showGroupDashboard(groupData: GroupData, dashboardResponse: DashboardResponse) {
        val binding = binding ?: return
        binding.includeDisplayCardGamificationEventBanner.root.hide()
        binding.contentLayout.show()
        binding.textView2.text = groupData.name
        val records = dashboardResponse.records
        bindCard(binding.secondParentLayout, binding.textViewModel2, binding.textView3, records.steps, groupData.steps)
        bindCard(binding.sixthParentLayout, binding.textViewModel3, binding.textView4, records.water, groupData.water)
        bindCard(binding.summaryAndAppreciationActivity, binding.textViewModel4, binding.textView5, records.floors, groupData.floors)
        binding.secondParentLayout.setOnClickListener(
            StepsOrRemoveMemberClickListener(this, groupData, dashboardResponse, 0)
        )
        binding.sixthParentLayout.setOnClickListener(WaterRecordClickListener(this, groupData, dashboardResponse))
        // The argument is reset before the simulated click, so later renders do not open the water
        // record again.
        if (arguments?.getBoolean("show_water_reminder") == true) {
            requireArguments().putBoolean("show_water_reminder", false)
            binding.sixthParentLayout.performClick()
        }
        binding.summaryAndAppreciationActivity.setOnClickListener(ClickHandler(this, groupData, dashboardResponse, 2))
    }

    /**
     * Shows the card, writes the value and the target, and sets the ring to value over target,
     * capped at 1.
     */
    private fun bindCard(
        card: View,
        progressBar: com.pelmevio.views.CircleProgressBar,
        valueText: android.widget.TextView,
        value: Int,
        target: Int?
    ) {
        card.show()
        valueText.text = getString(R.string.dashboard_record_of_target, value, target ?: 0)
        // A missing or zero target gives 0 instead of dividing by zero; 7500 of 10000 gives 0.75
        // and 12000 of 10000 gives 1.
        progressBar.progress = if (target == null || target == 0) 0f else (value.toFloat() / target).coerceAtMost(1f)
        progressBar.invalidate()
    }

    override fun showGroupStats(groupData: GroupData, dashboardResponse: DashboardResponse) {
        this.dashboardResponse = dashboardResponse
        showGroupDashboard(groupData, dashboardResponse)
    }

    /**
     * Shows the not-started text in the same layout that showDashboard uses for the ended text.
     */
    override fun showGroupNotStarted(groupData: GroupData, dashboardResponse: DashboardResponse) {
        this.dashboardResponse = dashboardResponse
        binding?.textView2?.text = groupData.name
        binding?.textView9?.text = getString(R.string.dashboard_challenge_not_started)
        binding?.parentLayout2?.show()
    }

    /**
     * Only the average reaches the view; the other values are not shown.
     */
    override fun showStatsCard(average: Float, recommended: Float?, distance: Float?, unit: UnitSystem) {
        binding?.textView12?.text = getString(R.string.dashboard_average, average)
    }

    override fun showStatsCard(
        groupId: Int,
        lastRecordedWeight: Float,
        targetWeight: Float,
        measureType: String,
        isProfilePrivate: Boolean,
        recordId: String?,
        currentWeek: Int,
        isCurrentWeekRecorded: Boolean,
    ) {
        // The click listener gets every value passed in, including the record id and the current
        // week.
        val binding = binding ?: return
        binding.constraintWeightContainer.show()
        binding.textView6.text = getString(R.string.dashboard_weight, lastRecordedWeight, measureType)
        binding.textView7.text = getString(R.string.dashboard_weight_target, targetWeight, measureType)
        binding.constraintWeightContainer.setOnClickListener(
            WeightRecordClickListener(
                this, groupId, lastRecordedWeight, targetWeight, measureType, recordId, currentWeek, isProfilePrivate
            )
        )
    }

    /**
     * Hidden unless showLabel is set and size is not negative. Size 0 shows the weigh-in-today
     * text; any other size, such as 3, picks the plural form for 3 and formats 3 into it.
     */
    override fun updateGroupCount(size: Int, showLabel: Boolean) {
        binding?.textView8?.apply {
            visibility = if (showLabel && size >= 0) View.VISIBLE else View.GONE
            text = if (size == 0) getString(R.string.dashboard_weigh_in_today)
            else resources.getQuantityString(R.plurals.dashboard_weigh_in_days, size, size)
        }
    }

    /**
     * Local daily message settings take priority over remote ones; the loser flag chooses the
     * negative list with the loser index, else the positive list with the winner index.
     */
    override fun showRecordCard(
        title: String,
        records: DashboardResponse,
        recommended: GroupData?,
        formatted: MessageIndexes,
    ) {
        val binding = binding ?: return
        binding.textView10.text = title
        val config = preferences.localDailyMessageConfig ?: preferences.remoteDailyMessageConfig
        val messages: List<DailyMotivationMessage>?
        val index: Int
        if (records.loserMessage) {
            messages = config?.negativeMessages
            index = formatted.loserMessageIndex
        } else {
            messages = config?.positiveMessages
            index = formatted.winnerMessageIndex
        }
        // The index wraps round the list, so index 7 with 5 messages picks the message at 2; a
        // missing or empty list leaves the card as it was.
        val message = messages?.takeIf { it.isNotEmpty() }?.let { it[index % it.size] } ?: return
        val language = Locale.getDefault().language
        // Prefers the translation for the device language, then the first one; with no
        // translations the card is left unchanged.
        val text = (message.translations.firstOrNull { it.language == language } ?: message.translations.firstOrNull())
            ?.text ?: return
        cachedText = text
        val spannable = SpannableString(text)
        // The span covers the whole text and carries the message's link.
        spannable.setSpan(TagClickSpan(this, message.link), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.textView11.text = spannable
        binding.combinedChartLayout.show()
    }

    override fun showBmiInfo(bmi: Float, height: Float?, weight: Float?, unit: UnitSystem?) {
        binding?.bmiHyperlink?.tvBmi?.text = getString(R.string.dashboard_bmi, bmi)
    }

    override fun showEmptyState() {
        binding?.constraintWeightContainer?.hide()
    }

    /**
     * Reuses the no-group banner to show the error text.
     */
    override fun showErrorState() {
        binding?.includeDisplayCardGamificationEventBanner?.tvAddGroup?.setText(R.string.something_went_wrong)
        binding?.includeDisplayCardGamificationEventBanner?.root?.show()
    }

    /**
     * Also hides the cards' content, which showGroupDashboard shows again.
     */
    override fun showNoGroupView() {
        val binding = binding ?: return
        binding.includeDisplayCardGamificationEventBanner.tvAddGroup.setText(R.string.dashboard_no_group)
        binding.includeDisplayCardGamificationEventBanner.root.show()
        binding.contentLayout.hide()
    }

    override fun hideGroupInfo() {
        binding?.parentLayout2?.hide()
        binding?.constraintWeightContainer?.hide()
    }

    override fun navigateToPaywall() = openSubscriptionPlans()

    override fun openGroup(groupData: GroupData) {
        startActivity(
            Intent(context, GroupDetailsActivity::class.java).apply { putExtra("group", groupData) }
        )
    }

    override fun updateSubscription(message: String, subscriptionRequest: SubscriptionUpdateRequest) {
        Logger.debug(message)
        viewModel.updateSubscription(subscriptionRequest)
    }

    override fun dismissDialog() {
        healthBinding?.dismissAllowingStateLoss()
        healthBinding = null
    }

    override fun setRefreshing(refreshing: Boolean) {
        binding?.footerTopImageView?.visibility = if (refreshing) View.GONE else View.VISIBLE
    }

    /**
     * Shows the separator only when asked to and PaywallState.counter is exactly 1.
     */
    override fun setLoadingVisible(visible: Boolean) {
        binding?.buttonsSeparatorContainer?.visibility =
            if (visible && PaywallState.counter == 1) View.VISIBLE else View.GONE
    }

    override fun refreshContent() {
        viewModel.loadDashboard(true, true)
    }

    override fun onDismiss() {
        hideLoading()
    }

    /**
     * Image setting changes have no effect on this screen.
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
    ) {}

    override fun showErrorDialog(errorMessage: String) {
        showDialog { setMessage(errorMessage) }
    }

    override fun showMessageDialog(@StringRes messageRes: Int) {
        showDialog { setMessage(messageRes) }
    }

    /**
     * Shows nothing without a context; the dismiss button has no listener, so it only closes the
     * dialog.
     */
    private fun showDialog(message: AlertDialog.Builder.() -> Unit) {
        val context = context ?: return
        AlertDialog.Builder(context).apply {
            setTitle(R.string.app_name)
            message()
            setPositiveButton(R.string.dismiss, null)
        }.create().show()
    }

    /**
     * A push reloads the dashboard the same way a closed record dialog does.
     */
    override fun onPushReceived() {
        viewModel.loadDashboard(false, false)
    }
}
