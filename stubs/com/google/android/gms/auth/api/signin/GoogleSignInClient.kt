// Stand-in for Google Sign-In's client: its sign-in intent carries the account the device signs in with.
package com.google.android.gms.auth.api.signin

import android.content.Context
import android.content.Intent
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class GoogleSignInClient internal constructor(
    private val context: Context,
    private val options: GoogleSignInOptions,
) {
    val signInIntent: Intent
        get() = GoogleSignIn.signInIntentFor(context, options)

    fun signOut(): Task<Void?> {
        GoogleSignIn.lastAccount = null
        return Tasks.forResult(null)
    }

    fun revokeAccess(): Task<Void?> {
        GoogleSignIn.lastAccount = null
        return Tasks.forResult(null)
    }
}
