/*
 * A clickable text span that takes the user to Health Connect. On Android 14 and later it opens
 * the Health Connect settings screen; on earlier versions it starts the Health Connect app from
 * the package manager's launch intent. It also draws its text in the span color with no underline.
 */
package com.pelmevio.healthConnect2

import android.content.Intent
import android.os.Build
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.health.connect.client.HealthConnectClient
import com.pelmevio.healthConnect.HealthConnectActivity
import com.pelmevio.us.R

class OpenHealthAppSpan(private val activity: HealthConnectActivity) : ClickableSpan() {
    override fun onClick(widget: View) {
        // This is resolved on every click, before the version check, but only the pre-Android 14
        // branch uses it.
        val launchIntent = activity.packageManager.getLaunchIntentForPackage(activity.presenter.healthConnectManager.healthConnectPackage)
        // From Android 14 on, open the Health Connect settings instead of launching the app
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            val intent =  Intent(HealthConnectClient.ACTION_HEALTH_CONNECT_SETTINGS)
            activity.startActivity(intent)

        }else{
            // The intent is null when the package has no launchable activity, and then the click
            // does nothing.
            if(launchIntent !=null) {
                activity.startActivity(launchIntent)
            }
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
        ds.color = ContextCompat.getColor(activity, R.color.spanableColor)
    }
}
