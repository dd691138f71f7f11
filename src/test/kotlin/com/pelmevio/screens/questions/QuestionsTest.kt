/*
 * Checks that tapping the header of the fifth FAQ item expands it and shows the first part of its
 * answer, and that a second tap collapses it.
 */
package com.pelmevio.screens.questions

import android.os.Looper
import android.widget.TextView
import com.pelmevio.us.R
import com.pelmevio.views.ExpandableView
import java.time.Duration
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import testing.Backend

@RunWith(RobolectricTestRunner::class)
class QuestionsTest {
    @get:Rule val backend = Backend()

    @Test
    fun `a question opens on a tap with its answer and closes on the next`() {
        val activity = Robolectric.buildActivity(QuestionsActivity::class.java).setup().get()
        val question = activity.findViewById<ExpandableView>(R.id.faqQuestionFive)
        question.header!!.performClick()
        // One second of main-looper time lets the expansion run before expanded is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(question.expanded)
        assertEquals(activity.getString(R.string.faq_answer_five_1), question.findViewById<TextView>(R.id.tvPartOne).text.toString())
        question.header!!.performClick()
        // Collapse is checked with no idling, so expanded must turn false within the click itself.
        assertFalse(question.expanded)
    }
}
