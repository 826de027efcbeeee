/*
 * Loads engagement opportunities and exposes them as a state flow. loadData emits Loading, then
 * either serves messages held by YouShouldKnowRepository or fetches them from the API for the
 * device language. A non-empty result is cached and emitted as Success; an empty list, a failed
 * response or a thrown exception ends in Error.
 */
package com.synozo.dep.digitalengagementplatform.youShouldKnow.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider
import com.synozo.dep.digitalengagementplatform.utils.Analytics
import com.synozo.dep.digitalengagementplatform.youShouldKnow.data.model.EngagementOpportunity
import com.synozo.dep.digitalengagementplatform.youShouldKnow.data.network.YouShouldKnowApi
import com.synozo.dep.digitalengagementplatform.youShouldKnow.repository.YouShouldKnowRepository
import com.synozo.dep.digitalengagementplatform.youShouldKnow.viewmodel.YouShouldKnowViewModel.YouShouldKnowViewModelState.Error
import com.synozo.dep.digitalengagementplatform.youShouldKnow.viewmodel.YouShouldKnowViewModel.YouShouldKnowViewModelState.Loading
import com.synozo.dep.digitalengagementplatform.youShouldKnow.viewmodel.YouShouldKnowViewModel.YouShouldKnowViewModelState.Success

import java.util.Locale

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class YouShouldKnowViewModel(
    private val youShouldKnowApi: YouShouldKnowApi,
    private val linksResourceProvider: LinksResourceProvider,
    dispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * Loading and Error carry no data, so collectors learn only that a failure happened, not why.
     */
    sealed class YouShouldKnowViewModelState {
        object Loading : YouShouldKnowViewModelState()
        object Error : YouShouldKnowViewModelState()
        data class Success(val data: List<EngagementOpportunity>) : YouShouldKnowViewModelState()
    }

    // Any uncaught failure while loading switches the state to Error.
    val coroutineContext: CoroutineContext = CoroutineExceptionHandler { _, _ ->
        viewModelScope.launch {
            // The handler is not a coroutine, so emitting needs a new launch; state is read only
            // when a failure occurs, after construction has initialised it.
            state.emit(Error)
        }
    } + dispatcher

    private val state = MutableStateFlow<YouShouldKnowViewModelState>(Loading)
    val youShouldKnowResult: StateFlow<YouShouldKnowViewModelState> = state.asStateFlow()

    /**
     * Each call launches a new coroutine on the injected dispatcher with the handler; calls are
     * not deduplicated, so two quick calls run two loads whose emissions can interleave.
     */
    fun loadData() {
        // Read at call time; null when the link is absent, and passed to the API as is.
        val endpoint = linksResourceProvider.links.youShouldKnowLink?.href

        viewModelScope.launch(coroutineContext) {
            state.emit(Loading)
            if (YouShouldKnowRepository.hasMessages()) {
                state.emit(Success(YouShouldKnowRepository.getMessages()))
            } else {
                // ISO language code from the default locale, such as "en".
                val language = Locale.getDefault().language
                val result = youShouldKnowApi.getEngagementOpportunities(endpoint, language = language)
                if (result.isSuccessful && result.body() != null) {
                    val opportunities = result.body()!!.engagementOpportunities
                    // A successful but empty response counts as a failure and is logged to
                    // analytics first.
                    if (opportunities.isEmpty()) {
                        Analytics.logError(
                            ANALYTICS_FAILURE_KEY,
                            Throwable(MESSAGES_EMPTY)
                        )
                        state.emit(Error)
                    } else {
                        // Cached before emitting, so a later loadData call can be served from the
                        // repository without a request.
                        YouShouldKnowRepository.saveMessages(opportunities)
                        state.emit(Success(opportunities))
                    }
                } else {
                    // Covers non-2xx responses and 2xx responses without a body; thrown exceptions
                    // go to the handler instead.
                    state.emit(Error)
                }
            }
        }
    }

    companion object {
        private const val ANALYTICS_FAILURE_KEY = "you_should_know_error"
        private const val MESSAGES_EMPTY = "You Should Know displayed when messages empty"
    }
}
