/*
 * Shows a single centered, all-caps TextView header whose height and text come from headerHeight
 * and headerText. headerHeight is read when the view is created, and headerText each time it is
 * bound.
 */
package app.ui3

import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fentavio.peltedor.config.PeltedorConfig

class HeaderAdapter(private val config: PeltedorConfig) : RecyclerView.Adapter<HeaderAdapter.HeaderViewHolder>() {

    var headerHeight: Int = 0
    var headerText: String = ""

    class HeaderViewHolder(val titleView: TextView) : RecyclerView.ViewHolder(titleView)

    override fun getItemCount(): Int = 1

    override fun onBindViewHolder(holder: HeaderViewHolder, position: Int) {
        val t = headerText
        val v = holder.titleView
        v.text = t
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderViewHolder {
        val titleView = TextView(parent.context).apply {
            // Text size is 35% of the header height in pixels; for example, a 100 px header gives
            // 35 px text.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, (headerHeight * 0.35).toFloat())
            gravity = Gravity.CENTER
            isAllCaps = true
            typeface = config.story.interactiveTypeface
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, headerHeight)
        }
        return HeaderViewHolder(titleView)
    }
}
