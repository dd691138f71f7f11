/*
 * Checks whether Health Connect is available and whether the permission for n1.s0_2 is granted,
 * then posts the combined flag to the UI thread through UiUpdateRunnable with code 0.
 */
package app.steps

class CheckServicesStatusContinuation(private val dialog: RecordInputDialog) {
    suspend fun run() {
        val viewModel = dialog.viewModel
        val grantedPermissions = viewModel.healthConnectManager.getGrantedPermissions()
        val isAvailable =
            (viewModel.healthConnectManager.checkAvailability().first && grantedPermissions.contains(
                l1.a_2.a_3.a(n1.s0_2::class)
            ))
        // If the dialog has no activity, the result is dropped.
        dialog.activity?.runOnUiThread(
            UiUpdateRunnable(0, dialog, isAvailable)
        )
    }
}
