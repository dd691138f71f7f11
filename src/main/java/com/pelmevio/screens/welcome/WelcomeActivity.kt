/*
 * Runs the onboarding flow. It parses localized screens from a remote config JSON string into a
 * list shared with the RecyclerView adapter, and navigateOnboarding steps through those pages.
 * Answer and back listeners are built with the activity. Moving forward past the last screen sends
 * the collected onBoardingResults to SocialSignUpActivity, and going back from the first screen
 * finishes. Scrolling stays locked except around a move made by code.
 */
package com.pelmevio.screens.welcome

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.bindings.WelcomeBinding
import com.pelmevio.remote.model.common.welcomeScreen.OnBoardingResult
import com.pelmevio.remote.model.common.welcomeScreen.Screen
import com.pelmevio.remote.model.common.welcomeScreen.WelcomeData
import com.pelmevio.screens.login.LoginActivity
import com.pelmevio.screens.social_sign_up.SocialSignUpActivity
import json.JsonSerializer
import nq.Logger
import onboarding.AnswersSelectionListener
import onboarding.BackPressCallback
import onboarding.BackSelectionListener
import app.welcome.ScreenAdapter
import remoteconfig.RemoteConfig
import java.util.Locale

class WelcomeActivity: AppCompatActivity() {
    /**
     * Sent as the "onBoarding data" extra when the user moves forward past the last screen.
     */
    val onBoardingResults: ArrayList<OnBoardingResult> = arrayListOf()
    private val binding: WelcomeBinding by lazy { WelcomeBinding.inflate(layoutInflater) }
    /**
     * Same list instance the adapter holds, so filling it and calling notifyDataSetChanged updates
     * the pages.
     */
    val screens = ArrayList<Screen>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(this.binding.root)

        binding.tvLogin.setOnClickListener { startActivity(Intent(this, LoginActivity::class.java)) }

        // The adapter is set before any data loads, so it starts with an empty list.
        binding.rvQuestion.adapter = ScreenAdapter(screens,
            AnswersSelectionListener(this),
            BackSelectionListener(this)
        )

        val onboardingString = RemoteConfig.getInstance().getString("onboarding_Screens_Text")
        Logger.debug("WelcomeActivity: $onboardingString")
        // An empty config string leaves screens empty, so no pages are shown.
        if (onboardingString.isNotEmpty()) {
            val welcomeData =
                JsonSerializer().fromJson(WelcomeData::class.java, onboardingString) as WelcomeData
            val translations = welcomeData.translations
            val language = Locale.getDefault().language

            // Chooses a translation by language prefix. "iw" is the legacy code Java can report
            // for Hebrew. For example, "fr_CA" gives translations.fr, and an unmatched language
            // such as "it" falls back to en.
            val screens = when {
                language.startsWith("de") -> {
                    translations.de
                }

                language.startsWith("es") -> {
                    translations.es
                }

                language.startsWith("fr") -> {
                    translations.fr
                }

                language.startsWith("he") || language.startsWith("iw") -> {
                    translations.he
                }


                language.startsWith("zh") -> {
                    translations.zh
                }

                else -> translations.en


            }
            // A null translation adds nothing rather than failing.
            this.screens.addAll(screens?.screens ?: arrayListOf())
            Logger.debug("WelcomeActivity: $welcomeData")
            binding.rvQuestion.adapter?.notifyDataSetChanged()

        }

        onBackPressedDispatcher.addCallback(this, BackPressCallback(this))

    }

    companion object {
         @JvmStatic
         fun navigateOnboarding(context: WelcomeActivity, isBack: Boolean) {
            // Unlocks scrolling for this move. It is reset to false after a scroll starts or when
            // no item is fully visible.
            context.binding.rvQuestion.scrollingEnabled = true
            val layoutManager = context.binding.rvQuestion.layoutManager as LinearLayoutManager

            // This is -1 while no item is fully visible, and then the tap is ignored.
            val currentPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
            if (currentPosition < 0) {
                context.binding.rvQuestion.scrollingEnabled = false
                return
            }

            val totalItems = context.screens.size
            // With 5 screens, forward on position 4 launches sign-up with the results and
            // finishes. Back on position 0 just finishes.
            if (currentPosition == totalItems - 1 && !isBack) {
                val resultsList = context.onBoardingResults

                val nextIntent = Intent(context, SocialSignUpActivity::class.java).apply {
                    putExtra("onBoarding data", resultsList)
                }
                context.startActivity(nextIntent)
                context.finish()
            } else if (currentPosition == 0 && isBack) {
                context.finish()
            } else {
                // Only starts the animation. A tap during it finds no fully visible item (-1) and
                // is dropped.
                val nextItem = currentPosition + if (isBack) -1 else 1
                context.binding.rvQuestion.smoothScrollToPosition(nextItem)
                context.binding.rvQuestion.scrollingEnabled = false

            }


        }

        const val START_INDEX = 0
    }

}
