// Stand-in for the stories SDK's sheet dialog: cancelling closes it.
package app.popup

class SheetDialog {
    var isCancelled = false
        private set

    fun cancel() {
        isCancelled = true
    }
}
