// Stand-in for the Facebook SDK's FeatureManager under its obfuscated name; a_2 is its Callback, e(enabled) its onCompleted.
package we

object m_2 {
    interface a_2 {
        fun e(enabled: Boolean)
    }
}
