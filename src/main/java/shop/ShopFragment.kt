/*
 * Shows shop items built from Firebase shop content, filtered by this app's package, the stored
 * source, the user's gender preference and the device language. inflateBinding builds the view
 * binding by hand and keeps it in a field, and showEmpty, showItems and initViews act only when
 * that field is set. Each onResume runs the filtering and then calls back through the presenter's
 * view, reaching either showEmpty or showItems. Tapping an item logs an analytics event and opens
 * the item's link in another app.
 */
package shop

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import ui.shop.ShopItemAdapter
import base.BaseFragment
import com.pelmevio.firebase.FirebaseUtils
import com.pelmevio.remote.model.common.Shop
import com.pelmevio.remote.model.common.ShopItem
import com.pelmevio.remote.model.common.ShopItems
import com.pelmevio.us.R
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.onesignal.ViewBinder
import app.bindings.CreateGroupHeaderBinding
import app.bindings.EmptyStateBinding
import app.bindings.ExpandableBinding
import app.image.ImageLoader
import injection.KoinContextHolder
import app.cart.ClickHandler2
import org.koin.core.parameter.parametersOf
import scopes.RangeUtils
import app.tracking.ScreenNamed
import app.util.PaywallState
import app.ui.util.hide
import app.ui.util.show
import java.util.Locale

class ShopFragment : BaseFragment<ShopPresenter, ExpandableBinding>(), ShopView, ScreenNamed {
    override fun getScreenName(): String = "shop_android"
    private lateinit var shopItemsAdapter: ShopItemAdapter
    private var binding: ExpandableBinding? = null
    /**
     * The scope is obtained when the fragment is constructed, but the presenter is resolved only
     * on first access, with this fragment as its parameter and with no locking, so access is
     * expected from a single thread.
     */
    private val presenter: Lazy<ShopPresenter> = RangeUtils.scopeFor(this).let { scope ->
        lazy(LazyThreadSafetyMode.NONE) {
            scope.get({ parametersOf(this) }, ShopPresenter::class, null) as ShopPresenter
        }
    }
    /**
     * Resolved from the root scope of the fragment's Koin context on first use and passed to every
     * ShopItemAdapter created in showItems.
     */
    private val repository: Lazy<ImageLoader> = lazy(LazyThreadSafetyMode.NONE) {
        KoinContextHolder.contextOf(this).container.rootScope().get(null, ImageLoader::class, null) as ImageLoader
    }

    override fun createPresenter(): ShopPresenter {
        return presenter.value
    }

    fun getBinding(): ExpandableBinding? {
        return binding
    }

    /**
     * Each required child is looked up in order, and missingId is advanced before each lookup so
     * the thrown message names the first view that was not found.
     */
    override fun inflateBinding(inflater: LayoutInflater, viewGroup: ViewGroup?): ExpandableBinding {
        val required: View =
            inflater.inflate(R.layout.fragment_shop, viewGroup, false)
        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.clShopEmpty
        val root: View? = ViewBinder.findChildViewById(required, R.id.clShopEmpty)
        if (root != null) {
            val label: EmptyStateBinding =
                EmptyStateBinding.bind(root)
            missingId = R.id.fabAddGroup
            val required2 = ViewBinder.findChildViewById(required, R.id.fabAddGroup) as FloatingActionButton?
            if (required2 != null) {
                missingId = R.id.rlHeader
                val header: View? = ViewBinder.findChildViewById(required, R.id.rlHeader)
                if (header != null) {
                    val title: CreateGroupHeaderBinding =
                        CreateGroupHeaderBinding.bind(header)
                    missingId = R.id.rvShopItems
                    val required3 =
                        ViewBinder.findChildViewById(required, R.id.rvShopItems) as RecyclerView?
                    if (required3 != null) {
                        missingId = R.id.svHeader
                        val required4 =
                            ViewBinder.findChildViewById(required, R.id.svHeader) as ScrollView?
                        if (required4 != null) {
                            // The root is cast to ConstraintLayout, so a layout with another root
                            // type throws ClassCastException here instead of reaching the
                            // NullPointerException below.
                            val expandableBinding = ExpandableBinding(
                                required as ConstraintLayout,
                                label,
                                required2,
                                title,
                                required3,
                                required4,
                                1
                            )
                            // The binding is stored before it is returned, because showEmpty,
                            // showItems and initViews read this field rather than any binding kept
                            // by the base class.
                            binding = expandableBinding
                            return expandableBinding
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; for example, if rlHeader is absent, missingId
        // still holds rlHeader and its resource name appears in the message.
        throw NullPointerException("Missing required view with ID: " + required.resources.getResourceName(missingId))
    }

    override fun showLoading() {}
    /**
     * Does nothing before inflateBinding has run. Otherwise it hides the list and shows the
     * empty-state root.
     */
    override fun showEmpty() {
        binding?.let { bindings ->
            (bindings.firstChild as RecyclerView).hide()
            (bindings.primaryContent as EmptyStateBinding).root.show()
        }
    }

    override fun onResume() {
        super.onResume()
        val shopPresenter = presenter.value
        PaywallState.paywallProducts.isEmpty()
        shopPresenter.view.showLoading()
        // The content is read synchronously. A null or empty result leaves nullList null, which
        // leads to showEmpty.
        val list: List<Shop>? = FirebaseUtils.getShopContent()
        var nullList: List<ShopItem>? = null
        if (!list.isNullOrEmpty()) {
            val userPref: String = shopPresenter.preferenceData.getString("user_gender") ?: "any"
            val source: String? = shopPresenter.preferenceData.getSource()
            // Takes the first shop whose package matches this app and whose sources list contains
            // the stored source. A shop with null sources never matches.
            val shop: Shop? = list.firstOrNull { item ->
                item.androidPackage == "com.pelmevio.us" && item.sources.let { it != null && source in it }
            }
            // Keeps only item groups whose gender equals the stored preference (which is "any"
            // when none is stored) or equals "any", then joins their content lists. For example,
            // groups "male", "female" and "any" with a "male" preference give the content of the
            // first and third.
            nullList = shop?.items?.let { items ->
                ArrayList<ShopItems>().also { list3 ->
                    items.forEach { item ->
                        if (item.gender == userPref || item.gender == "any") {
                            list3.add(item)
                        }
                    }
                }.map { item -> item.content }.flatten()
            }
        }
        if (nullList.isNullOrEmpty()) {
            shopPresenter.view.showEmpty()
        } else {
            // A second filter by language keeps an item if its language equals the default
            // locale's language code or is "any". If none survive, the empty state is shown.
            val list = ArrayList<ShopItem>()
            nullList.forEach { item ->
                if (item.language == Locale.getDefault().language || item.language == "any") {
                    list.add(item)
                }
            }
            if (list.isEmpty()) {
                shopPresenter.view.showEmpty()
            } else {
                shopPresenter.view.showItems(list)
            }
        }
    }

    override fun showItems(shopItems: ArrayList<ShopItem>) {
        // A new adapter is created on every call and replaces the previous one on the
        // RecyclerView.
        binding?.let { bindings ->
            val adapter = ShopItemAdapter(repository.value) { link: String? ->
                link?.let { validLink ->
                    if (context != null) {
                        // Only a non-null link while the fragment has a context gets this far. The
                        // event is logged before the activity start, so it is recorded even when
                        // no app can open the link.
                        FirebaseUtils.logAnalyticsEvent(
                            "open_shop_link",
                            KoinContextHolder.paramsOf(Pair("shop_link", validLink))
                        )
                        try {
                            // A link that no installed app can handle throws
                            // ActivityNotFoundException, which is caught so the screen stays as it
                            // is.
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(validLink)))
                        } catch (e: ActivityNotFoundException) {
                            // No app on the device can open this link
                        }
                    }
                }
            }
            shopItemsAdapter = adapter
            (binding?.firstChild as RecyclerView?)?.adapter = adapter
            (bindings.primaryContent as EmptyStateBinding).root.hide()
            (bindings.firstChild as RecyclerView).show()
            // The adapter's item list is cleared and refilled, and a full data-set change is
            // signalled.
            shopItemsAdapter.let { itemsAdapter ->
                itemsAdapter.items.clear()
                itemsAdapter.items.addAll(shopItems)
                itemsAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Sets the header title and the empty-state image, texts and button listener. Each view is
     * reached through safe calls, so nothing happens before the binding exists.
     */
    override fun initViews() {
        (binding?.secondaryContent as CreateGroupHeaderBinding?)?.title?.text =
                this.getString(R.string.shop)
        arguments?.getBoolean("called on start")
        (binding?.primaryContent as EmptyStateBinding?)?.apply {
            ivNoView?.setImageResource(R.drawable.ic_plans_empty_img)
            tvTitle?.text =
                getString(R.string.no_plans)
            tvDescription?.text =
                getString(R.string.plans_offer_msg)
            btnEditGroup?.setOnClickListener(ClickHandler2(this@ShopFragment, 29))
        }
    }
}
