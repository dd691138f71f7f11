// Stand-in for an R8-merged RxJava 2 error Consumer lambda under its obfuscated name: hands each error to the wrapped function.
package p9

import io.reactivex.functions.Consumer

class d_2(private val kind: Int, private val handler: Function1<*, *>) : Consumer<Throwable> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(error: Throwable) {
        (handler as Function1<Any?, Any?>).invoke(error)
    }
}
