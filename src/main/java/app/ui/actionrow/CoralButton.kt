package app.ui.actionrow

import androidx.compose.runtime.Immutable

/**
 * Represents a single button action.
 *
 * @property text The text label for the button.
 * @property onClick The lambda function to be executed on button click.
 */
@Immutable
data class CoralButton(
    val text: String,
    val onClick: () -> Unit,
)
