// Stand-in for an R8-merged RxJava 2 Consumer lambda under its obfuscated name: hands each value to the wrapped function.
package p9

import io.reactivex.functions.Consumer

class g_2(private val kind: Int, private val handler: Function1<*, *>) : Consumer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        (handler as Function1<Any?, Any?>).invoke(value)
    }
}
