/*
 * Holds one answer's text and whether it is currently selected.
 */
package com.pelmevio.remote.model.common.welcomeScreen

import androidx.annotation.Keep

@Keep
data class AnswerDataModel(
    val answer: String,
    var isSelected: Boolean = false
)
