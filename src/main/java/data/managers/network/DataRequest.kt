/*
 * Base of network requests, carrying context, peltedorInit and the result type.
 */
package data.managers.network

import android.content.Context
import com.fentavio.peltedor.PeltedorInit

internal abstract class DataRequest(
    val context: Context,
    val peltedorInit: PeltedorInit,
    val type: NetworkResult.Type
)
