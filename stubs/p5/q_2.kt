// Stand-in for Volley's Response under its obfuscated name: a_2 is its ErrorListener, b_2 its Listener.
package p5

class q_2 private constructor() {
    interface a_2 {
        fun f(error: t)
    }

    interface b_2 {
        fun onResponse(response: Any?)
    }
}
