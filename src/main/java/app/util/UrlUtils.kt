package app.util

/**
 * The web pages the settings menu opens.
 */
object UrlUtils {
    fun ambassadorUrl(): String = "https://www.app.example/become-an-ambassador/"

    fun termsConditionsUrl(): String = "https://www.companion-app.example/terms-and-conditions-of-use"

    fun privacyPolicyUrl(): String = "https://www.companion-app.example/privacy-policy/"
}
