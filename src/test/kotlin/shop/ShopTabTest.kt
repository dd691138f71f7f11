package shop

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.settings.host
import app.user.prefs.UserPrefs
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.pelmevio.us.R
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.Backend
import testing.signIn
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
class ShopTabTest {
    @get:Rule
    val backend = Backend()

    @After
    fun unsetRemoteValue() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("shop" to ""))
    }

    @Test
    fun `without shop content from the remote config the empty state shows`() {
        signIn(backend)
        val shop = host(ShopFragment())
        assertEquals(View.GONE, shop.requireView().findViewById<View>(R.id.rvShopItems).visibility)
        assertEquals(View.VISIBLE, shop.requireView().findViewById<View>(R.id.clShopEmpty).visibility)
    }

    @Test
    fun `the shop lists the items for the user's gender and language and opens a link`() {
        signIn(backend)
        GlobalContext.get().get<UserPrefs>().apply { setSource("store"); putString("user_gender", "female") }
        fun item(lang: String, link: String) = """{"language":"$lang","link":"$link","text":"t"}"""
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("shop" to """[{"android_package":"com.pelmevio.us","sources":["store"],"items":[
            {"gender":"female","content":[${item("en", "https://shop.example/a")},${item("fr", "https://shop.example/fr")}]},
            {"gender":"male","content":[${item("any", "https://shop.example/m")}]},
            {"gender":"any","content":[${item("any", "https://shop.example/b")}]}]}]"""))
        val shop = host(ShopFragment())
        val list = shop.requireView().findViewById<RecyclerView>(R.id.rvShopItems)
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        waitUntil { list.childCount == 2 }
        list.getChildAt(1).findViewById<android.view.View>(R.id.cvShopItems).performClick()
        val opened = shadowOf(shop.requireActivity()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://shop.example/b", opened.dataString)
    }
}
