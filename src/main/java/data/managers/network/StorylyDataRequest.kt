/*
 * A request carrying an optional user payload, with its type fixed to PeltedorData.
 */
package data.managers.network

import android.content.Context
import com.fentavio.peltedor.PeltedorInit

internal class StorylyDataRequest(
    context: Context,
    peltedorInit: PeltedorInit,
    val userPayload: String?
) : DataRequest(context, peltedorInit, NetworkResult.Type.PeltedorData)
