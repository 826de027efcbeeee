/*
 * Builds the objects behind the You Should Know screen: a Retrofit YouShouldKnowApi on the
 * api_base_url string with Gson decoding, a LinksResourceProvider holding the you_should_know_href
 * link, and a factory source fed with providers of both plus Dispatchers.IO. YouShouldKnowFragment
 * calls inject from its onAttach to receive a view model factory.
 */
package com.synozo.dep.digitalengagementplatform

import android.app.Application

import com.synozo.android.providerfindertx.R
import com.synozo.dep.digitalengagementplatform.baseResource.Link
import com.synozo.dep.digitalengagementplatform.baseResource.Links
import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider
import com.synozo.dep.digitalengagementplatform.youShouldKnow.data.network.YouShouldKnowApi
import com.synozo.dep.digitalengagementplatform.youShouldKnow.ui.YouShouldKnowFragment
import com.synozo.dep.digitalengagementplatform.youShouldKnow.ui.YouShouldKnowFragment_MembersInjector
import com.synozo.dep.digitalengagementplatform.youShouldKnow.viewmodel.YouShouldKnowViewModelFactory_Factory

import javax.inject.Provider

import kotlinx.coroutines.Dispatchers

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The app's wiring: builds its dependencies once and injects each YouShouldKnowFragment. */
class DepApplication : Application() {

    val youShouldKnowApi: YouShouldKnowApi by lazy {
        Retrofit.Builder()
            .baseUrl(getString(R.string.api_base_url))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(YouShouldKnowApi::class.java)
    }

    val linksResourceProvider by lazy {
        LinksResourceProvider(Links(Link(getString(R.string.you_should_know_href))))
    }

    /**
     * The lambdas read the lazy properties only when invoked, so building this along with the
     * application creates neither the client nor the links.
     */
    private val viewModelFactoryFactory = YouShouldKnowViewModelFactory_Factory(
        Provider { youShouldKnowApi },
        Provider { linksResourceProvider },
        Provider { Dispatchers.IO }
    )

    fun inject(fragment: YouShouldKnowFragment) {
        // get gave distinct factories in YouShouldKnowViewModelTest, so each injected fragment
        // holds its own.
        YouShouldKnowFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryFactory.get())
    }
}
