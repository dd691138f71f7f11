/*
 * Process-wide mutable paywall state held in one object: counters and flags, the last Selnodex
 * paywall with its products, and group lists, plus an MD5 hex helper.
 */
package app.util

import com.selnodex.models.SelnodexPaywall
import com.selnodex.models.SelnodexPaywallProduct
import com.pelmevio.remote.model.common.GroupData
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * Application-wide paywall flags and cached Selnodex paywall data.
 */
object PaywallState {

    @JvmField
    var counter = 1

    @JvmField
    var isPaywallLoaded = false

    var isFirstRun = true

    var purchaseClicked = false

    var paywall: com.selnodex.models.SelnodexPaywall? = null

    @JvmField
    var paywallProducts: List<SelnodexPaywallProduct> = ArrayList()

    @JvmField
    var groups: List<GroupData> = ArrayList()

    var groupsCache: List<GroupData> = ArrayList()

    /**
     * Calculate MD5 of the text.
     * @param text String that will be hashed
     * @return String MD5 of the text
     */
    @JvmStatic
    fun md5(text: String): String {
        // Hashes the UTF-8 bytes of text into 32 lowercase hex characters; each byte is masked
        // with 0xFF so negative bytes print as two digits, and single digits get a leading zero,
        // e.g. 0x0A becomes 0a.
        try {
            val md5 = MessageDigest.getInstance("MD5")
            md5.update(text.toByteArray())
            val bytes = md5.digest()
            val sb = StringBuilder()
            for (i in bytes.indices) {
                val hex = Integer.toHexString(bytes[i].toInt() and 0xFF)
                if (hex.length == 1) sb.append('0')
                sb.append(hex)
            }
            return sb.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        // Reached only when no MD5 provider is available.
        return ""
    }
}
