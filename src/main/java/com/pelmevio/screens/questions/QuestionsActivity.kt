/*
 * Shows a static FAQ screen built from expandable question sections under a toolbar. A lazily
 * built ContentBinding inflates the layout, confirms that every view the layout needs is present,
 * and wraps the views it keeps in one binding per question section. onCreate then sets that root
 * as the content view, sets the toolbar title, wires and orients the back arrow, and loads each
 * section's drawables into its image views. If a required view is missing, the first read of
 * binding throws a NullPointerException naming the resource id, so the layout and this lookup code
 * must change together. Pressing back only finishes the activity.
 */
package com.pelmevio.screens.questions

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import app.bindings.ContentBinding
import app.bindings.EditGroupToolbarBinding
import app.bindings.ExpandableBinding
import app.bindings.FaqQuestionFourBinding
import app.bindings.FaqQuestionSevenBinding
import app.bindings.FaqQuestionThreeBinding
import app.bindings.FaqQuestionTwoBinding
import com.pelmevio.us.R
import com.pelmevio.views.ExpandableView
import com.onesignal.m0_2
import app.product.ui.ClickDispatcher
import app.ui.util.AppStoreLauncher
import app.ui.util.loadImageResource
import layouts.SectionBinding
import java.util.Locale

/**
 * The activity's only state is the lazy binding, and every view on screen is set up once in
 * onCreate.
 */
class QuestionsActivity : AppCompatActivity() {

    companion object {
        const val NO_FLAGS = 0
    }

    /**
     * The binding is built on first read, which here is setContentView in onCreate; later reads
     * return the same instance, so the image loads further down act on the views actually on
     * screen. The layout is inflated with no parent and without attaching, and setContentView
     * attaches it.
     */
    val binding: ContentBinding by lazy {
        // Each section is found under rootView and its children are then looked up inside that
        // section view, so ids such as bottomView or tvPartOne can repeat in several sections
        // without clashing.
        val root = layoutInflater.inflate(R.layout.activity_questions, null, false).run {
            val rootView = this
            // Every lookup uses the same pattern: a null result throws a NullPointerException
            // whose message ends with getResourceName's full name, in the form
            // package:id/appBarInc.
            val appBar = m0_2.n<View>(rootView, R.id.appBarInc) ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.appBarInc)))
            val header = EditGroupToolbarBinding.bind(appBar)

            val faqEight = m0_2.n<View>(rootView, R.id.faqQuestionEight) ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.faqQuestionEight)))
            // The section view is cast to ExpandableView, and a view of another type throws
            // ClassCastException. The children are cast with the nullable form as ImageView? or as
            // TextView?, so a missing view stays null and reaches the elvis throw, while a view of
            // the wrong type fails with ClassCastException instead.
            val progressRing = SectionBinding(faqEight as ExpandableView,
                m0_2.n(faqEight, R.id.ivQuestionEightImageOne) as ImageView? ?: throw NullPointerException("Missing required view with ID: ".plus(faqEight.resources.getResourceName(R.id.ivQuestionEightImageOne))),
                m0_2.n(faqEight, R.id.tvPartOne) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(faqEight.resources.getResourceName(R.id.tvPartOne))),
                2,
            )
            // This section's binding keeps its bottomView, both images and both text parts, so
            // every view the lookups require is also held.
            val faqFive = m0_2.n<View>(rootView, R.id.faqQuestionFive) ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.faqQuestionFive)))
            val cardsView = ExpandableBinding(faqFive as ExpandableView,
                m0_2.n(faqFive, R.id.bottomView) ?: throw NullPointerException("Missing required view with ID: ".plus(faqFive.resources.getResourceName(R.id.bottomView))),
                m0_2.n(faqFive, R.id.ivQuestionFiveImageOne) as ImageView? ?: throw NullPointerException("Missing required view with ID: ".plus(faqFive.resources.getResourceName(R.id.ivQuestionFiveImageOne))),
                m0_2.n(faqFive, R.id.ivQuestionFiveImageTwo) as ImageView? ?: throw NullPointerException("Missing required view with ID: ".plus(faqFive.resources.getResourceName(R.id.ivQuestionFiveImageTwo))),
                m0_2.n(faqFive, R.id.tvPartOne) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(faqFive.resources.getResourceName(R.id.tvPartOne))),
                m0_2.n(faqFive, R.id.tvPartTwo) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(faqFive.resources.getResourceName(R.id.tvPartTwo))),
                2,
            )
            val faqFour = m0_2.n<View>(rootView, R.id.faqQuestionFour) ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.faqQuestionFour)))
            val fourBottom = m0_2.n<View>(faqFour, R.id.bottomView) ?: throw NullPointerException("Missing required view with ID: ".plus(faqFour.resources.getResourceName(R.id.bottomView)))
            val fourImageOne = m0_2.n(faqFour, R.id.ivQuestionFourImageOne) as ImageView? ?: throw NullPointerException("Missing required view with ID: ".plus(faqFour.resources.getResourceName(R.id.ivQuestionFourImageOne)))
            val fourImageTwo = m0_2.n(faqFour, R.id.ivQuestionFourImageTwo) as ImageView? ?: throw NullPointerException("Missing required view with ID: ".plus(faqFour.resources.getResourceName(R.id.ivQuestionFourImageTwo)))
            val fourPartOne = m0_2.n(faqFour, R.id.tvPartOne) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(faqFour.resources.getResourceName(R.id.tvPartOne)))
            // Views the layout requires but the binding does not keep are only checked
            m0_2.n(faqFour, R.id.tvPartTwo) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(faqFour.resources.getResourceName(R.id.tvPartTwo)))
            // Arguments are positional, and both images share the ImageView type, so swapping
            // fourImageOne and fourImageTwo would still compile. The order here must follow the
            // binding's constructor.
            val actionsView = FaqQuestionFourBinding(
                faqFour as ExpandableView,
                fourBottom,
                fourImageOne,
                fourImageTwo,
                fourPartOne,
            )
            // This section is only validated: bottomView must exist and the section must be an
            // ExpandableView, but nothing from it goes into ContentBinding.
            val faqOne = m0_2.n<View>(rootView, R.id.faqQuestionOne) ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.faqQuestionOne)))
            m0_2.n<View>(faqOne, R.id.bottomView) ?: throw NullPointerException("Missing required view with ID: ".plus(faqOne.resources.getResourceName(R.id.bottomView)))
            // This bare cast only checks the type, since its result is discarded.
            faqOne as ExpandableView
            // The three images are later passed in the order One, Three, Two. Because all three
            // share a type, a reordering would compile and show the images in the wrong places.
            val faqSeven = m0_2.n<View>(rootView, R.id.faqQuestionSeven) ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.faqQuestionSeven)))
            val sevenBottom = m0_2.n<View>(faqSeven, R.id.bottomView) ?: throw NullPointerException("Missing required view with ID: ".plus(faqSeven.resources.getResourceName(R.id.bottomView)))
            val sevenImageOne = m0_2.n(faqSeven, R.id.ivQuestionSevenImageOne) as ImageView? ?: throw NullPointerException("Missing required view with ID: ".plus(faqSeven.resources.getResourceName(R.id.ivQuestionSevenImageOne)))
            val sevenImageThree = m0_2.n(faqSeven, R.id.ivQuestionSevenImageThree) as ImageView? ?: throw NullPointerException("Missing required view with ID: ".plus(faqSeven.resources.getResourceName(R.id.ivQuestionSevenImageThree)))
            val sevenImageTwo = m0_2.n(faqSeven, R.id.ivQuestionSevenImageTwo) as ImageView? ?: throw NullPointerException("Missing required view with ID: ".plus(faqSeven.resources.getResourceName(R.id.ivQuestionSevenImageTwo)))
            m0_2.n(faqSeven, R.id.tvPartOne) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(faqSeven.resources.getResourceName(R.id.tvPartOne)))
            m0_2.n(faqSeven, R.id.tvPartThree) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(faqSeven.resources.getResourceName(R.id.tvPartThree)))
            m0_2.n(faqSeven, R.id.tvPartTwo) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(faqSeven.resources.getResourceName(R.id.tvPartTwo)))
            val chartView = FaqQuestionSevenBinding(
                faqSeven as ExpandableView,
                sevenBottom,
                sevenImageOne,
                sevenImageThree,
                sevenImageTwo,
            )
            // As with faqOne, this section is only checked. Its medal and trophy images are
            // required but not kept, so onCreate loads nothing into them.
            val faqSix = m0_2.n<View>(rootView, R.id.faqQuestionSix) ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.faqQuestionSix)))
            m0_2.n<View>(faqSix, R.id.bottomView) ?: throw NullPointerException("Missing required view with ID: ".plus(faqSix.resources.getResourceName(R.id.bottomView)))
            m0_2.n(faqSix, R.id.ivImageMedal) as ImageView? ?: throw NullPointerException("Missing required view with ID: ".plus(faqSix.resources.getResourceName(R.id.ivImageMedal)))
            m0_2.n(faqSix, R.id.ivImageTrophy) as ImageView? ?: throw NullPointerException("Missing required view with ID: ".plus(faqSix.resources.getResourceName(R.id.ivImageTrophy)))
            faqSix as ExpandableView
            // The four text parts are required but not kept, and only the bottom view and two
            // images reach the binding.
            val faqThree = m0_2.n<View>(rootView, R.id.faqQuestionThree) ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.faqQuestionThree)))
            val threeBottom = m0_2.n<View>(faqThree, R.id.bottomView) ?: throw NullPointerException("Missing required view with ID: ".plus(faqThree.resources.getResourceName(R.id.bottomView)))
            val threeImageOne = m0_2.n(faqThree, R.id.ivQuestionThreeImageOne) as ImageView? ?: throw NullPointerException("Missing required view with ID: ".plus(faqThree.resources.getResourceName(R.id.ivQuestionThreeImageOne)))
            val threeImageTwo = m0_2.n(faqThree, R.id.ivQuestionThreeImageTwo) as ImageView? ?: throw NullPointerException("Missing required view with ID: ".plus(faqThree.resources.getResourceName(R.id.ivQuestionThreeImageTwo)))
            m0_2.n(faqThree, R.id.tvPartFour) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(faqThree.resources.getResourceName(R.id.tvPartFour)))
            m0_2.n(faqThree, R.id.tvPartOne) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(faqThree.resources.getResourceName(R.id.tvPartOne)))
            m0_2.n(faqThree, R.id.tvPartThree) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(faqThree.resources.getResourceName(R.id.tvPartThree)))
            m0_2.n(faqThree, R.id.tvPartTwo) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(faqThree.resources.getResourceName(R.id.tvPartTwo)))
            val summaryView = FaqQuestionThreeBinding(
                faqThree as ExpandableView,
                threeBottom,
                threeImageOne,
                threeImageTwo,
            )
            // All four images are kept in the order Four, One, Three, Two, and the seven text
            // parts are required but not kept.
            val faqTwo = m0_2.n<View>(rootView, R.id.faqQuestionTwo) ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.faqQuestionTwo)))
            val twoBottom = m0_2.n<View>(faqTwo, R.id.bottomView) ?: throw NullPointerException("Missing required view with ID: ".plus(faqTwo.resources.getResourceName(R.id.bottomView)))
            val twoImageFour = m0_2.n(faqTwo, R.id.ivQuestionTwoImageFour) as ImageView? ?: throw NullPointerException("Missing required view with ID: ".plus(faqTwo.resources.getResourceName(R.id.ivQuestionTwoImageFour)))
            val twoImageOne = m0_2.n(faqTwo, R.id.ivQuestionTwoImageOne) as ImageView? ?: throw NullPointerException("Missing required view with ID: ".plus(faqTwo.resources.getResourceName(R.id.ivQuestionTwoImageOne)))
            val twoImageThree = m0_2.n(faqTwo, R.id.ivQuestionTwoImageThree) as ImageView? ?: throw NullPointerException("Missing required view with ID: ".plus(faqTwo.resources.getResourceName(R.id.ivQuestionTwoImageThree)))
            val twoImageTwo = m0_2.n(faqTwo, R.id.ivQuestionTwoImageTwo) as ImageView? ?: throw NullPointerException("Missing required view with ID: ".plus(faqTwo.resources.getResourceName(R.id.ivQuestionTwoImageTwo)))
            m0_2.n(faqTwo, R.id.tvPartFive) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(faqTwo.resources.getResourceName(R.id.tvPartFive)))
            m0_2.n(faqTwo, R.id.tvPartFour) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(faqTwo.resources.getResourceName(R.id.tvPartFour)))
            m0_2.n(faqTwo, R.id.tvPartOne) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(faqTwo.resources.getResourceName(R.id.tvPartOne)))
            m0_2.n(faqTwo, R.id.tvPartSeven) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(faqTwo.resources.getResourceName(R.id.tvPartSeven)))
            m0_2.n(faqTwo, R.id.tvPartSix) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(faqTwo.resources.getResourceName(R.id.tvPartSix)))
            m0_2.n(faqTwo, R.id.tvPartThree) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(faqTwo.resources.getResourceName(R.id.tvPartThree)))
            m0_2.n(faqTwo, R.id.tvPartTwo) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(faqTwo.resources.getResourceName(R.id.tvPartTwo)))
            val footerView = FaqQuestionTwoBinding(
                faqTwo as ExpandableView,
                twoBottom,
                twoImageFour,
                twoImageOne,
                twoImageThree,
                twoImageTwo,
            )
            // The scroll view must exist and be a ScrollView, but it is not kept.
            m0_2.n(rootView, R.id.scrollView2) as ScrollView? ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.scrollView2)))
            // The root must be a ConstraintLayout, and it becomes the view passed to
            // setContentView. The binding holds the toolbar plus six section bindings; sections
            // one and six are not among them.
            ContentBinding(rootView as ConstraintLayout,
                header,
                progressRing,
                cardsView,
                actionsView,
                chartView,
                summaryView,
                footerView,
            )
        }
        root
    }

    /**
     * The helper runs after super, so the activity's base context is already attached when the
     * helper receives newBase.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        AppStoreLauncher.attachBaseContext(this, newBase)
    }

    /**
     * Back closes the activity directly through finish, without calling super.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.appBarLayout.tvTitle.text = getString(R.string.menu_dashboard_faq)

        binding.appBarLayout.ivBack.setOnClickListener(ClickDispatcher(this, 18))
        // The arrow's direction follows the default Locale, not the view's resolved layout
        // direction. For example, an Arabic default locale yields LAYOUT_DIRECTION_RTL, so the
        // arrow is turned 180 degrees. Any other locale sets the rotation back to 0.
        val layoutDirection = Locale.getDefault()
        if (TextUtils.getLayoutDirectionFromLocale(layoutDirection) == View.LAYOUT_DIRECTION_RTL) {
            binding.appBarLayout.ivBack.rotation = 180f
        } else {
            binding.appBarLayout.ivBack.rotation = 0f
        }
        // Each apply block loads fixed drawables into the image views its binding exposes. Because
        // this runs in onCreate, the images are loaded again whenever the activity is recreated.
        binding.textViewMetaChall1Subtitle.apply {
            ivQuestionTwoImageOne.loadImageResource(R.drawable.question_two_1)
            ivQuestionTwoImageTwo.loadImageResource(R.drawable.question_two_2)
            ivQuestionTwoImageThree.loadImageResource( R.drawable.question_two_3)
            ivQuestionTwoImageFour.loadImageResource(R.drawable.question_two_4)
        }
        binding.textViewAchievementButton.apply {
            ivQuestionThreeImageOne.loadImageResource(R.drawable.question_three_1)
            ivQuestionThreeImageTwo.loadImageResource(R.drawable.question_three_2)
        }
        binding.rootLayout.apply {
            ivQuestionFourImageOne.loadImageResource(R.drawable.question_four_1)
            ivQuestionFourImageTwo.loadImageResource(R.drawable.question_four_2)
        }
        // secondaryContent is cast to ImageView before loading, so the layout must keep that view
        // an ImageView or this line throws ClassCastException.
        binding.relativeLayout.apply {
            icon.loadImageResource(R.drawable.question_five_1)
            (secondaryContent as ImageView).loadImageResource(R.drawable.question_five_2)
        }
        binding.seekBarSkipNext.apply {
            ivQuestionSevenImageOne.loadImageResource(R.drawable.question_seven_1)
            ivQuestionSevenImageTwo.loadImageResource(R.drawable.question_seven_2)
            ivQuestionSevenImageThree.loadImageResource(R.drawable.question_seven_3)
        }
        // The eighth section's binding holds a single image, and that image receives the only
        // drawable for that section.
        binding.progressBar
            .icon
            .loadImageResource(R.drawable.question_eight_1)
    }
}
