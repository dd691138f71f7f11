/*
 * Holds references to a controls layout: a RelativeLayout root with a top bar, an overlay, and
 * left, right, bottom, cast, progress and volume containers, plus next and previous buttons. The
 * constructor only stores the views it is given, and getRoot returns the root.
 */
package peltedor.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import binding.FragmentViewBinding;

public final class ControlsBinding implements FragmentViewBinding {

    public final FrameLayout bottomContainer;

    public final FrameLayout castContainer;

    public final FrameLayout leftContainer;

    public final ImageButton nextButton;

    public final FrameLayout overlay;

    public final ImageButton previousButton;

    public final FrameLayout progressContainer;

    public final FrameLayout rightContainer;

    public final RelativeLayout root;

    public final RelativeLayout topBar;

    public final FrameLayout volumeContainer;

    /**
     * No argument is checked here, so any null argument is stored as is and surfaces only when
     * that field is used.
     */
    public ControlsBinding(RelativeLayout rootView, FrameLayout bottomContainer, FrameLayout castContainer,
                           FrameLayout leftContainer, RelativeLayout topBar, FrameLayout overlay,
                           FrameLayout progressContainer, FrameLayout rightContainer, ImageButton nextButton,
                           ImageButton previousButton, RelativeLayout layout, FrameLayout volumeContainer) {
        this.root = rootView;
        this.bottomContainer = bottomContainer;
        this.castContainer = castContainer;
        this.leftContainer = leftContainer;
        this.topBar = topBar;
        this.overlay = overlay;
        this.progressContainer = progressContainer;
        this.rightContainer = rightContainer;
        this.nextButton = nextButton;
        this.previousButton = previousButton;
        this.volumeContainer = volumeContainer;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
