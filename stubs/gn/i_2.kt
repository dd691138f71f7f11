// Stand-in for RxJava 2's SingleJust under its obfuscated name: a Single of one given value.
package gn

import io.reactivex.internal.operators.single.SingleJust

open class i_2<T>(value: T) :
    rm.w_2.Wrapped<T>(SingleJust(value))
