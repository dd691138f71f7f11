// Stand-in for a file loader under a renamed name; a Slave keeps its source and file and runs onReady when it has them.
package files

import java.io.File

class FileLoader private constructor() {
    class Slave {
        @JvmField var source: FileSource? = null
        @JvmField var file: File? = null
        @JvmField var onReady: Runnable? = null
    }
}
