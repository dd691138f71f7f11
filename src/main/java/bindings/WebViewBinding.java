/*
 * Binds the web view screen's layout: an included app bar, a progress bar and the WebView. inflate
 * creates the layout detached and, if asked, adds it to the parent, then passes the root to bind.
 * bind checks the three views in turn and builds the binding only when every one is present.
 * Otherwise it throws, naming the first missing id.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevio.us.R;

/**
 * The views of activity_web_view: the app bar, the web view and its loading indicator.
 */
public final class WebViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final AppBarBinding appBarInc;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final WebView webView;

    private WebViewBinding(@NonNull View rootView, @NonNull AppBarBinding appBarInc,
            @NonNull ProgressBar progressBar, @NonNull WebView webView) {
        this.rootView = rootView;
        this.appBarInc = appBarInc;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false so the parent only provides layout params;
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebViewBinding bind(@NonNull View rootView) {
        // Nested checks record each id before its lookup, so falling out of any level leaves id on
        // the view that was not found.
        int id = R.id.appBarInc;
        View appBarInc = rootView.findViewById(id);
        if (appBarInc != null) {
            // The app bar is an included layout; its binding resolves the views inside that
            // include.
            AppBarBinding appBar = AppBarBinding.bind(appBarInc);
            id = R.id.progressBar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar != null) {
                id = R.id.webView;
                WebView webView = rootView.findViewById(id);
                if (webView != null) {
                    return new WebViewBinding(rootView, appBar, progressBar, webView);
                }
            }
        }
        // Reached when any of the three lookups returned null; the resource name makes the
        // exception identify the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
