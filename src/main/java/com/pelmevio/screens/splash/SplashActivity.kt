/*
 * Splash activity that acts as the SplashView for SplashPresenter: the presenter calls back into
 * its show, goTo and open methods to restyle the splash or leave it. onCreate shows the layout,
 * resets a story flag and sets a random external id once per install. It then sends the launch
 * intent either to a dynamic-link lookup or straight to the presenter. Navigation methods start
 * the next screen in a fresh task. openDeepLink and openMainScreen read notification extras and
 * post a delayed task.
 */
package com.pelmevio.screens.splash

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.pelmevio.remote.model.common.SplashItem
import com.pelmevio.screens.account.create.OnBoardAccountActivity
import com.pelmevio.screens.confirmation.email.EmailConfirmationActivity
import com.pelmevio.screens.login.LoginActivity
import com.pelmevio.screens.password.create.CreateNewPasswordActivity
import com.pelmevio.screens.welcome.WelcomeActivity
import com.pelmevio.us.R
import com.bumptech.glide.Glide
import com.onesignal.j3_2
import databinding.ActivitySplashBinding
import imageload.LoadListener
import links.DynamicLinks
import loading.LoadException
import nq.Logger
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import app.user.prefs.UserPrefs
import splash.DynamicLinkHandler
import splash.OpenDeepLinkTask
import splash.OpenMainTask
import splash.SplashPresenter
import splash.SplashView
import app.tracking.ScreenNamed
import app.ui.util.AppStoreLauncher
import java.util.Date
import java.util.Random

class SplashActivity : AppCompatActivity(), SplashView, ScreenNamed {

    companion object {
        /** Kept as an Int constant for callers. */
        const val ZERO = 0
    }

    override fun getScreenName() = "splash_android"

    /**
     * Inflated on first access; onCreate sets this same instance as the content view, so every
     * view method changes the views on screen.
     */
    val binding by lazy {
        ActivitySplashBinding.inflate(layoutInflater)
    }

    /**
     * Resolved lazily through Koin, with this activity passed as the presenter's parameter.
     */
    val presenter: SplashPresenter by a1.a.R(this).scope.inject {
        parametersOf(this@SplashActivity)
    }
    /**
     * Resolved lazily through Koin with this activity as parameter; showMain and showItem write
     * the corporate-user flag here.
     */
    private val preferences: UserPrefs by inject {
        parametersOf(this@SplashActivity)
    }

    override fun hideSplash() {
        binding.powerByTv.visibility = View.GONE
        binding.progressBar.visibility = View.GONE
    }

    override fun finishSplash() {
        // CLEAR_TASK together with NEW_TASK removes the splash and any other activity in the task,
        // so Back cannot return here; the other navigation methods use the same pair.
        val intent = Intent(this, OnBoardAccountActivity::class.java)
        intent.addFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TASK or
                    Intent.FLAG_ACTIVITY_NEW_TASK
        )
        startActivity(intent)
    }

    override fun attachBaseContext(context: Context) {
        super.attachBaseContext(context)
        AppStoreLauncher.onAttach(this, context)
    }

    override val activity: Activity
        get() = this

    override fun showLogin() {
        val intent = Intent(this, LoginActivity::class.java)
        intent.addFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TASK or
                    Intent.FLAG_ACTIVITY_NEW_TASK
        )
        startActivity(intent)
    }

    override fun showOnboarding() {
        val intent = Intent(this, WelcomeActivity::class.java)
        intent.addFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TASK or
                    Intent.FLAG_ACTIVITY_NEW_TASK
        )
        startActivity(intent)
    }

    /**
     * Non-corporate look: hides the branding and progress, shows the built-in logo and stores the
     * user as not corporate, the opposite of showItem.
     */
    override fun showMain() {
        binding.bottomLogo.visibility = View.GONE
        binding.powerByTv.visibility = View.GONE
        binding.progressBar.visibility = View.GONE
        binding.splashLogo.setImageResource(R.drawable.ic_splash_logo)
        preferences.setCorporateUser(false)
    }

    override fun goToConfirmation(confirmationCode: String?) {
        val intent = Intent(this, EmailConfirmationActivity::class.java)
        intent.addFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TASK or
                    Intent.FLAG_ACTIVITY_NEW_TASK
        )
        // The code is attached only when it is non-empty, while goToResetPassword puts it even
        // when it is null.
        if (!confirmationCode.isNullOrEmpty()) {
            intent.putExtra("confirmation_code", confirmationCode)
        }
        startActivity(intent)
    }

    /**
     * Corporate look: hides the built-in logo and images, shows the "powered by" views and the
     * remote logo, and stores the user as corporate.
     */
    override fun showItem(item: SplashItem) {
        binding.bottomLogo.visibility = View.VISIBLE
        binding.powerByTv.visibility = View.VISIBLE
        binding.splashNavigationImg.visibility = View.GONE
        binding.ivRemote.visibility = View.VISIBLE
        binding.splashLogo.visibility = View.GONE
        binding.splashImg.visibility = View.GONE

        // The built-in logo is the placeholder while item.logo loads into ivRemote; only a
        // successful load hides the progress bar, so after a failure it stays visible.
        Glide.with(this).load(item.logo)
            .placeholder(R.drawable.ic_splash_logo).listener(object :
                LoadListener<Drawable> {
                override fun onLoaded(

                    resource: Drawable?,

                    isFirstResource: Boolean
                ): Boolean {
                    binding.progressBar.visibility = View.GONE
                    return false
                }

                override fun onFailed(
                    e: LoadException?
                ): Boolean {
                    return false
                }
            })
            .into(binding.ivRemote)
        preferences.setCorporateUser(true)
    }

    override fun goToResetPassword(confirmationCode: String?) {
        val intent = Intent(this, CreateNewPasswordActivity::class.java)
        intent.addFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TASK or
                    Intent.FLAG_ACTIVITY_NEW_TASK
        )
        intent.putExtra("confirmation_code", confirmationCode)
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Reset on every launch, before any link is handled.
        preferences.putBoolean2("peltedor_story_open", false)
        //set random
        Logger.log("CheckScreen setRandomOneSignalId:outside")
        // Runs once: after the flag is stored, later launches skip this block.
        val isIdSet = preferences.getBoolean("isExternalRandomIdSet", false)
        if (!isIdSet) {
            // A three-digit prefix from 100 to 999 followed by the current time in milliseconds,
            // e.g. 427 and 123456 give "427123456".
            val newExternalId = "${Random().nextInt(900) + 100}${Date().time}"
            Logger.log("CheckScreen setRandomOneSignalId: $newExternalId")
            j3_2.S(newExternalId, null)
            preferences.setExternalRandomIdSet(true)
        }

        // Only data with the "storylyapp" scheme goes straight to the presenter; any other intent,
        // with or without data, goes through the dynamic-link lookup.
        if (intent == null || intent.data == null || intent?.data?.scheme != "storylyapp") {

            Logger.log("DynamicLink: Intent: $intent \n data: ${intent?.data}")
            // A found link goes to DynamicLinkHandler with this activity; a failure is only
            // logged, and no other navigation starts from this path.
            DynamicLinks.getInstance().getLink(intent).addOnSuccessListener(
                this, DynamicLinkHandler(this)
            )
                .addOnFailureListener(
                    this
                ) {
                    Logger.log("DynamicLink: Failed Intent: $it")
                }
        } else {
            val dataIntent = intent?.data
            presenter.handleDeepLink(dataIntent)
        }
    }

    override fun openDeepLink(uri: Uri?, animate: Boolean) {
        var isWaterReminder = false
        var deepLinkId: String? = null

        // "waterReminder" sets the flag; "customNotification" takes the "links" extra as the id.
        // openMainScreen repeats this parsing, so keep both the same.
        if (intent != null && intent.extras != null) {
            val bundle = intent.extras

            if (bundle!!.containsKey("type")) {
                if (intent.extras!!.getString("type") == "waterReminder") {
                    isWaterReminder = true
                } else if (intent.extras!!.getString("type") == "customNotification") {
                    // If the activity was relaunched from recents, the flag bit is set, the masked
                    // value equals it, and deepLinkId stays null, so an old notification link is
                    // not reopened.
                    if (intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY != Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) {
                        deepLinkId = intent.extras!!.getString("links")
                    }
                }
            }
        }


        // The task runs on the main thread 500 ms later, with the link and the extras read above.
        Handler(this.mainLooper).postDelayed(
            OpenDeepLinkTask(
                this, uri = uri,
                animate = animate,
                isWaterReminder = isWaterReminder,
                deepLinkId = deepLinkId
            ),
            (500)
        )
    }

    override fun openMainScreen(animate: Boolean) {
        var isWaterReminder = false
        var deepLinkId: String? = null
        if (intent != null && intent.extras != null) {
            val bundle = intent.extras
            if (bundle!!.containsKey("type")) {
                if (intent.extras!!.getString("type") == "waterReminder") {
                    isWaterReminder = true
                } else if (intent.extras!!.getString("type") == "customNotification") {
                    if (intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY != Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) {
                        deepLinkId = intent.extras!!.getString("links")
                    }
                }
            }
        }

        // Runs 4000 ms later, much longer than the 500 ms delay used for deep links, so the splash
        // stays on screen that long before the main screen opens.
        Handler(this.mainLooper).postDelayed(
            OpenMainTask(
                deepLinkId = deepLinkId,
                activity = this,
                animate = animate,
                isWaterReminder = isWaterReminder
            ),
            4000L
        )
    }
}
