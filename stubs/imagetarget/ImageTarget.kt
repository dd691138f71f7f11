// Stand-in for Glide's CustomTarget under its renamed name: hands the loaded resource to onImageReady.
package imagetarget

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

abstract class ImageTarget : CustomTarget<Any>() {

    abstract fun onImageReady(resource: Any?, transition: Transition<in Any>?)

    override fun onResourceReady(resource: Any, transition: Transition<in Any>?) = onImageReady(resource, transition)

    override fun onLoadCleared(placeholder: Drawable?) {}
}
