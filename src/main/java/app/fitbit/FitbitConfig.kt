package app.fitbit

/**
 * The app's Fitbit client: its OAuth client id and secret, and the URL the sign-in page redirects
 * to with the authorization code.
 */
class FitbitConfig {
    val clientId = "YOUR_CLIENT_ID"
    val clientSecret = "YOUR_CLIENT_SECRET"
    val redirectUrl = "pelmevio://fitbit"
}
