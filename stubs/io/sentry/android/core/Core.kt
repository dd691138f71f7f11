// Stand-ins for Sentry Android's activity integration: options and the transaction it binds.
package io.sentry.android.core

import io.sentry.SentryOptions
import io.sentry.c3_2
import io.sentry.h0_2

class ActivityLifecycleIntegration {
    val options: SentryOptions? = null
}

/** Stands for the activity integration under its obfuscated name: A its pending span; e(span, status) finishes it. */
class d_2 {
    @JvmField var A: h0_2? = null

    companion object {
        @JvmStatic
        fun e(span: h0_2?, status: c3_2) {}
    }
}
