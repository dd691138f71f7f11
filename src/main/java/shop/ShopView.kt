/*
 * Callbacks through which the shop presenter shows items, a loading state or an empty state.
 */
package shop

import app.callbacks2.BaseView
import com.pelmevio.remote.model.common.ShopItem

interface ShopView : BaseView {
    fun showItems(items: ArrayList<ShopItem>)
    fun showLoading()
    fun showEmpty()
}
