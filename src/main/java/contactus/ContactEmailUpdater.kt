/*
 * Stores the typed email on the activity and re-evaluates its end button.
 */
package contactus

import com.pelmevio.screens.contact.ContactUsActivity

class ContactEmailUpdater(val activity: ContactUsActivity) : (String) -> Unit {

    override fun invoke(value: String) {
        activity.userEmail = value
        activity.updateEndButton()
    }
}
