/*
 * Shows the shop tab alone through host() for a signed-in user whose UserPrefs have source "store"
 * and gender female. It checks that two items appear, that both pictures load, and that tapping
 * the second item starts an activity with its link. NATIVE graphics mode makes Robolectric use
 * real Android graphics instead of its legacy shadows.
 */
package shop

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.pelmevio.screens.host
import app.user.prefs.UserPrefs
import com.pelmevio.us.R
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import testing.*

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShopTabTest {
    @get:Rule val backend = Backend()

    @Test
    fun `the shop lists the items for the user's gender and language with their pictures and opens a link`() {
        signIn(backend)
        GlobalContext.get().get<UserPrefs>().apply { setSource("store"); putString("user_gender", "female") }
        val fragment = host(ShopFragment())
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rvShopItems)
        // Without a measure and layout pass the RecyclerView binds no children, so the test lays
        // it out by hand at 1000 × 2000 px.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        waitUntil { list.childCount == 2 }
        waitUntil { (0..1).all { list.getChildAt(it).findViewById<ImageView>(R.id.ivContent).drawable != null } }
        list.getChildAt(1).findViewById<View>(R.id.cvShopItems).performClick()
        // The tapped item's link comes back as the data of the started intent.
        assertEquals("https://shop.example/water-bottle", shadowOf(fragment.requireActivity()).nextStartedActivity.dataString)
    }
}
