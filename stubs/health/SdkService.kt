// Stand-in for Health Connect client's SDK service under a renamed name; only its marker field is read.
package health

object SdkService {
    @JvmField
    val initMarker: Int = 0
}
