// Stand-in for OkHttp's ResponseBody under its obfuscated name.
package hp

typealias d0_2 = okhttp3.ResponseBody
