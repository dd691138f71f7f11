/*
 * Opens another member's profile and follows, then unfollows, them. A second account is created
 * and its id is passed as the profile extra, then the default user signs in. After each click the
 * test waits for both the button label and the follower count to change. It then reads
 * followingIds from the current user through ApiService to confirm that the server agrees.
 */
package com.pelmevio.screens.peltedor

import android.content.Intent
import android.widget.Button
import android.widget.TextView
import app.remote.api.ApiService
import com.pelmevio.us.R
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.*
import testing.*

@RunWith(RobolectricTestRunner::class)
class MemberProfileTest {
    @get:Rule val backend = Backend()

    @Test
    fun `a member's profile is shown, followed and unfollowed`() {
        val bob = account(backend, "bob@example.com").id
        signIn(backend)
        // The user id goes into the extra as a String, built by the template, not as an Int.
        val intent = Intent(RuntimeEnvironment.getApplication(), PeltedorProfileActivity::class.java).putExtra("param_user_id", "$bob")
        val a = Robolectric.buildActivity(PeltedorProfileActivity::class.java, intent).setup().get()
        val follow = a.findViewById<Button>(R.id.btnFollow)
        val followers = a.findViewById<TextView>(R.id.tvFollowerCount)
        val api = GlobalContext.get().get<ApiService>()
        // The screen must first show the not-following state with zero followers. Otherwise the
        // first click would toggle the other way.
        waitUntil { follow.text == a.getString(R.string.follow_txt) && followers.text == "0" }
        follow.performClick()
        waitUntil { follow.text == a.getString(R.string.un_follow_txt) && followers.text == "1" }
        assertEquals(listOf(bob), api.getCurrentUser().blockingGet().data.followingIds)
        follow.performClick()
        waitUntil { follow.text == a.getString(R.string.follow_txt) && followers.text == "0" }
        // After unfollowing, the list is expected to be empty, not merely without this id.
        assertEquals(emptyList<Int>(), api.getCurrentUser().blockingGet().data.followingIds)
    }
}
