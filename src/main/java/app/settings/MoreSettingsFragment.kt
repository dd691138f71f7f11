/*
 * Builds the settings menu screen. initViews loads the current user into the header, labels and
 * wires each menu row, shows the app version and mirrors the row arrows for right-to-left locales.
 * The presenter is resolved lazily from a Koin scope with this fragment as its parameter, and
 * createPresenter returns that same instance. showUserData, setSource and logout are view
 * callbacks overridden from the fragment's supertypes. setSource turns a user source into a
 * Firebase short dynamic link and opens a share chooser, with the loading indicator shown while
 * the request runs. Every view access goes through the nullable binding, so calls made before
 * inflation change nothing.
 */
package app.settings

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.bindings.MoreSettingsBinding
import base.BaseFragment
import app.image.ImageLoader
import nq.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import rx.subscribeOnIo
import rx.subscribeSilently
import app.tracking.ScreenNamed
import app.util.LinkUtils
import app.util.UrlUtils
import com.pelmevio.PelmeVioApp
import com.pelmevio.remote.model.common.UserData
import com.pelmevio.screens.login.LoginActivity
import com.pelmevio.syncUserData.AlarmReceiver
import com.pelmevio.us.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.ktx.androidParameters
import com.google.firebase.dynamiclinks.ktx.iosParameters
import com.google.firebase.dynamiclinks.ktx.navigationInfoParameters
import com.google.firebase.dynamiclinks.ktx.shortLinkAsync
import com.google.firebase.dynamiclinks.ktx.socialMetaTagParameters
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import scopes.RangeUtils
import java.util.Locale

class MoreSettingsFragment : BaseFragment<SettingsPresenter, MoreSettingsBinding>(),
    SettingsView, ScreenNamed {
    /**
     * Fixed name this screen reports through ScreenNamed, independent of the class name.
     */
    override fun getScreenName(): String = "more_setting_android"
    private val imageLoader: ImageLoader by inject()
    /**
     * Set only by inflateBinding and otherwise null; every use below goes through a safe call, so
     * view work is skipped while no binding is stored.
     */
    var binding: MoreSettingsBinding? = null

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): MoreSettingsBinding =
        MoreSettingsBinding.inflate(inflater, container, false).also { binding = it }

    /**
     * Resolved once, on first access, from the scope for this fragment, with the fragment passed
     * as the injection parameter; LazyThreadSafetyMode.NONE skips locking, so first access must
     * come from a single thread.
     */
    val viewModel: SettingsPresenter by lazy(LazyThreadSafetyMode.NONE) { RangeUtils.scopeFor(this).get({ parametersOf(this) }, SettingsPresenter::class, null) }

    /**
     * Returns the lazy instance, so the base class and initViews share one presenter.
     */
    override fun createPresenter(): SettingsPresenter = viewModel

    @SuppressLint("StringFormatInvalid", "CheckResult")
    override fun initViews() {
        // The current-user request is handed to the presenter's addDisposable rather than kept
        // here; in RxJava 2 a null result from map becomes an error, so only a non-null UserData
        // reaches UserDataHandler, and failures go to SilentFailureHandler.
        viewModel.addDisposable(
            viewModel.authorizedService.getCurrentUser()
                .subscribeOnIo()
                .map(UserDataExtractor)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOnIo()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(UserDataHandler(viewModel))
                .doOnError(SilentFailureHandler)
                .subscribeSilently()
        )
        // The edit button is nullable in this binding, so its listener is set only when the view
        // exists.
        binding?.apply {
            btEditProfile?.setOnClickListener {
                ProfileClickListener(this@MoreSettingsFragment, 0).onClick(it)
            }
        }
        binding?.apply {
            // Each row is the same included layout with tvGeneralLabel, ivIcon, next and
            // bottomView; the tutorial row sets no icon and keeps the layout's default.
            tutorialView.apply {
                tvGeneralLabel.text = getString(R.string.menu_dashboard_intro)
            }
            faqView.apply {
                tvGeneralLabel.text = getString(R.string.menu_dashboard_faq)
                ivIcon.setImageResource(R.drawable.ic_faq_icon)
            }
            termsConditionView.apply {
                tvGeneralLabel.text = getString(R.string.menu_dashboard_terms_conditions)
                ivIcon.setImageResource(R.drawable.ic_terms_icon)
            }
            privacyView.apply {
                tvGeneralLabel.text = getString(R.string.menu_dashboard_privacy)
                ivIcon.setImageResource(R.drawable.ic_privacy_policy)
            }
            ambassadorView.apply {
                tvGeneralLabel.text = getString(R.string.menu_dashboard_ambassador)
                ivIcon.setImageResource(R.drawable.ic_ambassador)
            }
            contactUsView.apply {
                tvGeneralLabel.text = getString(R.string.menu_dashboard_contact)
                ivIcon.setImageResource(R.drawable.ic_contact_us_icon)
                // Of the rows set up here, only the contact row hides its bottomView.
                bottomView.visibility = View.GONE
            }
            // Rows that share a listener class are told apart by the integer argument:
            // MainClickListener gets 1 for FAQ, 2 for contact and 0 for rating below.
            tutorialView.root.setOnClickListener {
                IntroClickListener(this@MoreSettingsFragment, 1).onClick(it)
            }
            faqView.root.setOnClickListener {
                MainClickListener(this@MoreSettingsFragment, 1).onClick(it)
            }
            // The terms, ambassador and privacy rows open a URL from UrlUtils through openBrowser.
            termsConditionView.root.setOnClickListener {
                openBrowser(
                    UrlUtils.termsConditionsUrl(),
                    getString(R.string.title_terms_conditions)
                )
            }
            ambassadorView.root.setOnClickListener {
                openBrowser(
                    UrlUtils.ambassadorUrl(),
                    getString(R.string.title_terms_conditions)
                )
            }
            privacyView.root.setOnClickListener {
                openBrowser(
                    UrlUtils.privacyPolicyUrl(),
                    getString(R.string.title_terms_conditions)
                )
            }
            contactUsView.root.setOnClickListener {
                MainClickListener(this@MoreSettingsFragment, 2).onClick(it)
            }
        }
        binding?.apply {
            shareAppView.apply {
                tvGeneralLabel.text = getString(R.string.menu_dashboard_share)
                ivIcon.setImageResource(R.drawable.ic_share_icon)
            }
            ratUsView.apply {
                tvGeneralLabel.text = getString(R.string.menu_dashboard_rate_us)
                ivIcon.setImageResource(R.drawable.ic_rate_us_icon)
            }
            signOutView.apply {
                tvGeneralLabel.text = getString(R.string.menu_dashboard_sign_out)
                ivIcon.setImageResource(R.drawable.ic_signout_icon)
            }
            shareAppView.root.setOnClickListener {
                // The user is reloaded and its source is built into the invite link (see setSource).
                IntroClickListener(this@MoreSettingsFragment, 0).onClick(it)
            }
            ratUsView.root.setOnClickListener {
                MainClickListener(this@MoreSettingsFragment, 0).onClick(it)
            }
            signOutView.root.setOnClickListener(SettingsClickListener(this@MoreSettingsFragment, 0))
        }
        binding?.apply {
            // The version text fills the app_version format string with a literal version string
            // rather than reading package info.
            tvAppVersion.text = getString(R.string.app_version).format("2.0.49")
            // The direction comes from the default locale at setup time, so a later locale change
            // shows only when initViews runs again.
            val locale = Locale.getDefault()
            val direction = TextUtils.getLayoutDirectionFromLocale(locale)
            // A 180 degree rotation turns each row's next arrow the other way for right-to-left
            // layouts; the else branch sets 0 explicitly so every arrow ends in a known
            // orientation whichever branch runs.
            if (direction == View.LAYOUT_DIRECTION_RTL) {
                tutorialView.next.rotation = 180f
                faqView.next.rotation = 180f
                termsConditionView.next.rotation = 180f
                privacyView.next.rotation = 180f
                ambassadorView.next.rotation = 180f
                contactUsView.next.rotation = 180f
                shareAppView.next.rotation = 180f
                ratUsView.next.rotation = 180f
                signOutView.next.rotation = 180f
            } else {
                tutorialView.next.rotation = 0f
                faqView.next.rotation = 0f
                termsConditionView.next.rotation = 0f
                privacyView.next.rotation = 0f
                ambassadorView.next.rotation = 0f
                contactUsView.next.rotation = 0f
                shareAppView.next.rotation = 0f
                ratUsView.next.rotation = 0f
                signOutView.next.rotation = 0f
            }
        }
    }

    override fun showLoading() {
        binding?.apply {
            pbLoading?.show()
        }
    }

    override fun hideLoading() {
        binding?.apply {
            pbLoading?.hide()
        }
    }

    /**
     * A null or empty photo falls back to a fixed avatar URL; the image needs the host activity
     * and is skipped without one, while name and email are still set.
     */
    override fun showUserData(data: UserData) {
        binding?.apply {
            val avatarUrl = if (data.photo.isNullOrEmpty())
                "https://assets.example/peltedor/avatar.png" else data.photo
            activity?.let {
                imageLoader.loadCircleImage(
                    it,
                    ivAvatar,
                    avatarUrl,
                    0f,
                    -1
                )
            }
            // full_name receives the first name and then the last name as format arguments.
            tvName.text =
                getString(R.string.full_name, data.firstName, data.lastName)
            tvEmail.text = data.email
        }
    }

    /**
     * The indicator is shown before the asynchronous request, and both listeners hide it, so it is
     * visible only while the link is being shortened.
     */
    override fun setSource(userSource: String?) {
        showLoading()

        FirebaseDynamicLinks.getInstance().shortLinkAsync {
            // The invite link carries the user source through LinkUtils.buildLink and is set first
            // because buildDynamicLink below reads it.
            link = LinkUtils.buildLink("https://invite.example/getstarted", userSource)
            Logger.log("more_link>>> $link")
            this.a()

            // All four parameter blocks must be set before longLink below, since buildDynamicLink
            // turns the builder's state at that moment into the long URL that is then shortened.
            androidParameters(AndroidLinkParams)

            iosParameters("YOUR_IOS_BUNDLE_ID", IosLinkParams)

            navigationInfoParameters(NavigationLinkParams)

            socialMetaTagParameters(SocialMetaTagParams(this@MoreSettingsFragment))

            // "ofl" sets the fallback link for other platforms
            longLink = Uri.parse(
                buildDynamicLink().uri.toString() + "&ofl=https://www.company-site.example/"
            )
        }
            .addOnSuccessListener {
                hideLoading()
                // hideLoading runs first so the indicator clears in every case; the isAdded check
                // then stops the resource and startActivity calls, which throw once the fragment
                // is detached.
                if (!isAdded) return@addOnSuccessListener

                FirebaseAnalytics.getInstance(PelmeVioApp.instance).a(Bundle(), "user_invite_friends")

                // The short link is put into the share text resource and sent as plain text
                // through a chooser, so the user picks the target app.
                val shortLink = it.shortLink
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                val shareContent = resources.getString(R.string.action_share_content, shortLink)
                intent.putExtra(Intent.EXTRA_TEXT, shareContent)
                startActivity(
                    Intent.createChooser(
                        intent,
                        resources.getString(R.string.action_share_dialog_title)
                    )
                )
            }
            .addOnFailureListener {
                // A failure only hides the indicator; the user sees no message.
                hideLoading()
            }
    }

    /**
     * Without a host activity nothing happens, not even the move to the login screen.
     */
    override fun logout() {
        activity?.let { activity ->

            val alarmIntent = Intent(activity, AlarmReceiver::class.java)
            // AlarmManager.cancel removes only an alarm whose PendingIntent matches in request
            // code and intent target, so this one is rebuilt with the same code and AlarmReceiver
            // class; newer Android versions require a mutability flag such as FLAG_IMMUTABLE.
            val pending = PendingIntent.getBroadcast(
                activity,
                10003,
                alarmIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            val alarmSystemService = activity.getSystemService(Context.ALARM_SERVICE)
            val alarmManager = alarmSystemService as AlarmManager
            alarmManager.cancel(pending)
            Logger.tag("GoogleFit").log("Alarm canceled 10003")

            val intent = Intent(activity, LoginActivity::class.java)
            // NEW_TASK with CLEAR_TASK starts login as the root of a fresh task, which removes
            // this activity and the rest of the back stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
        }

    }
    /**
     * Opens the page in the browser as a new task.
     */
    private fun openBrowser(url: String, title: String) {
        // With no host activity the request is dropped, since a detached fragment cannot start an
        // activity.
        if (activity != null) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }
    }

    companion object {
        const val DEFAULT_FLAG: Int = 0
    }
}
