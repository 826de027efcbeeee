/*
 * Shared Compose text styles that set only font size and, for the plan type, Medium weight;
 * everything else stays unspecified.
 */
package com.synozo.dep.digitalengagementplatform.components.compose.common.styles

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

object DepTypography {
    val headerTextStyle = TextStyle(fontSize = 14.sp)
    val planTypeTextStyle = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Medium)
    val accountNameTextStyle = TextStyle(fontSize = 14.sp)
}
