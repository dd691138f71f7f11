/*
 * Zero-argument function that, each time it runs, passes ImageLoader::class, with null on either
 * side, to the b call reached through forComponent(callbacks).a and c(), and returns that result
 * untyped.
 */
package app.dashboard

import android.content.ComponentCallbacks
import app.image.ImageLoader
import kotlin.jvm.internal.Lambda

internal class ResourceInjector(private val callbacks: ComponentCallbacks) : Lambda<Any>(0),
    () -> Any {

    override fun invoke(): Any {
        return (hm.KoinContextHolder.forComponent(callbacks).a as iq.a_2)
            .c()
            .b(
                null,
                ImageLoader::class,
                null
            )
    }
}
