// Stand-in for Lottie's BaseLayer under a renamed name: the layer that holds the animations of its contents.
package layer

import animation.BaseKeyframeAnimation

open class AnimationBuilder {
    private val animations = ArrayList<BaseKeyframeAnimation<*, *>>()

    fun addAnimation(animation: BaseKeyframeAnimation<*, *>?) {
        if (animation != null) animations.add(animation)
    }

    fun removeAnimation(animation: BaseKeyframeAnimation<*, *>?) {
        animations.remove(animation)
    }
}
