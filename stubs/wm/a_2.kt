// Stand-in for RxJava 2's Action under its obfuscated name.
package wm

interface a_2 : io.reactivex.functions.Action
