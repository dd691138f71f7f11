// Stand-in for RxJava 2's Consumer under a renamed name.
package app.functions

interface Consumer<T> : io.reactivex.functions.Consumer<T>
