/*
 * Renders a row of two equal-width buttons, cancel on the left and confirm on the right, with a
 * fixed gap between them. Each button gets a localized spoken description through semantics. Only
 * the confirm button follows the caller's enabled flag, and cancel is always enabled. Clicks go
 * straight to the two callbacks, so the caller owns all state.
 */
package app.boost.picker

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.navigation16.StringRes
import app.ui.actionrow.ButtonSize
import app.ui.actionrow.ButtonStyle
import app.ui.actionrow.ButtonStyle2
import app.ui.actionrow.ButtonVariant
import app.ui.actionrow.roundedRectangularButton

/**
 * UI for displaying the Cancel and Confirm buttons displayed on the boost overlay.
 */
@Composable
fun boostOverlayButtons(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    onBoostConfirmed: () -> Unit,
    onBoostOverlayCancelled: () -> Unit,
) {
    // The string is resolved here because stringResource is composable and the semantics block is
    // not; the block captures the resolved text.
    val describeWhat = stringResource(StringRes.cancelBoostContentDescription)
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // Both buttons use weight(1f), so they split the row's width evenly after the 10 dp
        // spacer. For example, a 330 dp row gives each button 160 dp.
        roundedRectangularButton(
            Modifier
                .fillMaxWidth()
                .weight(1f)
                .semantics { contentDescription = describeWhat },
            enabled = true,
            loading = false,
            variant = ButtonVariant.Outlined,
            size = ButtonSize.Large,
            style = ButtonStyle2.Secondary,
            text = stringResource(StringRes.cancel),
            onClick = onBoostOverlayCancelled
        )
        Spacer(
            Modifier.width(10.dp)
        )
        val descriptionLabel = stringResource(StringRes.confirmBoostContentDescription)
        // This call passes no variant, so the confirm button uses roundedRectangularButton's
        // default variant instead of Outlined. It is the only control here that honours the
        // enabled parameter.
        roundedRectangularButton(
            Modifier
                .fillMaxWidth()
                .weight(1f)
                .semantics { contentDescription = descriptionLabel },
            text = stringResource(StringRes.confirm),
            enabled = enabled,
            loading = false,
            size = ButtonSize.Large,
            style = ButtonStyle2.Secondary,
            onClick = onBoostConfirmed
        )
    }
}
