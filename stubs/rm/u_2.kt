// Stand-in for RxJava 2's CompletableEmitter under its obfuscated name.
package rm

interface u_2 {
    fun onComplete()
}
