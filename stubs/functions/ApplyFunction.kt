// Stand-in for RxJava 2's Function under a renamed name: apply maps one value to another.
package functions

interface ApplyFunction : io.reactivex.functions.Function<Any?, Any?>
