/*
 * Provides composable row content that shows the bank details result button label as localized
 * text in the theme's action colour and button style.
 */
package directdebit.result

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import coral.theme.CoralTheme
import resources.R

object BankDetailsResultComposables {

    /**
     * As a lambda value with a RowScope receiver, this can be passed straight into a RowScope
     * content slot, such as a button's.
     */
    val content: @Composable RowScope.() -> Unit = {
        TextButtonContent()
    }

    @Composable
    private fun RowScope.TextButtonContent() {
        Text(
            text = stringResource(R.string.bank_details_result_button),
            color = CoralTheme.colors.action,
            style = CoralTheme.typography.button,
        )
    }
}
