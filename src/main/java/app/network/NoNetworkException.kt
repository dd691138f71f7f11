/*
 * An IOException whose message is the no_network_connection string, read from the given Context
 * when the exception is created.
 */
package app.network

import android.content.Context
import com.pelmevio.us.R
import java.io.IOException

class NoNetworkException(context: Context) : IOException() {

    override val message = context.getString(R.string.no_network_connection)
}
