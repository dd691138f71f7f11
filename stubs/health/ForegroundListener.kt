// Stand-in for Health Connect client's foreground state holder under a renamed name.
package health

class ForegroundListener {
    var inForeground = false
        private set

    fun setInForeground(value: Boolean) {
        inForeground = value
    }
}
