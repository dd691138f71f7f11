/*
 * Binds one of two header layouts to a single set of fields, with variant telling which
 * constructor filled them. Variant 0 comes from inflate, which looks up seven required views in
 * the default header layout and throws if any is missing. Variant 1 comes from the second
 * constructor, which places a LinearLayout root, four ShapeableImageViews, a RelativeLayout and a
 * MaterialTextView into the same fields. As a result, the field names describe only variant 0.
 * getRoot returns root for variant 0 and pagerView for variant 1.
 */
package peltedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmevio.us.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.onesignal.m0_2;

import binding.FragmentViewBinding;

public final class DefaultHeaderViewBinding implements FragmentViewBinding {
    /**
     * Set to 0 by the first constructor, and therefore by inflate, and to 1 by the second
     * constructor.
     */
    public final int variant;
    public final ImageView closeButton;
    public final TextView titleView;

    public final LinearLayout pagerView;
    /**
     * Typed as View, which lets the second constructor store a ShapeableImageView here;
     * sponsoredText does the same.
     */
    public final View iconImageView;
    public final ViewGroup iconTitleContainer;
    public final View sponsoredText;
    public final ImageView shareButton;
    public final RelativeLayout root;

    public DefaultHeaderViewBinding(RelativeLayout rootView, ImageView closeButton,
                                    LinearLayout pagerView, FrameLayout iconImageView,
                                    RelativeLayout iconTitleContainer, ImageView shareButton,
                                    TextView sponsoredText, TextView titleView) {
        variant = 0;
        this.root = rootView;
        this.closeButton = closeButton;
        this.pagerView = pagerView;
        this.iconImageView = iconImageView;
        this.iconTitleContainer = iconTitleContainer;
        this.shareButton = shareButton;
        this.sponsoredText = sponsoredText;
        this.titleView = titleView;
    }

    public static DefaultHeaderViewBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller must attach the root.
        View rootView = inflater.inflate(R.layout.st_default_header_view, null, false);
        // id tracks the view being looked up, so on failure the exception names the first missing
        // view. For example, a missing share button reports st_share_button.
        int id = R.id.st_close_button;
        ImageView closeButton = (ImageView) m0_2.n(rootView, id);
        if (closeButton != null) {
            id = R.id.st_header_pager_view;
            LinearLayout pagerView = (LinearLayout) m0_2.n(rootView, id);
            if (pagerView != null) {
                id = R.id.st_icon_image_view;
                FrameLayout iconImageView = (FrameLayout) m0_2.n(rootView, id);
                if (iconImageView != null) {
                    id = R.id.st_icon_title_container;
                    RelativeLayout iconTitleContainer = (RelativeLayout) m0_2.n(rootView, id);
                    if (iconTitleContainer != null) {
                        id = R.id.st_share_button;
                        ImageView shareButton = (ImageView) m0_2.n(rootView, id);
                        if (shareButton != null) {
                            id = R.id.st_sponsored_text;
                            TextView sponsoredText = (TextView) m0_2.n(rootView, id);
                            if (sponsoredText != null) {
                                id = R.id.st_title_view;
                                TextView titleView = (TextView) m0_2.n(rootView, id);
                                if (titleView != null) {
                                    // The inflated root is cast to RelativeLayout, so a layout
                                    // with another root type throws ClassCastException here.
                                    return new DefaultHeaderViewBinding((RelativeLayout) rootView, closeButton, pagerView, iconImageView, iconTitleContainer, shareButton, sponsoredText, titleView);
                                }
                            }
                        }
                    }
                }
            }
        }

        String resName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    // this class backs two layouts; variant selects which view is the root
    @Override
    public final View getRoot() {
        // In variant 1, root holds an inner RelativeLayout, so the hierarchy root is returned from
        // pagerView instead.
        switch (variant) {
            case 0:
                return root;
            default:
                return pagerView;
        }
    }

    public DefaultHeaderViewBinding(LinearLayout rootView, LinearLayout container,
                                    ShapeableImageView firstImage, ShapeableImageView secondImage,
                                    ShapeableImageView thirdImage, ShapeableImageView fourthImage,
                                    RelativeLayout layout, MaterialTextView textView) {
        variant = 1;
        // Code using a variant 1 binding must read views by this mapping, not by field name. For
        // example, the first image is in closeButton, the fourth in sponsoredText, and the
        // RelativeLayout in root.
        this.pagerView = rootView;
        this.iconTitleContainer = container;
        this.closeButton = firstImage;
        this.shareButton = secondImage;
        this.iconImageView = thirdImage;
        this.sponsoredText = fourthImage;
        this.root = layout;
        this.titleView = textView;
    }
}
