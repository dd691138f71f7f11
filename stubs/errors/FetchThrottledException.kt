// Stand-in for Firebase Remote Config's FirebaseRemoteConfigFetchThrottledException under a renamed name.
package errors

class FetchThrottledException(val throttleEndTimeMillis: Long) : Exception("Fetch was throttled.")
