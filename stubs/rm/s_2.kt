// Stand-in for RxJava 2's CompletableOnSubscribe under its obfuscated name.
package rm

interface s_2 {
    fun subscribe(emitter: u_2)
}
