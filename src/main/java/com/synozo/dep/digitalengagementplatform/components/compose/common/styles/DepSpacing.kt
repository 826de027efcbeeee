/*
 * Shared Compose spacings in dp; each name states its own dp value.
 */
package com.synozo.dep.digitalengagementplatform.components.compose.common.styles

import androidx.compose.ui.unit.dp

object DepSpacing {
    val spacing16 = 16.dp
    val spacing20 = 20.dp
    val spacing22 = 22.dp
    val spacing26 = 26.dp
    val spacing30 = 30.dp
}
