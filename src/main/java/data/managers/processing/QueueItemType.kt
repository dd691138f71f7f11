/*
 * The kinds of refresh work that a QueueItem carries and that enqueue takes.
 */
package data.managers.processing

internal enum class QueueItemType {
    PeltedorLocalData,
    PeltedorData,
    ProductFallbackUpdate,
    UserDataUpdate,
    PeltedorDataPersist,
    ProductDataUpdate,
    ProductData,
    ConditionalDataUpdate
}
