// Stand-in for the invite screen dialog shown from the intro: an empty dialog fragment.
package invite

import androidx.fragment.app.DialogFragment

class InviteScreenDialog : DialogFragment()
