// Stand-in for a Runnable-like callback under a renamed name; it also serves as RxJava 2's Action (a request chain's finally-action).
package actions

interface ActionCallback : Runnable, io.reactivex.functions.Action
