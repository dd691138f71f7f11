// Stand-in for ExoPlayer's LoadErrorHandlingPolicy under a renamed name; LoadErrorInfo is only passed to listeners.
package app.upstream

interface LoadErrorPolicy {
    class LoadErrorInfo(val exception: java.io.IOException, val errorCount: Int)
}
