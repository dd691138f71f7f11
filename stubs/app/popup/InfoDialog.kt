// Stand-in for the stories SDK's info dialog: its builder's click listener dismisses the dialog.
package app.popup

class InfoDialog private constructor() {
    fun interface ClickListener {
        fun dismiss()
    }

    class Builder {
        var clickListener: ClickListener? = null
    }
}
