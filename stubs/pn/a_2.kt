// Stand-in for RxJava 2's Schedulers under its obfuscated name: b is the computation scheduler.
package pn

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

object a_2 {
    @JvmField
    val b: Scheduler = Schedulers.computation()
}
