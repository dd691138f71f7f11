// Stand-in for Sentry's async transport send task under its obfuscated name: this$0 its transport,
// a(task, envelope, hint) finishes a send.
package io.sentry.transport.b_2

import io.sentry.LoggerStandIn
import io.sentry.hints.j_2
import io.sentry.transport.m_2

class b_3(@JvmField val `this$0`: Transport) {
    /** Stands for the transport: o its options. */
    class Transport internal constructor() {
        @JvmField val o = Options()
    }

    /** Stands for the options: getLogger() the SDK logger. */
    class Options internal constructor() {
        private val logger = object : LoggerStandIn() {}
        fun getLogger(): LoggerStandIn = logger
    }

    companion object {
        @JvmStatic
        fun a(task: b_3, envelope: m_2, hint: j_2?) {}
    }
}
