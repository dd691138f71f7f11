// Stand-in for Glide's CustomTarget under its renamed name: hands the loaded drawable to onImageReady.
package imagetarget

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

abstract class ImageTarget : CustomTarget<Drawable>() {

    abstract fun onImageReady(resource: Any?, transition: Transition<*>?)

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) = onImageReady(resource, transition)

    override fun onLoadCleared(placeholder: Drawable?) {}
}
