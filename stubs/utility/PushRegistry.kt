// Stand-in for the Facebook SDK's attribution identifiers lookup under a renamed name: fetch reads the device's advertising token, which cannot be had here.
package utility

import android.content.Context

object PushRegistry {
    @JvmField
    val instance: PushRegistry = this

    @JvmStatic
    fun fetch(context: Context, refresh: Boolean): PushRegistryToken? = null
}

class PushRegistryToken(@JvmField val token: String?)
