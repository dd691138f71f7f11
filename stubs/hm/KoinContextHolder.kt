// Stand-in for Koin 2's ComponentCallbacks.getKoin under a renamed name, and for the Koin it returns: a, also
// named koin, is its scope registry.
package hm

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.annotation.KoinInternal

object KoinContextHolder {
    @JvmStatic
    fun forComponent(callbacks: ComponentCallbacks): Koin = Koin(callbacks.getKoin())

    @OptIn(KoinInternal::class)
    class Koin(real: org.koin.core.Koin) {
        @JvmField
        val a: iq.a_2 = iq.a_2(real.scopeRegistry)

        val koin: iq.a_2 get() = a
    }
}
