/*
 * Shows the You Should Know layout through its view binding.
 */
package com.synozo.dep.digitalengagementplatform.youShouldKnow.ui

import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.synozo.dep.digitalengagementplatform.databinding.ActivityYouShouldKnowBinding

/** The launcher activity: its layout holds YouShouldKnowFragment above the bottom bar. */
class YouShouldKnowActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the root view is used; the binding object is dropped, since nothing here reads its
        // views later.
        setContentView(ActivityYouShouldKnowBinding.inflate(layoutInflater).root)
    }
}
