// Stand-in for Glide's RequestOptions under its obfuscated name: b() is circleCrop(), F the locked flag, H the auto-clone flag, M the shared circle-crop options.
package ae

import com.bumptech.glide.request.RequestOptions

class g_2 : RequestOptions() {
    fun b(): g_2 = apply { circleCrop() }

    var F: Boolean
        get() = isLocked
        set(value) {
            if (value) lock()
        }

    var H: Boolean
        get() = isAutoCloneEnabled
        set(value) {
            if (value && !isAutoCloneEnabled) autoClone()
        }

    companion object {
        var M: g_2? = null
    }
}
