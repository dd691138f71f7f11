/*
 * Holds five nullable drawables for the story like, unlike, like-animation, view-count and options
 * icons, built through a fluent Builder. Each setter stores its arguments and returns the same
 * builder, so calls chain and a later call overwrites an earlier one. build copies the current
 * values into a new styling object, and any icon never set stays null.
 */
package com.fentavio.peltedor.config.styling.moments

import android.graphics.drawable.Drawable
import androidx.annotation.Keep

@Keep
data class PeltedorMomentsIconStyling(

    internal var storyLikeIcon: Drawable?,

    internal var storyUnlikeIcon: Drawable?,

    internal var storyLikeAnimationIcon: Drawable?,

    internal var storyViewCountIcon: Drawable?,

    internal var storyOptionsIcon: Drawable?
) {
    /**
     * The builder stays mutable and can build again after more setter calls, and each build makes
     * a separate object.
     */
    @Keep
    class Builder {

        private var storyLikeIcon: Drawable? = null

        private var storyUnlikeIcon: Drawable? = null

        private var storyLikeAnimationIcon: Drawable? = null

        private var storyViewCountIcon: Drawable? = null

        private var storyOptionsIcon: Drawable? = null

        /**
         * Story Like/Unlike Icon
         * @param storyLikeIcon [Drawable]
         * @param storyUnlikeIcon [Drawable]
         */
        fun setStoryLikeIcon(storyLikeIcon: Drawable?, storyUnlikeIcon: Drawable?) = also {
            // Like and unlike are set together, so passing null for one clears it even if it was
            // set before.
            this.storyLikeIcon = storyLikeIcon
            this.storyUnlikeIcon = storyUnlikeIcon
        }

        /**
         * Story Like Animation Icon
         * @param storyLikeAnimationIcon [Drawable]
         */
        fun setStoryLikeAnimationIcon(storyLikeAnimationIcon: Drawable?) = also {
            this.storyLikeAnimationIcon = storyLikeAnimationIcon
        }

        /**
         * Story View Count Icon
         * @param storyViewCountIcon [Drawable]
         */
        fun setStoryViewCountIcon(storyViewCountIcon: Drawable?) = also {
            this.storyViewCountIcon = storyViewCountIcon
        }

        /**
         * Story Options Icon
         * @param storyOptionsIcon [Drawable]
         */
        fun setStoryOptionsIcon(storyOptionsIcon: Drawable?) = also {
            this.storyOptionsIcon = storyOptionsIcon
        }

        /**
         * @return [PeltedorMomentsIconStyling]
         */
        fun build() = PeltedorMomentsIconStyling(
            storyLikeIcon = storyLikeIcon,
            storyUnlikeIcon = storyUnlikeIcon,
            storyLikeAnimationIcon = storyLikeAnimationIcon,
            storyViewCountIcon = storyViewCountIcon,
            storyOptionsIcon = storyOptionsIcon,
        )
    }
}
