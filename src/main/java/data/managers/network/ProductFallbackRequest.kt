/*
 * A request for the given product ids whose type is fixed to ProductData rather than passed in.
 */
package data.managers.network

import android.content.Context
import com.fentavio.peltedor.PeltedorInit

internal class ProductFallbackRequest(
    context: Context,
    peltedorInit: PeltedorInit,
    val productIds: List<String>
) : DataRequest(context, peltedorInit, NetworkResult.Type.ProductData)
