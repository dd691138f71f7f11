// Stand-in for RxJava 2's Schedulers under a renamed package.
package scheduling

typealias Schedulers = io.reactivex.schedulers.Schedulers
