// Stand-in for RxJava 2's Action under a renamed name.
package app.reactive

interface SideEffect : io.reactivex.functions.Action
