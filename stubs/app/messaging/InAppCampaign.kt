// Stand-in for Firebase In-App Messaging's ThickContent under a renamed name: whether it shows on foreground, and its triggers (an event type or a named custom event).
package app.messaging

class InAppCampaign(private val foreground: Boolean, private val triggers: List<Trigger>) {
    enum class EventType { UNKNOWN_TRIGGER, APP_LAUNCH, ON_FOREGROUND }

    class CustomEvent(private val name: String) {
        fun getName(): String = name
    }

    class Trigger(private val eventType: EventType, private val customEvent: CustomEvent) {
        fun getEventType(): EventType = eventType

        fun getCustomEvent(): CustomEvent = customEvent
    }

    fun isForegroundTriggered(): Boolean = foreground

    fun triggers(): List<Trigger> = triggers
}
