/*
 * Shows the user's group chats, newest activity first, or an empty-state panel when there are
 * none. inflateBinding builds an ExpandableBinding whose generic slots are read back through typed
 * extension properties. setupViews then wires the header, empty state and list. Data arrives in
 * two ways: fetchGroups joins two API calls, and onResume passes cached groups through the
 * presenter. Both end in showGroups or showEmptyState.
 */
package pelmevio.chat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.tracking.ScreenNamed
import com.pelmevio.remote.model.common.GroupData
import com.pelmevio.us.R
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.onesignal.m0_2
import hm.subscribeOnIo
import hm.subscribeSilently
import io.reactivex.android.schedulers.AndroidSchedulers
import k4.FragmentViewBinding
import nq.Logger
import org.koin.android.ext.android.inject
import org.koin.androidx.scope.fragmentScope
import org.koin.core.parameter.parametersOf
import app.callbacks2.BaseFragment
import ui.base.BasePresenter
import app.util.PaywallState
import app.image.ImageLoader
import app.user.prefs.UserPrefs
import app.bindings.CreateGroupHeaderBinding
import app.bindings.EmptyStateBinding
import app.bindings.ExpandableBinding
import app.chat.list.ChatListAdapter

class ChatListFragment : BaseFragment(), ChatListView, ScreenNamed, SwipeRefreshLayout.OnRefreshListener {
    /**
     * These casts assume inflateBinding filled each slot with this exact type and will throw if
     * the slot order changes.
     */
    private val ExpandableBinding.emptyState get() = primaryContent as EmptyStateBinding
    private val ExpandableBinding.header get() = secondaryContent as CreateGroupHeaderBinding
    private val ExpandableBinding.recyclerView get() = firstChild as RecyclerView
    private val ExpandableBinding.swipeRefresh get() = secondChild as SwipeRefreshLayout
    private var binding: ExpandableBinding? = null
    val viewModel by fragmentScope().inject<ChatListPresenter> { parametersOf(this) }
    private val groupStore by inject<ImageLoader>()
    private val userPrefs by inject<UserPrefs>()
    private val screenName = "chats_android"

    override fun fetchGroups() {
        viewModel.run {
            val service = interactor.authorizedService
            // Both responses are cast unchecked to GroupData lists. The history list is simply
            // appended to the groups list, so an entry present in both appears twice.
            val groups = service.getGroups().map { response -> response.data as List<GroupData> }
            val chats = service.getHistory().map { response -> response.data as List<GroupData> }
            // The zip waits for both calls; if either fails, doOnError handles it and nothing is
            // shown.
            addDisposable(
                groups.zipWith(chats) { first, second -> first + second }
                    .subscribeOnIo()
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { addDisposable(it) }
                    .doOnSuccess { list ->
                        if (list.isEmpty()) {
                            view.showEmptyState()
                        } else {
                            view.showGroups(
                                list.asSequence()
                                    .sortedByDescending { group ->
                                        val lastMessage = group.lastMessage
                                        // The sort uses the last message time, falling back to
                                        // creation time for a chat with no messages. This is the
                                        // same ordering as ChatListPresenter.showGroups.
                                        if (lastMessage != null) lastMessage.timestamp else group.createdAt
                                    }
                                    .toList()
                            )
                        }
                    }
                    .doOnError { handleError(it) }
                    .subscribeSilently()
            )
        }
    }

    override fun setupViews() {
        binding?.header?.title?.text = getString(R.string.chat)
        binding?.swipeRefresh?.setOnRefreshListener(this)

        binding?.emptyState?.ivNoView?.setImageResource(R.drawable.ic_chat_empty_img)
        binding?.emptyState?.tvTitle?.text = getString(R.string.no_chats_txt)
        binding?.emptyState?.tvDescription?.text = getString(R.string.create_group_msg)
        binding?.recyclerView?.run {
            layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL,
                /* reverseLayout = */false
            )
            // The adapter is created once here. showGroups later casts it back to ChatListAdapter,
            // so it must not be replaced with another type.
            adapter = ChatListAdapter(groupStore, userPrefs.getUserId())
        }
        binding?.emptyState?.btnEditGroup?.setOnClickListener {
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentViewBinding {
        val viewBinding = inflater.inflate(R.layout.fragment_chat_list, container, /* attachToRoot = */false)
        // missingId is moved forward before each lookup, so the exception below names the first
        // required view that came back null.
        var missingId = R.id.emptyView
        val emptyView: View? = m0_2.n(viewBinding, R.id.emptyView)
        if (emptyView != null) {
            val emptyState = EmptyStateBinding.bind(emptyView)
            missingId = R.id.fabAddGroup
            val fabAddGroup: FloatingActionButton? = m0_2.n(viewBinding, R.id.fabAddGroup)
            if (fabAddGroup != null) {
                missingId = R.id.rlHeader
                val headerView: View? = m0_2.n(viewBinding, R.id.rlHeader)
                if (headerView != null) {
                    val header = CreateGroupHeaderBinding.bind(headerView)
                    missingId = R.id.rvChatList
                    val recyclerView: RecyclerView? = m0_2.n(viewBinding, R.id.rvChatList)
                    if (recyclerView != null) {
                        missingId = R.id.srlChatList
                        val swipeRefresh: SwipeRefreshLayout? = m0_2.n(viewBinding, R.id.srlChatList)
                        if (swipeRefresh != null) {
                            // Every view is present at this point; the binding is stored so
                            // getBinding and the extension properties can reach it.
                            binding = ExpandableBinding(
                                viewBinding as ConstraintLayout,
                                emptyState,
                                fabAddGroup,
                                header,
                                recyclerView,
                                swipeRefresh,
                                0
                            )
                            // A normal return happens only here; any null lookup falls through to
                            // the throw.
                            return binding!!
                        }
                    }
                }
            }
        }
        val resourceName = viewBinding.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun showGroups(list: List<GroupData>) {
        binding?.swipeRefresh?.visibility = View.VISIBLE
        binding?.emptyState?.root?.visibility = View.GONE
        binding?.recyclerView?.adapter?.run {
            val chatListAdapter = this as ChatListAdapter
            // The adapter's list is cleared and refilled in place, then fully redrawn, so the
            // order given here is the order shown.
            chatListAdapter.groups.clear()
            chatListAdapter.groups.addAll(list)
            chatListAdapter.notifyDataSetChanged()
        }
    }

    override fun getPresenter(): BasePresenter<*> {
        return viewModel
    }

    override fun onRefresh() {
        // A pull only stops the spinner; it does not reload anything.
        binding?.swipeRefresh?.isRefreshing = false
    }

    override fun showEmptyState() {
        binding?.swipeRefresh?.visibility = View.GONE
        binding?.emptyState?.root?.visibility = View.VISIBLE
    }

    override fun getBinding(): FragmentViewBinding? {
        return binding
    }

    override fun onResume() {
        super.onResume()
        val list = mutableListOf<GroupData>().apply {
            // Groups come first, then the cache. The presenter re-sorts the combined list, so this
            // order does not reach the screen.
            addAll(PaywallState.groups)
            addAll(PaywallState.groupsCache)
        }
        Logger.log("refreshSelectedGroup List updated: ChatList $list")
        viewModel.showGroups(list)
    }

    override fun getScreenName() = screenName
}
