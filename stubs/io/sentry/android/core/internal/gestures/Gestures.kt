// Stand-ins for Sentry Android's gesture listener, under its public and its obfuscated name (q the active span).
package io.sentry.android.core.internal.gestures

import io.sentry.h0_2

class SentryGestureListener

class c_2 {
    @JvmField var q: h0_2? = null
}
