// Stand-in for RxJava 2's SingleDoOnSuccess under a renamed name: the same operator as SuccessHookSingle.
package operators

open class SuccessHookTask<T>(source: io.reactivex.SingleSource<*>, onSuccess: io.reactivex.functions.Consumer<*>) : SuccessHookSingle<T>(source, onSuccess)
