/*
 * Binds the activity_chat layout: inflate creates the view tree and hands its root to bind. bind
 * looks up twelve child views by id under that root, turns three included sub-layouts into their
 * own bindings, and stores everything in final fields. The root ConstraintLayout is kept private
 * and reached through getRoot. The constructor is private and bind calls it only after every
 * lookup has succeeded.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pelmevio.us.R;
import core.FragmentViewBinding;

public final class ChatBinding implements FragmentViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutChatAppBarBinding appBarInc;

  @NonNull
  public final LayoutChatOptionsBinding chatOptionLayout;

  @NonNull
  public final EditText etChatMessage;

  @NonNull
  public final FloatingActionButton fabScale;

  @NonNull
  public final ImageView ivSendMessage;

  @NonNull
  public final FrameLayout moPubLayout;

  @NonNull
  public final ContentLoadingProgressBar pbLoading;

  @NonNull
  public final RelativeLayout rlMessage;

  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final LayoutSendMessageReplyBinding sendMessageReply;

  @NonNull
  public final SwipeRefreshLayout srlChat;

  @NonNull
  public final TextView tvSendImage;

  /**
   * Private, so bind is the only way to create a ChatBinding; the arguments arrive in the same
   * order in which bind looks them up.
   */
  private ChatBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final LayoutChatAppBarBinding appBarInc,
      @NonNull final LayoutChatOptionsBinding chatOptionLayout,
      @NonNull final EditText etChatMessage,
      @NonNull final FloatingActionButton fabScale,
      @NonNull final ImageView ivSendMessage,
      @NonNull final FrameLayout moPubLayout,
      @NonNull final ContentLoadingProgressBar pbLoading,
      @NonNull final RelativeLayout rlMessage,
      @NonNull final RecyclerView rvChat,
      @NonNull final LayoutSendMessageReplyBinding sendMessageReply,
      @NonNull final SwipeRefreshLayout srlChat,
      @NonNull final TextView tvSendImage) {
    this.rootView = rootView;
    this.appBarInc = appBarInc;
    this.chatOptionLayout = chatOptionLayout;
    this.etChatMessage = etChatMessage;
    this.fabScale = fabScale;
    this.ivSendMessage = ivSendMessage;
    this.moPubLayout = moPubLayout;
    this.pbLoading = pbLoading;
    this.rlMessage = rlMessage;
    this.rvChat = rvChat;
    this.sendMessageReply = sendMessageReply;
    this.srlChat = srlChat;
    this.tvSendImage = tvSendImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent, while parent, when given, still supplies layout params for it. Attaching is then
    // done by addView, and attachToParent true with a null parent throws NullPointerException
    // there.
    final View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks each view up among rootView's descendants and names the first missing one in a
   * NullPointerException.
   */
  @NonNull
  public static ChatBinding bind(@NonNull final View rootView) {
    // id is declared outside the labeled block so that, after any break, it still holds the id of
    // the lookup that failed and the code below can name it.
    int id;
    missingId: {
      id = R.id.appBarInc;
      // ViewBindings.findChildViewById searches the root's children and their descendants, not the
      // root itself, so a root carrying one of these ids would not satisfy the lookup.
      final View appBarIncView = ViewBindings.findChildViewById(rootView, id);
      if (appBarIncView == null) {
        break missingId;
      }
      // The included layout is bound right away. Anything its bind throws leaves this method
      // before the later ids are checked, so a missing view inside the app bar is reported ahead
      // of a missing etChatMessage.
      final LayoutChatAppBarBinding appBarInc = LayoutChatAppBarBinding.bind(appBarIncView);

      id = R.id.chatOptionLayout;
      final View chatOptionLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (chatOptionLayoutView == null) {
        break missingId;
      }
      final LayoutChatOptionsBinding chatOptionLayout = LayoutChatOptionsBinding.bind(chatOptionLayoutView);

      id = R.id.etChatMessage;
      final EditText etChatMessage = ViewBindings.findChildViewById(rootView, id);
      if (etChatMessage == null) {
        break missingId;
      }

      id = R.id.fabScale;
      final FloatingActionButton fabScale = ViewBindings.findChildViewById(rootView, id);
      if (fabScale == null) {
        break missingId;
      }

      id = R.id.ivSendMessage;
      final ImageView ivSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivSendMessage == null) {
        break missingId;
      }

      id = R.id.moPubLayout;
      final FrameLayout moPubLayout = ViewBindings.findChildViewById(rootView, id);
      if (moPubLayout == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      final ContentLoadingProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rlMessage;
      final RelativeLayout rlMessage = ViewBindings.findChildViewById(rootView, id);
      if (rlMessage == null) {
        break missingId;
      }

      id = R.id.rvChat;
      final RecyclerView rvChat = ViewBindings.findChildViewById(rootView, id);
      if (rvChat == null) {
        break missingId;
      }

      id = R.id.sendMessageReply;
      final View sendMessageReplyView = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageReplyView == null) {
        break missingId;
      }
      // Same nesting as the app bar: the reply panel's own views are bound before srlChat and
      // tvSendImage are looked for.
      final LayoutSendMessageReplyBinding sendMessageReply = LayoutSendMessageReplyBinding.bind(sendMessageReplyView);

      id = R.id.srlChat;
      final SwipeRefreshLayout srlChat = ViewBindings.findChildViewById(rootView, id);
      if (srlChat == null) {
        break missingId;
      }

      id = R.id.tvSendImage;
      final TextView tvSendImage = ViewBindings.findChildViewById(rootView, id);
      if (tvSendImage == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view. The cast requires the inflated root to
      // be a ConstraintLayout and throws ClassCastException otherwise.
      return new ChatBinding((ConstraintLayout) rootView, appBarInc, chatOptionLayout, etChatMessage, fabScale, ivSendMessage, moPubLayout, pbLoading, rlMessage, rvChat, sendMessageReply, srlChat, tvSendImage);
    }
    // Example: if rvChat is absent, every earlier check passes, id was last set to R.id.rvChat,
    // and the exception message ends with that id's full resource name.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
