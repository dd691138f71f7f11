// Stand-ins for the Sentry SDK's public types: a scope holding the bound transaction, levels and
// callbacks. Nothing is sent anywhere.
package io.sentry

enum class SentryLevel { DEBUG, INFO, WARNING, ERROR, FATAL }

interface ILogger {
    fun log(level: SentryLevel, message: String, vararg args: Any?)
}

interface ITransaction {
    val name: String
}

class SentryOptions internal constructor() {
    val logger: ILogger = object : ILogger {
        override fun log(level: SentryLevel, message: String, vararg args: Any?) {
            android.util.Log.println(level.ordinal + 3, "Sentry", String.format(message, *args))
        }
    }
}

class Scope {
    fun interface IWithTransaction {
        fun accept(transaction: ITransaction?)
    }

    val transactionLock = Any()

    var transaction: ITransaction? = null

    fun withTransaction(callback: IWithTransaction) {
        synchronized(transactionLock) { callback.accept(transaction) }
    }
}

fun interface ScopeCallback {
    fun run(scope: Scope)
}
