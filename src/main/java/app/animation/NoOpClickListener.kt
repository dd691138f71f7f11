/*
 * Ignores every click. Setting it replaces a view's earlier click action.
 */
package app.animation

import android.view.View

object NoOpClickListener : View.OnClickListener {
    override fun onClick(view: View?) {}

}
