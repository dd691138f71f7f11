// Stand-in for OkHttp's Route under its obfuscated name.
package hp

typealias f0_2 = okhttp3.Route
