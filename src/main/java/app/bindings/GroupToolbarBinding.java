/*
 * Binds an already inflated toolbar view to two typed fields. There is no inflate method, so
 * calling bind on an existing view is the only way to get an instance. bind looks up the back
 * image and the title and throws a NullPointerException naming the missing id if either is absent.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.pelmevio.us.R;
import core.FragmentViewBinding;

/**
 * Toolbar of the group forms (create, edit): a back arrow and the title.
 */
public final class GroupToolbarBinding implements FragmentViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView title;

  public GroupToolbarBinding(@NonNull final LinearLayout rootView, @NonNull final ImageView back,
      @NonNull final TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Checks the required views in layout order and names the first missing one in a
   * NullPointerException.
   */
  @NonNull
  public static GroupToolbarBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // The lookups use the ids ivBack and tvTitle, even though the fields are named back and
      // title.
      id = R.id.ivBack;
      final ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      final TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after both lookups have succeeded, so a wrong root class
      // surfaces here as ClassCastException.
      return new GroupToolbarBinding((LinearLayout) rootView, back, title);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
