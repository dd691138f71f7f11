// Stand-in for the Facebook SDK's session processor under a renamed name; processing needs the SDK's server.
package sessions

class SessionProcessor {
    fun process() {}

    companion object
}
