/*
 * Robolectric UI tests for PlanTypeDialogScreen: its rows and tap callback inside a plain
 * ComponentActivity, and its preview function opened through PreviewActivity.
 */
package com.synozo.dep.digitalengagementplatform.dashboard.ui

import android.content.Intent

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.tooling.PreviewActivity
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4

import com.synozo.dep.digitalengagementplatform.dashboard.model.PlanInfo
import com.synozo.dep.digitalengagementplatform.dashboard.model.PlanTypeItem.Header
import com.synozo.dep.digitalengagementplatform.dashboard.model.PlanTypeItem.PlanType

import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class PlanTypeDialogScreenTest {
    /**
     * The empty rule starts no activity; ActivityScenario launches one, and the rule then queries
     * whatever Compose content it shows.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun listsPlansUnderTheirStatusesAndReportsTheTappedOne() {
        val hmo = PlanInfo("HMO", "Jane Doe", "Active", "1")
        // The test expects this row's text to be PPO alone, so an account name of a single space
        // adds no text, while Jane Doe follows HMO in its row.
        val ppo = PlanInfo("PPO", " ", "Ended", "2")
        val clicked = mutableListOf<PlanInfo>()
        ActivityScenario.launch(ComponentActivity::class.java).onActivity {
            it.setContent {
                PlanTypeDialogScreen(
                    Modifier, PaddingValues(),
                    listOf(Header("Active"), PlanType(hmo), Header("Ended"), PlanType(ppo)), hmo
                ) { plan -> clicked += plan }
            }
        }
        // Headers are expected upper-cased, although the items say Active and Ended.
        compose.onNodeWithText("ACTIVE").assertExists()
        compose.onNodeWithText("ENDED").assertExists()
        compose.onNodeWithText("HMO").assertTextEquals("HMO", "Jane Doe")
        compose.onNodeWithText("PPO").assertTextEquals("PPO").performClick()
        // Exactly one entry, the tapped ppo, not the hmo passed as selected.
        assertEquals(listOf(ppo), clicked)
    }

    @Test
    fun previewRunsInPreviewActivity() {
        // The extra names the preview by package, PlanTypeDialogScreenKt and function name, so
        // moving or renaming the preview breaks this test.
        val intent = Intent(ApplicationProvider.getApplicationContext(), PreviewActivity::class.java)
            .putExtra("composable", "${javaClass.`package`!!.name}.PlanTypeDialogScreenKt.PlanTypeDialogScreenPreview")
        ActivityScenario.launch<PreviewActivity>(intent)
        compose.onNodeWithText("Name1").assertTextEquals("HMO", "Name1")
    }
}
