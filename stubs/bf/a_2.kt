// Stand-in for the Facebook SDK's CrashShieldHandler under its obfuscated name: a(owner, error) marks the owner as crashing, b(owner) asks whether it is.
package bf

import java.util.Collections

object a_2 {
    private val crashing: MutableSet<Any> = Collections.synchronizedSet(HashSet())

    @JvmStatic
    fun b(owner: Any): Boolean = crashing.contains(owner)

    @JvmStatic
    fun a(owner: Any, error: Throwable?) {
        crashing.add(owner)
    }
}
