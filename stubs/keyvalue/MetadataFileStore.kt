// Stand-in for Firebase Crashlytics' metadata file store under a renamed name: one folder per session
// under its root, UTF-8 text, deletes that never throw.
package keyvalue

import java.io.File
import java.nio.charset.Charset

class MetadataFileStore(@JvmField val sessionFiles: SessionFiles) {

    class SessionFiles(private val root: File) {
        fun getSessionFile(sessionId: String, name: String): File =
            File(File(root, sessionId).apply { mkdirs() }, name)
    }

    companion object {
        @JvmField
        val CHARSET: Charset = Charsets.UTF_8

        @JvmStatic
        fun deleteQuietly(file: File?) {
            file?.delete()
        }
    }
}
