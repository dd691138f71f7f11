/*
 * Post-sign-up screen that leads either into a subscription paywall or straight to the main
 * screen. onResume preloads a paywall and its products into PaywallState when two remote-config
 * flags are on, and openNextScreen later reads that state to pick a destination. The image and the
 * button both call openNextScreen, while the underlined title goes directly to main. Every paywall
 * is started through one result launcher whose callback always ends at the main screen.
 */
package com.pelmevio.screens.sign_up.createChallenge

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.selnodex.Selnodex
import com.selnodex.utils.SelnodexResult
import com.pelmevio.screens.main.MainActivity
import com.pelmevio.subscription.SubscriptionPlansActivity
import com.pelmevio.subscription.SubscriptionPlansInAppActivity
import com.pelmevio.us.R
import com.onesignal.ViewBinder
import app.bindings.ActionCardBinding
import app.ui.util.applyGradientText
import app.util.PaywallState
import config.RemoteConfig
import java.io.Serializable
import java.util.Locale

class CreateChallengeActivity : AppCompatActivity() {
    private lateinit var binding: ActionCardBinding


    /**
     * Clears the task and also finishes every activity in this affinity, so back cannot return to
     * the sign-up flow; the extras say the user is not joining a group and name "CreateGroup" as
     * the story to open.
     */
    fun navigateToMain() {
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("param_join_group", false)
        intent.putExtra("open_story_for_new_user", "CreateGroup")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        finishAffinity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActionCardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        applyGradientText(
            binding.tvDesc,
            intArrayOf(
                getColor(R.color.gradient_start_color),
                getColor(R.color.gradient_start_color),
                getColor(R.color.gradient_end_color)
            )
        )


        val str = binding.tvTitle.text
        val spannable = SpannableString(str)
        // The span covers the whole title, from 0 to its length with flags 0; a 12-character title
        // is underlined over [0, 12).
        spannable.setSpan(UnderlineSpan(), DEFAULT_VALUE, spannable.length, DEFAULT_VALUE)
        binding.tvTitle.text = spannable

        binding.iv.setOnClickListener {
            openNextScreen()
        }

        binding.tvTitle.setOnClickListener {
            navigateToMain()
        }

        binding.bt.setOnClickListener {
            openNextScreen()
        }

        // Consumes the back press so the user stays on this screen.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                isEnabled = true
            }
        })

        // Registered in onCreate because result launchers must be registered before the activity
        // is started; the callback ignores the result code, so both closing and finishing a
        // paywall lead to navigateToMain.
        subscriptionOnBackLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                navigateToMain()
            }
    }

    /** A back press is consumed: the user stays on this screen. */
    fun handleBackPressed() {
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onResume() {
        super.onResume()
        if (RemoteConfig.getInstance()
                .getBoolean("show_paywall_to_new_users_without_group") && RemoteConfig.getInstance()
                .getBoolean("show_subscription_paywalls_withSelnodex")
        ) {
            val reminderConfig = ViewBinder.getSubscriptionReminderConfig(null)
            val placementId = ViewBinder.getPlacementId(-1, reminderConfig)
            val language = Locale.getDefault().language
            // Hebrew may be reported as "he" or the older "iw", and both request "he"; a device
            // language of "en" is passed unchanged. Errors from either request are dropped, which
            // leaves PaywallState as it was.
            Selnodex.getPaywall(
                placementId,
                if (language.startsWith("he") || language.startsWith("iw")) {
                    "he"
                } else {
                    language
                }
            ) { result ->
                when (result) {
                    is SelnodexResult.Success -> {
                        Selnodex.getPaywallProducts(result.value) { productsResult ->
                            when (productsResult) {
                                is SelnodexResult.Success -> {

                                    // Highest price first: products priced 4.99, 59.99 and 9.99
                                    // are stored as 59.99, 9.99, 4.99.
                                    val products =
                                        productsResult.value.sortedByDescending { it.price.amount }
                                    // openNextScreen needs both a non-null paywall and a non-empty
                                    // product list before it opens the plans screen.
                                    PaywallState.paywallProducts = products
                                    PaywallState.paywall = result.value
                                }

                                is SelnodexResult.Error -> {}
                            }
                        }
                    }

                    is SelnodexResult.Error -> {}
                }
            }
        }
    }

    private lateinit var subscriptionOnBackLauncher: ActivityResultLauncher<Intent>

    /**
     * If the first flag is off, this goes to main. If the first is on and the second off, it opens
     * the in-app plans screen. If both are on, it opens the plans screen only when the preloaded
     * paywall and products are present, and otherwise falls back to main, for example when the
     * onResume request has not finished yet.
     */
    fun openNextScreen() {
        if (RemoteConfig.getInstance().getBoolean("show_paywall_to_new_users_without_group")) {
            if (RemoteConfig.getInstance().getBoolean("show_subscription_paywalls_withSelnodex")) {
                if (PaywallState.paywall != null && PaywallState.paywallProducts.isNotEmpty()) {
                    val groupId: Int? = -1
                    val intent = Intent(
                        this,
                        SubscriptionPlansActivity::class.java
                    )
                    intent.putExtra("group_day", -1)
                    intent.putExtra("open_from_create_or_join", false)
                    intent.putExtra("group_id", groupId)
                    // Casting null to Serializable? selects the Serializable overload of putExtra,
                    // so "group" holds an explicit null.
                    intent.putExtra("group", null as Serializable?)
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    subscriptionOnBackLauncher.launch(intent)
                } else {
                    navigateToMain()
                }
            } else {
                subscriptionOnBackLauncher.launch(
                    SubscriptionPlansInAppActivity.createIntent(
                        this,
                        -1, null, true
                    )
                )
            }
        } else {
            navigateToMain()
        }
    }
}
