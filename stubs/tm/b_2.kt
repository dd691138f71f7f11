// Stand-in for RxJava 2's Disposable under its obfuscated name.
package tm

typealias b_2 = io.reactivex.disposables.Disposable
