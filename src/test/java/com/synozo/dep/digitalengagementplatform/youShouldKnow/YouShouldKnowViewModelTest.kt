/*
 * Robolectric tests of YouShouldKnowViewModel built straight from YouShouldKnowViewModel_Factory,
 * with providers over DepApplication's own objects: caching across view models, an empty list from
 * the server, a missing link, and a fresh object from every get of both factories.
 */
package com.synozo.dep.digitalengagementplatform.youShouldKnow

import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4

import com.synozo.dep.digitalengagementplatform.DepApplication
import com.synozo.dep.digitalengagementplatform.baseResource.Link
import com.synozo.dep.digitalengagementplatform.baseResource.Links
import com.synozo.dep.digitalengagementplatform.youShouldKnow.data.model.EngagementOpportunity
import com.synozo.dep.digitalengagementplatform.youShouldKnow.repository.YouShouldKnowRepository
import com.synozo.dep.digitalengagementplatform.youShouldKnow.viewmodel.YouShouldKnowViewModel.YouShouldKnowViewModelState
import com.synozo.dep.digitalengagementplatform.youShouldKnow.viewmodel.YouShouldKnowViewModel.YouShouldKnowViewModelState.Error
import com.synozo.dep.digitalengagementplatform.youShouldKnow.viewmodel.YouShouldKnowViewModel.YouShouldKnowViewModelState.Loading
import com.synozo.dep.digitalengagementplatform.youShouldKnow.viewmodel.YouShouldKnowViewModel.YouShouldKnowViewModelState.Success
import com.synozo.dep.digitalengagementplatform.youShouldKnow.viewmodel.YouShouldKnowViewModelFactory_Factory
import com.synozo.dep.digitalengagementplatform.youShouldKnow.viewmodel.YouShouldKnowViewModel_Factory

import javax.inject.Provider

import kotlinx.coroutines.Dispatchers

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowLog

@RunWith(AndroidJUnit4::class)
class YouShouldKnowViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<DepApplication>()
    /**
     * These wrap reads rather than values, so each view model gets the application's api and
     * LinksResourceProvider, whose links loadedState has just replaced.
     */
    private val api = Provider { app.youShouldKnowApi }
    private val links = Provider { app.linksResourceProvider }
    private val io = Provider { Dispatchers.IO }
    private val viewModels = YouShouldKnowViewModel_Factory(api, links, io)

    /**
     * Clears the process-wide cache that cachedMessagesSkipTheNetwork fills, so the other tests
     * reach the server.
     */
    @Before
    fun emptyCache() = YouShouldKnowRepository.saveMessages(emptyList())

    private fun loadedState(href: String?): YouShouldKnowViewModelState {
        app.linksResourceProvider.links = Links(Link(href))
        val viewModel = viewModels.get()
        viewModel.loadData()
        // Any state but Loading ends the wait, so Error returns as soon as Success would.
        waitUntil { viewModel.youShouldKnowResult.value != Loading }
        return viewModel.youShouldKnowResult.value
    }

    @Test
    fun cachedMessagesSkipTheNetwork() = TestServer(200, YouShouldKnowActivityTest.MESSAGES).use { server ->
        val shown = (loadedState(server.url) as Success).data
        assertEquals(EngagementOpportunity("Flu shots", "Free at any clinic"), shown.first())
        // A second view model shows an equal Success from the cached list.
        assertEquals(Success(shown), loadedState(server.url))
        // One query after two loads shows the second load never reached the server.
        assertEquals(1, server.queries.size)
    }

    @Test
    fun anEmptyListIsAnErrorAndIsNotCached() = TestServer(200, """{"engagementOpportunities":[]}""").use { server ->
        assertEquals(Error, loadedState(server.url))
        // A 200 reply with no opportunities is still treated as a failure, and nothing is cached.
        assertFalse(YouShouldKnowRepository.hasMessages())
        // Analytics.logError uses its key as the log tag, which ShadowLog records under
        // Robolectric.
        assertTrue(ShadowLog.getLogsForTag("you_should_know_error").isNotEmpty())
    }

    @Test
    fun aMissingLinkIsAnError() {
        // No server is started, so this Error comes without any backend.
        assertEquals(Error, loadedState(null))
    }

    @Test
    fun factoriesBuildANewObjectOnEveryGet() {
        val factories = YouShouldKnowViewModelFactory_Factory(api, links, io)
        // assertNotSame compares references, so each get must build a new instance rather than
        // return a kept one.
        assertNotSame(factories.get(), factories.get())
        assertNotSame(viewModels.get(), viewModels.get())
    }
}
