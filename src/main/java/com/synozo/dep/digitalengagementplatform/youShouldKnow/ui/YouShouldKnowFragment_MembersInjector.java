/*
 * Sets a YouShouldKnowFragment's viewModelFactory field directly, so dependency injection can
 * supply the factory after the fragment exists.
 */
package com.synozo.dep.digitalengagementplatform.youShouldKnow.ui;

import com.synozo.dep.digitalengagementplatform.youShouldKnow.viewmodel.YouShouldKnowViewModelFactory;

public final class YouShouldKnowFragment_MembersInjector {

  public static void injectViewModelFactory(YouShouldKnowFragment instance,
      YouShouldKnowViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
