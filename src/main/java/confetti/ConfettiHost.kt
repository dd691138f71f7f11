/*
 * Shared holder whose callback a ConfettiEmitter sets to its spawn method.
 */
package confetti

class ConfettiHost {
    var count: Int = 0
    var active: Boolean = false
    var callback: (() -> Unit)? = null
}
