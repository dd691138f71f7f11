// Stand-in for Firebase In-App Messaging's EventType under a renamed name.
package campaign

enum class EventType { UNKNOWN_EVENT_TYPE, IMPRESSION_EVENT_TYPE, CLICK_EVENT_TYPE }
