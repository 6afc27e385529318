package meterreading.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.actionrow.CoralButton
import app.ui.actionrow.GenericErrorCard

/**
 * The error card under the names the meter screens use: [errorMessage] as its title,
 * [errorResolution] as its description and [mainButton] as its button.
 */
@Composable
internal fun GenericErrorCard(
    modifier: Modifier = Modifier,
    errorMessage: String,
    errorResolution: String,
    mainButton: CoralButton? = null,
) {
    GenericErrorCard(
        modifier = modifier,
        title = errorMessage,
        description = errorResolution,
        button = mainButton,
    )
}

