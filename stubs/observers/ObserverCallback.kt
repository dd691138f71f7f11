// Stand-in for a signal observer under a renamed name.
package observers

interface ObserverCallback {
    fun onEvent(event: signals.SignalSource.Event)
}
