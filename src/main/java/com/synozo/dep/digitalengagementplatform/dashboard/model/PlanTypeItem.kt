/*
 * Rows of the plan list: either a status header or a plan.
 */
package com.synozo.dep.digitalengagementplatform.dashboard.model

sealed class PlanTypeItem {
    data class Header(val planStatus: String) : PlanTypeItem()
    data class PlanType(val planInfo: PlanInfo) : PlanTypeItem()
}
