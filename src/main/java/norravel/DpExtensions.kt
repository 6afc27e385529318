/*
 * Scales a Dp by the user's font scale, so 100.dp at fontScale 1.5 becomes 150.dp.
 */
package norravel

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun Dp.growWithFontSize(): Dp {
    return (value * LocalDensity.current.fontScale).dp
}
