/*
 * Inflates or wraps the splash layout and looks up its seven required child views once, so callers
 * reach them as fields. inflate never lets the inflater attach the view; it adds the root to the
 * parent itself when asked, then passes the root to bind. bind looks up each view in a fixed order
 * and builds the binding only when all seven are found. The first missing id stops the lookup and
 * throws a NullPointerException that names that resource. The root must be a FrameLayout, because
 * bind casts it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.pelmevio.us.R;

/**
 * Binding of R.layout.activity_splash.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView splashImg;

  @NonNull
  public final ImageView splashLogo;

  @NonNull
  public final ImageView splashNavigationImg;

  @NonNull
  public final ImageView ivRemote;

  @NonNull
  public final ImageView bottomLogo;

  @NonNull
  public final TextView powerByTv;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, so instances come only from bind, after it has checked that every view is non-null.
   */
  private ActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull ImageView splashImg, @NonNull ImageView splashLogo, @NonNull ImageView splashNavigationImg, @NonNull ImageView ivRemote, @NonNull ImageView bottomLogo, @NonNull TextView powerByTv, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.splashImg = splashImg;
    this.splashLogo = splashLogo;
    this.splashNavigationImg = splashNavigationImg;
    this.ivRemote = ivRemote;
    this.bottomLogo = bottomLogo;
    this.powerByTv = powerByTv;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the view gets no layout params from a container; a null parent is fine here
    // only because attachToParent is false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // False keeps the inflater from attaching, and addView below does the attaching instead. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a null lookup breaks out with id still holding the id that failed, so the
    // code after the block can name it. Reaching the return means all seven views were found.
    missingId: {
      id = R.id.splashImg;
      ImageView splashImg = rootView.findViewById(id);
      if (splashImg == null) {
        break missingId;
      }

      id = R.id.splashLogo;
      ImageView splashLogo = rootView.findViewById(id);
      if (splashLogo == null) {
        break missingId;
      }

      id = R.id.splashNavigationImg;
      ImageView splashNavigationImg = rootView.findViewById(id);
      if (splashNavigationImg == null) {
        break missingId;
      }

      id = R.id.ivRemote;
      ImageView ivRemote = rootView.findViewById(id);
      if (ivRemote == null) {
        break missingId;
      }

      id = R.id.bottomLogo;
      ImageView bottomLogo = rootView.findViewById(id);
      if (bottomLogo == null) {
        break missingId;
      }

      id = R.id.powerByTv;
      TextView powerByTv = rootView.findViewById(id);
      if (powerByTv == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a FrameLayout.
      return new ActivitySplashBinding((FrameLayout) rootView, splashImg, splashLogo, splashNavigationImg, ivRemote, bottomLogo, powerByTv, progressBar);
    }
    // getResourceName turns the failing numeric id into its resource name for the message. id is
    // always set here, because each lookup assigns it first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
