// Stand-in for RxJava 2's Function under a renamed name, untyped as its Java callers use it.
package functions

interface ApplyFunction : io.reactivex.functions.Function<Any?, Any?>
