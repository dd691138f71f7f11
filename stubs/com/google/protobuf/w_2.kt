// Stand-in for protobuf-lite's GeneratedMessageLite under its obfuscated name; a_2 is its Builder: k copies on write, n the message being built, i builds it.
package com.google.protobuf

abstract class w_2 {
    class a_2(@JvmField val n: Any) {
        fun k() {}

        fun i(): Any = n
    }
}
