// Stand-in for Volley's Response.Listener under a renamed name in app.animation (the JSON request's listener type).
package app.animation

typealias BillingHelper = p5.q_2.b_2
