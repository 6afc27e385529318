/*
 * Holds a reusable composable lambda that renders a localized string with the theme's button color
 * and typography. It is scoped to RowScope so it can be passed as a button's content slot.
 */
package app.notification.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.res.stringResource
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import coral.theme.CoralTheme

object SolbeNiaOverlayComposables {
    // Label shown inside the overlay's text button
    val content: @Composable (RowScope.() -> Unit) = {
        Text(
            text = stringResource(id = R.string.maybe_later),
            color = CoralTheme.colors.buttonText,
            style = CoralTheme.typography.button,
        )
    }
}
