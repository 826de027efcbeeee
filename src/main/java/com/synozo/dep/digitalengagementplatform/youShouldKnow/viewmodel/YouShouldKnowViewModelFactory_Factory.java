/*
 * Supplies YouShouldKnowViewModelFactory instances for dependency injection. It holds providers
 * for the API, the link resources and the coroutine dispatcher. Each get pulls one value from
 * every provider and passes the three to newInstance, which calls the constructor.
 */
package com.synozo.dep.digitalengagementplatform.youShouldKnow.viewmodel;

import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider;
import com.synozo.dep.digitalengagementplatform.youShouldKnow.data.network.YouShouldKnowApi;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class YouShouldKnowViewModelFactory_Factory implements Provider<YouShouldKnowViewModelFactory> {
  private Provider<YouShouldKnowApi> apiProvider;

  private Provider<LinksResourceProvider> linksProvider;

  private Provider<CoroutineDispatcher> dispatcherProvider;

  public YouShouldKnowViewModelFactory_Factory(Provider<YouShouldKnowApi> apiProvider,
      Provider<LinksResourceProvider> linksProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.apiProvider = apiProvider;
    this.linksProvider = linksProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public YouShouldKnowViewModelFactory get() {
    // Nothing is cached here, so each call builds a new factory; whether the dependencies are
    // shared depends on what the providers return.
    return newInstance(apiProvider.get(), linksProvider.get(), dispatcherProvider.get());
  }

  /**
   * Lets a caller that already holds the three dependencies build the factory without going
   * through providers.
   */
  public static YouShouldKnowViewModelFactory newInstance(YouShouldKnowApi api,
      LinksResourceProvider linksProvider, CoroutineDispatcher dispatcher) {
    return new YouShouldKnowViewModelFactory(api, linksProvider, dispatcher);
  }
}
