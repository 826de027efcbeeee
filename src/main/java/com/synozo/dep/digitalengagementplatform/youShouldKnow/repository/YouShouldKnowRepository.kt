/*
 * One object for the whole process, so every screen and test sees the same list; saveMessages
 * replaces the list outright, which is how the tests clear it.
 */
package com.synozo.dep.digitalengagementplatform.youShouldKnow.repository

import com.synozo.dep.digitalengagementplatform.youShouldKnow.data.model.EngagementOpportunity

/** Keeps the You Should Know messages in memory for the life of the app. */
object YouShouldKnowRepository {
    private var messages: List<EngagementOpportunity> = emptyList()

    fun hasMessages() = messages.isNotEmpty()

    fun getMessages() = messages

    fun saveMessages(messages: List<EngagementOpportunity>) {
        this.messages = messages
    }
}
