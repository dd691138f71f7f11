// Stand-in for the stories SDK's text layer background styles.
package app.style

enum class TextBackgroundType { None, Soft, Round, Retro }
