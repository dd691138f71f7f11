// Stand-in for the confetti library's KonfettiView under a renamed name: the view the particle systems draw on.
package particles

import android.content.Context
import android.util.AttributeSet
import android.view.View

open class ParticleParent @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs)
