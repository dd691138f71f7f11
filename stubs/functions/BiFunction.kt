// Stand-in for RxJava 2's BiFunction under a renamed name, untyped (nullable, as the zipped sources of the Java-typed chains are).
package functions

interface BiFunction : io.reactivex.functions.BiFunction<Any?, Any?, Any?>
