// Stand-in for the stories SDK's tutorial dialog: its builder's button listener.
package tutorial

class TutorialDialog private constructor() {
    fun interface ButtonListener {
        fun onButtonClicked()
    }

    class Builder {
        var listener: ButtonListener? = null
    }
}
