/*
 * Turns incoming Firebase data messages into system notifications and stores refreshed push tokens
 * in user preferences. onMessageReceived reads the data map and builds at most one chat
 * notification, one water reminder or one custom notification, depending on the "type" and "user"
 * keys. It drops the message when the chat screen is visible, when no user is logged in, or when
 * the chosen payload is missing. A surviving message gets a high-importance channel, a tap intent
 * into MainActivity or ChatActivity, and a notification under a freshly drawn id. UserPrefs and
 * NotificationHelper come lazily from the Koin root scope.
 */
package com.pelmevio.notifications

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.webkit.URLUtil
import app.compat.NotificationBuilder
import app.compat.NotificationManagerCompat
import app.compat.NotificationStyle
import androidx.core.content.ContextCompat
import com.pelmevio.screens.chat.view.ChatActivity
import com.pelmevio.screens.main.MainActivity
import com.pelmevio.us.R
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import hm.KoinContextHolder
import jo.NotificationIds
import la.ChatNotificationData
import la.CustomNotificationMessage
import la.NotificationGroup
import la.NotificationHelper
import la.WaterReminderMessage
import nq.Logger
import org.json.JSONObject
import app.user.prefs.UserPrefs
import java.util.regex.Pattern

class PushNotificationsService : FirebaseMessagingService() {
    /**
     * Resolved from the Koin root scope on first access; LazyThreadSafetyMode.NONE skips
     * synchronization, so the first access is not guarded against parallel callers.
     */
    private val preferences: UserPrefs by lazy(LazyThreadSafetyMode.NONE) {
        KoinContextHolder.forComponent(this).koin.rootScope().get(null, UserPrefs::class, null)
    }
    /**
     * Supplies the chatMapper, userIdSource, logger, context and notificationManager used in the
     * apply block of onMessageReceived.
     */
    private val notificationHelper: NotificationHelper by lazy(LazyThreadSafetyMode.NONE) {
        KoinContextHolder.forComponent(this).koin.rootScope().get(null, NotificationHelper::class, null)
    }

    @SuppressLint("StringFormatMatches")
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Logs the whole data map, including any message text and user JSON it carries.
        Logger.debug("onMessageReceived ${remoteMessage.data}")

        // Nothing is shown while the chat screen is open, whatever the message type.
        if (!ChatActivity.chatVisible) {
            // A user counts as logged in only with a non-empty access token and no pending email
            // confirmation; either failing drops the message silently.
            val isUserLoggedIn = preferences.getString("access_token").isNullOrEmpty().not()
                                && preferences.getBoolean("pending_email_confirmation", false).not()
            if(!isUserLoggedIn) {
                return
            }

            val helper = notificationHelper

            helper.apply {
                Logger.tag(logger).debug("showNotification()")

                // Built only when a "user" key is present. Inside, the !! reads throw if
                // "messageType", "messageParams" or "when" is absent, and bad JSON or a
                // non-numeric "when" also throws instead of skipping the message.
                val chatNotificationData = remoteMessage.data.getOrDefault("user", null)?.let {
                    val userJson = JSONObject(remoteMessage.data.getOrDefault("user", null) as String)
                    val messageType = remoteMessage.data.getOrDefault("messageType", null)!!
                    val messageParams = remoteMessage.data.getOrDefault("messageParams", null)!!
                    val messageText = chatMapper.getNotificationText(
                            chatMapper.parseMessage(messageType, messageParams))
                    val text = when {
                        // A message whose text is a valid URL is shown as the photo placeholder
                        // string rather than as the raw link.
                        URLUtil.isValidUrl(messageText) -> context.getString(R.string.notification_message_type_photo)
                        else -> messageText
                    }
                    val timestamp = remoteMessage.data.getOrDefault("when", null)!!.toLong()

                    val groupJson = JSONObject(remoteMessage.data.getOrDefault("group", null) as String)
                    val groupId = groupJson.getInt("id")

                    val senderId = userJson.getString("id").toInt()
                    // Sender id 0 marks a group-level message, so the title becomes "Group " plus
                    // the group's name, e.g. "Group Runners"; any other id uses the user's name.
                    val sender = when (senderId == 0) {
                        true -> "Group ${groupJson.get("name")}"
                        false -> userJson.getString("name")
                    }

                    val stepsTriggered = remoteMessage.data.getOrDefault("messageParams", null) as String?

                    if (stepsTriggered != null && stepsTriggered.contains("activity_to_steps_notification", ignoreCase = false)) {
                        val jsonObject = JSONObject(stepsTriggered)
                        val stepCount = jsonObject.getString("message")

                        // Captures three fields in order, between @…@, #…# and %…%; for "@Ann@ did
                        // #5000# steps %today%" the groups are Ann, 5000 and today. With no match
                        // all three stay null.
                        val pattern = Pattern.compile("@([^@]+)@.*#([^#]+)#.*%([^%]+)%")
                        val matcher = pattern.matcher(stepCount)
                        var extractedValues: Triple<String?, String?, String?>? = null
                        if (matcher.find()) {
                            extractedValues = Triple(matcher.group(1), matcher.group(2), matcher.group(3))
                        }

                        // The formatted steps text is built here but not used for the notification
                        context.getString(R.string.default_steps_message, extractedValues?.first, extractedValues?.second, extractedValues?.third)
                    }

                    ChatNotificationData(
                            text,
                            timestamp,
                            sender,
                            senderId,
                            group = NotificationGroup(groupId)
                    )
                }

                // Built only for type "waterReminder", otherwise null.
                val waterMessage = if(remoteMessage.data.getOrDefault("type", null) == "waterReminder") {

                    val title = remoteMessage.data.getOrDefault("title", null).toString() ?: null
                    val type = remoteMessage.data.getOrDefault("type", null).toString() ?: null
                    val body = remoteMessage.data.getOrDefault("body", null).toString() ?: null

                    WaterReminderMessage(
                        title,
                        body,
                       type
                    )
                } else {null}
                // Built only for type "customNotification"; unlike the water reminder it also
                // carries the "links" value.
                val customMsgObj = if(remoteMessage.data.getOrDefault("type", null) == "customNotification") {
                    val title = remoteMessage.data.getOrDefault("title", null).toString() ?: null
                    val type = remoteMessage.data.getOrDefault("type", null).toString() ?: null
                    val body = remoteMessage.data.getOrDefault("body", null).toString() ?: null
                    val links = remoteMessage.data.getOrDefault("links", null).toString() ?: null
                    CustomNotificationMessage(
                            title,
                            body,
                            type,
                            links
                    )
                } else { null }

                // Routing by type: a custom notification needs its object, any type other than
                // custom or water needs chat data, and a water reminder needs its object; a failed
                // check ends the method before anything is posted.
                if ((remoteMessage.data.getOrDefault("type", null) == "customNotification")) {
                    if (customMsgObj == null) {
                        return
                    }
                }else if((remoteMessage.data.getOrDefault("type", null) != "waterReminder")) {
                    if (chatNotificationData == null) {
                        return
                    }

                    // Messages whose sender id equals the current user's id are not shown, so
                    // users are not notified of their own chat messages.
                    if (chatNotificationData.userId == userIdSource.getUserId()) {
                        return
                    }
                }
                else{
                    if (waterMessage == null) {
                        return
                    }
                }

                Logger.tag(logger).debug("createNotificationsChannel()")

                // Runs on every shown message; Android treats creating a channel whose id already
                // exists as an update, so a user's changed importance is kept.
                val notificationChannel = NotificationChannel(
                        "push_notifications_channel_id",
                        "better_together_channel",
                        NotificationManager.IMPORTANCE_HIGH
                )

                notificationChannel.enableLights(true)
                notificationChannel.enableVibration(true)
                notificationChannel.setShowBadge(true)

                notificationManager.createNotificationChannel(notificationChannel)

                // A new id is drawn for each message, so each notification is normally posted
                // separately instead of replacing the previous one.
                val notificationId = NotificationIds.generator.nextInt()

                val notificationStyle = NotificationStyle()

                NotificationBuilder(
                        context,
                        "push_notifications_channel_id"
                ).apply {
                    setSmallIcon(R.drawable.ic_better_together_noti_24px)
                    setAutoCancel(true)
                    setDefaults(Notification.DEFAULT_SOUND)
                    setLights(-1, 500, 500)

                    // Water and custom messages open MainActivity; the rest open the chat. A
                    // message typed "waterReminder" that also carries "user" takes this branch
                    // while its text still comes from the chat data below.
                    val pendingIntent = if (waterMessage != null || customMsgObj != null) {
                        val joinGroup = false
                        var showWaterRecord = false
                        var customLinksUrl = customMsgObj?.links?: null

                        if( waterMessage != null ) {
                            showWaterRecord = true
                        }

                        val intent = Intent(context, MainActivity::class.java).apply {
                                        putExtra("param_join_group", joinGroup)

                                        putExtra("show_water_record", showWaterRecord)
                                        // These flags last only for water reminders, because
                                        // setFlags below replaces the whole flag set.
                                        addFlags(
                                                Intent.FLAG_ACTIVITY_NEW_TASK
                                                or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                        )

                                        // For custom notifications the flags become CLEAR_TOP |
                                        // SINGLE_TOP, dropping NEW_TASK and CLEAR_TASK, and the
                                        // "links" value is passed along.
                                        if(!showWaterRecord) {
                                            setFlags(
                                                    Intent.FLAG_ACTIVITY_CLEAR_TOP
                                                            or Intent.FLAG_ACTIVITY_SINGLE_TOP
                                            )
                                            putExtra("custom_story_link", customLinksUrl)
                                        }
                                       }

                        // A distinct request code stops this PendingIntent from matching an
                        // earlier one and reusing its extras; FLAG_IMMUTABLE fixes the intent's
                        // contents.
                        PendingIntent.getActivity(
                                context,
                                NotificationIds.generator.nextInt(),
                                intent,
                                PendingIntent.FLAG_IMMUTABLE
                        )
                    } else {
                        // Only chat messages reach this branch, and the check at the routing step
                        // already returned when their data was null, so the !! holds.
                        val groupId = chatNotificationData!!.group.groupId
                        val requestCode = NotificationIds.generator.nextInt()
                        val intent = Intent(context, ChatActivity::class.java).apply {
                            setFlags(
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP
                                            or Intent.FLAG_ACTIVITY_SINGLE_TOP
                            )
                            putExtra("launched_from_push", true)
                            putExtra("group_id", groupId)
                            // The message timestamp goes to ChatActivity along with the group id
                            // and the launched-from-push marker.
                            putExtra("message_timestamp", chatNotificationData.timestamp)
                        }

                        PendingIntent.getActivity(
                                context,
                                requestCode,
                                intent,
                                PendingIntent.FLAG_IMMUTABLE
                        )
                    }

                    setContentIntent(pendingIntent)

                    color = ContextCompat.getColor(context, R.color.notification_icon_color)

                    // Priority applies on systems without channels; on channel-based systems the
                    // channel's IMPORTANCE_HIGH decides instead.
                    priority = Notification.PRIORITY_MAX

                    // Chat data wins when present; otherwise the custom message's title and body
                    // are used, falling back to the water reminder's.
                    if (chatNotificationData != null) {
                        setContentTitle(chatNotificationData.sender)
                        setContentText(chatNotificationData.text)
                        notificationStyle.bigContentTitle = NotificationBuilder.limitCharSequenceLength(chatNotificationData.sender)
                        notificationStyle.bigText(chatNotificationData.text)
                        setStyle(notificationStyle)
                    }
                    else {
                        setContentTitle(customMsgObj?.title ?: waterMessage?.title)
                        setContentText(customMsgObj?.body ?: waterMessage?.body)
                        notificationStyle.bigContentTitle = NotificationBuilder.limitCharSequenceLength(customMsgObj?.title ?: waterMessage?.title)
                        notificationStyle.bigText(customMsgObj?.body ?: waterMessage?.body)
                        setStyle(notificationStyle)
                    }

                }.build().apply {
                    // Extras record the chat group id, or a water-record marker when a water
                    // reminder is shown without chat data.
                    if (chatNotificationData != null) {
                        extras.putInt("group_id", chatNotificationData.group.groupId)
                    } else if (waterMessage?.type == "waterReminder"){
                        extras.putBoolean("show_water_record",true)
                    }
                }.also { notification ->
                    NotificationManagerCompat(context).notify(
                            notificationId,
                            notification
                    )
                }
            }
        }
    }

    /**
     * Only stores the new token under "fcm_token" in preferences; nothing in this class sends it
     * anywhere.
     */
    override fun onNewToken(token: String) {
        Logger.debug("onNewToken() fcmToken received")

        preferences.putString("fcm_token", token)
    }
}
