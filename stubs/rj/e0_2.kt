// Stand-in for an obfuscated Firebase In-App Messaging entry: a() its name, b() its payload, whose a() is the payload's id.
package rj

class e0_2(private val name: String, private val payload: Payload) {
    fun a(): String = name

    fun b(): Payload = payload

    class Payload(private val id: String) {
        fun a(): String = id
    }
}
