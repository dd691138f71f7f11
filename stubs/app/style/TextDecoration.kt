// Stand-in for the stories SDK's text layer decorations.
package app.style

enum class TextDecoration { UNDERLINE, STRIKE_THROUGH, UNDERLINE_AND_STRIKE_THROUGH }
