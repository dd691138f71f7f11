// Stand-ins for Sentry's hint types under their obfuscated names.
package io.sentry.hints

/** Stands for a flushable hint: a() marks it flushed. */
interface d_2 {
    fun a()
}

/** Stands for a flush-waiting hint: d() waits and tells whether it was flushed. */
interface e_2 {
    fun d(): Boolean
}

/** Stands for a retryable hint. */
interface g_2

/** Stands for a submission-result hint. */
interface j_2
