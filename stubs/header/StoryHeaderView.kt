// Stand-in for the stories SDK's story header view: its holder's owner reacts to a tap on the header icon.
package header

class StoryHeaderView {
    var onHeaderIconClick: () -> Unit = {}

    fun headerIconClicked() = onHeaderIconClick()

    class HeaderHolder(val owner: StoryHeaderView)
}
