// Stand-ins for Sentry SDK internals under their obfuscated names, with the members the app's
// merged dispatchers and presenters touch. Nothing is sent anywhere.
package io.sentry

import io.sentry.hints.g_2
import java.io.File

/** Stands for the level enum. */
enum class o2_2 { DEBUG, INFO, WARNING, ERROR, FATAL }

/** Stands for the span status enum. */
enum class c3_2 { OK, CANCELLED, DEADLINE_EXCEEDED, INTERNAL_ERROR }

/** Stands for the SDK logger: d logs a formatted line at a level. */
open class LoggerStandIn internal constructor() {
    fun d(level: o2_2, message: String, vararg args: Any?) {
        android.util.Log.println(level.ordinal + 3, "Sentry", String.format(message, *args))
    }
}

/** Stands for a span or transaction. */
open class h0_2

/** Stands for a session. */
class w2_2 : h0_2()

/** Stands for the scope: n its lock, b the bound span, c and d further state, a(cb) runs cb with the span. */
class n1_2 {
    /** Stands for the with-span callback. */
    interface a_2 {
        fun b(span: h0_2?)
    }

    @JvmField val n = Any()
    @JvmField var b: h0_2? = null
    @JvmField var c: Any? = null
    @JvmField var d: Any? = null

    fun a(callback: a_2) {
        callback.b(synchronized(n) { b })
    }
}

/** Stands for the scope callback. */
interface o1_2 {
    fun b(scope: n1_2)
}

/** Stands for the hub: n captures an exception. */
class HubStandIn internal constructor() {
    fun n(error: Throwable) {}
}

/** Stands for the static entry point: e sets a tag value, b() the current hub. */
object u1_2 {
    private val hub = HubStandIn()

    @JvmStatic
    fun e(value: String) {}

    @JvmStatic
    fun b(): HubStandIn = hub
}

/** Stands for the envelope sender: e its logger; d(sender, file, hint) finishes a sent file. */
class o_2 {
    @JvmField val e = LoggerStandIn()

    companion object {
        @JvmStatic
        fun d(sender: o_2, file: File, hint: g_2?) {}
    }
}

/** Stands for the outbox sender: d(sender, file, hint) finishes a sent file. */
class i1_2 {
    companion object {
        @JvmStatic
        fun d(sender: i1_2, file: File, hint: g_2?) {}
    }
}

/** Stands for a JSON reader: c0, I and h0 read a number as double, long and int. */
abstract class p0_2 {
    abstract fun c0(): Double
    abstract fun I(): Long
    abstract fun h0(): Int
    abstract fun u(): Any?
}

/** Stands for the serializer holder; b_2 supplies a value lazily through d(). */
class o0_2 {
    interface b_2 {
        fun d(): Any?
    }
}
