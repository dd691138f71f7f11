/*
 * Turns onboarding results into the list-of-maps shape a request uses by building JSON and parsing
 * it back, and supplies a string helper that cuts text at a dash.
 */
@file:JvmName("OnBoardingJsonMapper")

package app.ui.util

import json.JsonSerializer
import nq.Logger
import com.pelmevio.remote.model.common.welcomeScreen.OnBoardingResult
import org.json.JSONArray
import org.json.JSONObject

fun convertOnBoardingResults(results: ArrayList<OnBoardingResult>): List<Map<String, String>> {
    val mainJsonObject = JSONObject()
    val resultArray = JSONArray()

    results.forEachIndexed { index, result ->
        val questionNumber = index + 1
        val jsonObject = JSONObject().apply {
            put("question_$questionNumber", result.question)
            put("answers_$questionNumber", JSONArray(result.answers))
        }
        resultArray.put(jsonObject)
    }
    mainJsonObject.put("result", resultArray)

    val mapper = JsonSerializer()
    val jsonCode = mainJsonObject.toString()
    // The JSON text goes through JsonSerializer to produce plain maps and lists; the casts here
    // are unchecked.
    val jsonMap = mapper.fromJson(MutableMap::class.java, jsonCode) as MutableMap<*, *>
    val value = jsonMap["result"] as List<Map<String, String>>
    Logger.info("JsonObject for Request: $value")
    return value
}

fun String.substringBeforeDash(): String {
    val dashIndex = this.indexOf("-")
    // Only a dash at index 2 or later cuts the string: "ab-c" gives "ab", while "a-b" and text
    // with no dash stay unchanged.
    return if (dashIndex > 1) this.substring(0, dashIndex) else this
}
