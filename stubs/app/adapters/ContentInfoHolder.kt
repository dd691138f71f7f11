// Stand-in for AndroidX core's InputContentInfoCompat under a renamed name: its API 25 implementation holds the platform InputContentInfo.
package app.adapters

import android.view.inputmethod.InputContentInfo

class ContentInfoHolder(@JvmField val impl: Any) {
    class Impl(@JvmField val info: InputContentInfo) {
        fun requestPermission() = info.requestPermission()

        fun unwrap(): Any = info
    }
}
