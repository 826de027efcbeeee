/*
 * One message, filled by Gson from JSON keys named title and message.
 */
package com.synozo.dep.digitalengagementplatform.youShouldKnow.data.model

data class EngagementOpportunity(val title: String, val message: String)
