// Stand-in for Firebase In-App Messaging's RateLimitProto.RateLimit under a renamed name: the counters by limiter key.
package inapp

class CounterStore(@JvmField val counters: Map<String, Counter>)
