package com.pelmevio.screens.questions

import com.pelmevio.us.R
import com.pelmevio.views.ExpandableView
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration
import testing.Backend

@RunWith(RobolectricTestRunner::class)
class QuestionsTest {
    @get:Rule
    val backend = Backend()

    @Test
    fun `a question opens on a tap and closes on the next`() {
        val activity = Robolectric.buildActivity(QuestionsActivity::class.java).setup().get()
        val question = activity.findViewById<ExpandableView>(R.id.faqQuestionFive)
        question.header!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(question.expanded)
        question.header!!.performClick()
        assertFalse(question.expanded)
    }
}
