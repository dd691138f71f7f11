// Stand-in for AndroidX emoji2's FontRequestEmojiCompatConfig under a renamed name.
package emoji

import android.content.Context
import androidx.emoji2.text.FontRequestEmojiCompatConfig


class EmojiSupportConfig(context: Context, handler: FontHandler) :
    FontRequestEmojiCompatConfig(context, handler.request)
