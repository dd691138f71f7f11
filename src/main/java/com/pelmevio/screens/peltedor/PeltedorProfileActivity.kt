/*
 * Shows another user's profile. The user id and name come from the launching intent, the presenter
 * is asked about that user, and its callbacks fill the avatar, the follower and following counts
 * and the follow button. notFollowing is the shared state: showConnectionInfo sets it from the
 * response, the button sends it along with the id, and onConnectionUpdated flips it. onRemoteEvent
 * shows the progress bar, and showConnectionInfo hides it through onPushReceived. The presenter,
 * the image loader and the views are all created lazily from init.
 */
package com.pelmevio.screens.peltedor

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.ContentLoadingProgressBar
import app.bindings.EditGroupToolbarBinding
import bindings.SyncTarget
import com.pelmevio.base.BaseActivity
import com.pelmevio.us.R
import com.onesignal.m0_2
import injection.KoinContextHolder
import connection.ConnectionPresenter
import connection.ConnectionView
import app.ui.util.AppStoreLauncher
import app.image.ImageLoader
import ui.base.BasePresenter

class PeltedorProfileActivity : BaseActivity(), ConnectionView {
    companion object {
        const val DEFAULT_STATE: Int = 0
    }

    /**
     * Created on first use through the scope taken from a1.a.R, with this activity passed as a
     * parameter. NONE mode means this lazy does no locking.
     */
    private val presenterLazy: Lazy<ConnectionPresenter>
    /**
     * Fetched from the Koin root scope on first use. This lazy also uses NONE mode.
     */
    internal val imageLoader: Lazy<ImageLoader>
    /**
     * The first access inflates the layout and checks every required id, and it throws if any one
     * of them is absent.
     */
    private val binding: Lazy<SyncTarget>
    /**
     * Set from the intent in initViews. If the extra is absent it stays null, and then neither the
     * initial request nor the button does anything.
     */
    var userId: String? = null
    /**
     * True when the shown user is not followed. It stays false until showConnectionInfo runs, so a
     * tap before then sends false.
     */
    var notFollowing = false
    /**
     * Calls super first so the base context is set before it is passed to AppStoreLauncher.attach.
     */
    override fun attachBaseContext(baseContext: Context?) {
        super.attachBaseContext(baseContext)
        AppStoreLauncher.attach(this, baseContext)
    }

    /**
     * Calls finish without calling super, so back closes this screen.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * Reading this creates the presenter on first use.
     */
    override val presenter: BasePresenter<*> get() = presenterLazy.value

    override fun initViews() {
        val intent = intent
        userId = intent.getStringExtra("param_user_id")
        // followUser is called with the id as soon as the views are set up. With no id, no request
        // is made.
        userId?.let { presenterLazy.value.followUser(it) }
        val userName = intent.getStringExtra("param_user_name")
        // Falls back to the literal "Profile" when no name extra was passed.
        binding.value.toolbar.tvTitle.text = userName ?: "Profile"
        binding.value.toolbar.ivBack.setOnClickListener { finish() }
        binding.value.btnFollow.setOnClickListener {
            // Sends the current notFollowing with the id. For example, it sends true when the last
            // response had follow false.
            userId?.let { presenterLazy.value.changeFollowUnfollowStatus(it, notFollowing) }
        }
        // Loads the same fixed avatar that showConnectionInfo uses for an empty photo, so the
        // image is filled before any response arrives.
        imageLoader.value.loadCircleImage(
            this,
            binding.value.ivProfile,
            "https://cdn.example/peltedor/avatar.png",
            0.0f,
            -1
        )
    }

    override fun onRemoteEvent() {
        // The bar stays visible until onPushReceived hides it.
        binding.value.pbLoading.show()
    }

    override fun showConnectionInfo(connection: ConnectionInfoResponse?) {
        // A null response leaves every view as it was, but the progress bar is still hidden below.
        if (connection != null) {
            // A null or empty photo falls back to the fixed circular avatar. Any other photo is
            // loaded with loadImagePlain instead of the circle call.
            val isImageEmpty = connection.photo.isNullOrEmpty()
            if (isImageEmpty) {
                imageLoader.value.loadCircleImage(
                    this,
                    binding.value.ivProfile,
                    "https://cdn.example/peltedor/avatar.png",
                    0.0f,
                    -1
                )
            } else {
                // The !! cannot fail here, because the empty check above already excluded null.
                imageLoader.value.loadImagePlain(this, connection.photo!!, binding.value.ivProfile)
            }
            binding.value.tvFollowingCount.text = connection.following.toString()
            binding.value.tvFollowerCount.text = connection.followers.toString()
            // Example: follow true gives notFollowing false and the un_follow_txt label, while
            // follow false gives true and the follow_txt label.
            notFollowing = !connection.follow
            binding.value.btnFollow.text =
                if (notFollowing) getString(R.string.follow_txt) else getString(R.string.un_follow_txt)
        }
        // Runs for both null and non-null responses, ending the progress that onRemoteEvent
        // showed.
        onPushReceived()
    }

    /**
     * Flips notFollowing after a status change, then relabels from the new value.
     */
    override fun onConnectionUpdated() {
        // Worked case: with notFollowing true the label reads follow_txt. After this line it is
        // false and the label reads un_follow_txt.
        notFollowing = !notFollowing
        binding.value.btnFollow.text =
            if (notFollowing) getString(R.string.follow_txt) else getString(R.string.un_follow_txt)
    }

    override fun onPushReceived() {
        binding.value.pbLoading.hide()
    }

    /**
     * The first read triggers the binding lazy, so a missing view surfaces here as a
     * NullPointerException.
     */
    override val contentView: View get() = binding.value.root

    /**
     * Only lazies are built here, so init itself does no inflation, injection or view lookups.
     */
    init {
        // Taken once at construction and captured by the presenter lazy.
        val scopeInstance = a1.a.R(this)
        this.presenterLazy = lazy(LazyThreadSafetyMode.NONE) {
            scopeInstance.b(
                { org.koin.core.parameter.parametersOf(this) },
                ConnectionPresenter::class,
                null
            )
        }

        this.imageLoader = lazy(LazyThreadSafetyMode.NONE) {
            KoinContextHolder.contextOf(this).container.rootScope().get(
                null,
                ImageLoader::class,
                null
            )
        }
        // Uses the default synchronized lazy, unlike the two NONE-mode lazies above.
        this.binding = lazy {
            // Inflated with no parent, so the root is not attached to anything here.
            val inflate = layoutInflater.inflate(
                R.layout.activity_peltedor_profile,
                null,
                false
            )
            // Tracks the view currently looked up so a missing one can be reported by name
            var missingId = R.id.btnFollow
            // Each id is checked in turn, and missingId is set before each check, so the first
            // null result decides the error message. Example: a null for tvFollower leaves
            // missingId at R.id.tvFollower.
            val btnFollow = m0_2.n(inflate, R.id.btnFollow) as Button?
            if (btnFollow != null) {
                missingId = R.id.ivProfile
                val ivProfile = m0_2.n(inflate, R.id.ivProfile) as ImageView?
                if (ivProfile != null) {
                    missingId = R.id.llFollow
                    // llFollow, rlMain, tvEmail, tvFollower, tvFollowing, tvLikes and tvlikesCount
                    // are only checked for null. They are not kept in SyncTarget.
                    if (m0_2.n(inflate, R.id.llFollow) as LinearLayout? != null) {
                        missingId = R.id.pbLoading
                        val pbLoading = m0_2.n(inflate, R.id.pbLoading) as ContentLoadingProgressBar?
                        if (pbLoading != null) {
                            missingId = R.id.rlMain
                            if (m0_2.n(inflate, R.id.rlMain) as RelativeLayout? != null) {
                                missingId = R.id.tbPeltedorProfile
                                val toolbarView: View? = m0_2.n(inflate, R.id.tbPeltedorProfile)
                                if (toolbarView != null) {
                                    // The toolbar view is wrapped in its own binding, which
                                    // provides the tvTitle and ivBack used in initViews.
                                    val toolbar = EditGroupToolbarBinding.bind(toolbarView)
                                    missingId = R.id.tvEmail
                                    if (m0_2.n(inflate, R.id.tvEmail) as TextView? != null) {
                                        missingId = R.id.tvFollower
                                        if (m0_2.n(inflate, R.id.tvFollower) as TextView? != null) {
                                            missingId = R.id.tvFollowerCount
                                            val tvFollowerCount = m0_2.n(inflate, R.id.tvFollowerCount) as TextView?
                                            if (tvFollowerCount != null) {
                                                missingId = R.id.tvFollowing
                                                if (m0_2.n(inflate, R.id.tvFollowing) as TextView? != null) {
                                                    missingId = R.id.tvFollowingCount
                                                    val tvFollowingCount =
                                                        m0_2.n(inflate, R.id.tvFollowingCount) as TextView?
                                                    if (tvFollowingCount != null) {
                                                        missingId = R.id.tvLikes
                                                        if (m0_2.n(inflate, R.id.tvLikes) as TextView? != null) {
                                                            missingId = R.id.tvlikesCount
                                                            if (m0_2.n(inflate, R.id.tvlikesCount) as TextView? != null) {
                                                                // The root is cast to RelativeLayout, so a layout
                                                                // with a different root type fails here with
                                                                // ClassCastException.
                                                                return@lazy SyncTarget(
                                                                    inflate as RelativeLayout,
                                                                    btnFollow,
                                                                    ivProfile,
                                                                    pbLoading,
                                                                    toolbar,
                                                                    tvFollowerCount,
                                                                    tvFollowingCount
                                                                )
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Reached only when a lookup returned null. getResourceName yields the full
            // "package:id/name" form, for example "com.pelmevio.us:id/tvLikes".
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    inflate.getResources().getResourceName(missingId)
                )
            )
        }
    }
}
