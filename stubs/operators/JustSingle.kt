// Stand-in for RxJava 2's SingleJust under a renamed name: the Single that rx.Call2.just returns.
package operators

open class JustSingle<T>(value: T) : gn.i_2<T>(value)
