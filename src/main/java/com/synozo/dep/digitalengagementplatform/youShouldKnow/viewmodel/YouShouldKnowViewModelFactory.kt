/*
 * Supplies YouShouldKnowViewModel to ViewModelProvider, passing its API, link provider and
 * dispatcher through unchanged.
 */
package com.synozo.dep.digitalengagementplatform.youShouldKnow.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider
import com.synozo.dep.digitalengagementplatform.youShouldKnow.data.network.YouShouldKnowApi

import kotlinx.coroutines.CoroutineDispatcher

class YouShouldKnowViewModelFactory(
    private val youShouldKnowApi: YouShouldKnowApi,
    val linksResourceProvider: LinksResourceProvider,
    val dispatcher: CoroutineDispatcher
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is never checked: every request returns a YouShouldKnowViewModel, so the
        // unchecked cast holds only when that class is asked for.
        return YouShouldKnowViewModel(youShouldKnowApi, linksResourceProvider, dispatcher) as T
    }
}
