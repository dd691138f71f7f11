package app.bindings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import core.FragmentViewBinding;

/**
 * CardView root with one TextView. The constructor stores both as given.
 */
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
    }
