// Stand-in for Firebase In-App Messaging's proto DismissType under its obfuscated name.
package hj

enum class x_2 {
    UNKNOWN_DISMISS_TYPE,
    AUTO,
    CLICK,
    SWIPE,
}
