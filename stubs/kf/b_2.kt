// Stand-in for Firebase transport's Encoding under its obfuscated name: a is the encoding's name.
package kf

class b_2(@JvmField val a: String)
