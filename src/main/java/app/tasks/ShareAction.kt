package app.tasks

<<<<<<< HEAD
/**
 * What the share sheet was asked to do.
 */
enum class ShareAction {
    CopyLink,
    ShareLinkVia,
    ShareScreenshotVia
=======
/** What the story share sheet was asked to do. */
enum class ShareAction {
    CopyLink,
    ShareScreenshotVia,
    ShareLinkVia
>>>>>>> rest
}
