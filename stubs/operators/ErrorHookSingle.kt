// Stand-in for RxJava 2's SingleDoOnError: runs a consumer on the error under a renamed name; untyped, as its Java callers use it.
package operators

import io.reactivex.SingleSource
import io.reactivex.internal.operators.single.SingleDoOnError

@Suppress("UNCHECKED_CAST")
open class ErrorHookSingle<T>(source: SingleSource<*>, onError: io.reactivex.functions.Consumer<*>) :
    rm.w_2.Wrapped<T>(SingleDoOnError(source as SingleSource<Any?>, onError as io.reactivex.functions.Consumer<Throwable>) as SingleSource<T>)
