package com.pelmevio.screens.main

import android.widget.TextView
import app.remote.api.ApiService
import com.pelmevio.us.R
import com.pelmevio.remote.model.request.UpdateUserProfileRequest
import model.request.GroupRequest
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.Backend
import testing.signIn
import testing.waitUntil
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    @get:Rule
    val backend = Backend()

    @Test
    fun `the main screen loads the groups into the dashboard and subscribes to push`() {
        signInWithGroup(backend)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { main.findViewById<TextView>(R.id.textView3)?.text == "0 / 10000" }
        assertEquals("Walkers", main.findViewById<TextView>(R.id.textView2).text)
        waitUntil { backend.server.pushTokens("ann@example.com").isNotEmpty() }

        main.binding.bnvMenu.selectedItemId = R.id.action_shop
        assertEquals(3, main.binding.vpContainer.currentItem)
    }
}

/** Signs in with the profile that onboarding leaves and starts a challenge today; gives the group's id. */
fun signInWithGroup(backend: Backend, weightPrivate: Boolean = true): Int {
    signIn(backend)
    val api = GlobalContext.get().get<ApiService>()
    api.updateUserProfile(UpdateUserProfileRequest(firstName = "Ann", weight = 80f, weightPrivate = weightPrivate, metrics = "kg"))
        .blockingGet()
    return api.createGroup(
        GroupRequest(groupName = "Walkers", stepsTarget = 10000, floorsTarget = 10, waterTarget = 8,
            weightTarget = 70, challengeDuration = 4, startDate = LocalDate.now().toString())
    ).blockingGet().data.id!!
}
