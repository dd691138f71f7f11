// Stand-in for the Facebook SDK's FeatureManager callback under a renamed name: onCompleted(enabled) tells whether a feature is on.
package utility

class Saver private constructor() {
    interface Listener {
        fun onCompleted(enabled: Boolean)
    }
}
