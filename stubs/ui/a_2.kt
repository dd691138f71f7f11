// Stand-in for Crashlytics' report model holder under its obfuscated name; b is the instance the JSON encoder is read beside.
package ui

object a_2 {
    @JvmField
    val b: a_2 = this
}
