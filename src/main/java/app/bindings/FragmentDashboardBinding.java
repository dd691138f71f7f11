/*
 * Turns the dashboard layout into one object of typed view references. inflate creates the tree
 * from R.layout.fragment_dashboard, optionally adds it to a parent, then hands the root to bind.
 * bind looks up each view under the root through the private find helper, builds nested bindings
 * for the bmiHyperlink, includeDisplayCardGamificationEventBanner and multiRowLayout sections, and
 * passes everything by position to the constructor. The root must be a CoordinatorLayout and every
 * id must resolve, or an exception ends construction. After that no field changes; only the views
 * they point at do.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.fentavio.peltedor.PeltedorView;
import com.pelmevio.views.CircleProgressBar;
import com.pelmevio.views.speedometer.RaySpeedometer;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import com.google.android.material.card.MaterialCardView;
import com.pelmevio.us.R;

/**
 * Holds direct references to the views of this layout so callers reach them without lookups by id.
 * It carries no other state; any content lives in the views themselves.
 */
public final class FragmentDashboardBinding implements ViewBinding {
    /**
     * The top-level view of the layout and the only one getRoot hands out.
     */
    public final CoordinatorLayout rootView;

    /**
     * A binding for an included layout, not a view; its widgets are reached through its own
     * fields.
     */
    public final BmiBinding bmiHyperlink;

    public final MaterialButton buttonSave;

    public final LinearLayoutCompat buttonsSeparatorContainer;

    public final MaterialTextView centerTitleText;

    /**
     * Typed as plain View, like dividerView and footerView, so only View methods such as
     * setVisibility apply without a cast, and a cast fails if the layout holds some other class.
     */
    public final View centralBottomToolbarShadowView;

    public final ConstraintLayout combinedChartLayout;

    public final ConstraintLayout constraintWeightContainer;

    public final AppCompatImageView footerTopImageView;

    /**
     * Typed ConstraintLayout, so whatever this area shows comes from its child views, not from
     * this field's own type.
     */
    public final ConstraintLayout fragmentDashboardChart;

    /**
     * Also a nested binding, so the banner's widgets sit one level down.
     */
    public final AddGroupBinding includeDisplayCardGamificationEventBanner;

    public final ConstraintLayout parentLayout;

    public final ConstraintLayout parentLayout2;

    public final AppCompatImageView profileView;

    public final ConstraintLayout secondParentLayout;

    public final ConstraintLayout sixthParentLayout;

    /**
     * A ConstraintLayout container; the field type, not the name, says what can be called on it.
     */
    public final ConstraintLayout summaryAndAppreciationActivity;

    /**
     * An AppCompatImageView, so it takes drawables, not text.
     */
    public final AppCompatImageView textViewDisruptiveNotificationDescription;

    /**
     * Typed as CircleProgressBar, as are textViewModel3 and textViewModel4; go by that type when
     * calling methods or casting.
     */
    public final CircleProgressBar textViewModel2;

    public final CircleProgressBar textViewModel3;

    public final CircleProgressBar textViewModel4;

    /**
     * A FloatingActionButton, not a card.
     */
    public final FloatingActionButton workoutTopCard;

    /**
     * Another nested binding for an included layout.
     */
    public final MultiRowBinding multiRowLayout;

    /**
     * Nothing in this binding links tabLayout to viewPager; any pairing between them has to be set
     * up by the code that uses the binding.
     */
    public final TabLayout tabLayout;

    public final ImageView imageView1;

    public final ImageView imageView2;

    public final ImageView imageView3;

    public final ImageView imageView4;

    public final ImageView imageView5;

    public final ImageView imageView6;

    public final LinearLayout linearLayout;

    /**
     * ContentLoadingProgressBar delays showing and stays up a minimum time once shown, so show and
     * hide do not change visibility at once.
     */
    public final ContentLoadingProgressBar loadingProgressBar;

    public final RaySpeedometer speedometer;

    public final RelativeLayout relativeLayout;

    public final ConstraintLayout constraintLayout;

    /**
     * An androidx CardView; the card that multiRow receives in bind is a MaterialCardView found
     * under a different id and is not stored in this field.
     */
    public final CardView cardView;

    public final RelativeLayout relativeLayout2;

    public final View dividerView;

    /**
     * Its spinner keeps running until setRefreshing(false) is called.
     */
    public final SwipeRefreshLayout swipeRefreshLayout;

    public final PeltedorView peltedorView;

    /**
     * A NestedScrollView hosts a single direct child, so any content added here has to go inside
     * that child rather than next to it.
     */
    public final NestedScrollView scrollView;

    public final ConstraintLayout contentLayout;

    public final View footerView;

    public final MaterialTextView textView1;

    public final MaterialTextView textView2;

    public final MaterialTextView textView3;

    public final MaterialTextView textView4;

    public final MaterialTextView textView5;

    public final MaterialTextView textView6;

    public final MaterialTextView textView7;

    public final MaterialTextView textView8;

    public final MaterialTextView textView9;

    public final MaterialTextView textView10;

    public final MaterialTextView textView11;

    public final MaterialTextView textView12;

    public final MaterialTextView textView13;

    public final MaterialTextView textView14;

    public final MaterialTextView textView15;

    public final MaterialTextView textView16;

    public final MaterialTextView textView17;

    public final MaterialTextView textView18;

    public final MaterialTextView textView19;

    public final MaterialTextView textView20;

    public final ConstraintLayout footerLayout;

    public final LinearLayout linearLayout2;

    public final MaterialTextView textView21;

    /**
     * A ViewPager2 shows no pages until an adapter is set on it.
     */
    public final ViewPager2 viewPager;

    public final RelativeLayout relativeLayout3;

    /**
     * Stores each argument exactly as passed, with no null checks and no lookup. Many neighbouring
     * parameters share a type: twenty-two MaterialTextView, eleven ConstraintLayout, six
     * ImageView, three RelativeLayout, three plain View and three CircleProgressBar. A swapped
     * argument still compiles and silently binds the wrong view, so the caller's argument order
     * must stay in step with this list.
     */
    public FragmentDashboardBinding(
            CoordinatorLayout rootView, BmiBinding bmiHyperlink, MaterialButton buttonSave,
            LinearLayoutCompat buttonsSeparatorContainer, MaterialTextView centerTitleText,
            View centralBottomToolbarShadowView, ConstraintLayout combinedChartLayout,
            ConstraintLayout constraintWeightContainer, AppCompatImageView footerTopImageView,
            ConstraintLayout fragmentDashboardChart, AddGroupBinding includeDisplayCardGamificationEventBanner,
            ConstraintLayout parentLayout, ConstraintLayout parentLayout2,
            AppCompatImageView profileView, ConstraintLayout secondParentLayout,
            ConstraintLayout sixthParentLayout, ConstraintLayout summaryAndAppreciationActivity,
            AppCompatImageView textViewDisruptiveNotificationDescription,
            CircleProgressBar textViewModel2, CircleProgressBar textViewModel3,
            CircleProgressBar textViewModel4, FloatingActionButton workoutTopCard,
            MultiRowBinding multiRowLayout, TabLayout tabLayout,
            ImageView imageView1, ImageView imageView2,
            ImageView imageView3, ImageView imageView4,
            ImageView imageView5, ImageView imageView6,
            LinearLayout linearLayout,
            ContentLoadingProgressBar loadingProgressBar,
            RaySpeedometer speedometer, RelativeLayout relativeLayout,
            ConstraintLayout constraintLayout, CardView cardView,
            RelativeLayout relativeLayout2, View dividerView,
            SwipeRefreshLayout swipeRefreshLayout,
            PeltedorView peltedorView, NestedScrollView scrollView,
            ConstraintLayout contentLayout, View footerView,
            MaterialTextView textView1, MaterialTextView textView2,
            MaterialTextView textView3, MaterialTextView textView4,
            MaterialTextView textView5, MaterialTextView textView6,
            MaterialTextView textView7, MaterialTextView textView8,
            MaterialTextView textView9, MaterialTextView textView10,
            MaterialTextView textView11, MaterialTextView textView12,
            MaterialTextView textView13, MaterialTextView textView14,
            MaterialTextView textView15, MaterialTextView textView16,
            MaterialTextView textView17, MaterialTextView textView18,
            MaterialTextView textView19, MaterialTextView textView20,
            ConstraintLayout footerLayout, LinearLayout linearLayout2,
            MaterialTextView textView21,
            ViewPager2 viewPager,
            RelativeLayout relativeLayout3) {
        // Fields are final, so each reference is fixed for the life of the binding; the views they
        // point at remain mutable.
        this.rootView = rootView;
        // Nested bindings are stored as given; bind is what builds them from the included views
        // before they arrive here.
        this.bmiHyperlink = bmiHyperlink;
        this.buttonSave = buttonSave;
        this.buttonsSeparatorContainer = buttonsSeparatorContainer;
        this.centerTitleText = centerTitleText;
        this.centralBottomToolbarShadowView = centralBottomToolbarShadowView;
        this.combinedChartLayout = combinedChartLayout;
        this.constraintWeightContainer = constraintWeightContainer;
        this.footerTopImageView = footerTopImageView;
        this.fragmentDashboardChart = fragmentDashboardChart;
        this.includeDisplayCardGamificationEventBanner = includeDisplayCardGamificationEventBanner;
        this.parentLayout = parentLayout;
        this.parentLayout2 = parentLayout2;
        this.profileView = profileView;
        this.secondParentLayout = secondParentLayout;
        this.sixthParentLayout = sixthParentLayout;
        this.summaryAndAppreciationActivity = summaryAndAppreciationActivity;
        this.textViewDisruptiveNotificationDescription = textViewDisruptiveNotificationDescription;
        this.textViewModel2 = textViewModel2;
        this.textViewModel3 = textViewModel3;
        this.textViewModel4 = textViewModel4;
        this.workoutTopCard = workoutTopCard;
        this.multiRowLayout = multiRowLayout;
        this.tabLayout = tabLayout;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.linearLayout = linearLayout;
        this.loadingProgressBar = loadingProgressBar;
        this.speedometer = speedometer;
        this.relativeLayout = relativeLayout;
        this.constraintLayout = constraintLayout;
        this.cardView = cardView;
        this.relativeLayout2 = relativeLayout2;
        this.dividerView = dividerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.peltedorView = peltedorView;
        this.scrollView = scrollView;
        this.contentLayout = contentLayout;
        this.footerView = footerView;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.textView14 = textView14;
        this.textView15 = textView15;
        this.textView16 = textView16;
        this.textView17 = textView17;
        this.textView18 = textView18;
        this.textView19 = textView19;
        this.textView20 = textView20;
        this.footerLayout = footerLayout;
        this.linearLayout2 = linearLayout2;
        this.textView21 = textView21;
        this.viewPager = viewPager;
        this.relativeLayout3 = relativeLayout3;
    }

    /**
     * Always returns rootView, so the root cannot change after construction.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching; the three-argument overload below does the work.
     */
    @NonNull
    public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater cannot create layout params for the root, so the root's
        // own layout_ attributes in the XML are ignored until the view is added to some parent.
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null, because addView is
     * called on it directly.
     */
    @NonNull
    public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The attach flag passed to the inflater is always false, so the call returns the layout's
        // own root rather than parent, and parent only shapes the root's layout params. Attaching
        // is done by hand below, which keeps bind working on the dashboard root.
        View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
        if (attachToParent) {
            // The root joins parent before bind runs, so if bind then throws, the inflated tree is
            // left inside parent with no binding returned.
            parent.addView(root);
        }
        // Any missing id or wrong root class surfaces from here as the exception thrown inside
        // bind.
        return bind(root);
    }

    /**
     * Finds every view by the id named like its field; a missing one throws naming that id.
     */
    @NonNull
    public static FragmentDashboardBinding bind(@NonNull View rootView) {
        // Java evaluates arguments left to right, so the CoordinatorLayout cast runs first and the
        // lookups follow in list order; the first missing id stops all later ones. Each find call
        // takes its type T from the constructor parameter it fills, and because generics are
        // erased, a view of the wrong class fails with ClassCastException at this call site rather
        // than inside find. For example, if buttonSave were not a MaterialButton, the cast for the
        // third argument would throw.
        return new FragmentDashboardBinding(
                (CoordinatorLayout) rootView,
                BmiBinding.bind(find(rootView, R.id.bmiHyperlink)),
                find(rootView, R.id.buttonSave),
                find(rootView, R.id.buttonsSeparatorContainer),
                find(rootView, R.id.centerTitleText),
                find(rootView, R.id.centralBottomToolbarShadowView),
                find(rootView, R.id.combinedChartLayout),
                find(rootView, R.id.constraintWeightContainer),
                find(rootView, R.id.footerTopImageView),
                find(rootView, R.id.fragmentDashboardChart),
                AddGroupBinding.bind(find(rootView, R.id.includeDisplayCardGamificationEventBanner)),
                find(rootView, R.id.parentLayout),
                find(rootView, R.id.parentLayout2),
                find(rootView, R.id.profileView),
                find(rootView, R.id.secondParentLayout),
                find(rootView, R.id.sixthParentLayout),
                find(rootView, R.id.summaryAndAppreciationActivity),
                find(rootView, R.id.textViewDisruptiveNotificationDescription),
                find(rootView, R.id.textViewModel2),
                find(rootView, R.id.textViewModel3),
                find(rootView, R.id.textViewModel4),
                find(rootView, R.id.workoutTopCard),
                multiRow(find(rootView, R.id.multiRowLayout)),
                find(rootView, R.id.tabLayout),
                find(rootView, R.id.imageView1),
                find(rootView, R.id.imageView2),
                find(rootView, R.id.imageView3),
                find(rootView, R.id.imageView4),
                find(rootView, R.id.imageView5),
                find(rootView, R.id.imageView6),
                find(rootView, R.id.linearLayout),
                find(rootView, R.id.loadingProgressBar),
                find(rootView, R.id.speedometer),
                find(rootView, R.id.relativeLayout),
                find(rootView, R.id.constraintLayout),
                find(rootView, R.id.cardView),
                find(rootView, R.id.relativeLayout2),
                find(rootView, R.id.dividerView),
                find(rootView, R.id.swipeRefreshLayout),
                find(rootView, R.id.peltedorView),
                find(rootView, R.id.scrollView),
                find(rootView, R.id.contentLayout),
                find(rootView, R.id.footerView),
                find(rootView, R.id.textView1),
                find(rootView, R.id.textView2),
                find(rootView, R.id.textView3),
                find(rootView, R.id.textView4),
                find(rootView, R.id.textView5),
                find(rootView, R.id.textView6),
                find(rootView, R.id.textView7),
                find(rootView, R.id.textView8),
                find(rootView, R.id.textView9),
                find(rootView, R.id.textView10),
                find(rootView, R.id.textView11),
                find(rootView, R.id.textView12),
                find(rootView, R.id.textView13),
                find(rootView, R.id.textView14),
                find(rootView, R.id.textView15),
                find(rootView, R.id.textView16),
                find(rootView, R.id.textView17),
                find(rootView, R.id.textView18),
                find(rootView, R.id.textView19),
                find(rootView, R.id.textView20),
                find(rootView, R.id.footerLayout),
                find(rootView, R.id.linearLayout2),
                find(rootView, R.id.textView21),
                find(rootView, R.id.viewPager),
                find(rootView, R.id.relativeLayout3));
    }

    /**
     * Builds the multi-row binding by hand: the card itself becomes its root, and six children are
     * looked up inside the card rather than the whole dashboard. These ids only need to exist
     * under that card, and a view with the same id elsewhere in the dashboard is never picked.
     */
    private static MultiRowBinding multiRow(MaterialCardView card) {
        // Each child's type comes from the MultiRowBinding constructor parameter it fills; a
        // missing child throws through find with that child's own id name.
        return new MultiRowBinding(card, find(card, R.id.multiRowIcon), find(card, R.id.multiRowLabel),
                find(card, R.id.multiRowInner), find(card, R.id.multiRowContent), find(card, R.id.multiRowPrimary),
                find(card, R.id.multiRowSecondary));
    }

    /**
     * The one lookup helper for bind and multiRow. T is fixed by the caller's target type, so the
     * result is not type-checked here but only where the caller uses it.
     */
    private static <T extends View> T find(View rootView, int id) {
        // View.findViewById also tests the view it is called on, so an id carried by rootView
        // itself would match rootView.
        T view = rootView.findViewById(id);
        // Null means no view with this id exists in the subtree; a view with the id but the wrong
        // class passes this check.
        if (view == null) {
            // getResourceName turns the int id into its package:id/name form, for example ending
            // in id/buttonSave, so the message names the layout id; for an id that is not a known
            // resource it throws Resources.NotFoundException instead.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // Returned without a class check; the caller's implicit cast to T completes the type
        // check.
        return view;
    }
}
