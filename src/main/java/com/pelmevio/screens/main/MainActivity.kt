/*
 * Runs the main tabbed screen: a ViewPager of five fragments kept in step with a bottom navigation
 * bar, plus an ad container and callbacks from the presenter. initViews reads the launch extras,
 * builds FragmentAdapter and wires the pager and navigation listeners, then subscribes to user
 * data. Each onResume requests groups and history together. The results come back through
 * showGroups or showError, which pass them to the dashboard, groups and chat fragments by fixed
 * pager index. Weekly weight results from onActivityResult set flags that onResume and execute
 * later read to show the weekly target dialog or the rate-us dialog.
 */
package com.pelmevio.screens.main

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Lifecycle
import androidx.viewpager.widget.ViewPager
import app.callbacks2.FitnessActivity
import app.errors.Task2
import pelmevio.chat.ChatListFragment
import com.pelmevio.remote.model.common.GroupData
import com.pelmevio.remote.model.common.UserData
import com.pelmevio.screens.contact.ContactUsActivity
import com.pelmevio.us.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.onesignal.OneSignal
import com.onesignal.m0_2
import app.dashboard.DashboardFragment
import app.dispatch.ModeDispatcher
import app.errors.LambdaAdapter
import app.callbacks2.MapFunction
import databinding.ActivityMainBinding
import app.dialogs.ConfirmationDialog
import app.dialogs.WeeklyTargetDialog
import app.groups.GroupsFragment
import nq.Logger
import app.main.GroupsErrorHandler
import app.main.GroupsLoadedHandler
import app.main.ResponseDataMapper
import app.main.MainPresenter
import app.main.MainView
import app.main.ErrorLogger
import app.main.UserDataIdentifier
import app.main.ResponseListMapper
import app.settings.MoreSettingsFragment
import navigation.BottomNavListener
import org.koin.android.ext.android.inject
import app.di.screenScope
import org.koin.core.parameter.parametersOf
import androidx.core.app.NotificationManagerCompat
import app.util.PaywallState
import app.user.prefs.UserPrefs
import ui.base.BasePresenter
import pelmevio.dialog2.RateUsDialogFragment
import pelmevio.dialog2.RateUsHelper
import setup.ScreenSetup
import shop.ShopFragment
import app.peltedor.PeltedorHelper
import app.tags.OneSignalTags
import app.ui.util.AppStoreLauncher
import app.ui.util.hide
import app.ui.util.show
import java.io.IOException

class MainActivity : FitnessActivity(), MainView, Task2 {

    companion object {
        /**
         * Starting value for CURRENT_WEEK. With 0, the weekly checks in onActivityResult and
         * execute stay false until a real week arrives.
         */
        const val INITIAL_VALUE = 0
    }

    /**
     * Parsed in initViews from the param_peltedor_data extra; stays null when that extra is
     * absent.
     */
    private var peltedorUri: Uri? = null

    /**
     * Set in initViews unless the launch came from recents, and overwritten on every onNewIntent.
     * onNewIntent resets it to null once it has opened the story.
     */
    private var customStoryLink: String? = null

    /**
     * Resolved from the screen scope with this activity passed as the parameter. The same instance
     * is returned by the presenter property.
     */
    val mainViewModel: MainPresenter by screenScope().inject { parametersOf(this) }
    private val rateUsTracker: RateUsHelper by inject()
    private val preferenceData: UserPrefs by inject()

    /**
     * Read fresh from the system on each access, so it reflects changes the user made in settings.
     * showUserData uses it to gate the OneSignal calls.
     */
    val isNotificationEnabled: Boolean
        get() = NotificationManagerCompat.from(this).areNotificationsEnabled()

    /**
     * Inflated on first access. Required views are looked up in the order adView, bnvMenu,
     * vpContainer, and missingId moves ahead before each lookup so the exception names the first
     * view not found. For example, if adView exists but bnvMenu does not, the message carries
     * bnvMenu's resource name. The root is cast to ConstraintLayout.
     */
    val binding: ActivityMainBinding by lazy {
        val view = layoutInflater.inflate(R.layout.activity_main, null, false)
        var missingId = R.id.adView
        val adView = m0_2.n(view, R.id.adView) as FrameLayout?
        if (adView != null) {
            missingId = R.id.bnvMenu
            val bnvMenu = m0_2.n(view, R.id.bnvMenu) as BottomNavigationView?
            if (bnvMenu != null) {
                missingId = R.id.vpContainer
                val vpContainer = m0_2.n(view, R.id.vpContainer) as ViewPager?
                if (vpContainer != null) {
                    return@lazy ActivityMainBinding(view as ConstraintLayout, adView, bnvMenu, vpContainer)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Null until initViews runs. Every method that forwards data to fragments uses safe calls, so
     * those calls do nothing before then.
     */
    private var fragmentAdapter: FragmentAdapter? = null

    /**
     * Both flags default to false. initViews overwrites them only when the matching extra key is
     * present, and it does so before the adapter copies them into the dashboard arguments.
     */
    private var joinGroup: Boolean = false
    private var showWaterReminder: Boolean = false

    class IntentFactory {
        companion object {
            /**
             * NEW_TASK with CLEAR_TASK makes the main screen the root of a fresh task and removes
             * whatever was beneath it. The story value travels under the same key that initViews
             * reads back.
             */
            fun newIntent(context: FragmentActivity, openStoryForNewUser: String?) =
                Intent(context, MainActivity::class.java)
                    .putExtra("open_story_for_new_user", openStoryForNewUser)
                    .addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    )
        }
    }

    /**
     * Only the visible page is resumed, because of BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT. Each
     * slot first reuses a matching fragment already held by the manager, such as one restored
     * after recreation, so no duplicate is created. The list order 0 to 4 is the index mapping
     * that BottomNavPageListener and the forwarding methods rely on.
     */
    class FragmentAdapter(
        groupData: GroupData?,
        activity: MainActivity,
        openStoryForNewUser: String?,
        manager: FragmentManager
    ) : FragmentPagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        /**
         * Built once, when the adapter is constructed, so getItem always returns the same instances. The
         * dashboard arguments capture joinGroup and showWaterReminder at that moment, which is why
         * setupContent reads the extras before creating the adapter.
         */
        val fragments: List<Any> = listOf(
            manager.fragments.firstOrNull { it is DashboardFragment } ?: DashboardFragment().apply {
                // These arguments are attached only to a newly created dashboard. A reused
                // dashboard keeps its earlier arguments, so new extras do not reach it this way.
                arguments = Bundle().apply {
                    putSerializable("group_data", groupData)
                    putBoolean("show_join_group", activity.joinGroup)
                    putBoolean("show_water_reminder", activity.showWaterReminder)
                    putString("open_story_for_new_user", openStoryForNewUser)
                }
            },
            manager.fragments.firstOrNull { it is GroupsFragment } ?: GroupsFragment(),
            manager.fragments.firstOrNull { it is ChatListFragment } ?: ChatListFragment(),
            manager.fragments.firstOrNull { it is ShopFragment } ?: ShopFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("called on start", true)
                }
            },
            manager.fragments.firstOrNull { it is MoreSettingsFragment } ?: MoreSettingsFragment(),
        )

        /**
         * Always 5, one page per bottom navigation item.
         */
        override fun getCount(): Int = fragments.size

        /**
         * The index is not bounds-checked, so any value outside 0 to 4 throws from the list
         * lookup.
         */
        override fun getItem(i: Int): Fragment = fragments[i] as Fragment
    }

    /**
     * The extras must be read before FragmentAdapter is built, because the adapter captures
     * joinGroup, showWaterReminder and openStoryForNewUser. Only IOException is caught. The
     * adapter is then built with whatever had been read before the failure.
     */
    override fun initViews() {
        var groupData: GroupData? = null
        var openStoryForNewUser: String? = null
        try {
            ScreenSetup.prepare(this)
            // The safe cast yields null when the extra is missing or holds some other type.
            groupData =
                intent?.extras?.getSerializable(
                    "param_group_data"
                ) as? GroupData
            peltedorUri = intent?.extras?.getString("param_peltedor_data")?.let { openlink ->
                Uri.parse(openlink)
            }

            // The story link is ignored when the activity is relaunched from recents
            if ((intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == 0
            ) {
                customStoryLink = intent?.extras?.getString("custom_story_link")
            }

            // The non-null assertion holds because the key is known to be present. The value is
            // copied into UserPrefs under "from_challenge".
            if (intent?.extras != null && intent?.extras?.containsKey("IsFromChallengeScreen") == true)
            {
                preferenceData.putBoolean("from_challenge",
                    intent?.extras?.getBoolean("IsFromChallengeScreen",false)!!)
            }

            if (intent?.extras != null) {

                // The containsKey guards leave the default false in place when a key is absent,
                // instead of writing the getBoolean default.
                if (intent?.extras?.containsKey("param_join_group") == true) {
                    joinGroup = intent?.extras?.getBoolean("param_join_group", false) == true
                }
                if (intent?.extras?.containsKey("show_water_record") == true) {
                    showWaterReminder = intent?.extras?.getBoolean("show_water_record", false) == true
                }
                if (intent?.extras?.containsKey("open_story_for_new_user") == true) {
                    openStoryForNewUser = intent?.extras?.getString("open_story_for_new_user")
                }
            }
            Logger.info("GroupData: $groupData")

        }catch (e:IOException){
            Logger.info("GroupData: Exception ${e.message}")
            }
        fragmentAdapter =
            FragmentAdapter(groupData, this, openStoryForNewUser, supportFragmentManager)
        with(binding) {
            vpContainer.adapter = fragmentAdapter
            // With five pages, a limit of 4 keeps every page within range of whichever page is
            // current. Once created, all tab fragments stay attached for the forwarding methods to
            // reach.
            vpContainer.offscreenPageLimit = 4
            // Swiping updates the selected navigation item. Taps on the navigation bar are handled
            // by BottomNavListener.
            val pageListener = BottomNavPageListener(binding)
            vpContainer.addOnPageChangeListener(pageListener)
            bnvMenu.setOnNavigationItemSelectedListener(BottomNavListener(binding, 13))
            // The ad starts hidden. BottomNavPageListener changes it later only if adView's tag is
            // true.
            setAdHidden(true)
        }
        // Loads the user on the IO scheduler. On success it hands the result to UserDataIdentifier
        // with the presenter, and on error to ErrorLogger. The subscription is registered with the
        // presenter through addDisposable.
        val userRequest = rx.RxUtils.subscribeOnIo(mainViewModel.usersRepository.observeUsers())
        val userOnMain = userRequest.observeOn(sm.a_2.a())
        val userWithSuccess = userOnMain.doOnSuccess(LambdaAdapter(1, UserDataIdentifier(mainViewModel)))
        mainViewModel.addDisposable(
            rx.RxUtils.subscribe(userWithSuccess.doOnError(LambdaAdapter(6, ErrorLogger)))
        )
    }

    fun setAdHidden(isHide: Boolean) {
        Logger.info("BusinessUser: isHide: $isHide")
        val visibility = if (isHide) {
            View.GONE
        } else {
            View.VISIBLE
        }
        binding.adView.visibility = visibility
    }

    override val contentView: View
        get() = binding.root

    override val presenter: BasePresenter<*>
        get() = mainViewModel

    /**
     * Keeps the bottom navigation selection and the ad visibility consistent with the page shown.
     */
    class BottomNavPageListener(
        private val binding: ActivityMainBinding
    ) : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageSelected(index: Int) {
            // Ad visibility changes only when adView's tag is the Boolean true. Otherwise it is
            // left unchanged. The ad is hidden on pages 3 and 4 or whenever a paywall is loaded.
            // For example, page 2 with no paywall shows the ad, while page 4 hides it.
            if (binding.adView.tag as? Boolean == true) {
                Logger.info("BusinessUser: isHide: onPageSelected ${index == 3 || PaywallState.isPaywallLoaded}")
                with(binding.adView) { if (index == 3 || index == 4 || PaywallState.isPaywallLoaded) hide() else show() }
            }
            // Indexes follow the adapter order. Anything outside 0 to 4 falls back to the more
            // tab.
            val menuItemId = when (index) {
                0 -> R.id.action_dashboard
                1 -> R.id.action_groups
                2 -> R.id.action_chat
                3 -> R.id.action_shop
                4 -> R.id.action_more
                else -> R.id.action_more
            }
            val bottomNav = binding.bnvMenu
            bottomNav.selectedItemId = menuItemId
        }

    }

    /**
     * The base context is attached first, then passed along with this activity to
     * AppStoreLauncher.
     */
    override fun attachBaseContext(context: Context?) {
        super.attachBaseContext(context)
        AppStoreLauncher.attachBaseContext(this, context)
    }

    /**
     * Does nothing when notifications are disabled. Both branches send the same identity fields,
     * and the final argument always equals PaywallState.isPaywallLoaded: true in the first branch
     * and false in the second.
     */
    override fun showUserData(userData: UserData) {
        if(userData != null){
            if (isNotificationEnabled)
            {
                OneSignal.S(userData.id.toString(), null)
                OneSignal.R(userData.email, null)
                if (PaywallState.isPaywallLoaded) {
                    userData.let {
                        OneSignalTags.sendIdentityTag(
                            it.id,
                            it.createdAt,
                            it.firstName,
                            it.gender,
                            it.source,
                            PaywallState.isPaywallLoaded
                        )
                    }
                } else {
                    userData.let {
                        OneSignalTags.sendIdentityTag(
                            it.id,
                            it.createdAt,
                            it.firstName,
                            it.gender,
                            it.source,
                            false
                        )
                    }
                }
                Logger.debug("TAGSSSSS MAIN USER: $userData")

            }

        }
    }

    override fun showFcmToken(message: String) {
    }

    /**
     * Called on a groups failure. Sends an empty list to the same three fragments that showGroups
     * fills. The is-checks guard each cast.
     */
    override fun showError(errorMessage: String) {

        Logger.error("onGroupsError : $errorMessage")
        val dashboardItem = fragmentAdapter?.getItem(0)
        if (fragmentAdapter?.getItem(0) is DashboardFragment) {
            val fragment: DashboardFragment =
                (dashboardItem as DashboardFragment)
            fragment.refreshSelectedGroup(arrayListOf<GroupData>())
        }
        val groupsItem = fragmentAdapter?.getItem(1)
        if (fragmentAdapter?.getItem(1) is GroupsFragment) {
            val groupsFragment: GroupsFragment =
                (groupsItem as GroupsFragment)
            groupsFragment.presenter.value.displayGroups(
                arrayListOf()
            )
        }
        val chatItem = fragmentAdapter?.getItem(2)
        if (fragmentAdapter?.getItem(2) is ChatListFragment) {
            val chatFragment: ChatListFragment =
                (chatItem as ChatListFragment)
            chatFragment.viewModel.showGroups(arrayListOf<GroupData>())
        }
    }

    /**
     * The tag lookup keeps a second copy from stacking, and the dialog is skipped while finishing.
     * If the activity is not resumed, the dialog is dropped rather than deferred.
     */
    override fun showRateUsDialog(autoUpdate: Boolean, userRequest: Boolean) {
        Logger.tag("RateUsHelper").info("displayRateDialog: $autoUpdate")

        if (supportFragmentManager.findFragmentByTag("RateUsDialog") == null && !isFinishing) {
               val onActionSelected: (RateUsDialogFragment.RateUsAction) -> Unit = { action ->
                when (action) {
                    // LIKE opens the store page for this package. DISLIKE opens the contact screen
                    // flagged with rate_us, and its OK result under request code 7544 is handled
                    // in onActivityResult. The tracker's positive callback runs for every action,
                    // including those with no branch.
                    RateUsDialogFragment.RateUsAction.LIKE -> AppStoreLauncher.openStore(this@MainActivity, packageName)
                    RateUsDialogFragment.RateUsAction.DISLIKE -> {
                        val onSendClicked =
                            ContactUsActivity.ContactUsIntentFactory.createIntent(this@MainActivity)
                        onSendClicked.putExtra("rate_us", true)
                        startActivityForResult(onSendClicked, 7544)
                    }
                    else -> {}
                }
                rateUsTracker.onPositivePressed(autoUpdate, action)
            }

             // A dismissal reports the negated userRequest to the tracker, then lets the dashboard
             // know through hideRateUsDialog.
             val onDismissed: () -> Unit = {
                rateUsTracker.onNegativePressed(autoUpdate, userRequest.not())
                hideRateUsDialog()
            }

            val rateUsDialogFragment = RateUsDialogFragment()
            rateUsDialogFragment.onActionSelected = onActionSelected
            rateUsDialogFragment.onDismissed = onDismissed
            if (this.lifecycle.currentState == Lifecycle.State.RESUMED) {
                rateUsDialogFragment.show(supportFragmentManager, "RateUsDialog")
            }
        }
    }

    /**
     * Passes the same list to dashboard, groups and chat by pager index 0, 1 and 2. A slot holding
     * an unexpected type is skipped.
     */
    override fun showGroups(groups: List<GroupData>) {
        Logger.info("refreshSelectedGroup: onGroupsResponse")

        val dashboardItem = fragmentAdapter?.getItem(0)
        if (fragmentAdapter?.getItem(0) is DashboardFragment) {
            val fragment: DashboardFragment =
                (dashboardItem as DashboardFragment)
            fragment.refreshSelectedGroup(groups)
        }

        val groupsItem = fragmentAdapter?.getItem(1)
        if (fragmentAdapter?.getItem(1) is GroupsFragment) {
            val groupsFragment: GroupsFragment =
                (groupsItem as GroupsFragment)
            groupsFragment.presenter.value.displayGroups(
                groups
            )
        }
        val chatItem = fragmentAdapter?.getItem(2)
        if (fragmentAdapter?.getItem(2) is ChatListFragment) {
            val chatFragment: ChatListFragment =
                (chatItem as ChatListFragment)
            chatFragment.viewModel.showGroups(
                groups
            )
        }
    }

    /**
     * Shows the rate-us dialog only when onActivityResult recorded a reached target in week 1, and
     * passes true for both autoUpdate and userRequest.
     */
    override fun execute() {
        if (weightTargetReached && CURRENT_WEEK == 1) {
            Logger.error("Check Rate us dialog onDialogDismiss")
            showRateUsDialog(true, true)
        }
    }

    /**
     * Results for request code 1450 are used only while the dashboard tab is selected. Missing
     * extras default to week 0 and a target of 0f, which leaves weightTargetReached false. For
     * example, week 1, weeklyWeight "70.5" and target 71 give 70.5 <= 71, so the target counts as
     * reached and the popup is queued for onResume.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            resultCode == RESULT_OK && requestCode == 1450 -> {
                if (binding.bnvMenu.selectedItemId == R.id.action_dashboard) {
                    if (fragmentAdapter?.getItem(0) is DashboardFragment) {
                        val updatedWeeklyWight = data?.getStringExtra("weeklyWeight")
                        val targetWeight = data?.getFloatExtra("targetWeight", 0f)
                        CURRENT_WEEK = data?.getIntExtra("currentWeek", 0) ?: 0
                        weightTargetReached =
                            (CURRENT_WEEK > 0 && targetWeight != null && updatedWeeklyWight != null && updatedWeeklyWight.toFloat() <= targetWeight)
                        targetPopupPending = weightTargetReached
                        Logger.info("CURRENT_WEEK $CURRENT_WEEK")

                    }
                }
            }
            // commitAllowingStateLoss lets the confirmation dialog be added even if the state has
            // already been saved when the result arrives.
            resultCode == RESULT_OK && requestCode == 7544 -> {
                val alertMessage = getString(R.string.contact_us_successfully_sent_message)
                val alertDialog = ConfirmationDialog()
                alertDialog.message = alertMessage
                supportFragmentManager.beginTransaction()
                    .add(alertDialog, null)
                    .commitAllowingStateLoss()
            }

        }
    }


    override fun onDestroy() {
        super.onDestroy()
    }


    /**
     * setIntent makes later getIntent calls see this intent. The story link is overwritten, so it
     * becomes null when the new intent lacks it. The story opens only when the dashboard belongs
     * to this activity, a link is present and storyGroupId is non-null. The link is cleared
     * whenever it was present, opened or not.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        intent?.let { intent ->
            customStoryLink = intent.extras?.getString("custom_story_link")
            // Handle custom story link
            val fragment = fragmentAdapter?.getItem(0)
            if (fragment is DashboardFragment) {
                val dashboardFragment = fragment as DashboardFragment
                val activity: FragmentActivity? = if (dashboardFragment != null) {
                    dashboardFragment.getActivity()
                } else {
                    null
                }
                if (activity != null && activity is MainActivity) {
                    val mainActivity = activity as MainActivity?
                    val storyId = mainActivity!!.customStoryLink
                    // Open the story in Peltedor
                    if (storyId != null) {
                        dashboardFragment.storyGroupId?.let {
                            PeltedorHelper.openStory(
                                dashboardFragment.binding?.peltedorView,
                                storyId
                            )
                        }
                        mainActivity.customStoryLink = null
                    }
                }
            }

        }
    }


    /**
     * Request code 1003 only logs a grant. An empty or denied result is ignored here, and the call
     * is always forwarded to super.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            1003 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED) {
                    Logger.debug("onRequestPermissionsResult NOTIFICATION_PERMISSION granted")
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
    /**
     * Written in onActivityResult and read by execute. CURRENT_WEEK keeps its last value across
     * later results until the next 1450 result.
     */
    var weightTargetReached:Boolean = false
    var CURRENT_WEEK:Int = INITIAL_VALUE
    /**
     * Set together with weightTargetReached and consumed once by onResume.
     */
    private var targetPopupPending = false

    /**
     * A new subscription starts on every resume. The zip makes GroupsLoadedHandler run only when
     * both the groups and history requests succeed, and a failure in either goes to
     * GroupsErrorHandler.
     */
    override fun onResume() {
        super.onResume()
        Logger.info("refreshSelectedGroup: getGroups")

        val service = mainViewModel.authorizedService
        val groupsRequest = service.getGroups().map(LambdaAdapter(24, ResponseDataMapper))
        val userRequest = service.getHistory().map(MapFunction(29, ResponseListMapper))
        val combined = rx.RxUtils.subscribeOnIo(io.reactivex.Single.zip(groupsRequest, userRequest, ModeDispatcher(18)))
        val combinedOnMain = combined.observeOn(sm.a_2.a())
        val combinedWithSuccess = combinedOnMain.doOnSuccess(LambdaAdapter(5, GroupsLoadedHandler(mainViewModel)))
        mainViewModel.addDisposable(
            rx.RxUtils.subscribe(combinedWithSuccess.doOnError(LambdaAdapter(4, GroupsErrorHandler(mainViewModel))))
        )

        if (targetPopupPending == true) {
            // Cleared before showing, so each reached target produces at most one weekly target
            // dialog.
            targetPopupPending = false
            WeeklyTargetDialog()
                .show(supportFragmentManager, "WeeklyTargetWeightDialog")
        }
    }

    /**
     * Only forwards the close to the dashboard. Nothing happens if slot 0 is not a
     * DashboardFragment.
     */
    override fun hideRateUsDialog() {
        val dashboardItem = fragmentAdapter?.getItem(0)
        if (dashboardItem is DashboardFragment) {
            val fragment: DashboardFragment =
                (dashboardItem as DashboardFragment)
            fragment.onRateUsDialogClosed()
        }
    }

    /**
     * Asks for notification permission only after the auto weight detection popup has been shown
     * or the "paywall displayed" preference is true. Otherwise this call does nothing beyond
     * logging.
     */
    override fun disableRateUs() {
        val dashboardItem = fragmentAdapter?.getItem(0)
        if (dashboardItem is DashboardFragment) {
            val fragment: DashboardFragment =
                (dashboardItem as DashboardFragment)

            Logger.tag("BUG_FIXING").debug("Ask for Notification method is called outside the checkNotificationPermission " +
                    "preferenceData.isAutoWeightPopupShown() ${fragment.preferences.isAutoWeightDetectionPopupShown()} preferenceData.isPaywallShown()  ${fragment.preferences.getBoolean(
                        "paywall displayed",false)} ")
            if (fragment.preferences.isAutoWeightDetectionPopupShown() ||fragment.preferences.getBoolean("paywall displayed",false)) {

                Logger.tag("BUG_FIXING").debug("Ask for Notification method is called inside the checkNotificationPermission ")
                fragment.askNotificationPermission()

            }
        }
        }


}
