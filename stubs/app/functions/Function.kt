// Stand-in for RxJava 2's Function under a renamed name.
package app.functions

interface Function<T, R> : io.reactivex.functions.Function<T, R>
