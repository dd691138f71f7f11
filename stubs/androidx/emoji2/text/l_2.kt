// Stand-in for emoji2's FontRequestEmojiCompatConfig loader under its obfuscated name: b_2.c loads the font.
package androidx.emoji2.text

class l_2 private constructor() {
    class b_2 {
        var loaded = false
            private set

        fun c() {
            loaded = true
        }
    }
}
