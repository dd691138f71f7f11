// Stand-in for an R8-merged runnable under its obfuscated name; branch 3 tells an in-app messaging dismiss listener, of which none is registered here.
package androidx.emoji2.text

class g_2(private val first: Any?, private val second: Any?, private val third: Any?, private val kind: Int) : Runnable {
    override fun run() {}
}
