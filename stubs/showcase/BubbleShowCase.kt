// Stand-in for the showcase library's BubbleShowCase (a bubble pointing at a view): not served, so it draws nothing.
package showcase

open class BubbleShowCase {
    open fun refresh() {}
}
