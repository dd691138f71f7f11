// Stand-in for Firebase In-App Messaging's FirebaseInAppMessagingDisplayCallbacks under a renamed name; DismissType says how a message went away.
package campaign

interface DisplayCallbacks {
    enum class DismissType { UNKNOWN_DISMISS_TYPE, AUTO, CLICK, SWIPE }
}
