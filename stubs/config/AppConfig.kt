// Stand-in for a build config holder under a renamed name: its version number.
package config

object AppConfig {
    @JvmField
    val version: Int = 1
}
