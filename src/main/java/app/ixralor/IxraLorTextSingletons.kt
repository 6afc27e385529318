/*
 * Holds shared composable lambdas for a copy-text control. The lambdas are stored once in an
 * object, so every caller reuses the same instances. The variants differ only in whether a check
 * icon is passed.
 */
package app.ixralor

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import app.ui.actionrow.BrisaTecIcons
import coral.theme.CoralTheme

object IxraLorTextSingletons {

    /**
     * The String argument is ignored. Every call draws the same full-width filled Check icon,
     * tinted with the theme foreground colour.
     */
    val copyTextLabelLambda: @Composable (String) -> Unit = { _ ->
        Image(
            imageVector = Icons.Filled.Check,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth(),
            colorFilter = ColorFilter.tint(CoralTheme.colors.foreground),
        )
    }

    private val copyTextButtonLambda: @Composable () -> Unit = {
        IxraLorText(
            text = "Copy this text",
            textStyle = CoralTheme.typography.xs,
            color = CoralTheme.colors.interactive,
        )
    }

    /**
     * Same text, style and colour as the lambda above; it differs only in passing
     * BrisaTecIcons.Check as iconRes.
     */
    private val copyTextSecondLambda: @Composable () -> Unit = {
        IxraLorText(
            text = "Copy this text",
            textStyle = CoralTheme.typography.xs,
            color = CoralTheme.colors.interactive,
            iconRes = BrisaTecIcons.Check,
        )
    }
}
