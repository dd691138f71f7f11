// Stand-in for Firebase In-App Messaging's RateLimiterClient under a renamed name: its clock and the counters loaded last.
package inapp

import io.reactivex.Maybe

class RateLimiter(@JvmField val clock: Clock) {
    @JvmField
    var cachedCounters: Maybe<CounterStore> = Maybe.empty()

    fun interface Clock {
        fun now(): Long
    }
}
