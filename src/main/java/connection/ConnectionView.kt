/*
 * Callbacks from the connection presenter: shows info after each load and signals each saved
 * follow change.
 */
package connection

import app.callbacks2.BaseView
import com.pelmevio.screens.peltedor.ConnectionInfoResponse

interface ConnectionView : BaseView {

    fun showConnectionInfo(response: ConnectionInfoResponse?)

    fun onConnectionUpdated()
}
