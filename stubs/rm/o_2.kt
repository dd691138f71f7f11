// Stand-in for RxJava 2's Observable under its obfuscated name.
package rm

typealias o_2<T> = io.reactivex.Observable<T>
