// Stand-in for the stories SDK's ad view: a loaded ad's title, icon and custom values.
package com.fentavio.peltedor.ad

import android.content.Context
import android.net.Uri
import android.widget.FrameLayout

class PeltedorAdView(
    context: Context,
    val title: String?,
    val icon: Uri?,
    val customData: Map<String, String>
) : FrameLayout(context)
