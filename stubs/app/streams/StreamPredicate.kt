// Stand-in for RxJava 2's Predicate under a renamed name.
package app.streams

interface StreamPredicate : io.reactivex.functions.Predicate<Any?>
