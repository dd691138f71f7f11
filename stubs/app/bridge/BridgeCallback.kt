// Stand-in for an ExoPlayer listener pair under a renamed name; the merged dispatcher only checks a listener is one.
package app.bridge

class BridgeCallback<A, B>(val first: A, val second: B)
