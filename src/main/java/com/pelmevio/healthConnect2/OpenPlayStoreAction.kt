/*
 * A callable action that opens the Health Connect store listing through the activity's settings
 * launcher. It tries the Play Store app first and falls back to the web page, and it does nothing
 * when the launcher is null.
 */
package com.pelmevio.healthConnect2

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.pelmevio.healthConnect.HealthConnectActivity

class OpenPlayStoreAction(private val activity: HealthConnectActivity) : () -> Unit {
    override fun invoke() {
        activity.settingsLauncher?.let {
            val packageName = activity.packageName
            val uriString = "market://details?id=${activity.presenter.healthConnectManager.healthConnectPackage}"

            val playStoreIntent = Intent(Intent.ACTION_VIEW).apply {

                // This pins the intent to the Play Store app, so launching it throws
                // ActivityNotFoundException when that app is absent. The catch then launches the
                // unpinned web intent.
                setPackage("com.android.vending")
                data = Uri.parse(uriString)
                putExtra("overlay", false)
                putExtra("callerId", packageName)

            }

            val webStoreIntent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse("http://play.google.com/store/apps/details?id=${activity.presenter.healthConnectManager.healthConnectPackage}")

            }

            try {
                it.launch(playStoreIntent)
            }catch (e: ActivityNotFoundException){
                it.launch(webStoreIntent)
            }
        }
    }

}
