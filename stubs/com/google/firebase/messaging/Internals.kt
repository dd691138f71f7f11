// Stand-ins for Firebase Cloud Messaging internals under their obfuscated names, with the members
// the app's merged dispatchers touch.
package com.google.firebase.messaging

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import java.util.ArrayDeque

/** Stands for the token store. */
class y internal constructor()

/** Stands for the topics subscriber: h its topic store, g whether a sync is scheduled, f(delay) schedules one. */
class d0_2 internal constructor(@JvmField val h: TopicStore) {
    @JvmField var g: Boolean = false

    fun f(delaySeconds: Long) {
        g = true
    }

    /** Stands for the topic store: a() is the next pending topic operation, or null. */
    class TopicStore internal constructor() {
        fun a(): String? = null
    }
}

/** Stands for the notification-open logger. */
object f0_2 {
    @JvmStatic
    fun a(intent: Intent) {}
}

/** Stands for the service connection constants. */
object g0_2 {
    @JvmField var n: Int = 0
}

/** Stands for the service connection; a_2 is a bind request with its completion source b. */
class i0_2 internal constructor() {
    class a_2 internal constructor(@JvmField val b: TaskCompletionSource<Void?>)
}

/** Stands for the intent handler; a(handler, intent, task) finishes handling an intent. */
class i_2 internal constructor() {
    companion object {
        @JvmStatic
        fun a(handler: i_2, intent: Intent, task: Task<*>) {}
    }
}

/** Stands for the broadcast-to-service bridge; a(context, intent) hands the intent on. */
object l_2 {
    @JvmStatic
    fun a(context: Context, intent: Intent): Task<Int> = Tasks.forResult(-1)
}

/** Stands for the registration RPC. */
class n_2 internal constructor()

/** Stands for the request deduplicator: b maps a key to its pending request. */
class u_2 internal constructor() {
    @JvmField val b: MutableMap<String, Task<*>> = HashMap()
}

/** Stands for the preferences-backed queue: a the preferences, b the key, c the separator, d the entries. */
class x_2 internal constructor(
    @JvmField val a: SharedPreferences,
    @JvmField val b: String,
    @JvmField val c: String,
) {
    @JvmField val d: ArrayDeque<String> = ArrayDeque()
}
