// Stand-in for RxAndroid 2's AndroidSchedulers under its obfuscated name; a is mainThread.
package sm

import io.reactivex.android.schedulers.AndroidSchedulers

object a_2 {
    private val mainThread by lazy { b_2(AndroidSchedulers.mainThread()) }

    @JvmStatic
    fun a(): b_2 = mainThread
}
