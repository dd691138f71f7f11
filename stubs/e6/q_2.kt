// Stand-in for ExoPlayer's Rating under its obfuscated name: the base of the four rating kinds.
package e6

abstract class q_2 internal constructor() : b_2 {
    abstract fun isRated(): Boolean
}
