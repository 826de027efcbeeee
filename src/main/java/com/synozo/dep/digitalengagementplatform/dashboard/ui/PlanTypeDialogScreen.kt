/*
 * Shows a scrollable plan picker in which section headers and selectable plan rows come from one
 * list, in the order the caller supplies. The chosen plan is kept in local saveable state, seeded
 * from the initial plan. Each row compares its plan with that state to decide whether to draw a
 * check mark. A tap updates the state first and then reports the plan to the caller, so the mark
 * moves at once without waiting for the caller.
 */
package com.synozo.dep.digitalengagementplatform.dashboard.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.synozo.android.providerfindertx.R
import com.synozo.dep.digitalengagementplatform.components.compose.common.HorizontalKeyValueComposable
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepColors
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepSpacing
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepTypography
import com.synozo.dep.digitalengagementplatform.dashboard.model.PlanInfo
import com.synozo.dep.digitalengagementplatform.dashboard.model.PlanTypeItem

/**
 * Composable dialog screen for selecting the user's plan type.
 * Allows the user to choose from a list of available plans, displaying plan information and handling plan selection events.
 *
 * @param modifier Modifier applied to the list.
 * @param paddingValues Padding values passed in by the caller; not applied by this screen.
 * @param userPlans List of available plan items to display, including both headers and plan entries.
 * @param initialPlan The currently selected plan, or null if none is selected.
 * @param onPlanClicked Callback invoked when a plan is selected by the user.
 */
@Composable
fun PlanTypeDialogScreen(
    modifier: Modifier,
    paddingValues: PaddingValues,
    userPlans: List<PlanTypeItem>,
    initialPlan: PlanInfo?,
    onPlanClicked: (PlanInfo) -> Unit
) {
    // State for the currently selected plan
    var selectedPlan by rememberSaveable { mutableStateOf(initialPlan) }
    // The selection is seeded from initialPlan only when this state is first created, so a later
    // change to initialPlan from the caller does not move the check mark.
    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .background(color = DepColors.backgroundColor),
    ) {
        // Headers and plans are mixed in one list, so a plan belongs visually to whichever header
        // comes before it in userPlans.
        items(userPlans) { planItem ->
            when (planItem) {
                is PlanTypeItem.Header -> {
                    // Render section header for plan group
                    Text(
                        text = planItem.planStatus.uppercase(),
                        modifier = Modifier.padding(
                            start = DepSpacing.spacing20,
                            top = DepSpacing.spacing16,
                            bottom = DepSpacing.spacing16
                        ),
                        style = DepTypography.headerTextStyle.copy(
                            fontWeight = FontWeight.Bold
                        ),
                        color = DepColors.headerTextColor
                    )
                }
                is PlanTypeItem.PlanType -> {
                    // This uses PlanInfo's equals, so a separately built PlanInfo matches only if
                    // its equals treats equal fields as equal, as the preview's initialPlan relies
                    // on.
                    val isSelected = planItem.planInfo == selectedPlan
                    // The arguments are, in order, the row modifier, the horizontal arrangement,
                    // the vertical alignment, the left content and the right content. Because
                    // clickable comes before padding in the chain, the whole padded white row
                    // responds to taps, not just the text.
                    HorizontalKeyValueComposable(
                        Modifier
                            .fillMaxWidth()
                            .background(Color.White)
                            .clickable {
                                selectedPlan = planItem.planInfo
                                // The ?.let is needed because a delegated var cannot be
                                // smart-cast. Since the state was just set from a non-null
                                // planInfo, the callback fires on every tap, including a repeat
                                // tap on the plan already selected.
                                selectedPlan?.let(onPlanClicked)
                            }
                            .padding(
                                start = DepSpacing.spacing26,
                                top = DepSpacing.spacing16,
                                end = DepSpacing.spacing30,
                                bottom = DepSpacing.spacing22
                            ),
                        Arrangement.Absolute.SpaceBetween,
                        Alignment.CenterVertically,
                        {
                            // When planType is null, no plan name line is drawn and the row shows
                            // only the account name, if there is one.
                            planItem.planInfo.planType?.let {
                                Text(
                                    text = it,
                                    style = DepTypography.planTypeTextStyle,
                                    color = DepColors.primaryTextColor
                                )
                            }
                            // Null, empty and whitespace-only account names all fail this check.
                            // For example, the preview's second plan, with an empty account name,
                            // shows only "HMO".
                            if (planItem.planInfo.accountName?.isNotBlank() == true) {
                                Text(
                                    text = planItem.planInfo.accountName,
                                    style = DepTypography.accountNameTextStyle,
                                    color = DepColors.primaryTextColor
                                )
                            }
                        },
                        {
                            // Only the row whose plan equals the current selection shows the icon,
                            // so at most the matching rows carry a check. The icon has no content
                            // description.
                            if (isSelected) {
                                Icon(
                                    painter = painterResource(id = R.drawable.ic_check),
                                    contentDescription = null,
                                    tint = DepColors.iconTintColor
                                )
                            }
                        }
                    )
                    // A divider follows every plan row but never a header. Because it uses the
                    // background colour, it reads as a 2dp gap between the white rows.
                    Divider(
                        color = DepColors.backgroundColor,
                        thickness = 2.dp
                    )
                }
            }
        }
    }
}

/**
 * Preview composable for the PlanTypeDialogScreen, shown with sample data.
 */
@Preview
@Composable
fun PlanTypeDialogScreenPreview() {
    // The sample draws one HMO header, then a selected plan with account name "Name1", then a plan
    // with a blank account name.
    PlanTypeDialogScreen(
        modifier = Modifier,
        paddingValues = PaddingValues(),
        userPlans = listOf(
            PlanTypeItem.Header("HMO"),
            PlanTypeItem.PlanType(PlanInfo("HMO", "Name1", "Status", null)),
            PlanTypeItem.PlanType(PlanInfo("HMO", "", "Status", null))
        ),
        initialPlan = PlanInfo("HMO", "Name1", "Status", null),
        onPlanClicked = {}
    )
}
