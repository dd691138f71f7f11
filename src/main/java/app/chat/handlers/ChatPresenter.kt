/*
 * Presenter for the chat screen that holds the current group, its message history and paywall
 * state. It runs network and socket work on the io scheduler and delivers results on the main
 * thread. handleIntent starts things off by loading group details from a serialized group or a
 * group id in the intent, and the handlers passed to subscribeTo act on the loaded details.
 * updateLastMessage, dismissGroupNotifications and uploadImage read the lateinit group, so they
 * need it set; reading it unset throws.
 */
package app.chat.handlers

import ui.base.BasePresenter
import json.JsonAdapter
import nq.Logger
import la.NotificationHelper
import app.util.PaywallState
import com.pelmevio.remote.model.common.ChatMessage
import com.pelmevio.remote.model.common.GroupData
import com.pelmevio.remote.model.common.GroupDetails
import com.pelmevio.remote.model.common.UserData
import com.pelmevio.subscription.SubscriptionUpdateRequest
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import android.content.Intent
import android.util.Log
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import websocket.SendMessage
import java.io.File

@Suppress("unused", "MemberVisibilityCanBePrivate")
class ChatPresenter(view: ChatView, val interactor: ChatRepository, val gson: JsonAdapter, private val notificationsManager: NotificationHelper) : BasePresenter<ChatView>(view)
{

	lateinit var group: GroupData
	var groupId: Int? = null
	var user: UserData? = null
	var chatHistoryMessages = ArrayList<ChatMessage>()
	var pendingGroup: GroupData? = null
	/**
	 * Timestamp of a message to flag after loading, taken from the opening intent; -1 means none.
	 */
	var lastMessageTimestamp = -1L

	/**
	 * Falls back to the group passed in the intent while the loaded group is not yet set.
	 */
	val currentGroup: GroupData?
		get() = if (this::group.isInitialized) group else pendingGroup
	val disposables2 = CompositeDisposable()


	fun updateLastMessage(message: ChatMessage)
	{
		group.lastMessage = message
		view.onMessageReceived(message)
		view.deleteMessage(message.timestamp)
	}


	fun setViewsForProUser(it: UserData)
	{
		val googleIsActive = interactor.preference.isGooglePlaySubs
		val backendIsActive = it.isSubscribed.toString()
		val isBusinessUser = interactor.preference.isBusinessUser()
		Logger.info("BillingManager playstore:$googleIsActive backend: $backendIsActive businessUser: $isBusinessUser")

		// The paywall path runs only when there is no Play subscription, no backend subscription
		// and no business account; a null isSubscribed counts as not subscribed.
		if ((!interactor.preference.isGooglePlaySubs) && (it.isSubscribed != true) && !interactor.preference.isBusinessUser())
		{
			PaywallState.isPaywallLoaded = false
			Logger.info("setViewsForProUser: checkFromGoogleBilling IsSubscribed:" + PaywallState.isPaywallLoaded)
			PaywallState.counter = 1
			// The error is shown on this path except on the first run.
			if (!PaywallState.isFirstRun) view.showError()

		}
		else
		{
			PaywallState.isPaywallLoaded = true
			Logger.info("setViewsForProUser: checkFromGoogleBilling IsSubscribed:" + PaywallState.isPaywallLoaded)
			PaywallState.counter = 2
			view.closeChat()
		}
	}

	override fun onAttach()
	{
		dismissGroupNotifications()
	}

	fun dismissGroupNotifications()
	{
		// Without a loaded group nothing is matched, so no notification is cancelled.
		if (this::group.isInitialized)
		{
			group.id?.let { groupId ->
				val notificationManager = notificationsManager.notificationManager
				val activeNotifications = notificationManager.activeNotifications
				activeNotifications.forEach {
					// Notifications without a group_id extra read as -1 and are never cancelled
					// here.
					val messageGroupId = it.notification.extras.getInt("group_id", -1)
					if (messageGroupId != -1 && messageGroupId == groupId)
					{
						val id = it.id
						Logger.tag(notificationsManager.logger).debug("dismissNotification(), id: $id")
						notificationManager.cancel(id)
					}
				}
			}
		}

	}


	@Suppress("UNCHECKED_CAST")
	fun subscribeTo(single: Single<*>, forUser: Boolean)
	{
		// The cast assumes callers pass a Single of GroupDetails. The refresh action runs on
		// subscribe, and success and error go to their handlers, so the empty subscribe callbacks
		// only stop errors from reaching RxJava's unhandled-error path.
		addDisposable((single as Single<GroupDetails>).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
			.doOnSubscribe(ChatRefreshAction(this, forUser))
			.doOnSuccess(GroupDetailsHandler(this, forUser))
			.doOnError(ChatErrorHandler(this))
			.subscribe({}, {}))
	}

	fun handleIntent(intent: Intent)
	{
		when
		{
			// A full group in the intent wins over a group id; with neither extra nothing is
			// loaded.
			intent.hasExtra("group")  ->
			{
				val groupData = intent.getSerializableExtra("group") as GroupData
				// Zips the observed users with the given group so the success handler receives
				// both as one GroupDetails.
				subscribeTo(Single.zip(interactor.usersRepository.observeUsers(), Single.just(groupData),
					BiFunction { user, group -> GroupDetails(user, group) }),
					true)
				pendingGroup = groupData
			}

			intent.hasExtra("group_id") ->
			{
				val groupId = intent.getIntExtra("group_id", -1)
				// The stored timestamp lets ChatMessageHandler flag that message once messages
				// arrive.
				lastMessageTimestamp = intent.getLongExtra("message_timestamp", -1L)
				subscribeTo(interactor.fetchChatData(groupId), true)
				this.groupId = groupId
			}
		}
	}

	fun sendMessage(message: String)
	{
		// Nothing is sent when the repository has no chat socket.
		interactor.chatSocket?.let { chatSocket ->
			Log.d("webSocketLogger", "send message called ")
			Single.just(message).subscribeOn(Schedulers.io()).map(SendMessage(chatSocket))
				.observeOn(AndroidSchedulers.mainThread())
				.doOnError(ChatErrorReporter(this))
				.subscribe({}, {})
		}
	}


	fun updateSubscription(it: SubscriptionUpdateRequest)
	{
		addDisposable(interactor.authorizedService.updateSubscription(it).subscribeOn(Schedulers.io()).map(UserDataExtractor)
			.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
			.doOnSuccess(SubscriptionSuccessLambda(this)).doOnError(SubscriptionFailureLogLambda)
			.subscribe({}, {}))
	}


	/**
	 * The image is compressed in place, then sent as the group's chat image; the socket brings the
	 * new message back.
	 */
	fun uploadImage(file: File)
	{
		// Compression runs before the upload in the same chain, both on the io scheduler.
		addDisposable(Single.just(Unit).map(DeleteFileLambda(file)).flatMap(UploadImageLambda(this, file))
			.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
			.doOnError(ChatErrorReporter(this))
			.subscribe({}, {}))
	}

	fun deleteMessage(groupId: Int, messageId: Long)
	{
		// The group id is widened to Long for the request, and the mapped response is not used
		// further.
		addDisposable(interactor.authorizedService.deleteGroupChatMessage(groupId.toLong(), messageId)
			.subscribeOn(Schedulers.io()).map(DeleteMessageResponseMapper)
			.observeOn(AndroidSchedulers.mainThread())
			.doOnError(DeleteMessageErrorLogger)
			.subscribe({}, {}))
	}

	fun getRemoteConfigValue(key: String): Long = FirebaseRemoteConfig.getInstance().getLong(key)

	fun onBackPressed()
	{
		view.showLoading()
	}
}
