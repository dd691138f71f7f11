/*
 * Kinds of stories events sent through PeltedorEventTracker and PollOptionView to the tracker.
 */
package app.events2

enum class PeltedorEvent2 {
    ParseFailed,
    ProductUpdated,
    ProductCartAdded,
    ProductCartAddFailed,
    Liked,
    Unliked,
    CommentSent,
    CommentInputFocusClear,
    ProductCardClicked,
    PromoCodeCopied,
    ProductTagClicked,
    Selected
}
