// Stand-in for the stories SDK's story bottom sheet: its state, why it was dismissed or closed, and its behaviour (D sets the behaviour's state, as BottomSheetBehavior.setState).
package app.sheet

class StoryBottomSheet {
    var state: Int = 0
    var dismissReason: Int = 0
    var closeReason: Int = 0

    class Behavior {
        var state: Int = 4

        fun D(state: Int) {
            this.state = state
        }
    }

    val behavior: Behavior? = Behavior()

    val bottomSheetBehavior: Behavior? get() = behavior
}
