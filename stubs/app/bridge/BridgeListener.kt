// Stand-in for an ExoPlayer listener under a renamed name: handle gets a colour stop's value.
package app.bridge

interface BridgeListener {
    fun handle(stop: Any?)
}
