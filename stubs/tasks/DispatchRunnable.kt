// Stand-in for an R8-merged stories runnable under a renamed name; branch 7 hides the overlay once it has faded.
package tasks

class DispatchRunnable(private val target: Any?, private val kind: Int) : Runnable {
    override fun run() {
        ((target as? overlay.FadingOverlay)?.view)?.visibility = android.view.View.GONE
    }
}
