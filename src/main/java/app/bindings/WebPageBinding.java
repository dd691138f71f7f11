/*
 * Pairs a LinearLayoutCompat root with a WebView. Both come from the caller, and getRoot returns
 * the root so it can be attached to a parent view.
 */
package app.bindings;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import core.FragmentViewBinding;

public final class WebPageBinding implements FragmentViewBinding {
      @NonNull
      public final LinearLayoutCompat rootView;

      @NonNull
      public final WebView webView;

      public WebPageBinding(@NonNull final LinearLayoutCompat rootView,
          @NonNull final WebView webView) {
        this.rootView = rootView;
        this.webView = webView;
      }

      @Override
      @NonNull
      public final View getRoot() {
        return rootView;
      }
    }
