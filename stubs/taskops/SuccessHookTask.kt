// Stand-in for RxJava 2's SingleDoOnSuccess under a renamed name: the same operator as operators.SuccessHookSingle.
package taskops

open class SuccessHookTask<T> : operators.SuccessHookSingle<T> {
    constructor(source: io.reactivex.SingleSource<*>, onSuccess: io.reactivex.functions.Consumer<*>) : super(source, onSuccess)
}
