// Stand-in for the stories SDK's panel layer view.
package layers

import android.content.Context
import android.widget.FrameLayout

class PanelLayer(context: Context) : FrameLayout(context)
