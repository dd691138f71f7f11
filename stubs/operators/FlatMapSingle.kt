// Stand-in for RxJava 2's SingleFlatMap: maps a Single's value to another Single under a renamed name; untyped, as its Java callers use it.
package operators

import io.reactivex.SingleSource
import io.reactivex.internal.operators.single.SingleFlatMap

@Suppress("UNCHECKED_CAST")
open class FlatMapSingle<T>(source: SingleSource<*>, mapper: io.reactivex.functions.Function<*, *>) :
    rm.w_2.Wrapped<T>(SingleFlatMap(source as SingleSource<Any?>, mapper as io.reactivex.functions.Function<Any?, SingleSource<Any?>>) as SingleSource<T>)
