package app.description

import androidx.annotation.StringRes
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import coral.theme.CoralTheme

/**
 * The explanatory text under a settings screen's title, from the string resource [textRes].
 */
@Composable
fun SettingsDescription(
    modifier: Modifier = Modifier,
    @StringRes textRes: Int,
) {
    Text(
        text = stringResource(textRes),
        modifier = modifier,
        color = CoralTheme.colors.textSecondary,
        style = CoralTheme.typography.bodySmall,
    )
}
