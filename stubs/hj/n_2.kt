// Stand-in for Firebase In-App Messaging's display callbacks under their obfuscated name; b_2 is InAppMessagingDismissType.
package hj

interface n_2 {
    enum class b_2 {
        UNKNOWN_DISMISS_TYPE,
        AUTO,
        CLICK,
        SWIPE,
    }
}
