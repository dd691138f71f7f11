// Stand-in for an ExoPlayer listener under a renamed name; the merged adapter only checks a listener is one.
package bridge

interface BridgeListener
