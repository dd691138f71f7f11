// Stand-in for Gson's JsonObject under its obfuscated name.
package hk

typealias r_2 = com.google.gson.JsonObject
