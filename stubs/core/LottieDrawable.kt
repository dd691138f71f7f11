// Stand-in for Lottie's LottieDrawable under a renamed package: the real drawable, which the renamed content classes invalidate.
package core

open class LottieDrawable : com.airbnb.lottie.LottieDrawable()
