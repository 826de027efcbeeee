/*
 * Shared Compose colors written as 0xAARRGGBB longs; the leading FF of each makes it fully opaque.
 */
package com.synozo.dep.digitalengagementplatform.components.compose.common.styles

import androidx.compose.ui.graphics.Color

object DepColors {
    val backgroundColor = Color(0xFFEEEEEE)
    val headerTextColor = Color(0xFF616161)
    val primaryTextColor = Color(0xFF212121)
    val iconTintColor = Color(0xFF1565C0)
}
