// Stand-in for Firebase In-App Messaging's InAppMessage under its obfuscated name.
package vj

class i_2(val campaignId: String)
