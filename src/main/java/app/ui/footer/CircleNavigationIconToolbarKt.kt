/*
 * Draws a transparent toolbar, set 12 dp below the top, whose navigation icon is a back or close
 * button chosen by showBackButton; only the matching callback is wired to a click.
 */
package app.ui.footer

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import coral.theme.CoralTheme
import coral.ui.backButton
import coral.ui.closeButton
import coral.ui.toolbarWithTitle

@Composable
fun CircleNavigationIconToolbar(
    showBackButton: Boolean,
    onBack: () -> Unit,
    onClose: () -> Unit,
) {
    Column(
        modifier = Modifier
    ) {
        // Fixed gap that pushes the toolbar 12 dp down inside the column.
        Spacer(
            modifier = Modifier.height(12.dp)
        )
        toolbarWithTitle(
            backgroundColor = Color.Transparent,
            navigationIcon = {
                if (showBackButton) {
                    // When showBackButton is true, onClose is never attached; a changed flag swaps
                    // the button on recomposition.
                    backButton(
                        color = CoralTheme.colors.buttonBackground,
                        contentColor = CoralTheme.colors.buttonContent,
                        onClick = onBack,
                    )
                } else {
                    closeButton(
                        color = CoralTheme.colors.buttonBackground,
                        contentColor = CoralTheme.colors.buttonContent,
                        onClick = onClose,
                    )
                }
            }
        )
    }
}
