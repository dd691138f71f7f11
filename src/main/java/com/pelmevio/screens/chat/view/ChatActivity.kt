/*
 * Runs a group chat screen: it wires the chat controls to click handlers, hands the launch intent
 * to chatViewModel, and draws what the presenter pushes back through the ChatView callbacks into a
 * reversed RecyclerView backed by ChatMessageAdapter. showGroupForUser must run first, because it
 * installs the adapter that every later message callback casts and mutates. Long-pressing a
 * message opens a reaction popup and an options bar, and the highlighted row is tracked through
 * the adapter's highlightPosition. A banner ad is loaded or hidden depending on the shared
 * PaywallState flags and the group's start date. Photo and weight-record screens are started for
 * results, and the socket is closed on stop and the chat reloaded on the next resume.
 */
package com.pelmevio.screens.chat.view

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Point
import android.os.Build
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.PopupWindow
import android.widget.Toast
import android.widget.Toolbar
import androidx.activity.n_2
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.callbacks2.PhotoPickerActivity
import app.callbacks2.PhotoSource
import billing.BillingManager
import app.errors.Task2
import app.chat.handlers.ChatActivityClickListener
import app.chat.handlers.ChatDeleteClickListener
import app.chat.handlers.ChatMenuAction
import app.chat.handlers.ChatPresenter
import app.chat.handlers.ChatView
import app.chat.handlers.NotificationPermissionLambda
import chat.PopupDismissListener
import app.chat.handlers.ChatUnlockAction
import app.chat.handlers.SendMessageAction
import app.chat.handlers.SubscriptionCheckListener
import chat.WeightRecordClickListener
import app.brinonex.ViewClickListener as StoryViewClickListener
import com.pelmevio.PelmeVioApp
import com.pelmevio.remote.model.common.ChatMessage
import com.pelmevio.remote.model.common.GroupData
import com.pelmevio.remote.model.common.SendMessageData
import com.pelmevio.screens.chat.preview.ImagePreviewActivity
import app.emoji.ChatMessageAdapter
import app.emoji.ImageListAdapter
import app.emoji.ReactionTimestampDescComparator
import app.emoji.TimeDescendingComparator
import com.pelmevio.screens.group.details.GroupDetailsActivity
import com.pelmevio.screens.main.MainActivity
import com.pelmevio.screens.records.weight.WeightRecordActivity
import com.pelmevio.subscription.SubscriptionUpdateRequest
import com.pelmevio.us.R
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.gson.Gson
import app.bindings.ChatBinding
import app.dialogs.WeeklyTargetDialog
import app.ui.util.hide
import app.ui.util.show
import app.ui.util.setTintByState
import app.bridge.MultiTypeHandler
import app.image.ImageLoader
import io.reactivex.Single
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import app.peltedor.cart.ViewClickListener
import nq.Logger
import chat.ChatItem
import chat.ChatMessageModel
import ui.base.BasePresenter
import org.koin.android.ext.android.inject
import app.di.screenScope
import org.koin.core.parameter.parametersOf
import permissions.requestNotificationPermission
import app.user.prefs.UserPrefs
import pelmevio.dialog2.RateUsDialogFragment
import pelmevio.dialog2.RateUsHelper
import app.tracking.ScreenNamed
import app.util.DateUtils2
import app.util.PaywallState

class ChatActivity : PhotoPickerActivity(), ChatView, SwipeRefreshLayout.OnRefreshListener,
    Toolbar.OnMenuItemClickListener,
    ScreenNamed, Task2 {

    /**
     * Set in onActivityResult when a weight record meets its target; showRateUs also needs
     * currentWeek to be 1 before offering the dialog.
     */
    var rateUsEligible: Boolean = false
    /**
     * One-shot flag that onResume reads and clears, so the weekly target dialog opens once after a
     * qualifying weight result.
     */
    var showWeeklyTargetDialog: Boolean = false
    var currentWeek: Int = 0
    /**
     * Message whose options bar is open; hideChatOptions only clears the row highlight when this
     * is non-null.
     */
    var selectedMessage: ChatMessageModel? = null
    var bannerShown: Boolean = false
    /**
     * Set in onStop and consumed in onResume, so the chat is reloaded only on a return after a
     * stop and not after a plain pause.
     */
    var resumeRefreshPending = false
    /**
     * Image captured by the picker and held while the preview screen is open; request 8493's
     * result either uploads it or drops it.
     */
    var pendingImageFile: File? = null
    lateinit var mAdView: AdView

    val binding by lazy { ChatBinding.inflate(layoutInflater) }
    private val screenName = "chat_android"

    val rateUsHelper: RateUsHelper by inject()

    /**
     * The presenter is resolved in the screen scope and gets this activity as its parameter, which
     * is how it calls back into the ChatView methods.
     */
    val chatViewModel: ChatPresenter by screenScope().inject { parametersOf(this) }

    val subscriptionState: UserPrefs by inject()

    private val imageLoader: ImageLoader by inject()

    val billingManager: BillingManager by inject()

    override fun getScreenName(): String = screenName

    override val contentView: View
        get() = binding.root

    override fun initViews() {
        // Static flag that onPause and onDestroy clear and onResume sets again, so other code can
        // check whether the chat is in front.
        chatVisible = true

        val extras = intent.extras
        // Asks for notification permission only when the launch extras carry the flag set to true
        // and the device runs Android 13 or newer, where that runtime permission exists.
        if (extras != null && extras.containsKey("ask notification permission") &&
            extras.getBoolean("ask notification permission") &&
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
        ) {
            requestNotificationPermission(this, NotificationPermissionLambda(this))
        }

        // The presenter reads the group from the intent; its answers arrive later through
        // callbacks such as showGroupForUser and showMessages.
        chatViewModel.handleIntent(intent)
        binding.srlChat.setOnRefreshListener(this)
        binding.ivSendMessage.setOnClickListener(
            ChatActivityClickListener(
                this, 0
            )
        )

        binding.tvSendImage.setOnClickListener(
            ChatDeleteClickListener(
                this, 0
            )
        )

        // hide chat options layout
        setChatOptionVisible(
            show = false
        )
        binding.chatOptionLayout.ivClose.setOnClickListener { hideChatOptions(); selectedMessage = null }
        binding.chatOptionLayout.ivReply.setOnClickListener(ViewClickListener(this, 11))
        binding.chatOptionLayout.ivCopy.setOnClickListener(
            ChatActivityClickListener(
                this, 1
            )
        )
        binding.chatOptionLayout.ivDelete.setOnClickListener(
            ChatDeleteClickListener(
                this, 1
            )
        )

        // A billing connection is opened only for users who are not business users and while no
        // paywall is marked loaded; otherwise the paywall is marked loaded and counter becomes 2
        // instead of 1.
        if (!subscriptionState.isBusinessUser() && !PaywallState.isPaywallLoaded) {
            Logger.d("BusinessUser UserSubscribed: " + subscriptionState.isBusinessUser() + " Not Subscribed")
            PaywallState.isPaywallLoaded = false
            PaywallState.counter = 1
            billingManager.startConnection(this, SubscriptionCheckListener(this))
        } else {
            PaywallState.isPaywallLoaded = true
            Logger.d("UserSubscribed: setUpBillingManager ${PaywallState.isPaywallLoaded}")
            PaywallState.counter = 2
        }
    }

    companion object ChatActivityTag {

        @JvmField
        var chatVisible: Boolean = false

        @JvmStatic
        fun getViewScreenPosition(view: View): Point {
            val location = IntArray(2)
            view.getLocationOnScreen(location)
            val invertedY = location[1]
            val correctY = (invertedY)
            return Point(location[0], correctY)
        }

        @JvmStatic
        fun toJson(msg: SendMessageData): String {
            // A new Gson instance serialises each message, so the call keeps no state between
            // uses.
            return Gson().toJson(msg)
        }

    }

    override fun showGroup(group: GroupData) {
        // Corporate users, or groups without a start date, never reach the banner logic below.
        val isCorporate = subscriptionState.getBoolean(
            "corporate_user",
            false
        )

        if (!isCorporate && group.startDate != null) {
            // banner ads start after the configured number of days since the challenge start
            val adDayReached = subscriptionState.isPaywallVisible(
                chatViewModel.getRemoteConfigValue("banner_ad_chat_challenge_day_count"),
                DateUtils2.getDayOfYear(group.startDate)
            )
            if (adDayReached) {
                // Once a paywall is marked loaded the banner container is hidden rather than
                // loaded.
                if (PaywallState.isPaywallLoaded) {
                    binding.moPubLayout.hide()
                } else {
                    loadBannerAd()
                }
            }
        }
    }

    override fun showGroupForUser(group: GroupData, filter: Int) {
        with(binding.rvChat) {
            // With reverseLayout, adapter index 0 sits at the bottom of the list, so new messages
            // grow upward from the input box.
            layoutManager = LinearLayoutManager(context).apply { reverseLayout = true }

            adapter = ChatMessageAdapter(
                currentUserId = subscriptionState.getUserId(),
                imageLoader = imageLoader,
                groupData = group,
                questionId = filter,
                onOpenChatImagePreview = { url ->
                    val intent = Intent(this@ChatActivity, ImagePreviewActivity::class.java)
                    intent.putExtra("param_mode", ImagePreviewActivity.Mode.PREVIEW)
                    intent.putExtra("param_image_url", url)
                    startActivity(intent)
                },
                onNavigateToLocation = { messageType ->
                    when (messageType.ordinal) {
                        // Only these enum ordinals lead away from the chat; any other type does
                        // nothing.
                        4, 5, 6, 9 -> {
                            chatViewModel.currentGroup?.let { it ->
                                finish()
                                // The task is cleared and MainActivity restarted with the current
                                // group, so the back stack does not return to this chat.
                                Intent(this@ChatActivity, MainActivity::class.java).apply {
                                    putExtra("open_story_for_new_user", null as String?)
                                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    putExtra("param_group_data", it)
                                    startActivity(this)
                                }
                            }
                        }
                        else -> {

                        }
                    }
                },
                onToggleChatMessageSelect = { msgData, msgOwner, view, messageType ->
                    if (!msgData.isDeleted && binding.chatOptionLayout.root.visibility != View.VISIBLE) {
                        selectedMessage = msgData
                        setChatOptionVisible(show = true)
                        // The fourth callback argument is used as the adapter row to highlight.
                        val position = messageType.toInt()
                        val layoutInflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
                        val reactionView = layoutInflater.inflate(R.layout.dialog_reaction_view, null)
                        val popupWindow = PopupWindow(
                            reactionView,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        val reactionList = reactionView.findViewById<RecyclerView>(R.id.reactionRV)
                        val reactions = intArrayOf(
                            R.drawable.ic_fb_like, R.drawable.ic_fb_love,
                            R.drawable.ic_fb_laugh, R.drawable.ic_fb_wow,
                            R.drawable.ic_fb_sad, R.drawable.ic_fb_angry
                        )
                        reactionList.adapter =
                            ImageListAdapter(reactions, SendMessageAction(this@ChatActivity, popupWindow))
                        popupWindow.setBackgroundDrawable(null)
                        popupWindow.isOutsideTouchable = true
                        popupWindow.setOnDismissListener(PopupDismissListener())
                        // show the reactions below the message near the top of the screen, above it otherwise
                        if (getViewScreenPosition(view).y < 240) {
                            popupWindow.showAtLocation(
                                view, 0,
                                getViewScreenPosition(view).x, getViewScreenPosition(view).y + 110
                            )
                        } else {
                            popupWindow.showAtLocation(
                                view, 0,
                                getViewScreenPosition(view).x, getViewScreenPosition(view).y - 110
                            )
                        }
                        // Highlights the pressed row; the highlight is reset through
                        // updateReactionPosition(-1) when the options close.
                        updateReactionPosition(position)
                        with(binding.chatOptionLayout) {
                            // Delete is offered only when the owner enum has ordinal 0, and copy
                            // is hidden when the message text is a valid URL.
                            ivDelete.visibility = if (msgOwner.ordinal == 0) View.VISIBLE else View.GONE
                            ivCopy.visibility =
                                if (URLUtil.isValidUrl(selectedMessage?.message)) View.GONE else View.VISIBLE
                        }
                    }
                },
                onMessageClick = { message ->
                    group.id?.let { groupId ->
                        chatViewModel.deleteMessage(groupId, message.messageId)
                    }
                },
                scrollOnSearch = { position ->
                    if (position != -1) {
                        (binding.rvChat.adapter as ChatMessageAdapter).previousHighlightPosition = position
                        binding.rvChat.adapter?.notifyItemChanged(position)
                        binding.rvChat.scrollToPosition(position)
                    }
                },
                onMessageReaction = { _ ->

                }
            )
        }
    }

    /**
     * For -1 it redraws the row that was highlighted, after clearing the highlight to -1; for any
     * other value it highlights that row and redraws it. Example: highlight 7, call with -1, so
     * row 7 is redrawn unhighlighted; call with 3, so row 3 is redrawn highlighted.
     */
    fun updateReactionPosition(position: Int) {
        val oldPosition = when (position) {
            -1 -> {
                (binding.rvChat.adapter as ChatMessageAdapter).highlightPosition
            }
            else -> {
                position
            }
        }
        (binding.rvChat.adapter as ChatMessageAdapter).highlightPosition = position
        binding.rvChat.adapter?.notifyItemChanged(oldPosition)
    }

    override fun onRefresh() {
        // Pull-to-refresh only stops the spinner; it loads no data here.
        binding.srlChat.isRefreshing = false
    }

    override fun onRemoteEvent() {
        with(binding) {
            pbLoading.hide()
            pbLoading.show()
            hideKeyboardOnTouch = false
        }
    }


    fun loadBannerAd() {
        // The local copy is captured by the ad listener below.
        val binding = binding
        // A previous AdView is removed and destroyed first, so repeated calls from showGroup and
        // closeChat leave a single banner in the container.
        if (::mAdView.isInitialized) {
            binding.moPubLayout.removeView(mAdView)
            mAdView.destroy()
        }
        MobileAds.initialize(this)
        mAdView = AdView(this)

        binding.moPubLayout.addView(mAdView)
        mAdView.adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
        val adRequest = AdRequest.Builder().build()

        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val density = outMetrics.density
        val outWidth = outMetrics.widthPixels
        // The adaptive banner size needs a width in dp: 1080 px at density 2.75 gives 392.7,
        // truncated to 392.
        val adWidth = (outWidth / density).toInt()
        val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this@ChatActivity, adWidth)
        Logger.i("ADVIEW_ADAPTIVE Adsize: $adSize")

        adSize?.let { mAdView.setAdSize(it) }
        mAdView.removeAllViews()
        runOnUiThread {

            mAdView.loadAd(adRequest)
        }
        // The listener is assigned after the load is requested; the container's tag records the
        // outcome as true when the ad loads and false when it fails.
        mAdView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                binding.moPubLayout.tag = true
                // The container is shown only if it was GONE, so a loaded ad makes a hidden banner
                // area visible again.
                if (binding.moPubLayout.visibility == View.GONE) {
                    binding.moPubLayout.show()
                }
                print("")
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                val errorDomain = error.domain
                val errorCode = error.code
                val errorMsg = error.message
                val errorResponseInfo = error.responseInfo
                val cause = error.cause
                Logger.i("Ads error.toString()")
                binding.moPubLayout.tag = false
                // A failed load hides the container so no empty space is left under the chat.
                binding.moPubLayout.hide()
            }

            override fun onAdOpened() {
            }

            override fun onAdClicked() {
            }

            override fun onAdClosed() {
            }
        }
    }

    override fun closeChat() {
        // Same choice as in showGroup: hide the banner when a paywall is loaded, otherwise reload
        // it.
        if (PaywallState.isPaywallLoaded) {
            binding.moPubLayout.hide()
        } else {
            loadBannerAd()
        }
    }

    fun showScaleButton() {
        binding.fabScale.show()
    }

    override fun execute() {
        // Opens another billing connection with the same listener that initViews uses.
        billingManager.startConnection(this, SubscriptionCheckListener(this))
    }

    fun showRateUs() {
        // Shows the dialog only in week one after a qualifying weight result, and the tag lookup
        // keeps a second copy from being added.
        if (rateUsEligible && currentWeek == 1) {
            if (supportFragmentManager.findFragmentByTag("RateUsDialog") == null) {
                RateUsDialogFragment().apply {
                    onActionSelected = ChatMenuAction(this@ChatActivity)
                    onDismissed = ChatUnlockAction(this@ChatActivity)
                }.show(supportFragmentManager, "RateUsDialog")
            }
        }
    }

    override fun showError() {
        hideKeyboardOnTouch = true
        binding.pbLoading.show()
    }

    override fun showLoading() {
        // The launch flags are read before finish() because the chat closes in every case.
        val isPushNotification = intent.getBooleanExtra("launched_from_push", false)
        val isSystemTrayNotification = intent.getBooleanExtra("launched_from_system_tray", false)
        finish()
        if (isPushNotification || isSystemTrayNotification) {
            // Only pushes and tray taps lead on to group details, and only when the presenter
            // holds a current group; the new task replaces the old stack.
            chatViewModel.currentGroup?.let { it ->
                Intent(this, GroupDetailsActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    putExtra("group", it)
                    putExtra("open_subs_screen", false)
                    putExtra("open_story_for_new_user", null as String?)
                    startActivity(this)
                }
            }
        }
    }

    override fun hideLoading() {
        with(binding) {
            // A fresh reversed layout manager replaces the old one each call.
            rvChat.layoutManager = LinearLayoutManager(this@ChatActivity).apply {
                reverseLayout = true
            }

            with(rvChat) {
                // Scrolls only when there are at least two items; with the reversed layout, index
                // itemCount - 1 is the row drawn at the top.
                adapter?.let { it ->
                    if (it.itemCount > 1) layoutManager?.smoothScrollToPosition(
                        this,
                        RecyclerView.State(),
                        it.itemCount - 1
                    )
                }

            }
        }
    }

    override fun showMessages(list: ArrayList<ChatMessage>) {
        with(binding) {
            // Messages go into the adapter set by showGroupForUser; the cast fails if that adapter
            // has not been installed yet.
            rvChat.layoutManager = LinearLayoutManager(this@ChatActivity).apply {
                reverseLayout = true
            }
            Logger.i("list")
            (rvChat.adapter as ChatMessageAdapter).addMessages(list)
        }
    }

    override fun showMembers(list: ArrayList<ChatMessage>) {
        with(binding) {
            Logger.i("list")
            (rvChat.adapter as ChatMessageAdapter).addMessages(list)
        }
    }

    override fun onMessageReceived(message: ChatMessage) {
        val adapter = (binding.rvChat.adapter as ChatMessageAdapter)
        adapter.addMessage(message)
        // The whole list is redrawn and then hideLoading scrolls it, so each received message
        // triggers a full rebind.
        adapter.notifyDataSetChanged()
        hideLoading()
    }

    override fun showChatTitle(group: GroupData) {
        with(binding) {
            // In right-to-left locales the back arrow is turned 180 degrees so it points the way
            // back.
            if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) { //RTL
                appBarInc.back.rotation = 180f
            } else //LTR
            {
                appBarInc.back.rotation = 0f
            }
            appBarInc.back.setOnClickListener(StoryViewClickListener(4, this, this@ChatActivity))
            // The group name must be non-null here; the !! operator throws otherwise.
            appBarInc.title.text = group.name!!
            group.lastMessage?.let {
                deleteMessage(it.timestamp)
            }
        }
    }

    override fun deleteMessage(id: Long) {
        val currentOrNullTimestamp = Date(id)
        (android.text.format.DateFormat.getMediumDateFormat(PelmeVioApp.instance) as SimpleDateFormat)
            .format(currentOrNullTimestamp)
        DateUtils2.serverDateFormat.format(currentOrNullTimestamp)
    }


    override fun onDismiss() {
        binding.fabScale.hide()
    }

    override fun resetView() {
        hideKeyboardOnTouch = true
        binding.pbLoading.hide()
    }

    override fun showChatError() {
        showMessageDialog(R.string.something_went_wrong)
    }

    override fun showEmpty() {
        Toast.makeText(this, resources.getString(R.string.msg_text_deleted), Toast.LENGTH_SHORT)
            .show()
    }

    override fun showMessageDeleted(id: Long) {
        // Scans every record and keeps the last index whose message timestamp equals id; -1 means
        // no match and no scroll.
        var position: Int = -1
        (binding.rvChat.adapter as ChatMessageAdapter).records.forEachIndexed { index, record ->
            if (record is ChatItem.MessageItem && record.message.timestamp == id)
                position = index
        }

        if (position != -1)
            binding.rvChat.scrollToPosition(position)


    }

    override fun updateMessage(message: ChatMessage) {
        val adapter = (binding.rvChat.adapter as ChatMessageAdapter)
        Logger.d("replaceChatRecord : " + message.id + " position: }")

        // The row is found by message id; -1 means the message is not on screen and nothing
        // changes.
        val position = adapter.findPositionOfMessage(message.id.toLong())
        if (position != -1) {
            Logger.d("Check Reaction View actual message: $message")
            val messageMapper = adapter.messageMapper
            // The raw message is parsed and rebuilt into the model the adapter draws, so reactions
            // and other fields match the new data.
            val notification = messageMapper.toNotification(
                messageMapper.parseMessage(message.messageType, message.messageParams),
                message
            )
            Logger.d("Check Reaction View updated message: $notification")

            val currentDate = n_2.n(notification.timestamp)

            // Update the records in the adapter
            val messagesByDate = adapter.messagesByDate
            // Messages are grouped per day; the day list is updated only when the message's day is
            // already a key.
            if (messagesByDate.containsKey(currentDate)) {
                // The old copy is swapped for the rebuilt one by messageId, keeping the rest of
                // that day's list in order.
                val updatedList = messagesByDate.getValue(currentDate).map {
                    if (it.messageId == notification.messageId) notification else it
                }
                messagesByDate[currentDate] = updatedList as MutableList<ChatMessageModel>

                messagesByDate[currentDate]?.asSequence()
                    ?.sortedWith(ReactionTimestampDescComparator(notification))
                    ?.toList()

                // Sort the messagesByDate map
                val sortedMessagesByDate = messagesByDate.toSortedMap(TimeDescendingComparator())

                val records = adapter.records

                // Remove the old message
                records.removeAt(position)

                // Because the day key is known to be present, this inserts exactly once, at the
                // index just freed, so the record is replaced in place.
                sortedMessagesByDate.forEach { (entry, _) ->
                    if (entry == currentDate) {
                        records.add(position, ChatItem.MessageItem(notification))
                    }
                }
            }
            // Runs even when the day key was missing, which redraws the list without changing it.
            adapter.notifyDataSetChanged()
        }
    }

    fun openWeightRecord(
        groupId: Int,
        lastRecordedWeight: Float,
        targetWeight: Float,
        measureType: String,
        recordId: String?,
        currentWeek: Int?,
        isPrivateProfile: Boolean
    ) {

        // The current values travel as extras; the result comes back to onActivityResult under
        // request code 1450.
        val moveToAddWeightActivity =
            Intent(this@ChatActivity, WeightRecordActivity::class.java)
        moveToAddWeightActivity.putExtra("group_id", groupId)
        moveToAddWeightActivity.putExtra("measure_type", measureType)
        moveToAddWeightActivity.putExtra("last_recorded_weight", lastRecordedWeight)
        moveToAddWeightActivity.putExtra("target_weight", targetWeight)
        moveToAddWeightActivity.putExtra("record_id", recordId)
        moveToAddWeightActivity.putExtra("current_week", currentWeek)
        moveToAddWeightActivity.putExtra("is_profile_private", isPrivateProfile)
        startActivityForResult(
            moveToAddWeightActivity,
            1450
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled image preview (8493) drops the held file so it cannot be uploaded later.
        if (resultCode != RESULT_OK) {
            if (resultCode == RESULT_CANCELED && requestCode == 8493) {
                pendingImageFile = null
            }
        } else {
            if (requestCode == 1450) {
                val weeklyWeight = data?.getStringExtra("weeklyWeight")
                val targetWeight = data?.getFloatExtra("targetWeight", 0.0f)
                val week = data?.getIntExtra("currentWeek", 0) ?: 0
                currentWeek = week
                // the weekly target is reached when the recorded weight is at or below the target
                val targetReached = week > 0 && targetWeight != null && weeklyWeight != null &&
                    weeklyWeight.toFloat() <= targetWeight
                showWeeklyTargetDialog = targetReached
                rateUsEligible = targetReached
                // The chat is reloaded from the current intent after a weight result.
                chatViewModel.handleIntent(intent)
            }
            // A confirmed preview uploads the file held since onImageCaptured.
            if (requestCode == 8493) {
                val imageFile = pendingImageFile
                if (imageFile != null) {
                    chatViewModel.uploadImage(imageFile)
                }
            }
        }
        // Called for every result, so the base photo picker still receives its own request codes.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // super is not called, so the back press closes nothing on its own; what happens is up to
        // the presenter.
        chatViewModel.onBackPressed()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The new intent replaces the stored one before it is handled, so later reads of intent,
        // as in showLoading and onActivityResult, see the new extras.
        setIntent(intent)
        if (intent != null) {
            chatViewModel.handleIntent(intent)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Request 1003 only logs a grant; a denial or an empty result array is passed on without
        // action.
        if (requestCode == 1003 && grantResults.isNotEmpty() &&
            grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) {
            Logger.i("onRequestPermissionsResult NOTIFICATION_PERMISSION granted")
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onStop() {
        Logger.i("chat Logger : on stop chat activity called")

        // 1000 is the WebSocket normal-closure code; the socket is closed only if the interactor
        // currently holds one.
        chatViewModel.interactor.chatSocket?.let { chatSocket ->
            chatSocket.webSocket.close(
                1000,
                "Leaving chat "
            )
        }

        // Mark that we need to refresh when coming back
        resumeRefreshPending = true

        super.onStop()
    }

    override fun onPause() {
        chatVisible = false
        Logger.i("chat Logger : on Pause chat activity called")
        super.onPause()
    }

    override fun onResume() {
        chatVisible = true

        Logger.i("chat Logger : on Resume chat activity called")
        super.onResume()

        // The flag is cleared before showing, so a second resume does not open the dialog again.
        if (showWeeklyTargetDialog) {
            showWeeklyTargetDialog = false
            val weeklyDialog = WeeklyTargetDialog()
            weeklyDialog.show(supportFragmentManager, "WeeklyTargetWeightDialog")
        }

        Logger.i("chat Logger : on Resume chat activity called value $resumeRefreshPending")
        if (resumeRefreshPending) {
            // Trigger refresh only when coming back after a stop
            with(chatViewModel) {
                Logger.i("chat Logger : on Resume chat activity called group data ${chatViewModel.group} ${chatViewModel.groupId != null && chatViewModel.groupId != -1}")
                // With group data at hand, users are fetched and zipped with it; otherwise a valid
                // group id (non-null and not -1) triggers a full chat fetch, and with neither
                // nothing loads.
                val currentGroupData = chatViewModel.group
                if (currentGroupData != null) {
                    subscribeTo(
                        Single.zip(
                            interactor.usersRepository.observeUsers(),
                            Single.just(currentGroupData),
                            MultiTypeHandler(18)
                        ),
                        forUser = false
                    )

                } else if (chatViewModel.groupId != null && chatViewModel.groupId != -1) {
                    subscribeTo(
                        interactor.fetchChatData(chatViewModel.groupId!!),
                        forUser = false
                    )
                }
            }
            // Reset the flag
            resumeRefreshPending = false
        }
    }

    override fun onDestroy() {
        chatVisible = false
        Logger.i("chat Logger : on Destroy chat activity called")
        // The AdView exists only if loadBannerAd ran, so it is destroyed only when initialised.
        if (::mAdView.isInitialized) {
            mAdView.destroy()
        }
        super.onDestroy()
    }

    fun setReplyMode(isReply: Boolean) {
        with(binding) {
            // The root's current constraints are copied, changed and applied back, moving the
            // image button right (0.9) in reply mode and centring it (0.5) otherwise.
            val applyConstraintSet = ConstraintSet().apply {
                clone(root)
                setHorizontalBias(
                    R.id.tvSendImage,
                    (if (isReply)
                        0.9f
                    else
                        0.5f)
                )
            }

            applyConstraintSet.applyTo(root)

            sendMessageReply.root.visibility = (if (isReply)
                View.VISIBLE
            else
                View.GONE)

            // The input box background changes shape to fit the reply preview above it.
            rlMessage.background =
                ContextCompat.getDrawable(
                    this@ChatActivity, (if (isReply)
                        R.drawable.bg_bottom_round_chatbox
                    else
                        R.drawable.bg_rounded_chat_box)
                )
        }
    }

    fun setChatOptionVisible(show: Boolean) {
        // The options bar and the app bar are never visible together: showing one hides the other.
        binding.chatOptionLayout.root.visibility = if (show) View.VISIBLE else View.GONE
        binding.appBarInc.root.visibility = if (!show) View.VISIBLE else View.GONE
    }

    fun hideChatOptions() {
        if (selectedMessage != null) {
            // The highlight is cleared only when a message was selected, as
            // updateReactionPosition(-1) redraws the previously highlighted row.
            updateReactionPosition(-1)
        }
        setChatOptionVisible(show = false)
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        return true
    }

    override val presenter: BasePresenter<*>
        get() = chatViewModel

    override fun onImageCaptured(imageResult: Pair<PhotoSource, File?>) {
        // A capture without a file is ignored; otherwise the file is held until the preview screen
        // returns under code 8493.
        val file = imageResult.second ?: return
        pendingImageFile = file
        val intent = Intent(this, ImagePreviewActivity::class.java).apply {
            putExtra("param_mode", ImagePreviewActivity.Mode.SEND)
            putExtra("param_image_file", file)
        }

        startActivityForResult(intent, 8493)
    }

    override fun updateSubscription(
        subscriptionSource: String?,
        subscriptionResponse: SubscriptionUpdateRequest
    ) {
        // Subscription updates are forwarded to the presenter only while the screen is in the
        // foreground.
        if (isForeground) {
            chatViewModel.updateSubscription(
                subscriptionResponse
            )
        }
    }

    override fun onImageSettingsChanged(
        groupId: Int,
        lastRecordedWeight: Float,
        targetWeight: Float,
        measureType: String,
        isPrivateProfile: Boolean,
        recordId: String?,
        currentWeek: Int?,
        isEnable: Boolean
    ) {

        with(binding.fabScale) {
            // The scale button's tint follows isEnable, but it is made visible and clickable
            // either way, opening the weight record screen with these values.
            setTintByState(isEnable)
            visibility = View.VISIBLE

            this.setOnClickListener(
                WeightRecordClickListener(
                    lastRecordedWeight,
                    targetWeight,
                    groupId,
                    this@ChatActivity,
                    currentWeek,
                    measureType,
                    recordId,
                    isPrivateProfile
                )
            )
        }

    }
}
