/*
 * Shows the highlighted line-chart point's value in a popup centred above it, either as a percent
 * through WeightFormatter or as a weight string.
 */
package app.dashboard2

import android.content.Context
import android.widget.TextView
import app.util.WeightFormatter
import com.pelmevio.us.R
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF

class WeightMarkerView(context: Context?, val percentMode: Boolean) : MarkerView(context, R.layout.custom_marker_view_layout) {

    /**
     * Shifts left by half the width and up by the full height, so the bottom centre sits on the
     * point.
     */
    override fun getOffset(): MPPointF {
        return MPPointF(-(width.toFloat() / 2), -height.toFloat())
    }

    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        findViewById<TextView>(R.id.tvContent).text = if (percentMode) {
            WeightFormatter.formatPercent(e!!.y)
        } else{
            val weight = e!!.y
            // Whole weights are shown without decimals
            if (weight - weight.toInt() != 0f) {
                context.getString(R.string.float_value, weight)
            } else {
                context.getString(R.string.decimal_value, weight.toInt())
            }
        }
        // Lets MarkerView measure and lay out the view after the text changes.
        super.refreshContent(e, highlight)
    }
}
