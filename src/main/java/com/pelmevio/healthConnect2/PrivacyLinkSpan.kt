/*
 * A clickable span that opens HealthConnectPrivacyActivity when tapped, drawn in the span color
 * with no underline.
 */
package com.pelmevio.healthConnect2

import android.content.Intent
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.pelmevio.healthConnect.HealthConnectActivity
import com.pelmevio.healthConnect.HealthConnectPrivacyActivity
import com.pelmevio.us.R

class PrivacyLinkSpan(private val activity: HealthConnectActivity) : ClickableSpan() {
    override fun onClick(widget: View) {
        val intent = Intent(activity,  HealthConnectPrivacyActivity::class.java).apply {
            // The URL extra is put as an explicit null String, so the key is present but carries
            // no value.
            putExtra("param_url_privacy", null as String?)
        }
        activity.startActivity(intent)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
        ds.color = ContextCompat.getColor(activity, R.color.spanableColor)
    }
}
