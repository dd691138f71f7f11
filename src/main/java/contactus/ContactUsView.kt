/*
 * Contact screen callbacks: user name and email after reset's fetch, and the sent state after a
 * successful send.
 */
package contactus

import app.callbacks2.BaseView

interface ContactUsView : BaseView {

    fun showContactSent()

    fun showUserInfo(name: String, email: String)
}
