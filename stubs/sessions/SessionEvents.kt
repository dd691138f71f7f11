// Stand-in for a session event under a renamed name: a Result delivers itself to its listener.
package sessions

class SessionEvents private constructor() {
    fun interface Result {
        fun deliver()
    }
}
