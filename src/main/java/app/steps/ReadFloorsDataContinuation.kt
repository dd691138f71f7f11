/*
 * Reads today's floors total from the view model and posts it to the UI thread through
 * IntValueRunnable.
 */
package app.steps

class ReadFloorsDataContinuation(private val view: RecordInputDialog) {
    suspend fun run() {
        val viewModel = view.viewModel
        val readCount = viewModel.readFloorsInputs()
        view.activity?.runOnUiThread(IntValueRunnable(view, readCount))
    }
}
