// Stand-in for OkHttp's MediaType under a renamed package; Companion.b is toMediaTypeOrNull.
package hp

import okhttp3.MediaType.Companion.toMediaTypeOrNull

class MediaType private constructor() {
    companion object {
        fun b(value: String): okhttp3.MediaType? = value.toMediaTypeOrNull()
    }
}
