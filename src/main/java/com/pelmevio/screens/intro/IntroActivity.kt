/*
 * Shows an eight-slide tutorial. Each slide has an image, an optional title and an optional
 * bottom-bar icon, with a row of dot indicators below. The Next button increments currentStep, and
 * a vetoable delegate on it redraws the slide and buttons for each valid index. Stepping one past
 * the last slide leaves the screen in a way that depends on the launch source read from the
 * intent. Skip, and the end of onboarding when no group invitation is pending, start MainActivity
 * in a cleared task and pass on the story extra.
 */
package com.pelmevio.screens.intro

import android.content.Context
import android.content.Intent
import android.text.Html
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import bindings.IntroBinding
import com.pelmevio.base.BaseActivity
import com.pelmevio.screens.main.MainActivity
import com.pelmevio.us.R
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import app.ui.util.hide
import app.ui.util.show
import app.image.ImageLoader
import ui.intro.IntroPresenter
import ui.intro.IntroView
import ui.intro.IntroActivityDelegate
import app.groupinvite.InviteGroupDialog
import kotlin.properties.Delegates
import org.koin.android.ext.android.inject
import app.di.screenScope
import org.koin.core.parameter.parametersOf
import app.user.prefs.UserPrefs
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory

class IntroActivity : BaseActivity(), IntroView {

    companion object Launcher {
        private const val PARAM_FLOW = "param_flow"
        const val PARAM_STORY_OPEN = "open_story_for_new_user"

        /**
         * The launch source is stored as a Serializable enum. initViews casts the flow extra to a
         * non-null LaunchedFrom, so intents for this screen need that extra set.
         */
        fun createIntent(
            context: Context,
            launchedFrom: LaunchedFrom,
            pOpenStory: String?
        ): Intent {
            return Intent(context, IntroActivity::class.java)
                .putExtra(PARAM_FLOW, launchedFrom)
                .putExtra(PARAM_STORY_OPEN, pOpenStory)
        }
    }

    enum class LaunchedFrom {
        ONBOARDING, DASHBOARD
    }

    private val binding: IntroBinding by lazy { IntroBinding.inflate(layoutInflater) }
    private val imageLoader: ImageLoader by inject()
    val userPrefs: UserPrefs by inject()

    private val viewModel: IntroPresenter by screenScope().inject {
        parametersOf(this)
    }

    /**
     * The handler runs before the value is stored and keeps only indexes 0 until slideCount. With
     * eight slides, pressing Next on step 7 proposes 8. That runs the exit branch, but the veto
     * keeps currentStep at 7, so a later press runs the exit branch again.
     */
    var currentStep by Delegates.vetoable(0) { property, oldValue, newValue ->
        if (newValue >= 0 && newValue < slideCount) {
            showStep(newValue)
            updateStepIndicators(newValue)
            // Skip is hidden only on the last slide, so this restores the Next label and Skip when
            // a lower step is set after it.
            if (!binding.btnIntroSkip.isVisible) {
                binding.btnIntroNext.text = getString(R.string.intro_btn_next)
                binding.btnIntroSkip.show()
            }
        }
        // On the last index the button reads as the start label, and Skip becomes INVISIBLE rather
        // than gone, so it still takes up its layout space.
        if (newValue == slideCount - 1) {
            binding.btnIntroNext.text = getString(R.string.intro_btn_start)
            binding.btnIntroSkip.visibility = View.INVISIBLE
        }
        if (newValue == slideCount) {
            when (launchedFrom) {
                LaunchedFrom.ONBOARDING -> {
                    if (userPrefs.hasPendingGroupInvitation()) {
                        val dialog = InviteGroupDialog()
                        dialog.show(supportFragmentManager, "InviteScreenDialog")
                    } else {
                        openMainScreen()
                    }
                }
                LaunchedFrom.DASHBOARD -> finish()
                // launchedFrom is null only until initViews assigns it.
                null -> {}
            }
        }

        newValue in (0 until slideCount)
    }
    private val tutorialImages = listOf(
        R.drawable.tutorial_1,
        R.drawable.tutorial_2,
        R.drawable.tutorial_3,
        R.drawable.tutorial_4,
        R.drawable.tutorial_5,
        R.drawable.tutorial_6,
        R.drawable.tutorial_7,
        R.drawable.tutorial_8,
    )
    /**
     * Each of these lists is indexed by the same step index, and slideCount comes from
     * tutorialImages, so all three must stay the same length. The -1 here means no title, giving
     * an empty title on the first slide.
     */
    private val titleResIds = listOf(
        -1,
        R.string.intro_slide_one_title,
        R.string.intro_slide_two_title,
        R.string.intro_slide_three_title,
        R.string.intro_slide_four_title,
        R.string.intro_slide_five_title,
        R.string.intro_slide_six_title,
        R.string.intro_slide_seven_title,
    )
    /**
     * A null entry makes the bottom bar invisible for that slide, which applies to the first
     * slide.
     */
    private val tabIconResIds = listOf(
        null,
        R.drawable.tutorial_tab1,
        R.drawable.tutorial_tab1,
        R.drawable.tutorial_tab1,
        R.drawable.tutorial_tab2,
        R.drawable.tutorial_tab2,
        R.drawable.tutorial_tab2,
        R.drawable.tutorial_tab3,
    )

    private val slideCount: Int = tutorialImages.size

    var launchedFrom: LaunchedFrom? = null

    override fun initViews() {
        binding.root.setOnTouchListener(IntroActivityDelegate(this))
        binding.btnIntroNext.text = getString(R.string.intro_btn_next)
        launchedFrom = intent.getSerializableExtra(PARAM_FLOW) as LaunchedFrom
        // The first slide is drawn directly because the delegate's handler runs only on
        // assignment, and currentStep starts at 0 without calling it.
        updateStepIndicators(0)
        showStep(0)
        binding.btnIntroSkip.setOnClickListener { openMainScreen() }
        binding.btnIntroNext.setOnClickListener { currentStep++ }

        when (intent.getSerializableExtra(PARAM_FLOW) as LaunchedFrom) {
            LaunchedFrom.ONBOARDING -> {
                binding.btnIntroClose.hide()
            }
            LaunchedFrom.DASHBOARD -> {
                binding.btnIntroClose.show()
                binding.btnIntroClose.setOnClickListener { finish() }
            }
        }
    }

    fun openMainScreen() {
        // The story is read from the activity's intent before the local val below shadows the name
        // intent.
        val story = intent.extras?.getString(PARAM_STORY_OPEN)
        val intent = Intent(this, MainActivity::class.java)
            .putExtra(PARAM_STORY_OPEN, story).apply {
                // These flags clear the existing task, so going back from the main screen does not
                // return here.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
        startActivity(intent)
        finish()
    }

    override val contentView: View get() = binding.root
    override val presenter: IntroPresenter get() = viewModel

    // region internals

    private fun showStep(index: Int) {
        binding.tvStepTitle.text = when (titleResIds[index]) {
            -1 -> ""
            else -> getString(titleResIds[index])
        }
        // The 300 ms cross-fade is shared by both image loads below.
        val drawableOptions = DrawableTransitionOptions().apply {
            transition(DrawableCrossFadeFactory.Builder(300).build())
        }
        imageLoader.loadResource(
            this, tutorialImages[index], binding.ivIntroStepImage, drawableOptions
        )

        tabIconResIds[index]?.let {
            binding.ivIntroStepBottomBar.show()
            imageLoader.loadResource(this, it, binding.ivIntroStepBottomBar, drawableOptions)
        } ?: run {
            // INVISIBLE keeps the bar's space, so the slide layout does not shift between slides
            // with and without an icon.
            binding.ivIntroStepBottomBar.visibility = View.INVISIBLE
        }
    }

    private fun updateStepIndicators(index: Int) {
        // Fresh dot TextViews are built on every call, and the old ones are dropped by
        // removeAllViews below.
        var indicators = mutableListOf<TextView>()
        if (indicators.isEmpty()) {
            val indicatorSize = resources.getDimension(R.dimen.intro_step_indicator_size)

            for (i in 0 until slideCount) {
                indicators.add(
                    TextView(this).also {
                        // Each indicator is a single filled-circle character sized in pixels from
                        // the dimension resource.
                        it.text = Html.fromHtml("&#9679;", 0)
                        it.setTextSize(TypedValue.COMPLEX_UNIT_PX, indicatorSize)
                    }
                )
            }
        }

        binding.llIntroStepsIndicators.removeAllViews()
        for (ind in indicators.withIndex()) {
            // Only the dot at the current index gets lima, and the rest get mineShaft. For
            // example, index 2 highlights the third dot.
            val color = if (ind.index == index) R.color.lima else R.color.mineShaft
            ind.value.setTextColor(ContextCompat.getColor(this@IntroActivity, color))
            binding.llIntroStepsIndicators.addView(ind.value)
        }
    }


    // endregion

}
