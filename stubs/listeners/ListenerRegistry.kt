// Stand-in for ExoPlayer's ListenerSet under a renamed name; Event runs on each listener.
package listeners

class ListenerRegistry private constructor() {
    interface Event : m6.k_2.a_2
}
