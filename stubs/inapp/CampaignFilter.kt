// Stand-in for Firebase In-App Messaging's InAppMessageStreamManager under a renamed name: its clock and application.
package inapp

import android.app.Application

class CampaignFilter(@JvmField val clock: Clock, @JvmField val application: Application) {
    fun interface Clock {
        fun now(): Long
    }
}
