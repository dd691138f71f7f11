// Stand-in for Crashlytics' CrashlyticsNativeComponentDeferredProxy under a renamed name: holds the native component once provided.
package app.crash.ndk

import java.util.concurrent.atomic.AtomicReference

class NativeComponentProxy {
    @JvmField val componentRef = AtomicReference<NativeComponent>()
}
