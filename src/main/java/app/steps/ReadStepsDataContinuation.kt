/*
 * Reads today's step total from the view model and posts it to the UI thread through
 * LongValueRunnable.
 */
package app.steps

class ReadStepsDataContinuation(private val view: RecordInputDialog) {
    suspend fun run() {
        val viewModel = view.viewModel
        val readCount = viewModel.readStepsInputs()
        view.activity?.runOnUiThread(LongValueRunnable(view, readCount))
    }
}
