// Stand-in for RxJava 2's Predicate under a renamed name, untyped as its Java callers use it.
package functions

interface Predicate : io.reactivex.functions.Predicate<Any?>
