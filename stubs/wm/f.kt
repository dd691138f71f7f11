// Stand-in for RxJava 2's Consumer under its obfuscated name.
package wm

interface f : io.reactivex.functions.Consumer<Any?>
