package databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * The main screen's views: the ad slot, the bottom menu and the tab pager; MainActivity finds them
 * itself and hands them in.
 */
public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout adView;

    @NonNull
    public final BottomNavigationView bnvMenu;

    @NonNull
    public final ViewPager vpContainer;

    public ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adView,
            @NonNull BottomNavigationView bnvMenu, @NonNull ViewPager vpContainer) {
        this.rootView = rootView;
        this.adView = adView;
        this.bnvMenu = bnvMenu;
        this.vpContainer = vpContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
