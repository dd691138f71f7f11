// Stand-in for ExoPlayer's MediaSource under a renamed name: whether it is released, and its ready listener.
package media

open class Source {
    @JvmField var released: Boolean = false
    @JvmField var listener: Host.Listener = Host.Listener { }
}
