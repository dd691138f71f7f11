// Stand-in for RxJava 2's Action under a renamed name.
package functions

interface Action : io.reactivex.functions.Action {
    /** run, under the name the Kotlin callers' merged form uses. */
    fun invoke() = run()
}
