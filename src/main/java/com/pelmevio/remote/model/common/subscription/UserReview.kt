/*
 * Holds one user review: a string rating plus localized review text and user name.
 */
package com.pelmevio.remote.model.common.subscription

import androidx.annotation.Keep

@Keep
data class UserReview(
    val rating: String,
    val review: LanguagesText,
    val userName: LanguagesText
)
