/*
 * Shows the You Should Know messages in one TextView. The view model is built from the factory
 * that DepApplication injects in onAttach; onViewCreated starts loading and then collects the view
 * model's state while the view is started, rewriting the text on each Loading, Error or Success.
 */
package com.synozo.dep.digitalengagementplatform.youShouldKnow.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.synozo.android.providerfindertx.R
import com.synozo.dep.digitalengagementplatform.DepApplication
import com.synozo.dep.digitalengagementplatform.youShouldKnow.viewmodel.YouShouldKnowViewModel
import com.synozo.dep.digitalengagementplatform.youShouldKnow.viewmodel.YouShouldKnowViewModel.YouShouldKnowViewModelState.Error
import com.synozo.dep.digitalengagementplatform.youShouldKnow.viewmodel.YouShouldKnowViewModel.YouShouldKnowViewModelState.Loading
import com.synozo.dep.digitalengagementplatform.youShouldKnow.viewmodel.YouShouldKnowViewModel.YouShouldKnowViewModelState.Success
import com.synozo.dep.digitalengagementplatform.youShouldKnow.viewmodel.YouShouldKnowViewModelFactory

import javax.inject.Inject

import kotlinx.coroutines.launch

class YouShouldKnowFragment : Fragment(R.layout.fragment_you_should_know) {

    /**
     * Assigned by DepApplication.inject in onAttach; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: YouShouldKnowViewModelFactory

    /**
     * Created on first access through the injected factory, so it must not be touched before
     * onAttach.
     */
    private val viewModel: YouShouldKnowViewModel by viewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        (context.applicationContext as DepApplication).inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val messages = view.findViewById<TextView>(R.id.ysk_messages)
        viewModel.loadData()
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view falls below STARTED and restarts on the next start.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Success joins the messages with a blank line, each as title then message: the
                // test's two messages show as Flu shots\nFree at any clinic\n\nTelehealth\nSee a
                // doctor by video.
                viewModel.youShouldKnowResult.collect { state ->
                    messages.text = when (state) {
                        Loading -> getString(R.string.you_should_know_loading)
                        Error -> getString(R.string.you_should_know_error)
                        is Success -> state.data.joinToString("\n\n") { "${it.title}\n${it.message}" }
                    }
                }
            }
        }
    }
}
