/*
 * Describes one welcome screen by its texts, question, answer options and integer identifier.
 */
package com.pelmevio.remote.model.common.welcomeScreen

import androidx.annotation.Keep

@Keep
data class Screen(
    val answers: List<String>,
    val content: String,
    val question: String,
    val screen_id: Int,
    val sub_title: String,
    val title: String
)
