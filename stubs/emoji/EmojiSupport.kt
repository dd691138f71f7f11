// Stand-in for AndroidX emoji2's EmojiCompat under a renamed name: init(config) hands on to EmojiCompat.init.
package emoji

import androidx.emoji2.text.EmojiCompat

object EmojiSupport {
    @JvmStatic
    fun init(config: EmojiSupportConfig): EmojiCompat = EmojiCompat.init(config)
}
