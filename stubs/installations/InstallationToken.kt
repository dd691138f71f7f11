// Stand-in for Firebase Installations' InstallationTokenResult under a renamed name.
package installations

class InstallationToken(private val token: String) {
    fun token(): String = token
}
