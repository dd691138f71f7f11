// Stand-in for a signal source under a renamed name; Event is one signal.
package signals

class SignalSource private constructor() {
    class Event(@JvmField val name: String)
}
