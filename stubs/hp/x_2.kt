// Stand-in for OkHttp's Request under its obfuscated name.
package hp

typealias x_2 = okhttp3.Request
