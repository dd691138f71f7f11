// Stand-in for OneSignal's alert-dialog callback under its obfuscated name: a the positive button, b the negative.
package com.onesignal.d_2

interface a_2 {
    fun a()
    fun b()
}
