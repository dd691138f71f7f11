package callbacks

import com.selnodex.errors.SelnodexError
import com.selnodex.utils.ErrorCallback

/**
 * Logs the outcome of a Selnodex call made at start-up; kind tells the call apart in the log.
 */
class AdaptyErrorCallback(private val kind: Int) : ErrorCallback {
    override fun onResult(error: SelnodexError?) {
        if (error == null) nq.a_2.c("SELNODEX_CALL $kind SUCCESSFUL")
        else nq.a_2.b("SELNODEX_CALL $kind UNSUCCESSFUL $error")
    }
}
