// Stand-in for the stories SDK's options sheet: its item holders tell the sheet that options were tapped.
package app.brinonex

class OptionsSheetPresenter {
    var onOptionsClicked: () -> Unit = {}

    class ItemViewHolder(val owner: OptionsSheetPresenter)
}
