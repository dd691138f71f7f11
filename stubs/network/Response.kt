// Stand-in for Volley's Response under a renamed name; Listener gets a successful response.
package network

class Response private constructor() {
    interface Listener : p5.q_2.b_2
}
