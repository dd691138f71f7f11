package app.ui.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens an app's page in the store, falling back to the web page when no store app is installed.
 */
object AppStoreLauncher {

    fun openStore(context: Context, packageName: String) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
            )
        }
    }

    fun open(context: Context, packageName: String) = openStore(context, packageName)

    fun openStorePage(context: Context, packageName: String) = openStore(context, packageName)

    /**
     * Called from attachBaseContext; the store's on-demand modules need no install here.
     */
    fun attach(activity: Activity, base: Context?) {}

    fun attachBaseContext(activity: Activity, base: Context?) = attach(activity, base)

    fun onAttach(activity: Activity, base: Context?) = attach(activity, base)
}
