/*
 * Logs at Android error level with the throwable's stack trace attached; tests find the entry by
 * its key, used as the tag.
 */
package com.synozo.dep.digitalengagementplatform.utils

import android.util.Log

/**
 * Stand-in for the app's analytics helper: no analytics service is rebuilt here, so an error is
 * written to the Android log under its key.
 */
object Analytics {
    fun logError(key: String, throwable: Throwable) {
        Log.e(key, throwable.message, throwable)
    }
}
