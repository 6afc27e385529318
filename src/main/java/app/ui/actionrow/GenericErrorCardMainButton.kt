package app.ui.actionrow

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The error card under the names the meter screens use: [errorMessage] as its title,
 * [errorResolution] as its description and [mainButton] as its button.
 */
@Composable
fun GenericErrorCard(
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

