// Stand-in for RxJava 2's Consumer under a renamed name.
package app.streams

interface StreamConsumer : io.reactivex.functions.Consumer<Any?>
