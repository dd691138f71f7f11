/*
 * Kinds of chat message, each carrying a string key.
 */
package chat

enum class ChatMessageType(val key: String) {
    ChatBefore("chatBefore"),
    ChatCheck("chatCheck"),
    ChatCheckAfter("chatCheckAfter"),
    ChatCheckEvening("chatCheckEvening"),
    /**
     * This key keeps a lowercase d in chatCheckdayNext, unlike the constant name's casing.
     */
    ChatCheckDayNext("chatCheckdayNext"),
    ChatEveningAfterFirst("chatEveningAfterFirst"),
    ChatEveningAfter("chatEveningAfter"),
    ChatAfter("chatAfter"),
    ChatCheckMorning("chatCheckMorning"),
    ChatCheckMiddle("chatCheckMiddle"),
    ChatEnd("chatEnd"),
    ChatStatusSteps("chatStatusSteps"),
    ChatStatusFloors("chatStatusFloors"),

    /**
     * These three keys put Morning before the measure, the reverse of their constant names;
     * ChatWeightMorning's key does not.
     */
    ChatFloorsMorning("chatMorningFloors"),
    ChatStepsMorning("chatMorningSteps"),
    ChatWaterMorning("chatMorningWater"),
    ChatWeightMorning("chatWeightMorning"),
    CreateGroup("createGroup"),
    UserMessage("userMessage")
}
