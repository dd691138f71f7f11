// Stand-in for Google Sign-In's signed-in account: who signed in and which Fit data types were granted.
package com.google.android.gms.auth.api.signin

import android.accounts.Account
import android.net.Uri

class GoogleSignInAccount(
    val id: String?,
    val email: String?,
    val givenName: String?,
    val familyName: String?,
    val photoUrl: Uri?,
    internal val grantedExtensions: Set<String> = emptySet(),
) {
    val displayName: String?
        get() = listOfNotNull(givenName, familyName).joinToString(" ").ifEmpty { null }

    val account: Account?
        get() = email?.let { Account(it, "com.google") }

    override fun toString(): String = "GoogleSignInAccount(id=$id, email=$email)"
}
