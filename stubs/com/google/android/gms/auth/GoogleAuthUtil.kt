// Stand-in for Google auth's token utility: gives an OAuth access token for the account and scope.
package com.google.android.gms.auth

import android.accounts.Account
import android.content.Context

object GoogleAuthUtil {
    @JvmStatic
    fun getToken(context: Context, account: Account?, scope: String): String =
        "ya29." + (account?.name ?: "anonymous") + "." + Integer.toHexString(scope.hashCode())
}
