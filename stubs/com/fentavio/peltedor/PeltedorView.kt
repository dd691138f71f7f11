// Stand-in for the stories SDK's view: a plain frame with its listeners, group list and data manager.
package com.fentavio.peltedor

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.widget.FrameLayout
import com.fentavio.peltedor.storylylist.PeltedorListRecyclerView
import data.managers.processing.PeltedorDataManager
import data.managers.processing.QueueItemType
import data.managers.processing.SetPeltedorInitJob
import data.sources.UpdateSource

class PeltedorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val dataManager by lazy { PeltedorDataManager(context, peltedorInit) }

    var peltedorInit: PeltedorInit = PeltedorInit("")
        set(value) {
            field = value
            SetPeltedorInitJob(dataManager, value).run(dataManager.coroutineScope)
        }

    var peltedorListener: PeltedorListener? = null
    var peltedorMomentsListener: PeltedorMomentsListener? = null

    @JvmField
    var B: PeltedorListRecyclerView? = null

    /** Opens the story a story link names; this stand-in holds no stories to open, so it answers false. */
    fun openStory(payload: Uri): Boolean = false

    companion object {
        @JvmStatic
        internal fun h(view: PeltedorView): PeltedorDataManager = view.dataManager

        /** Shows the given groups after delay milliseconds. */
        @JvmStatic
        internal fun k(view: PeltedorView, data: List<*>, itemType: QueueItemType, source: UpdateSource, delay: Long) {
            view.postDelayed({ view.B?.setItems(data) }, delay)
        }
    }
}
