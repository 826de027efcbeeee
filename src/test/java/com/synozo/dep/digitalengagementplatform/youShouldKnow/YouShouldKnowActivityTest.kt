/*
 * Robolectric tests of the launcher activity: the text shown for a working and a failing
 * TestServer, and the message the view binding gives for a missing required view.
 */
package com.synozo.dep.digitalengagementplatform.youShouldKnow

import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4

import com.synozo.android.providerfindertx.R
import com.synozo.dep.digitalengagementplatform.DepApplication
import com.synozo.dep.digitalengagementplatform.baseResource.Link
import com.synozo.dep.digitalengagementplatform.baseResource.Links
import com.synozo.dep.digitalengagementplatform.databinding.ActivityYouShouldKnowBinding
import com.synozo.dep.digitalengagementplatform.youShouldKnow.repository.YouShouldKnowRepository

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class YouShouldKnowActivityTest {
    private val app = ApplicationProvider.getApplicationContext<DepApplication>()

    /**
     * The repository is process-wide, so a list cached by an earlier test would skip the server;
     * it is emptied before each test.
     */
    @Before
    fun emptyCache() = YouShouldKnowRepository.saveMessages(emptyList())

    private fun screenText(server: TestServer): String {
        // Points the app's link at the local server, whose recorded queries the tests then
        // inspect.
        app.linksResourceProvider.links = Links(Link(server.url))
        return launchedScreenText()
    }

    @Test
    fun showsTheBackendsMessages() = TestServer(200, MESSAGES).use { server ->
        assertEquals("Flu shots\nFree at any clinic\n\nTelehealth\nSee a doctor by video", screenText(server))
        // The screen fetched exactly once, asking for language en.
        assertEquals(listOf("language=en"), server.queries)
    }

    @Test
    fun showsTheErrorWhenTheBackendFails() = TestServer(500, "{}").use { server ->
        assertEquals(app.getString(R.string.you_should_know_error), screenText(server))
    }

    @Test
    fun bindingNamesAMissingView() {
        // Has the fragment container but nothing with id ysk_nav_view, the view the binding
        // reports missing.
        val root = ConstraintLayout(app).apply {
            addView(FragmentContainerView(app).apply { id = R.id.nav_host_fragment })
            addView(FrameLayout(app))
        }
        val error = assertThrows(NullPointerException::class.java) { ActivityYouShouldKnowBinding.bind(root) }
        assertEquals("Missing required view with ID: com.synozo.android.providerfindertx:id/ysk_nav_view", error.message)
    }

    companion object {
        /**
         * Two messages in the JSON shape Gson maps to YouShouldKnowResponse;
         * YouShouldKnowViewModelTest reuses it.
         */
        const val MESSAGES = """{"engagementOpportunities":[{"title":"Flu shots","message":"Free at any clinic"},
            {"title":"Telehealth","message":"See a doctor by video"}]}"""
    }
}
