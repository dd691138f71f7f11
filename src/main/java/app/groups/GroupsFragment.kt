/*
 * Shows the user's groups as a list, with pull-to-refresh, an empty state, a loading bar and an
 * add button. fetchGroups zips the getGroups and getHistory calls, drops repeated ids, sorts
 * through GroupListPresenter, and answers through the presenter's view with showEmpty or
 * showGroupList. Tapping a row loads that group by id and opens GroupDetailsActivity.
 * createBinding must run before the other methods, since they all work through viewBinding.
 * setupListeners must install the GroupAdapter before showGroupList casts to it. Every
 * subscription is handed to the presenter through addDisposable.
 */
package app.groups

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.ContentLoadingProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.peltedor.cart.ViewClickListener
import app.base.BaseFragment
import app.callbacks2.DualLambdaFunction
import app.callbacks2.LambdaMapper
import app.callbacks2.MapFunction
import app.bindings.CreateGroupHeaderBinding
import app.bindings.EmptyStateBinding
import app.bindings.MultiRowBinding
import app.cart.ClickHandler2
import app.bridge.MultiTypeHandler
import app.image.ImageLoader
import nq.Logger
import app.groupinvite.GroupDataMapper
import ui.base.BasePresenter
import rx.subscribeOnIo
import rx.subscribeSilently
import app.tracking.ScreenNamed
import app.util.PaywallState
import com.pelmevio.remote.model.common.GroupData
import com.pelmevio.screens.group.details.GroupDetailsActivity
import groups.GroupAdapter
import com.pelmevio.us.R
import com.google.android.material.floatingactionbutton.FloatingActionButton
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import org.koin.androidx.scope.fragmentScope
import org.koin.core.parameter.parametersOf

class GroupsFragment : BaseFragment(),
        GroupListView, ScreenNamed, SwipeRefreshLayout.OnRefreshListener {

    companion object {
        private const val DEFAULT_CODE = 0
    }

    override fun getScreenName(): String = "groups_android"
    /**
     * Set only in createBinding, after all required views are found. Until then every access is a
     * safe call that does nothing.
     */
    private var viewBinding: MultiRowBinding? = null
    private val scope = fragmentScope()
    /**
     * Resolved lazily from the fragment's Koin scope, with this fragment as the parameter.
     * LazyThreadSafetyMode.NONE takes no lock, so first access should stay on one thread.
     */
    val presenter: Lazy<GroupListPresenter> = scope.inject(mode = LazyThreadSafetyMode.NONE) { parametersOf(this) }
    /**
     * Resolved when setupListeners first builds the GroupAdapter.
     */
    private val imageLoader: Lazy<ImageLoader> = scope.inject(mode = LazyThreadSafetyMode.NONE)


    override val binding: ViewBinding?
        get() {
            return viewBinding
        }

    override val presenterView: BasePresenter<*>
        get() {
            return presenter.value
        }

    /**
     * Both requests are combined and the result is observed on the main thread. The presenter's
     * doFinally handler runs after success and after failure.
     */
    override fun fetchGroups() {
        val groupsPresenter = presenter.value
        val service = groupsPresenter.serviceHolder.authorizedService
        val groups = service.getGroups().map(DualLambdaFunction(15, GroupListMapper.instance))
        val otherGroups = service.getHistory().map(MapFunction(26, ResponseListMapper.instance))
        // zip emits only after both Singles succeed. If either fails, only doOnError runs and no
        // list or empty state is shown.
        val request = Single.zip(groups, otherGroups, MultiTypeHandler(21))
            .subscribeOnIo()
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(PresenterHandler(groupsPresenter, 0))
            .doOnSuccess(DualLambdaFunction(29) { result ->
                val list = result as List<*>
                // An empty combined list, for example no current groups and no history, shows the
                // empty state.
                if (list.isEmpty()) {
                    groupsPresenter.view.showEmpty()
                } else {
                    // Every element must be GroupData, or GroupIdSelector's cast throws; the first
                    // group of each id is kept.
                    @Suppress("UNCHECKED_CAST")
                    val groups = list.asSequence().distinctBy(GroupIdSelector.instance).toList() as List<GroupData>
                    // sortGroups' result goes straight to showGroupList, which takes an ArrayList.
                    groupsPresenter.view.showGroupList(GroupListPresenter.sortGroups(groups))
                }
                Unit
            })
            .doOnError(GroupDataMapper(1) { error ->
                groupsPresenter.showError(error as Throwable)
                Unit
            })
        // Nothing is requested until subscribeSilently subscribes. The disposable is given to the
        // presenter.
        groupsPresenter.addDisposable(request.subscribeSilently())
    }

    /**
     * Wires the refresh listener, the list adapter and two click listeners. Before createBinding
     * every safe call skips, and nothing is wired.
     */
    override fun setupListeners() {
        viewBinding?.divider?.setOnRefreshListener(this)
        viewBinding?.footer?.apply {
            layoutManager = LinearLayoutManager(context)
            // The row-click lambda receives the tapped group. A group with a null id ignores the
            // tap.
            adapter = GroupAdapter(imageLoader.value) { group ->
                val id = group.id
                if (id != null) {
                    val groupId = id.toInt()
                    val groupsPresenter = presenter.value
                    groupsPresenter.view.hideLoading()
                    // Starting from Single.just(Unit) puts the getGroup call inside flatMap, so it
                    // is made only on subscription. On success the data is cast to GroupData and
                    // passed to showGroup.
                    val request = Single.just(Unit)
                        .subscribeOnIo()
                        .flatMap(LambdaMapper(23) { _ ->
                            groupsPresenter.serviceHolder.authorizedService.getGroup(groupId)
                                .subscribeOnIo()
                                .observeOn(AndroidSchedulers.mainThread())
                                .map(LambdaMapper(22, GroupDataExtractor.instance))
                        } as io.reactivex.functions.Function<Unit, io.reactivex.SingleSource<Any?>>)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(PresenterHandler(groupsPresenter, 1))
                        .doOnSuccess(GroupResultConsumer(0) { data ->
                            groupsPresenter.view.showGroup(data as GroupData)
                            Unit
                        })
                        .doOnError(GroupDataMapper(2) { error ->
                            groupsPresenter.showError(error as Throwable)
                            Unit
                        })
                    groupsPresenter.addDisposable(request.subscribeSilently())
                }
            }
        }
        (viewBinding?.label as EmptyStateBinding?)?.btnEditGroup?.setOnClickListener(ClickHandler2(this, 23))
        viewBinding?.image?.setOnClickListener(ViewClickListener(this, 14))
    }

    /**
     * 8 is View.GONE and 0 is View.VISIBLE. The refresh layout and image are hidden, and the
     * empty-state root is shown.
     */
    override fun showEmpty() {
        viewBinding?.apply {
            divider.visibility = 8
            image.visibility = 8
            (label as EmptyStateBinding).root.visibility = 0
        }
    }

    /**
     * Reverses showEmpty's visibility, then replaces the adapter's data and redraws every row with
     * notifyDataSetChanged.
     */
    override fun showGroupList(groupList: ArrayList<GroupData>) {
        viewBinding?.apply {
            (label as EmptyStateBinding).root.visibility = 8
            image.visibility = 0
            divider.visibility = 0
            // setupListeners must run first, so footer's adapter is a GroupAdapter.
            val groupsAdapter = footer.adapter as GroupAdapter
            val groups = groupsAdapter.groups
            // Clearing before addAll leaves only groupList in the adapter, with no rows kept from
            // an earlier call.
            groups.clear()
            groups.addAll(groupList)
            groupsAdapter.notifyDataSetChanged()
        }
    }

    /**
     * GroupData goes into the extras under "group", which putExtra accepts only if the type is
     * Parcelable or Serializable. The boolean flag marks the list screen as the launcher.
     */
    override fun showGroup(data: GroupData) {
        Intent(context, GroupDetailsActivity::class.java).apply {
            putExtra("group", data)
            putExtra("launched_from_groups_list", true)
        }.run {
            startActivity(this)
        }

    }

    /**
     * Calls show on the loading bar only when the swipe layout is not refreshing. A null binding
     * counts as not refreshing, and the show call is then skipped as well.
     */
    override fun hideLoading() {
        var isRefreshing = false
        if (viewBinding?.divider?.isRefreshing == true)
            isRefreshing = true

        if (!isRefreshing)
            viewBinding?.subtitle?.show()

    }


    /**
     * On every resume the list is rebuilt from PaywallState.groups, then PaywallState.groupsCache,
     * in that order, and handed to the presenter. Groups present in both lists are not merged
     * here.
     */
    override fun onResume() {
        super.onResume()
        val groups = ArrayList<GroupData>()
        groups.addAll(PaywallState.groups)
        groups.addAll(PaywallState.groupsCache)
        Logger.debug("refreshSelectedGroup List updated: Groups $groups")
        presenter.value.displayGroups(groups)
    }

    /**
     * Starts no request. A user swipe normally leaves SwipeRefreshLayout refreshing, so the first
     * branch stops the spinner at once. Otherwise the loading bar is hidden.
     */
    override fun onRefresh() {
        var isRefreshing = false
        if (viewBinding?.divider?.isRefreshing == true)
            isRefreshing = true

        if (isRefreshing) {
            viewBinding?.divider?.setRefreshing(false)
        } else {
            viewBinding?.subtitle?.hide()
        }
    }

    /**
     * Inflates without attaching to the parent, then looks up six required children by id. The
     * first one missing throws NullPointerException with its resource name, and viewBinding stays
     * null.
     */
    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewBinding {
        val inflate = inflater.inflate(R.layout.fragment_groups, group, false)
        val findViewById1 = ViewBindings.findChildViewById<View>(inflate, R.id.emptyView)
        return if (findViewById1 != null) {
            val flEmptyViewBinding = EmptyStateBinding.bind(findViewById1)
            val findViewById2: FloatingActionButton? = ViewBindings.findChildViewById(inflate, R.id.fabAddGroup)
            if (findViewById2 != null) {
                val findViewById3: ContentLoadingProgressBar? = ViewBindings.findChildViewById(inflate, R.id.pbLoading)
                if (findViewById3 != null) {
                    val findViewById4 = ViewBindings.findChildViewById<View>(inflate, R.id.rlHeader)
                    if (findViewById4 != null) {
                        val rlHeaderBinding = CreateGroupHeaderBinding.bind(findViewById4)
                        val findViewById5: RecyclerView? = ViewBindings.findChildViewById(inflate, R.id.rvGroups)
                        if (findViewById5 != null) {
                            val findViewById6: SwipeRefreshLayout? = ViewBindings.findChildViewById(inflate, R.id.srlGroups)
                            if (findViewById6 != null) {
                                // The found views are passed in constructor order. The extension
                                // properties at the end read them back by slot name.
                                val multiRowBinding = MultiRowBinding(
                                        inflate as CoordinatorLayout,
                                        flEmptyViewBinding,
                                        findViewById2,
                                        findViewById3,
                                        rlHeaderBinding,
                                        findViewById5,
                                        findViewById6,
                                        1
                                )
                                viewBinding = multiRowBinding
                                return multiRowBinding
                            } else {
                                throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(R.id.srlGroups))
                            }
                        } else {
                            throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(R.id.rvGroups))
                        }
                    } else {
                        throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(R.id.rlHeader))
                    }
                } else {
                    throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(R.id.pbLoading))
                }
            } else {
                throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(R.id.fabAddGroup))
            }

        } else {
            throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(R.id.emptyView))

        }

    }


}

/**
 * Local names for MultiRowBinding's slots: divider is the swipe layout, footer the group list,
 * image the icon, subtitle the loading bar. A slot holding another view type makes its cast throw.
 */
private val MultiRowBinding.divider get() = secondaryView as SwipeRefreshLayout
private val MultiRowBinding.footer get() = primaryView as RecyclerView
private val MultiRowBinding.image get() = icon
private val MultiRowBinding.subtitle get() = innerView as ContentLoadingProgressBar
