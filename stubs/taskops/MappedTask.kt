// Stand-in for RxJava 2's SingleMap under a renamed name: the same operator as operators.MapTask.
package taskops

open class MappedTask<T> : operators.MapTask<T> {
    constructor(source: io.reactivex.SingleSource<*>, mapper: io.reactivex.functions.Function<*, *>) : super(source, mapper)
}
