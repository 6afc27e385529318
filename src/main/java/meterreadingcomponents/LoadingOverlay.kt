package meterreadingcomponents

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.actionrow.LoadingIndicator
import coral.theme.CoralTheme

/**
 * A loading indicator centred on the screen's background, covering what is beneath it.
 */
@Composable
fun LoadingOverlay(modifier: Modifier = Modifier) {
    Box(modifier.background(CoralTheme.colors.background), contentAlignment = Alignment.Center) {
        LoadingIndicator()
    }
}
