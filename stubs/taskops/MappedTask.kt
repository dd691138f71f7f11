// Stand-in for RxJava 2's SingleFlatMap under a renamed name: the same operator as operators.FlatMapSingle.
package taskops

open class MappedTask<T> : operators.FlatMapSingle<T> {
    constructor(source: io.reactivex.SingleSource<*>, mapper: io.reactivex.functions.Function<*, *>) : super(source, mapper)
}
