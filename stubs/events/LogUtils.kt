// Stand-in for a Facebook SDK logger under a renamed name; a LogListener runs queued log work.
package events

object LogUtils {
    fun interface LogListener {
        fun execute()
    }
}
