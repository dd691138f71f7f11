// Stand-in for Firebase In-App Messaging's engagement metrics logger interface under its obfuscated name: b(bytes) logs one encoded event.
package q0

interface b_2 {
    fun b(bytes: ByteArray)
}
