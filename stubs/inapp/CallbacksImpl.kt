// Stand-in for Firebase In-App Messaging's DisplayCallbacksImpl under a renamed name: the logger and the message it reports for.
package inapp

import model.Message

class CallbacksImpl(@JvmField val metricsLogger: MetricsLogger, @JvmField val message: Message)
