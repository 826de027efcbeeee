/*
 * Places key and value content in one Row whose modifier, arrangement and alignment all come from
 * the caller.
 */
package com.synozo.dep.digitalengagementplatform.components.compose.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * A row with the key content (its parts one under the other) on one side and the value content on
 * the other.
 */
@Composable
fun HorizontalKeyValueComposable(
    modifier: Modifier,
    horizontalArrangement: Arrangement.Horizontal,
    verticalAlignment: Alignment.Vertical,
    keyContent: @Composable () -> Unit,
    valueContent: @Composable () -> Unit
) {
    Row(modifier, horizontalArrangement, verticalAlignment) {
        // Only keyContent is wrapped in a Column; valueContent goes straight into the Row, so
        // several value composables would line up side by side instead of stacking.
        Column { keyContent() }
        valueContent()
    }
}
