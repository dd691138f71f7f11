// Stand-in for AppCompat's TooltipCompatHandler under its obfuscated name: b(fromTouch) hides the tooltip.
package androidx.appcompat.widget

class m1_2 {
    var shown = true
        private set

    fun b(fromTouch: Boolean) {
        shown = false
    }
}
