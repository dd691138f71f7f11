/*
 * Lists three conversion kinds; the empty companion object can take extensions.
 */
package app.events

enum class ConversionType {
    MOBILE_APP_INSTALL,
    CUSTOM,
    OTHER;

    companion object
}
