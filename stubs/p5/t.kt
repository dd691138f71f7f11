// Stand-in for Volley's VolleyError under its obfuscated name.
package p5

open class t : Exception {
    constructor() : super()
    constructor(message: String?) : super(message)
    constructor(cause: Throwable?) : super(cause)
}
