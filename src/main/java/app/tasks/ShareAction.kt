package app.tasks

/** What the story share sheet was asked to do. */
enum class ShareAction {
    CopyLink,
    ShareScreenshotVia,
    ShareLinkVia
}
