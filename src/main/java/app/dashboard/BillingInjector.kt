/*
 * Zero-argument function that, each time it runs, passes BillingManager::class, with null on
 * either side, to the b call on the object reached through forComponent(callbacks).a and c(), and
 * returns that result untyped.
 */
package app.dashboard

import android.content.ComponentCallbacks
import billing.BillingManager
import kotlin.jvm.internal.Lambda

internal class BillingInjector(private val callbacks: ComponentCallbacks) : Lambda<Any>(0),
    () -> Any {

    override fun invoke(): Any {
        return (hm.KoinContextHolder.forComponent(callbacks).a as iq.a_2)
            .c()
            .b(
                null,
                BillingManager::class,
                null
            )
    }
}
