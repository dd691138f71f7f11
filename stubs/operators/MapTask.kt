// Stand-in for RxJava 2's SingleMap: maps a Single's value under a renamed name; untyped, as its Java callers use it.
package operators

import io.reactivex.SingleSource
import io.reactivex.internal.operators.single.SingleMap

@Suppress("UNCHECKED_CAST")
open class MapTask<T>(source: SingleSource<*>, mapper: io.reactivex.functions.Function<*, *>) :
    rm.w_2.Wrapped<T>(SingleMap(source as SingleSource<Any?>, mapper as io.reactivex.functions.Function<Any?, Any?>) as SingleSource<T>)
