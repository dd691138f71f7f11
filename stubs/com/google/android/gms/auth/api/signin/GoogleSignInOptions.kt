// Stand-in for Google Sign-In's options: the scopes and extensions a sign-in asks for.
package com.google.android.gms.auth.api.signin

import com.google.android.gms.common.api.Scope

/** Stand-in for the extension (e.g. Fit options) a sign-in may carry; names the data it grants. */
interface GoogleSignInOptionsExtension {
    val grantedNames: Set<String>
}

class GoogleSignInOptions private constructor(
    internal val scopes: Set<String>,
    internal val extensionNames: Set<String>,
) {
    class Builder() {
        private val scopes = LinkedHashSet<String>()
        private val extensions = LinkedHashSet<String>()

        constructor(options: GoogleSignInOptions) : this() {
            scopes.addAll(options.scopes)
            extensions.addAll(options.extensionNames)
        }

        fun requestScopes(scope: Scope, vararg scopes: Scope): Builder = apply {
            this.scopes.add(scope.scopeUri)
            scopes.forEach { this.scopes.add(it.scopeUri) }
        }

        /**
         * Ignores serverClientId in this stub, unlike Google Sign-In, which keeps it to request an
         * ID token.
         */
        fun requestIdToken(serverClientId: String): Builder = apply { scopes.add("openid") }

        fun requestServerAuthCode(serverClientId: String): Builder = this

        fun requestId(): Builder = apply { scopes.add("openid") }

        fun requestEmail(): Builder = apply { scopes.add("email") }

        fun requestProfile(): Builder = apply { scopes.add("profile") }

        fun addExtension(extension: GoogleSignInOptionsExtension): Builder = apply { extensions.addAll(extension.grantedNames) }

        fun build(): GoogleSignInOptions = GoogleSignInOptions(scopes.toSet(), extensions.toSet())
    }

    companion object {
        /**
         * Only openid here; Google Sign-In's default also requests profile.
         */
        @JvmField
        val DEFAULT_SIGN_IN: GoogleSignInOptions = GoogleSignInOptions(setOf("openid"), emptySet())
    }
}
