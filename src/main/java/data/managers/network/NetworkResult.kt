/*
 * A response body tagged with the request type that produced it.
 */
package data.managers.network

import data.managers.processing.DataResponse

internal class NetworkResult(val type: Type, val body: DataResponse) {
    enum class Type { PeltedorData, ProductData }
}
