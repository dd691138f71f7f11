// Stand-in for RxJava 2's BiFunction under its obfuscated name.
package wm

interface c_2 : io.reactivex.functions.BiFunction<Any?, Any?, Any?>
