// Stand-in for OkHttp's RequestBody under a renamed package.
package hp

import okhttp3.RequestBody.Companion.asRequestBody as realAsRequestBody
import java.io.File

class RequestBody private constructor() {
    companion object {
        fun File.asRequestBody(contentType: okhttp3.MediaType?): okhttp3.RequestBody = realAsRequestBody(contentType)
    }
}
