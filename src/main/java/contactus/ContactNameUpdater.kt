/*
 * Stores the typed name on the activity and re-evaluates its end button.
 */
package contactus

import com.pelmevio.screens.contact.ContactUsActivity

class ContactNameUpdater(val activity: ContactUsActivity) : (String) -> Unit {

    override fun invoke(value: String) {
        activity.userName = value
        activity.updateEndButton()
    }
}
