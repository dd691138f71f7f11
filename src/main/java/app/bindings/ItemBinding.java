/*
 * Binds the welcome_screen_item_layout tree to typed fields. inflate creates the tree and passes
 * it to bind, which looks up each required view by ID and passes them all to the private
 * constructor. The top bar is wrapped in its own TopBarBinding. Every field is final, so a binding
 * refers to one tree for its whole life.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import app.bindings.TopBarBinding;
import com.google.android.material.button.MaterialButton;
import com.pelmevio.us.R;

/**
 * Binding of R.layout.welcome_screen_item_layout.
 */
public final class ItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout clIntro;

  @NonNull
  public final TextView tvFirstTitle;

  @NonNull
  public final TextView tvFirstContent;

  @NonNull
  public final MaterialButton btnGetStarted;

  @NonNull
  public final LinearLayout clQuestions;

  @NonNull
  public final TopBarBinding topBar;

  @NonNull
  public final ProgressBar pbQuestions;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final RecyclerView rvAnswers;

  @NonNull
  public final MaterialButton btnContinue;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ItemBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout clIntro, @NonNull TextView tvFirstTitle, @NonNull TextView tvFirstContent, @NonNull MaterialButton btnGetStarted, @NonNull LinearLayout clQuestions, @NonNull TopBarBinding topBar, @NonNull ProgressBar pbQuestions, @NonNull TextView tvQuestion, @NonNull TextView tvSubtitle, @NonNull RecyclerView rvAnswers, @NonNull MaterialButton btnContinue) {
    this.rootView = rootView;
    this.clIntro = clIntro;
    this.tvFirstTitle = tvFirstTitle;
    this.tvFirstContent = tvFirstContent;
    this.btnGetStarted = btnGetStarted;
    this.clQuestions = clQuestions;
    this.topBar = topBar;
    this.pbQuestions = pbQuestions;
    this.tvQuestion = tvQuestion;
    this.tvSubtitle = tvSubtitle;
    this.rvAnswers = rvAnswers;
    this.btnContinue = btnContinue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument form with no parent and no attaching; with a null parent the inflater
   * has no container to build layout params for the root from its XML attributes.
   */
  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent here only supplies layout params, and attaching is done by hand below, so bind
    // sees the layout's own root rather than the parent that inflate returns when it attaches;
    // when attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.welcome_screen_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves this block with id still holding the ID that failed, so the code after it
    // reports the first missing view in field order; a view found under the ID but of another type
    // fails the assignment cast with a ClassCastException instead.
    missingId: {
      id = R.id.clIntro;
      LinearLayout clIntro = rootView.findViewById(id);
      if (clIntro == null) {
        break missingId;
      }

      id = R.id.tvFirstTitle;
      TextView tvFirstTitle = rootView.findViewById(id);
      if (tvFirstTitle == null) {
        break missingId;
      }

      id = R.id.tvFirstContent;
      TextView tvFirstContent = rootView.findViewById(id);
      if (tvFirstContent == null) {
        break missingId;
      }

      id = R.id.btnGetStarted;
      MaterialButton btnGetStarted = rootView.findViewById(id);
      if (btnGetStarted == null) {
        break missingId;
      }

      id = R.id.clQuestions;
      LinearLayout clQuestions = rootView.findViewById(id);
      if (clQuestions == null) {
        break missingId;
      }

      id = R.id.topBar;
      View topBarView = rootView.findViewById(id);
      if (topBarView == null) {
        break missingId;
      }
      // The top bar is found as a plain View and handed to TopBarBinding.bind; that call runs
      // inside this block, so anything it throws passes straight out rather than through the
      // missing-ID message below.
      TopBarBinding topBar = TopBarBinding.bind(topBarView);

      id = R.id.pbQuestions;
      ProgressBar pbQuestions = rootView.findViewById(id);
      if (pbQuestions == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = rootView.findViewById(id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.rvAnswers;
      RecyclerView rvAnswers = rootView.findViewById(id);
      if (rvAnswers == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      MaterialButton btnContinue = rootView.findViewById(id);
      if (btnContinue == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemBinding((FrameLayout) rootView, clIntro, tvFirstTitle, tvFirstContent, btnGetStarted, clQuestions, topBar, pbQuestions, tvQuestion, tvSubtitle, rvAnswers, btnContinue);
    }
    // getResourceName gives the full name of the failed ID, so if only tvQuestion is absent the
    // message ends in ":id/tvQuestion".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
