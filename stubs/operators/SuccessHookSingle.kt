// Stand-in for RxJava 2's SingleDoOnSuccess: runs a consumer on the value under a renamed name; untyped, as its Java callers use it.
package operators

import io.reactivex.SingleSource
import io.reactivex.internal.operators.single.SingleDoOnSuccess

@Suppress("UNCHECKED_CAST")
open class SuccessHookSingle<T>(source: SingleSource<*>, onSuccess: io.reactivex.functions.Consumer<*>) :
    rm.w_2.Wrapped<T>(SingleDoOnSuccess(source as SingleSource<Any?>, onSuccess as io.reactivex.functions.Consumer<Any?>) as SingleSource<T>)
