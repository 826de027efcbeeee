/*
 * Asserts nothing and prints whichever text ends the loading, messages or the error string alike;
 * a screen still loading after ten seconds makes waitUntil throw.
 */
package com.synozo.dep.digitalengagementplatform.youShouldKnow

import androidx.test.ext.junit.runners.AndroidJUnit4

import org.junit.Test
import org.junit.runner.RunWith

/**
 * The app's start in its host, Robolectric (README): launches the launcher activity against the
 * app's own settings and prints what the screen shows. Left out of the tests; run by name.
 */
@RunWith(AndroidJUnit4::class)
class YouShouldKnowStart {
    @Test
    fun start() {
        println(launchedScreenText())
    }
}
