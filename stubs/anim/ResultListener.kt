// Stand-in for Lottie's LottieListener under a renamed name.
package anim

fun interface ResultListener {
    fun onResult(result: Any?)
}
