// Stand-in for the Facebook SDK's instrument utility under a renamed name: isOnline tells whether reports may be sent; there is no network to the SDK's server here.
package core

object ChatPresenter {
    @JvmStatic
    fun isOnline(): Boolean = false
}
