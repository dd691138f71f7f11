// Stand-in for Lottie's LottieProperty under a renamed package: the real property keys, compared by identity.
package core

object LottieProperty {
    @JvmField
    val COLOR: Int? = com.airbnb.lottie.LottieProperty.COLOR

    @JvmField
    val COLOR_FILTER: android.graphics.ColorFilter = com.airbnb.lottie.LottieProperty.COLOR_FILTER
}
