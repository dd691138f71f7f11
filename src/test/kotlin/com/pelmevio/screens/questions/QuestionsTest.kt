package com.pelmevio.screens.questions

import android.os.Looper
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
    fun `a question opens on a tap and closes on the next`() {
        val question = Robolectric.buildActivity(QuestionsActivity::class.java).setup().get()
            .findViewById<ExpandableView>(R.id.faqQuestionFive)
        question.header!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(question.expanded)
        question.header!!.performClick()
        assertFalse(question.expanded)
    }
}
