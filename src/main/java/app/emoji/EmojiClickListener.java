/*
 * On click, looks up the emoji string at the captured position in the emoji_array resource, using
 * the image view's context, and hands it to the adapter's onItemSelected callback.
 */
package app.emoji;

import android.view.View;
import android.widget.ImageView;

import com.pelmevio.us.R;

import kotlin.jvm.internal.Intrinsics;

public final class EmojiClickListener implements View.OnClickListener {
    public final ImageView image;
    public final ImageListAdapter owner;
    public final int position;

    public EmojiClickListener(ImageView image, ImageListAdapter owner, int position) {
        this.image = image;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        ImageListAdapter this$0 = this.owner;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The array is read from resources again on every click rather than cached.
        String[] stringArray = this.image.getContext().getResources().getStringArray(R.array.emoji_array);
        Intrinsics.checkNotNullExpressionValue(stringArray, "img.context.resources.ge\u2026rray(R.array.emoji_array)");
        // Position must lie inside the array; an index past its end throws
        // ArrayIndexOutOfBoundsException before the callback runs.
        String str = stringArray[this.position];
        Intrinsics.checkNotNullExpressionValue(str, "emojiArray[position]");
        this$0.onItemSelected.invoke(str);
    }
}
