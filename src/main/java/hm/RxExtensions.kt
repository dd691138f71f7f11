/*
 * Single extensions with the same names as the rx package's subscribeOnIo and subscribeSilently,
 * forwarding to them through aliased imports.
 */
package hm

import io.reactivex.Single
import io.reactivex.disposables.Disposable
import rx.subscribeOnIo as rxSubscribeOnIo
import rx.subscribeSilently as rxSubscribeSilently

fun <T> Single<T>.subscribeOnIo(): Single<T> = rxSubscribeOnIo()

fun <T> Single<T>.subscribeSilently(): Disposable = rxSubscribeSilently()
