// Stand-in for an obfuscated ExoPlayer class whose nested interface a_2 the merged dispatchers implement; no member is called.
package z1

class f private constructor() {
    interface a_2
}
