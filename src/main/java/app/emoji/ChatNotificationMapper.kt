/*
 * Turns chat records into display text and notification models. parseMessage maps a type key to a
 * Message subtype, deserializing the JSON params only for types that carry data. toNotification
 * then copies the record's fields into a ChatMessageModel, and getNotificationText supplies its
 * text. getNotificationText picks a localized string resource for each Message subtype and fills
 * it through the private formatters for winner lists, medal totals, member medal lists and weekday
 * names. Resource strings come from the application instance, which is fetched lazily on first
 * use; the weekday and message type lists are filled once per mapper and reused.
 */
package app.emoji

import app.util.DateUtils2
import chat.ChatMessageModel
import chat.ChatMessageType
import com.pelmevio.PelmeVioApp
import com.pelmevio.remote.model.common.ChatMessage
import com.pelmevio.remote.model.common.MessageParamsData
import com.pelmevio.screens.chat.models.MemberMedals
import com.pelmevio.screens.chat.view.adapter.models.Message
import com.pelmevio.us.R
import json.JsonConverter
import log.Logger
import androidx.core.text.TextUtilsCompat
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The injected converter is used only by parseMessage; toNotification builds its own JsonConverter
 * for the params.
 */
class ChatNotificationMapper(private val gson: JsonConverter) {
    
    /**
     * The no-argument form supplies a fresh JsonConverter.
     */
    constructor() : this(JsonConverter())
    
    /**
     * Delegate for app; PelmeVioApp.instance is read on first use, not when the mapper is
     * constructed.
     */
    private val appLazy = lazy { PelmeVioApp.instance }
    private val app by appLazy
    
    /**
     * Both labels are resolved once per mapper, on the first message that needs them. They are
     * appended after the formatted sentence rather than passed into the format string.
     */
    private val trophyLabel: String by lazy { app.getString(R.string.emoji_trophy) }
    private val medalLabel: String by lazy { app.getString(R.string.emoji_medal) }
    
    /**
     * Matches the type key case-sensitively. Keys such as chatCheck or chatBefore yield singleton
     * objects and ignore messageParams, while the rest deserialize messageParams into the matching
     * class. Any unknown key falls back to an empty UserMessage instead of failing.
     */
    fun parseMessage(messageType: String, messageParams: String): Message {

        return when (messageType) {
            "userMessage" -> gson.fromJson(Message.UserMessage::class.java, messageParams)
            "chatCheck" -> Message.ChatCheck
            
            "chatAfter" -> gson.fromJson(Message.ChatAfter::class.java, messageParams)
            "chatCheckMiddle" -> gson.fromJson(Message.ChatCheckMiddle::class.java, messageParams)
            "chatWeightMorning" -> gson.fromJson(Message.ChatWeightMorning::class.java, messageParams)
            "chatEnd" -> gson.fromJson(Message.ChatEnd::class.java, messageParams)
            "chatStatusSteps" -> gson.fromJson(Message.ChatStatusSteps::class.java, messageParams)
            "chatStatusFloors" -> gson.fromJson(Message.ChatStatusFloors::class.java, messageParams)
            "chatCheckMorning" -> gson.fromJson(Message.ChatCheckMorning::class.java, messageParams)
            "createGroup" -> gson.fromJson(Message.CreateGroup::class.java, messageParams)
            
            "chatMorningSteps" -> gson.fromJson(Message.ChatStepsMorning::class.java, messageParams)
            "chatMorningFloors" -> gson.fromJson(Message.ChatFloorsMorning::class.java, messageParams)
            "chatMorningWater" -> gson.fromJson(Message.ChatWaterMorning::class.java, messageParams)
            
            "chatBefore" -> Message.ChatBefore
            "chatCheckAfter" -> Message.ChatCheckAfter
            "chatCheckEvening" -> Message.ChatCheckEvening
            "chatCheckdayNext" -> Message.ChatCheckDayNext
            "chatEveningAfterFirst" -> Message.ChatEveningAfterFirst
            "chatEveningAfter" -> Message.ChatEveningAfter
            
            else -> Message.UserMessage("")
        }
    }
    
    /**
     * Filled on the first weekdayName call with a non-null day and kept for the mapper's lifetime,
     * so names stay in whatever locale was the default at that moment.
     */
    private val weekdayNames = ArrayList<String>()
    /**
     * Holds a cached copy of ChatMessageType.values(), filled on the first toNotification call.
     */
    private val chatMessageTypes = ArrayList<ChatMessageType>()
    
    
    /**
     * The message argument supplies only the text; every other field of the model comes from
     * chatMessage.
     */
    fun toNotification(message: Message, chatMessage: ChatMessage): ChatMessageModel {

        if (chatMessageTypes.isEmpty()) {
            chatMessageTypes.addAll(ChatMessageType.values())
        }
        
        // A key with no matching ChatMessageType gives a null messageType rather than an error.
        val messageType = chatMessageTypes.firstOrNull { it.key == chatMessage.messageType }
        // The params are parsed a second time here, into the general MessageParamsData shape,
        // independently of the typed Message.
        val messageParamsData: MessageParamsData = JsonConverter().fromJson(
            MessageParamsData::class.java,
            chatMessage.messageParams
        )
        
        // A null deleted flag counts as not deleted.
        return ChatMessageModel(
            messageId = chatMessage.id.toLong(),
            userId = chatMessage.userId,
            message = getNotificationText(message),
            timestamp = chatMessage.timestamp,
            image = chatMessage.image,
            isLastMessage = chatMessage.lastMessage,
            messageOwnerAvatar = chatMessage.messageOwnerAvatar,
            messageType = messageType,
            isDeleted = chatMessage.deleted ?: false,
            messageParams = messageParamsData
        )
    }
    
    /**
     * Activity summaries start with either a winners sentence or a no-winners sentence, chosen
     * when winners is null or empty. Some summaries then add a blank line and a medal table. Plain
     * notices map straight to one resource string, and user messages pass through unless they
     * carry a known marker.
     */
    fun getNotificationText(message: Message): String {
        Logger.debug("getNotificationModel: " + message)
        
        return when (message) {
            is Message.ChatAfter -> {
                val builder = StringBuilder()
                // When there are winners, the comma list is reflowed to one name per line with no
                // leading newline, and the trophy label follows the sentence.
                if (message.winners.isNullOrEmpty()) {
                    builder.append(app.getString(R.string.chat_after_no_winners))
                } else {
                    builder.append(
                        app.getString(
                            R.string.chat_after,
                            formatWinners(message.winners, false)
                        )
                    )
                    builder.append(" $trophyLabel")
                }

                try { formatMemberMedals(message.members) } catch (e: Exception) { "" }
                // The badge heading and the full member list are appended even when members is
                // empty, which leaves only the heading.
                builder
                    .append("\n\n")
                    .append(app.getString(R.string.weight_total_badges))
                    .append(formatMemberMedals(message.members))

                builder.toString()
            }
            
            is Message.ChatCheckMorning -> {
                app.getString(
                    R.string.chat_check_morning,
                    weekdayName(message.weekDay, message.lastDay)
                )
            }
            
            is Message.ChatCheckMiddle -> {
                app.getString(
                    R.string.chat_check_middle,
                    weekdayName(message.weekDay, message.lastDay)
                )
            }
            
            is Message.ChatBefore -> {
                app.getString(R.string.chat_before)
            }
            
            is Message.ChatCheck -> {
                app.getString(R.string.chat_check)
            }

            is Message.ChatCheckAfter -> {
                app.getString(R.string.chat_check_after)
            }
            
            is Message.ChatCheckDayNext -> {
                app.getString(R.string.chat_checkday_next)
            }
            
            is Message.ChatCheckEvening -> {
                app.getString(R.string.chat_check_evening)
            }
            
            is Message.ChatEveningAfter -> {
                app.getString(R.string.chat_evening_after)
            }
            
            is Message.ChatEveningAfterFirst -> {
                app.getString(R.string.chat_evening_after_first)
            }
            
            is Message.ChatWeightMorning -> {
                val builder = StringBuilder()
                if (message.winners.isNullOrEmpty()) {
                    builder.append(app.getString(R.string.chat_weight_morning_no_winners))
                } else {
                    // Here the winners string goes into the resource unchanged, without the
                    // line-per-name reflow used by ChatAfter.
                    builder.append(
                        app.getString(
                            R.string.chat_weight_morning,
                            message.winners
                        )
                    )
                    builder.append(" $trophyLabel")
                }

            // As in ChatAfter, the badge heading and all members are always appended, whether or
            // not there were winners.
            builder
                .append("\n\n")
                .append(app.getString(R.string.weight_total_badges))
                .append(formatMemberMedals(message.members))
                .toString()
            }
            
            is Message.ChatEnd -> {
                // The prize is the second format argument, and winners are reflowed with a leading
                // newline. No trophy label is added.
                val builder = StringBuilder()
                with(message) {
                    if (winners.isNullOrEmpty()) {
                        builder.append(app.getString(R.string.chat_end_no_winners))
                    } else {
                        builder.append(
                            app.getString(
                                R.string.chat_end,
                                formatWinners(winners, true),
                                prize
                            )
                        )
                    }
                }
                builder.toString()
            }
            
            is Message.ChatStatusSteps -> {
                // Example: winners "a, b" and losers "c" give the winners sentence filled with
                // "\na,\nb,\n", then a newline, then the losers sentence filled with "\nc,\n".
                // With no winners the losers block comes first, and its list gets no leading
                // newline.
                val builder = StringBuilder()
                if (!message.winners.isNullOrEmpty()) {
                    val winnerMessage = String.format(
                        app.getString(R.string.chat_status_winners_steps),
                        formatWinners(
                            message.winners,
                            true
                        )
                    )
                    builder.append(winnerMessage)
                }
                if (!message.losers.isNullOrEmpty()) {
                    val hasWinners = !message.winners.isNullOrEmpty()
                    if (builder.isNotEmpty() && hasWinners) {
                        builder.append("\n")
                    }
                    
                    val loserMessage = String.format(
                        app.getString(R.string.chat_status_losers_steps),
                        formatWinners(
                            message.losers,
                            hasWinners
                        )
                    )
                    builder.append(loserMessage)
                }
                builder.toString()
            }
            
            is Message.ChatStatusFloors -> {
                // Uses the same layout and newline rules as ChatStatusSteps, with the floors
                // resources.
                val builder = StringBuilder()
                if (!message.winners.isNullOrEmpty()) {
                    val winnerMessage = String.format(
                        app.getString(R.string.chat_status_winners_floors),
                        formatWinners(
                            message.winners,
                            true
                        )
                    )
                    builder.append(winnerMessage)
                }
                if (!message.losers.isNullOrEmpty()) {
                    val hasWinners = !message.winners.isNullOrEmpty()
                    if (builder.isNotEmpty() && hasWinners) {
                        builder.append("\n")
                    }
                    val loserMessage = String.format(
                        app.getString(R.string.chat_status_losers_floors),
                        formatWinners(
                            message.losers,
                            hasWinners
                        )
                    )
                    builder.append(loserMessage)
                }
                builder.toString()
            }
            
            is Message.CreateGroup -> {
                // A null checkDay leaves the day argument empty. A non-null one is looked up in
                // the cached weekday list, so no date string is needed.
                val day = message.checkDay?.let {
                    weekdayName(it, null)
                } ?: ""
                
                // lastDate arrives in dotted form and is re-rendered in the long format. The
                // format arguments are goal, long date and day, in that order.
                val date = DateUtils2.dotDateFormat.parse(message.lastDate)!!
                
                val lastDate = DateUtils2.getLongDateFormat().format(date)
                
                val text = app.getString(R.string.chat_create_group)
                String.format(text, message.goal, lastDate, day)
            }
            
            is Message.ChatStepsMorning -> {
                val builder = StringBuilder()

                if (!message.winners.isNullOrEmpty()) {
                    builder.append(
                        app.getString(
                            R.string.chat_morning_steps,
                            formatMedalTotals(message.winners)
                        )
                    )
                    builder.append(" $medalLabel.")
                } else {
                    builder.append(
                        app.getString(R.string.chat_morning_steps_no_winners)
                    )
                }

                // Only members with a positive total are listed, and the heading is skipped when
                // none remain; ChatAfter and ChatWeightMorning do not apply this filter.
                val withMedals =
                    message.members.filter { it.total > 0 }.toList()
                if (withMedals.isNotEmpty()) {
                    builder
                        .append("\n\n")
                        .append(app.getString(R.string.steps_total_badges))
                        .append(formatMemberMedals(withMedals))
                }

                builder.toString()
            }
            
            is Message.ChatFloorsMorning -> {
                // Uses the same steps as ChatStepsMorning with the floors resources.
                val builder = StringBuilder()

                if (!message.winners.isNullOrEmpty()) {
                    builder.append(
                        app.getString(
                            R.string.chat_morning_floors,
                            formatMedalTotals(message.winners)
                        )
                    )
                    builder.append(" $medalLabel.")
                } else {
                    builder.append(app.getString(R.string.chat_morning_floors_no_winners))
                }

                val withMedals =
                    message.members.filter { it.total > 0 }.toList()
                if (withMedals.isNotEmpty()) {
                    builder
                        .append("\n\n")
                        .append(app.getString(R.string.floors_total_badges))
                        .append(formatMemberMedals(withMedals))
                }

                builder.toString()
            }
            
            is Message.ChatWaterMorning -> {
                // Uses the same steps as ChatStepsMorning with the water resources.
                val builder = StringBuilder()
                if (!message.winners.isNullOrEmpty()) {
                    builder.append(
                        app.getString(
                            R.string.chat_morning_water,
                            formatMedalTotals(message.winners)
                        )
                    )
                    builder.append(" $medalLabel.")
                } else {
                    builder.append(app.getString(R.string.chat_morning_water_no_winners))
                }

                val withMedals =
                    message.members.filter { it.total > 0 }.toList()
                if (withMedals.isNotEmpty()) {
                    builder
                        .append("\n\n")
                        .append(app.getString(R.string.water_total_badges))
                        .append(formatMemberMedals(withMedals))
                }

                builder.toString()
            }
            
            is Message.UserMessage -> {
                // When this marker appears, in any letter case, the whole message is replaced by
                // the localized sentence.
                if (message.message.contains(
                        "chat_weight_record_stood_weight",
                        ignoreCase = true
                    )
                ) {
                    app.getString(R.string.chat_weight_record_stood_weight)
                } else if (
                    message.message.contains("activity_to_steps_notification")
                ) {
                    // If the three markers are not all present, triple is null and every
                    // placeholder receives null.
                    val triple = parseForStepsNotificationModel(message.message)
                    app.getString(
                        R.string.default_steps_message,
                        triple?.first,
                        triple?.second,
                        triple?.third
                    )
                } else {
                    message.message
                }
            }
            
        }
    }
    
    // Takes the parts between @...@, #...# and %...% from the message text
    private fun parseForStepsNotificationModel(inputString: String): Triple<String, String, String>? {
        // The three groups must appear in @, # and % order with any text between them. For
        // example, "@5@ walked #10# floors %20%" gives ("5", "10", "20").
        val regex = Regex("@([^@]+)@.*#([^#]+)#.*%([^%]+)%")
        val matchResult = regex.find(inputString)
        return matchResult?.let {
            Triple(
                it.groupValues[1],
                it.groupValues[2],
                it.groupValues[3]
            )
        }
    }
    
    
    /**
     * Parses a comma list whose counts sit in parentheses either before or after the name. For
     * example, "x (3), (2) y" yields the pairs ("x", "3") and ("y", "2"), each formatted through
     * member_total_medals_braces.
     */
    private fun formatMedalTotals(message: String): String {
        
        // The leading newline puts the first entry on its own line. Every entry, including the
        // last, ends with ",\n".
        val formatted = StringBuilder("\n")
        
        message
            .split(",")
            .map { it.trim() }
            .map {
                val text = if (it.startsWith("(")) {
                    it.substringAfter(")")
                } else {
                    it.substringBefore("(")
                }
                // For an entry with no parentheses, both text and num become the whole entry,
                // because substringAfter and substringBefore return the full string when the
                // delimiter is missing.
                val num = it.substringAfter("(").substringBefore(")")
                Pair(text.trim(), num.trim())
            }
            .toList()
            .forEach { (first, second) ->
                formatted.append(
                    app.getString(
                        R.string.member_total_medals_braces,
                        first,
                        second.withDirectionality()
                    )
                )
                formatted.append(",\n")
            }
        
        return formatted.toString()
    }
    
    
    /**
     * Each member starts on a new line, with its total prefixed by the direction mark. An empty
     * list gives an empty string.
     */
    private fun formatMemberMedals(list: List<MemberMedals>): String {
        val formatted = StringBuilder()
        list
            .forEach {
                formatted.append("\n")
                formatted.append(
                    app.getString(
                        R.string.member_total_medals,
                        it.name,
                        it.total.toString().withDirectionality()
                    )
                )
            }
        
        return formatted.toString()
    }
    
    // Puts a left-to-right or right-to-left mark in front, after the layout direction of the current locale (0 is left-to-right)
    private fun String.withDirectionality(): String {
        val locale = Locale.getDefault()
        val mark = if (TextUtilsCompat.getLayoutDirectionFromLocale(locale) == 0) "\u200e" else "\u200f"
        return "$mark$this"
    }
    
    /**
     * Example: "a, b" gives "a,\nb,\n", and hadPrize adds a leading newline to make "\na,\nb,\n".
     * The status branches pass hasWinners for the loser list.
     */
    private fun formatWinners(winners: String, hadPrize: Boolean): String {
        val formatted = StringBuilder()
        if (hadPrize) {
            formatted.append("\n")
        }
        winners.split(",").map { it.trim() }.toList()
            .forEach { formatted.append(it).append(",\n") }
        
        return formatted.toString()
    }
    
    /**
     * A null weekDay means the name is derived from checkDate; otherwise weekDay indexes the
     * cached list.
     */
    private fun weekdayName(weekDay: Int?, checkDate: String?): String {
        if (weekDay == null) {
            val checkDay =
                SimpleDateFormat("dd.MM.yyyy").parse(checkDate)
            val dayName = SimpleDateFormat("EEEE").format(checkDay)
            
            // The name is normalized to an initial capital, so "MONDAY" or "monday" both become
            // "Monday".
            return dayName.lowercase().capitalize(Locale.getDefault())
        }
        
        if (weekdayNames.isEmpty()) {
            val weekDays =
                DateFormatSymbols(Locale.getDefault()).weekdays
            weekdayNames.addAll(
                listOf(
                    weekDays[1],
                    weekDays[2],
                    weekDays[3],
                    weekDays[4],
                    weekDays[5],
                    weekDays[6],
                    weekDays[7]
                )
            )
        }
        // Values 0 to 6 select a name directly, and anything 7 or above falls back to index 0. For
        // example, 1 gives Monday and 7 gives Sunday.
        val text =
            weekdayNames[if (weekDay < weekdayNames.size) weekDay else 0]
        return text.lowercase()
            .capitalize(Locale.getDefault())
    }
    
}
