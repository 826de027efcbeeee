package com.synozo.dep.digitalengagementplatform.dashboard.model

import java.io.Serializable

/** Serializable, since the plan type dialog keeps the selected plan with rememberSaveable. */
data class PlanInfo(
    val planType: String?,
    val accountName: String?,
    val planStatus: String?,
    val planId: String?
) : Serializable
