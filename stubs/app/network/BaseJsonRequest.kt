// Stand-in for Volley's JsonObjectRequest under a renamed name (Volley is not in the build): a GET of a JSON object with its response and error listeners; getHeaders as Volley's Request gives it.
package app.network

open class BaseJsonRequest(val url: String, val listener: p5.q_2.b_2, val errorListener: p5.q_2.a_2) {
    open fun getHeaders(): Map<String, String> = emptyMap()
}
