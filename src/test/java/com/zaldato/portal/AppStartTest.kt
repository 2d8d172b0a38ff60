/*
 * The app's start, as its users have it: splash, the About screen (auth and version from the
 * server stand-in), then the main screen with data from the stand-in. Run alone it is the
 * README's start command; it prints each screen and saves target/screenshots/main.png.
 */
package com.zaldato.portal

import androidx.recyclerview.widget.RecyclerView
import com.zaldato.portal.activity.AboutUsActivity
import com.zaldato.portal.activity.SplashActivity
import com.zaldato.portal.activity.UserMainActivity
import com.zaldato.portal.utils.isGuest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun startsAsAGuestOnTheMainScreenWithDataFromTheServer() {
        assertTrue(AppHost.launch() is SplashActivity)
        assertTrue(AppHost.follow() is AboutUsActivity)
        val main = AppHost.follow()
        assertTrue(main is UserMainActivity)
        assertTrue(isGuest)
        val news = main.findViewById<RecyclerView>(R.id.rv_latest_news_list)
        StandIn.waitFor { (news.adapter?.itemCount ?: 0) > 0 }
        AppHost.screenshot(main, "main")
    }

    @Test
    fun aSavedUnexpiredSessionEntersAsThatUser() {
        val email = StandIn.newUser()
        AppHost.signIn(email)
        assertTrue(AppHost.start() is UserMainActivity)
        assertEquals(false, isGuest)
    }
}
