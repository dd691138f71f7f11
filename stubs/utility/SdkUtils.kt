// Stand-in for the Facebook SDK's Utility under a renamed name: isRestricted tells whether data processing is limited.
package utility

object SdkUtils {
    @JvmField
    val instance: SdkUtils = this

    @JvmStatic
    fun isRestricted(): Boolean = false
}
