/*
 * Receives the Fitbit authorization redirect: every launch or new intent passes the intent's data
 * URI to the sync service's token manager, then closes the activity.
 */
package com.pelmevio.fitbit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.fitbit.FitbitSyncService

class FitbitActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    fun handleIntent(intent: Intent?) {
        // error() throws IllegalStateException when no sync service instance exists.
        val fitbitSyncService = FitbitSyncService.instance ?: error("Fitbit not initialized")
        fitbitSyncService.tokenManager.handleRedirectUri(intent?.data)
        finish()
    }
}
