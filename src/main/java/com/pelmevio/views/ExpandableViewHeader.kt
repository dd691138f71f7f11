/*
 * A clickable header row that inflates its own layout into itself, shows a question string read
 * from its styled attributes, and copies its selected state onto the inner cvHeader. Clicks on the
 * whole row go to a ClickHandler built with this view. The owning ExpandableView supplies
 * headerClickListener through setHeaderClickListener.
 */
package com.pelmevio.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import com.pelmevio.us.R
import app.cart.ClickHandler

class ExpandableViewHeader(
        context: Context, attrs: AttributeSet?
) : RelativeLayout(context, attrs, DEFAULT_STYLE) {
    companion object {
        const val DEFAULT_STYLE = 0
    }

    /**
     * These declarations must stay above init, which inflates through this lazy inflater and
     * writes questionText. If they were moved below it, their initializers would run later and
     * reset those values.
     */
    private val layoutInflaterLazy = lazy { LayoutInflater.from(context) }
    private val layoutInflater by layoutInflaterLazy

    private var cardHeader: RelativeLayout? = null
    private var questionText: String = ""

    @JvmField
    var headerClickListener: ((Boolean) -> Unit)? = null

    var expanded: Boolean = false

    init {
        layoutInflater.inflate(R.layout.layout_expandable_view_header, this)
        context.theme.obtainStyledAttributes(attrs, R.styleable.ExpandableViewHeader, 0, 0).apply {
            questionText = getString(0) ?: ""
            recycle()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        findViewById<TextView>(R.id.tvQuestion).text = questionText
        cardHeader = findViewById(R.id.cvHeader)
        // Throws if the layout has no cvHeader. The selected state is copied only once, here.
        cardHeader!!.isSelected = isSelected

        setOnClickListener(ClickHandler(this, 26))
    }

    fun setHeaderClickListener(onClick: (Boolean) -> Unit) {
        headerClickListener = onClick
    }
}
