/*
 * Holds the views of a list screen: a ConstraintLayout root with a header, title, subtitle, header
 * icon, RecyclerView, footer and bottom bar. The constructor stores these views, and getRoot
 * returns the root.
 */
package peltedor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.FragmentViewBinding;

public final class ListBinding implements FragmentViewBinding {
    public final LinearLayout bottomBar;

    public final LinearLayout footer;

    public final LinearLayout header;

    public final ImageView headerIcon;

    public final RecyclerView list;

    public final TextView subtitle;

    public final TextView title;

    public final ConstraintLayout root;

    /**
     * Arguments are stored as given, so a null argument leaves that field null with no error here.
     */
    public ListBinding(ConstraintLayout rootView, TextView title, ImageView headerIcon, LinearLayout header,
                       TextView subtitle, RecyclerView list, LinearLayout footer, TextView firstExtraText,
                       LinearLayout bottomBar, TextView secondExtraText, TextView thirdExtraText) {
        this.root = rootView;
        this.title = title;
        this.headerIcon = headerIcon;
        this.header = header;
        this.subtitle = subtitle;
        this.list = list;
        this.footer = footer;
        this.bottomBar = bottomBar;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
