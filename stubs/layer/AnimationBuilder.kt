// Stand-in for Lottie's BaseLayer under a renamed name: the layer its contents add their animations to; nothing draws them here.
package layer

import animation.BaseKeyframeAnimation

open class AnimationBuilder {
    fun addAnimation(animation: BaseKeyframeAnimation<*, *>?) {}

    fun removeAnimation(animation: BaseKeyframeAnimation<*, *>?) {}
}
