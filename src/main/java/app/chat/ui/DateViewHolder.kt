/*
 * Caches a chat row's date label view so binding skips a findViewById lookup each time.
 */
package app.chat.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelmevio.us.R

class DateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val context = itemView.context
    val dateView = itemView.findViewById<TextView>(R.id.tvDate)
}
