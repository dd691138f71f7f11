// Stand-in for the speedometer library's RaySpeedometer view (not served): a plain view that draws nothing.
package com.pelmevio.views.speedometer

import android.content.Context
import android.util.AttributeSet
import android.view.View

class RaySpeedometer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs)
