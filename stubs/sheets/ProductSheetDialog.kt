// Stand-in for the stories SDK's product sheet dialog: dismissing closes it.
package sheets

class ProductSheetDialog {
    var isDismissed = false
        private set

    fun dismiss() {
        isDismissed = true
    }
}
