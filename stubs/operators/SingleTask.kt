// Stand-in for RxJava 2's Single under a renamed name: the base of the renamed single operators.
package operators

abstract class SingleTask<T> : rm.w_2<T>()
