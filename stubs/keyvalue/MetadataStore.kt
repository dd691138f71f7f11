// Stand-in for Firebase Crashlytics' user metadata of a session under a renamed name: its key/value
// maps (a dirty mark and a pending write each) and the store they are written to.
package keyvalue

import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

class MetadataStore(@JvmField val sessionId: String, @JvmField val fileStore: MetadataFileStore) {

    class KeysMap(@JvmField val store: MetadataStore, @JvmField val isInternal: Boolean) {
        @JvmField
        val keyValues: AtomicMarkableReference<KeyValueMap> = AtomicMarkableReference(KeyValueMap(), false)

        @JvmField
        val pendingWrite: AtomicReference<Callable<Void>> = AtomicReference()
    }
}
