// Stand-in for a Facebook SDK event queue under a renamed name; a Task runs queued work.
package events

object EventQueue {
    fun interface Task {
        fun execute()
    }
}
