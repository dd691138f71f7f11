/*
 * A raw payload string, together with where it came from and optional metadata.
 */
package data.managers.processing

import data.managers.network.DataSource

internal class DataResponse(
    val data: String?,
    val source: DataSource,
    val metadata: DataMetadata?
)
