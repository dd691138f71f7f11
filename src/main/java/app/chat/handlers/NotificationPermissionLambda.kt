/*
 * When invoked with true, shows a dialog built from the notification strings through the UI
 * helper; a positive answer opens this app's details page in system settings, and false shows
 * nothing.
 */
package app.chat.handlers

import com.pelmevio.screens.chat.view.ChatActivity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.ui.util.UiHelper
import com.pelmevio.us.R

/**
 * Lambda that shows the notification dialog when invoked with true.
 * Confirming the dialog opens the app settings page.
 */

class NotificationPermissionLambda(private val activity: ChatActivity) : Function1<Boolean, Unit>
{
	override fun invoke(it: Boolean) =
		with(activity)
		{
			if (it) UiHelper.postToMainHandler(
				activity,
				getString(R.string.notification_title),
				getString(R.string.notification_message),
				getString(R.string.notification_positive),
				getString(R.string.notification_negative),
			) { res: Boolean? ->
				if (res!!)
				{
					// The package URI points the settings screen at this app's own entry.
					val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", this.packageName, null))
					intent.addCategory(Intent.CATEGORY_DEFAULT)
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
					startActivity(intent)
				}
			}
		}
}
