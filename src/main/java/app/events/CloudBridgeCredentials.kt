/*
 * Saves a dataset ID, endpoint and access key from a map into the app's private shared-preferences
 * file, writing only when all three are present.
 */
package app.events

import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import java.util.HashMap

object CloudBridgeCredentials {
    val TAG: String = CloudBridgeCredentials::class.java.canonicalName
    var enabled: Boolean = false

    fun saveCredentials(credentialMap: HashMap<String, Any>) {
        val context = FacebookSdk.getApplicationContext()
        val sharedPreferences =
            context.getSharedPreferences("com.facebook.sdk.CloudBridgeSavedCredentials", 0)
                ?: return

        val datasetID = credentialMap["dataset_id"]
        val endpoint = credentialMap["endpoint"]
        val accessKey = credentialMap["access_key"]

        // If any of the three values is missing, nothing is written, so one call never stores a
        // partial set.
        if (datasetID != null && endpoint != null && accessKey != null) {
            val editor = sharedPreferences.edit()
            // Values are stored with toString, so a non-string value such as a number is saved as
            // its text.
            editor.putString("dataset_id", datasetID.toString())
            editor.putString("endpoint", endpoint.toString())
            editor.putString("access_key", accessKey.toString())
            // apply updates the in-memory preferences at once and writes to disk in the
            // background.
            editor.apply()
            // Only the app-events logging check remains of the saved-credentials log
            FacebookSdk.isLoggingBehaviorEnabled(LoggingBehavior.APP_EVENTS)
        }
    }
}
