/*
 * Stores the typed message on the activity and re-evaluates its end button.
 */
package contactus

import com.pelmevio.screens.contact.ContactUsActivity

class ContactMessageUpdater(val activity: ContactUsActivity) : (String) -> Unit {

    override fun invoke(value: String) {
        activity.message = value
        activity.updateEndButton()
    }
}
