package testing

import android.os.Looper
import b1.HealthConnectStore
import com.android.billingclient.api.BillingClient
import com.google.android.gms.fitness.Fitness
import com.selnodex.Selnodex
import org.junit.rules.ExternalResource
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import server.BackendServer

/**
 * Starts the backend replacement on a free local port and points the app's settings at it: the API and
 * its websocket, and the Fitbit API and sign-in page. Afterwards it stops the Koin that the app started,
 * since Robolectric boots the app again for the next test in the same process, and empties the stand-ins
 * that tests fill (Health Connect's store, Fit's readings, the paid purchases).
 */
class Backend : ExternalResource() {
    lateinit var server: BackendServer
    lateinit var url: String

    public override fun before() {
        server = BackendServer()
        url = server.start()
        System.setProperty("api.base.url", url)
        System.setProperty("fitbit.api.url", url)
        System.setProperty("fitbit.auth.url", url + "oauth2/authorize")
    }

    public override fun after() {
        stopKoin()
        server.shutdown()
        listOf("api.base.url", "fitbit.api.url", "fitbit.auth.url").forEach { System.clearProperty(it) }
        HealthConnectStore.grantedPermissions.clear()
        HealthConnectStore.records.clear()
        Fitness.clearForTest()
        Selnodex.setPaidForTest(null)
        BillingClient.setPaidForTest(null)
    }
}

/** Runs the main looper until [condition] holds: work on io threads posts its results back to it. */
fun waitUntil(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        if (System.currentTimeMillis() > end) throw AssertionError("condition not met in $timeoutMillis ms")
        Thread.sleep(20)
    }
}
