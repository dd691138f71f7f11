package app.steps

/**
 * Passes the picked value straight to the dialog's record submission.
 */
class ViewIntApplierOne(private val view: RecordScreenDialog) : (Int) -> Unit {
    override fun invoke(value: Int) {
        RecordScreenDialog.submitRecord(view, value)
    }
}
