// Stand-in for RxJava 2's Predicate under its obfuscated name.
package wm

interface o_2 : io.reactivex.functions.Predicate<Any?>
