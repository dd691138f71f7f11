package ek

/**
 * Reads feature flags from remote config.
 */
class RemoteConfig private constructor() {
    fun isEnabled(key: String): Boolean = e_2.e().d(key)

    companion object {
        val instance = RemoteConfig()
    }
}
