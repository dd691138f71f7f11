// Stand-in for the stories SDK's hashing helper: MD5 digest of a text and its hex form.
package util

import java.security.MessageDigest

object Hashing {
    fun digest(text: String): ByteArray = MessageDigest.getInstance("MD5").digest(text.toByteArray())

    fun toHex(bytes: ByteArray): String = bytes.joinToString("") { "%02x".format(it) }
}
