// Stand-in for RxJava 2's Action under a renamed name.
package functions

interface Operation : io.reactivex.functions.Action
