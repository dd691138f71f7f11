// Stand-in for OkHttp's MultipartBody under a renamed package.
package hp

class MultipartBody private constructor() {
    object Part {
        fun createFormData(name: String, filename: String?, body: okhttp3.RequestBody): okhttp3.MultipartBody.Part =
            okhttp3.MultipartBody.Part.createFormData(name, filename, body)
    }
}
