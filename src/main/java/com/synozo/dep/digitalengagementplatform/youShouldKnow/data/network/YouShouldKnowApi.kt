/*
 * The Retrofit request for the messages: the endpoint arrives with each call through @Url,
 * language joins the query, and an HTTP error status returns in the Response instead of throwing.
 */
package com.synozo.dep.digitalengagementplatform.youShouldKnow.data.network

import com.synozo.dep.digitalengagementplatform.youShouldKnow.data.model.EngagementOpportunity

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

data class YouShouldKnowResponse(val engagementOpportunities: List<EngagementOpportunity>)

interface YouShouldKnowApi {
    @GET
    suspend fun getEngagementOpportunities(
        @Url endpoint: String?,
        @Query("language") language: String
    ): Response<YouShouldKnowResponse>
}
