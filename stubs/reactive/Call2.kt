// Stand-in for RxJava 2's Single under a renamed name: the return type of the Fitbit Retrofit services.
package reactive

typealias Call2<T> = io.reactivex.Single<T>
