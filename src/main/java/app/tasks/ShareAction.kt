package app.tasks

/**
 * What the share sheet was asked to do.
 */
enum class ShareAction {
    CopyLink,
    ShareLinkVia,
    ShareScreenshotVia
}
