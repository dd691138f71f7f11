// Stand-in for Firebase transport's Transformer under its obfuscated name.
package kf

interface e_2 {
    fun apply(input: Any?): Any?
}
