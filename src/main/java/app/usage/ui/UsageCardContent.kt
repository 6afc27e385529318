package app.usage.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The body of a usage card: the header, then the error or message slot, then the footer, stacked
 * top to bottom.
 */
@Composable
fun usageCardContent(
    modifier: Modifier = Modifier,
    headerSlot: @Composable () -> Unit = {},
    errorSlot: @Composable () -> Unit = {},
    footerSlot: @Composable () -> Unit = {},
) {
    Column(modifier = modifier.fillMaxWidth()) {
        headerSlot()
        errorSlot()
        footerSlot()
    }
}
