// Stand-in for a boolean result callback of the merged adapter's package.
package app.adapters

interface ResultCallback2 {
    fun handleResult(result: Boolean)
}
