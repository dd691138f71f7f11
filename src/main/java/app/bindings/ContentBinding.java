/*
 * View binding for a screen whose root is a ConstraintLayout holding a toolbar binding, a section
 * binding, an expandable binding and four FAQ question bindings. Each part is kept as a public
 * final field so callers can reach into the included layouts, and getRoot returns the root layout.
 */
package app.bindings;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import layouts.SectionBinding;

public final class ContentBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final EditGroupToolbarBinding appBarLayout;

    public final SectionBinding progressBar;

    public final ExpandableBinding relativeLayout;

    public final FaqQuestionFourBinding rootLayout;

    public final FaqQuestionSevenBinding seekBarSkipNext;

    public final FaqQuestionThreeBinding textViewAchievementButton;

    public final FaqQuestionTwoBinding textViewMetaChall1Subtitle;

    /**
     * Only stores the references it is given; nothing is inflated or checked here, so the caller
     * must pass the already bound child bindings.
     */
    public ContentBinding(ConstraintLayout root, EditGroupToolbarBinding appBarLayout,
            SectionBinding progressBar, ExpandableBinding relativeLayout,
            FaqQuestionFourBinding rootLayout, FaqQuestionSevenBinding seekBarSkipNext,
            FaqQuestionThreeBinding textViewAchievementButton,
            FaqQuestionTwoBinding textViewMetaChall1Subtitle) {
        this.root = root;
        this.appBarLayout = appBarLayout;
        this.progressBar = progressBar;
        this.relativeLayout = relativeLayout;
        this.rootLayout = rootLayout;
        this.seekBarSkipNext = seekBarSkipNext;
        this.textViewAchievementButton = textViewAchievementButton;
        this.textViewMetaChall1Subtitle = textViewMetaChall1Subtitle;
    }

    /**
     * The ConstraintLayout given at construction is returned as the screen's top view.
     */
    @Override
    public final View getRoot() {
        return root;
    }
}
