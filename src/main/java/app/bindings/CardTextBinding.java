/*
 * Binds a CardView root and its single text view, inflated from the dialog_confirmation layout.
 * inflate builds the view tree unattached and adds it to the parent when asked. bind then checks
 * that the text child exists before it casts the root.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.pelmevio.us.R;

import core.FragmentViewBinding;

public final class CardTextBinding implements FragmentViewBinding {
      @NonNull
      public final CardView rootView;

      @NonNull
      public final TextView text;

      public CardTextBinding(@NonNull final CardView rootView, @NonNull final TextView text) {
        this.rootView = rootView;
        this.text = text;
      }

      @Override
      @NonNull
      public final View getRoot() {
        return rootView;
      }

      @NonNull
      public static CardTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
      }

      @NonNull
      public static CardTextBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent must be non-null when attachToParent is true. Inflating unattached keeps the
        // layout root, not the parent, as the view passed to bind.
        View root = inflater.inflate(R.layout.dialog_confirmation, parent, false);
        if (attachToParent) {
          parent.addView(root);
        }
        return bind(root);
      }

      @NonNull
      public static CardTextBinding bind(@NonNull View rootView) {
        // A missing text view fails at once with its resource name instead of leaving a null
        // field.
        TextView text = rootView.findViewById(R.id.text);
        if (text == null) {
          throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.text));
        }
        return new CardTextBinding((CardView) rootView, text);
      }
    }
