// Stand-in for OkHttp's HttpLoggingInterceptor under a renamed name: MessageSink is its Logger (where each log line goes).
package app.logging

import okhttp3.logging.HttpLoggingInterceptor

object NetworkLogging {
    fun interface MessageSink : HttpLoggingInterceptor.Logger
}
