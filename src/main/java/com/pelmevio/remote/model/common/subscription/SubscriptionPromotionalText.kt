/*
 * Holds, as one immutable value, the localized texts shown around subscription prompts, along with
 * a check list, the subscription plans and a list of user reviews, adding no behavior beyond the
 * equality, hashing and copy a data class generates.
 */
package com.pelmevio.remote.model.common.subscription

import androidx.annotation.Keep

@Keep
data class SubscriptionPromotionalText(
    val afterFourteenDaysAlert: LanguagesText,
    val afterFourteenDaysAlertBottomText: LanguagesText,
    val afterFourteenDaysAlertButton: LanguagesText,
    val afterFourteenDaysAlertText: LanguagesText,
    val afterFourteenDaysAlertTitle: LanguagesText,
    val afterGroupCreatedOrJoined: LanguagesText,
    val afterGroupCreatedOrJoinedBottomText: LanguagesText,
    val afterGroupCreatedOrJoinedButton: LanguagesText,
    val afterGroupCreatedOrJoinedText1: LanguagesText,
    val afterGroupCreatedOrJoinedText2: LanguagesText,
    val afterGroupCreatedOrJoinedTextReviews: LanguagesText,
    val afterGroupCreatedOrJoinedTitle: LanguagesText,
    val afterGroupCreatedOrJoinedTitleReviews: LanguagesText,
    val afterSevenDaysAlert: LanguagesText,
    val afterTwentyOneDaysAlert: LanguagesText,
    val afterTwentyOneDaysAlertBottomText: LanguagesText,
    val afterTwentyOneDaysAlertButton: LanguagesText,
    val afterTwentyOneDaysAlertText: LanguagesText,
    val afterTwentyOneDaysAlertTitle: LanguagesText,
    val checkList: CheckList,
    val choosePlan: LanguagesText,
    val everyFourteenDaysAlert: LanguagesText,
    val everyTwoWeeksAlertText: LanguagesText,
    val everyTwoWeeksAlertTitle: LanguagesText,
    val mostPopular: LanguagesText,
    val subscription_plans: SubscriptionPlans,
    val thankYouMessage: LanguagesText,
    val userReviews: List<UserReview>
)
