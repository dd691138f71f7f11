// Stand-in for Firebase Crashlytics' key/value map of a session under a renamed name: the entries it holds.
package keyvalue

class KeyValueMap {
    @JvmField
    val entries: MutableMap<String, String> = HashMap()
}
