// Stand-in for RxJava 2's BiFunction under a renamed name, untyped.
package functions

interface BiFunction : io.reactivex.functions.BiFunction<Any, Any, Any>
