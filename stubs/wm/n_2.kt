// Stand-in for RxJava 2's Function under its obfuscated name.
package wm

interface n_2 : io.reactivex.functions.Function<Any?, Any?>
