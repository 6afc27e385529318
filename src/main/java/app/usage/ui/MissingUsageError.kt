/*
 * Shows a full-width, centred info panel for missing usage, with a fixed icon, heading and action
 * label around the given title and description, and a button that calls onAction.
 */
package app.usage.ui

import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.resources.R
import app.ui.actionrow.CoralButton
import app.ui.actionrow.InfoContainer

@Composable
fun showMissingUsageError(
    onAction: () -> Unit,
    title: String,
    description: String,
) {
    // fillMaxWidth followed by wrapContentWidth lets the container span the available width while
    // its content sits centred horizontally inside it.
    InfoContainer(
        R.drawable.missing_usage_error_icon,
        stringResource(R.string.missing_usage_error_heading),
        title,
        description,
        button =
            CoralButton(
                stringResource(R.string.missing_usage_error_action),
                onAction,
            ),
        modifier =
            Modifier
                .fillMaxWidth()
                .wrapContentWidth(Alignment.CenterHorizontally),
    )
}
