package app.usage.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The header of a usage chart card: the image, then the text with up to two disclaimer lines
 * under it, then up to two toggles at the end. Empty slots take no space.
 */
@Composable
fun chartHeader(
    modifier: Modifier = Modifier,
    image: (@Composable () -> Unit)? = null,
    text: (@Composable () -> Unit)? = null,
    disclaimer: (@Composable () -> Unit)? = null,
    disclaimer2: (@Composable () -> Unit)? = null,
    toggle: (@Composable () -> Unit)? = null,
    toggle2: (@Composable () -> Unit)? = null,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        image?.invoke()
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(2.dp),
        ) {
            text?.invoke()
            disclaimer?.invoke()
            disclaimer2?.invoke()
        }
        toggle?.invoke()
        toggle2?.invoke()
    }
}
