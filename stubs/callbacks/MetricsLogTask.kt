// Stand-in for Firebase In-App Messaging's dismiss logging continuation under a renamed name: once the installation id is known, the dismiss is logged.
package callbacks

import campaign.DisplayCallbacks
import com.google.android.gms.tasks.OnSuccessListener
import inapp.MetricsLogger
import model.Message

class MetricsLogTask(
    private val logger: MetricsLogger,
    private val message: Message,
    private val dismissType: DisplayCallbacks.DismissType,
) : OnSuccessListener<Any?> {
    override fun onSuccess(installationId: Any?) {
        logger.logDismiss(message, dismissType, installationId as String?)
    }
}
