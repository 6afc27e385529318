/*
 * Maps the Coral theme colours onto Stripe's PaymentSheet.Colors. Because it reads CoralTheme, it
 * must be called during composition.
 */
package app.dayofmonth

import androidx.compose.runtime.Composable
import com.stripe.android.paymentsheet.PaymentSheet
import coral.theme.CoralTheme

@Composable
fun paymentSheetColours(): PaymentSheet.Colors {
    // The arguments are positional, so their order must match the PaymentSheet.Colors constructor.
    // Several slots share divider or textPrimary.
    return PaymentSheet.Colors(
        CoralTheme.colors.primary,
        CoralTheme.colors.surface,
        CoralTheme.colors.background,
        CoralTheme.colors.divider,
        CoralTheme.colors.divider,
        CoralTheme.colors.textPrimary,
        CoralTheme.colors.textPrimary,
        CoralTheme.colors.textSecondary,
        CoralTheme.colors.textPrimary,
        CoralTheme.colors.textPrimary,
        CoralTheme.colors.error,
    )
}
