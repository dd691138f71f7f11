// Stand-in for Google Sign-In: hands back the device's account (settable by tests) and remembers it
// with the Fit data types its options granted.
package com.google.android.gms.auth.api.signin

import android.content.Context
import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object GoogleSignIn {
    private const val ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN"
    private const val EXTRA_ID = "googleSignInAccount.id"
    private const val EXTRA_EMAIL = "googleSignInAccount.email"
    private const val EXTRA_GIVEN = "googleSignInAccount.givenName"
    private const val EXTRA_FAMILY = "googleSignInAccount.familyName"
    private const val EXTRA_EXTENSIONS = "googleSignInAccount.extensions"
    private const val SIGN_IN_CANCELLED = 12501

    /** The account on the device that a sign-in hands back; tests may replace it. */
    @JvmStatic
    var deviceAccount: GoogleSignInAccount =
        GoogleSignInAccount("100000000000000000001", "user@example.com", "Example", "User", null)

    @Volatile
    internal var lastAccount: GoogleSignInAccount? = null

    @JvmStatic
    fun getClient(context: Context, options: GoogleSignInOptions): GoogleSignInClient = GoogleSignInClient(context, options)

    @JvmStatic
    fun getLastSignedInAccount(context: Context?): GoogleSignInAccount? = lastAccount

    /** The signed-in account, or an account with no grants when no one signed in. */
    @JvmStatic
    fun getAccountForExtension(context: Context, extension: GoogleSignInOptionsExtension): GoogleSignInAccount =
        lastAccount ?: GoogleSignInAccount(null, null, null, null, null)

    @JvmStatic
    fun hasPermissions(account: GoogleSignInAccount?, extension: GoogleSignInOptionsExtension): Boolean =
        account != null && account.grantedExtensions.containsAll(extension.grantedNames)

    /** The result intent of a finished sign-in: an account, or a cancelled sign-in for null/empty data. */
    @JvmStatic
    fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount> {
        val email = data?.getStringExtra(EXTRA_EMAIL)
            ?: return Tasks.forException(ApiException(Status(SIGN_IN_CANCELLED)))
        val account = GoogleSignInAccount(
            data.getStringExtra(EXTRA_ID), email, data.getStringExtra(EXTRA_GIVEN), data.getStringExtra(EXTRA_FAMILY),
            null, data.getStringArrayExtra(EXTRA_EXTENSIONS)?.toSet().orEmpty(),
        )
        lastAccount = account
        return Tasks.forResult(account)
    }

    internal fun signInIntentFor(context: Context, options: GoogleSignInOptions): Intent {
        val account = deviceAccount
        return Intent(ACTION_SIGN_IN).setPackage(context.packageName)
            .putExtra(EXTRA_ID, account.id)
            .putExtra(EXTRA_EMAIL, account.email)
            .putExtra(EXTRA_GIVEN, account.givenName)
            .putExtra(EXTRA_FAMILY, account.familyName)
            .putExtra(EXTRA_EXTENSIONS, options.extensionNames.toTypedArray())
    }
}
