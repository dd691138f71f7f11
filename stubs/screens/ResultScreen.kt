// Stand-in for a Kotlin lambda holder of the stories SDK under a renamed name; only its marker field is read.
package screens

object ResultScreen {
    @JvmField
    val requestCode: Int = 0
}
