// Stand-in for RxJava 2's SingleOnSubscribe under its obfuscated name: gets the emitter of a created Single.
package rm

interface z_2<T> {
    fun f(emitter: gn.a_2.a_3<T>)
}
