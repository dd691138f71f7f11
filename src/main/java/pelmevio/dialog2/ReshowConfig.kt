/*
 * Sealed set of five Int thresholds, held by RateUsHelper as reshowConfig. Release fills them from
 * companion constants. Because Release is a data class, copy() can override a single threshold,
 * and configs holding the same values compare equal.
 */
package pelmevio.dialog2

sealed class ReshowConfig {

    abstract val firstShow : Int

    abstract val firstShowPro : Int

    abstract val notNowReshowAfter : Int

    abstract val likeReshowAfter : Int

    abstract val dislikeReshowAfter : Int


    data class Release(
        override val firstShow : Int = REMIND_FIRST_TIME_AFTER_X_DAYS,

        override val firstShowPro : Int = REMIND_FIRST_TIME_AFTER_X_DAYS_IF_PRO,

        override val notNowReshowAfter : Int = REMIND_NOT_RATED_USER_NEXT_TIME_AFTER_X_DAYS,

        override val likeReshowAfter : Int = REMIND_RATED_USER_NEXT_TIME_AFTER_X_DAYS,

        override val dislikeReshowAfter : Int = REMIND_RATED_USER_DISLIKE_NEXT_TIME_AFTER_X_DAYS

    ) : ReshowConfig() {
        companion object {
            /**
             * 30 * 60 is 1800, while the dislike value 6 * 30 is 180.
             */
            internal const val REMIND_RATED_USER_NEXT_TIME_AFTER_X_DAYS = 30 * 60
            internal const val REMIND_RATED_USER_DISLIKE_NEXT_TIME_AFTER_X_DAYS = 6 * 30
            internal const val REMIND_NOT_RATED_USER_NEXT_TIME_AFTER_X_DAYS = 7

            /**
             * Non-pro first show is 10, pro first show is 30, and "not now" reshow is 7.
             */
            internal const val REMIND_FIRST_TIME_AFTER_X_DAYS = 10
            internal const val REMIND_FIRST_TIME_AFTER_X_DAYS_IF_PRO = 30

        }
    }

}
