/*
 * Forwards an Int to the dialog's submitRecord wherever an (Int) -> Unit callback is required.
 */
package app.steps

class ViewIntApplierTwo(private val view: RecordInputDialog) : (Int) -> Unit {
    override fun invoke(value: Int) {
        view.submitRecord(value)
    }
}
