/*
 * Lets an activity or fragment supply the name the trackers log; returning null means no screen is
 * logged.
 */
package app.tracking

interface ScreenNamed {
    fun getScreenName(): String?
}
