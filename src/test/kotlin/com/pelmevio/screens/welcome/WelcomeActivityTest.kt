/*
 * Walks the welcome questions: get started on page 0, the first answer on page 1, then continue.
 * It expects SocialSignUpActivity to receive the chosen answers as "onBoarding data". item idles
 * the main looper in 250 ms steps until the RecyclerView has bound the given position. This lets
 * pages and their nested answer lists be reached once they are laid out.
 */
package com.pelmevio.screens.welcome

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelmevio.remote.model.common.welcomeScreen.OnBoardingResult
import com.pelmevio.screens.*
import com.pelmevio.screens.social_sign_up.SocialSignUpActivity
import com.pelmevio.us.R
import org.junit.*
import org.junit.Assert.assertEquals
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.*
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WelcomeActivityTest {
    @get:Rule val backend = Backend()

    @Test
    fun `the answers given go on to sign-up`() {
        val welcome = open<WelcomeActivity>()
        val pages = welcome.findViewById<RecyclerView>(R.id.rvQuestion)
        item(pages, 0).findViewById<View>(R.id.btnGetStarted).performClick()
        // Two seconds of idle time let the move to page 1 finish before its answers are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // The inner item call finds the answers list inside page 1, and the outer one its first
        // answer.
        item(item(pages, 1).findViewById(R.id.rvAnswers), 0).findViewById<View>(R.id.tvAnswer).performClick()
        item(pages, 1).findViewById<View>(R.id.btnContinue).performClick()
        val next = welcome.nextScreen()
        next opens SocialSignUpActivity::class
        // One result is expected, pairing the picked "Health" answer with the question text.
        assertEquals(listOf(OnBoardingResult(listOf("Health"), "Why do you walk?")), next.getSerializableExtra("onBoarding data"))
    }

    private fun item(list: RecyclerView, position: Int): View {
        var view: View? = null
        // Idling runs inside the condition, so each poll advances the looper.
        // findViewHolderForAdapterPosition stays null until the position is bound.
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250)); view = list.findViewHolderForAdapterPosition(position)?.itemView; view != null }
        return view!!
    }
}
