// Stand-in for AndroidX's ActivityResultCallback under its obfuscated name: a(result) is onActivityResult.
package androidx.activity.result

interface a_2<O> {
    fun a(o: O)
}
