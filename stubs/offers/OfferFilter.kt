// Stand-in for Firebase In-App Messaging's campaign filter under a renamed name: whether every offer shows, and its clock.
package offers

class OfferFilter(@JvmField val settings: Settings, @JvmField val clock: Clock) {
    class Settings(@JvmField val showAll: Boolean)

    fun interface Clock {
        fun now(): Long
    }
}
