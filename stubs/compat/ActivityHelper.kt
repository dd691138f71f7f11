// Stand-in for AndroidX core's ActivityCompat under a renamed name; only its marker field is read.
package compat

object ActivityHelper {
    @JvmField
    val initMarker: Int = 0
}
