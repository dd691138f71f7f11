// Stand-in for a file download helper under a renamed name; Listener hears that the file is there.
package download

import java.io.File

class FileFetcher private constructor() {
    fun interface Listener {
        fun onFileReady(file: File)
    }
}
