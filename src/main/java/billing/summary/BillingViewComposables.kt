/*
 * Provides one shared composable lambda for RowScope content, such as a button's content, that
 * draws a fixed label with the theme's button typography and primary text color.
 */
package billing.summary

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.ui.theme.AppTheme

/**
 * Holds the composable lambdas used by the billing view.
 */
internal object BillingViewComposables {
    val textButtonLambda: @Composable (RowScope.() -> Unit) = {
        Text(
            text = "Open payment settings",
            style = AppTheme.typography.buttonText,
            color = AppTheme.colors.textPrimary
        )
    }
}
