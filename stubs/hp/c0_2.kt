// Stand-in for OkHttp's Response under its obfuscated name.
package hp

typealias c0_2 = okhttp3.Response
