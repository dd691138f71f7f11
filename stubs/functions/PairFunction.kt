// Stand-in for RxJava 2's BiFunction under a renamed name, untyped as its Java callers use it.
package functions

interface PairFunction : io.reactivex.functions.BiFunction<Any, Any, Any>
