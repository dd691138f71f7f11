/*
 * Zero-argument function that calls scope.b with the held owner lookup and UserPrefs::class, and
 * returns that result untyped.
 */
package app.dashboard

import app.user.prefs.UserPrefs
import kotlin.jvm.internal.Lambda

internal class PrefsViewModelProvider(
    private val scope: jq.b_2,
    ownerLookup: OwnerLookupFirst
) : Lambda<Any>(0),
    () -> Any {

    private val ownerLookup: () -> Any = ownerLookup

    override fun invoke(): Any {
        return scope.b(
            ownerLookup,
            UserPrefs::class,
            null
        )
    }
}
