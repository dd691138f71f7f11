// Stand-in for AndroidX's ActivityResultCallback under its obfuscated name: a(result) is onActivityResult, so an implementer also serves as the real callback.
package androidx.activity.result

interface a_2<O> : ActivityResultCallback<O> {
    fun a(o: O)

    override fun onActivityResult(result: O) = a(result)
}
