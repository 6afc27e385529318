package app.ixralor

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import coral.theme.CoralTheme

/** A screen's title, full width in the heading style, as the top item of a screen's content. */
@Composable
fun ScreenTitle(
    title: String,
    modifier: Modifier = Modifier,
) {
    Text(
        text = title,
        style = CoralTheme.typography.heading1,
        modifier = modifier.fillMaxWidth(),
    )
}
