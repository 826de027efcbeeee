/*
 * Builds YouShouldKnowViewModel instances from injected providers of the API, the link resources
 * and the coroutine dispatcher. The get method reads each provider once per call and hands the
 * values to newInstance, which invokes the view model's constructor in that argument order.
 */
package com.synozo.dep.digitalengagementplatform.youShouldKnow.viewmodel;

import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider;
import com.synozo.dep.digitalengagementplatform.youShouldKnow.data.network.YouShouldKnowApi;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class YouShouldKnowViewModel_Factory implements Provider<YouShouldKnowViewModel> {
  private Provider<YouShouldKnowApi> apiProvider;

  private Provider<LinksResourceProvider> linksProvider;

  private Provider<CoroutineDispatcher> dispatcherProvider;

  public YouShouldKnowViewModel_Factory(Provider<YouShouldKnowApi> apiProvider,
      Provider<LinksResourceProvider> linksProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.apiProvider = apiProvider;
    this.linksProvider = linksProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public YouShouldKnowViewModel get() {
    // A new view model is created on every call, since this class keeps no instance of its own.
    return newInstance(apiProvider.get(), linksProvider.get(), dispatcherProvider.get());
  }

  /**
   * Static entry point for building the view model from dependencies that are already resolved,
   * without providers.
   */
  public static YouShouldKnowViewModel newInstance(YouShouldKnowApi api,
      LinksResourceProvider linksProvider, CoroutineDispatcher dispatcher) {
    return new YouShouldKnowViewModel(api, linksProvider, dispatcher);
  }
}
